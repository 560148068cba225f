package app.coroutines;

import java.util.concurrent.CancellationException;

import app.coroutinecore.CoroutineContext;

/**
 * Every method forwards its arguments unchanged to CoroutineImpl and returns its result. In the
 * $default variants, mask and marker are passed on as given.
 */
public final class JobExtensionsKt {
   public static final void cancelScope(CoroutineContext context, CancellationException cause) {
      CoroutineImpl.cancelScope(context, cause);
   }

   public static Handle getCompletionHandle$default(Job job, int mask, Object marker) {
      return CoroutineImpl.getCompletionHandle$default(job, mask, marker);
   }

   public static final void joinJob(Job job) {
      CoroutineImpl.joinJob(job);
   }

   public static final void ensureActive(CoroutineContext context) {
      CoroutineImpl.ensureActive(context);
   }

   public static final Handle getCompletionHandle(Job job) {
      return CoroutineImpl.getCompletionHandle(job);
   }

   public static void cancelScope$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      CoroutineImpl.cancelScope$default(context, cause, mask, marker);
   }
}
