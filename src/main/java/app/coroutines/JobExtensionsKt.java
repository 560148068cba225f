package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Every method but joinJob forwards its arguments to JobKt and returns its result; joinJob blocks
 * the calling thread until the job completes. In the $default variants a set mask bit stands for
 * Kotlin's default of that parameter (null).
 */
public final class JobExtensionsKt {
   public static final void cancelScope(CoroutineContext context, CancellationException cause) {
      JobKt.cancel(context, cause);
   }

   public static CompletableJob getCompletionHandle$default(Job job, int mask, Object marker) {
      return JobKt.Job((mask & 1) != 0 ? null : job);
   }

   public static final void joinJob(Job job) throws InterruptedException {
      BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
   }

   public static final void ensureActive(CoroutineContext context) {
      JobKt.ensureActive(context);
   }

   public static final CompletableJob getCompletionHandle(Job job) {
      return JobKt.Job(job);
   }

   public static void cancelScope$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      JobKt.cancel(context, (mask & 2) != 0 ? null : cause);
   }
}
