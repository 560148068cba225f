package app.coroutine;

import function.Function2;

import continuation.Continuation;

/**
 * Static entry points that only forward to CoroutineSuspendedHolder and CoroutineBase; the class
 * keeps no state of its own.
 */
public final class SessionFacade extends CoroutineSuspendedHolder {
    public static Object coroutineSuspended() {
        return CoroutineSuspendedHolder.coroutineSuspended();
    }

    public static Continuation wrapSession(Continuation continuation) {
        return CoroutineBase.wrapSession(continuation);
    }

    public static Continuation wrapSessionWithKey(Function2 function2, Object obj, Continuation continuation) {
        return CoroutineBase.wrapSessionWithKey(function2, obj, continuation);
    }
}
