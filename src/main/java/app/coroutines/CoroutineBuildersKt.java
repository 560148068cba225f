package app.coroutines;

import app.coroutinecore.Continuation;
import app.coroutinecore.CoroutineContext;
import function.Function2;
import app.lang.Unit;

/**
 * Each builder forwards scope, context, start and block unchanged to BaseQuoteView and returns
 * whatever it returns. This class keeps no state and adds no checks.
 */
public final class CoroutineBuildersKt {
   public static final Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
      return BaseQuoteView.launchCoroutine(scope, context, start, block);
   }

   /**
    * The mask and marker are handed on as received, and this class applies no defaults of its own.
    */
   public static Deferred asyncCoroutine$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      return BaseQuoteView.asyncCoroutine$default(scope, context, start, block, mask, marker);
   }

   public static final <T> Object runCoroutine(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
      return BaseQuoteView.runCoroutine(context, block, continuation);
   }

   public static final <T> Deferred<T> asyncCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
      return BaseQuoteView.asyncCoroutine(scope, context, start, block);
   }

   public static Job launchCoroutineWithStart$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      return BaseQuoteView.launchCoroutineWithStart$default(scope, context, start, block, mask, marker);
   }
}
