/*
 * Lets Java callers start Kotlin coroutines: the launch variants return a Job for a block with no
 * result, the async variants a Deferred that later holds the block's value, and runCoroutine
 * suspends the caller while the block runs in another context. The two $default variants rebuild
 * Kotlin's default arguments from a bit mask.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Each builder forwards scope, context, start and block unchanged to BuildersKt and returns
 * whatever it returns. This class keeps no state and adds no checks.
 */
public final class CoroutineBuildersKt {
   public static final Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
      return BuildersKt.launch(scope, context, start, block);
   }

   /**
    * A set mask bit stands for Kotlin's default: EmptyCoroutineContext (1), CoroutineStart.DEFAULT (2).
    */
   public static Deferred asyncCoroutine$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      // Each bit is tested on its own: mask 3 replaces both context and start, so the passed
      // values are ignored, while mask 2 keeps the given context and forces DEFAULT start.
      return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   public static final <T> Object runCoroutine(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
      // As with any suspend call made from Java, the result is either the block's value or the
      // suspension marker, and in the latter case the value later arrives through continuation.
      return BuildersKt.withContext(context, block, continuation);
   }

   public static final <T> Deferred<T> asyncCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
      return BuildersKt.async(scope, context, start, block);
   }

   public static Job launchCoroutineWithStart$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }
}
