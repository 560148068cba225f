package app.coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static entry points that only forward to CoroutineSuspendedHolder and IntrinsicsKt; the class
 * keeps no state of its own.
 */
public final class SessionFacade {
    public static Object coroutineSuspended() {
        return CoroutineSuspendedHolder.coroutineSuspended();
    }

    public static Continuation wrapSession(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Continuation wrapSessionWithKey(Function2 block, Object receiver, Continuation continuation) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation);
    }
}
