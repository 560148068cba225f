package app.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class JobExtensionsKtTest {

    /** joinJob waits for the job: a child that completes 100 ms later has completed, not been cancelled. */
    @Test
    public void joinJobWaitsForTheChildren() throws Exception {
        CompletableJob job = JobKt.Job(null);
        CompletableJob child = JobKt.Job(job);
        job.complete(); // completing, until its child completes
        new Thread(() -> {
            try { Thread.sleep(100); } catch (InterruptedException e) { return; }
            child.complete();
        }).start();
        JobExtensionsKt.joinJob(job);
        assertTrue(job.isCompleted());
        assertFalse(child.isCancelled());
    }
}
