/*
 * Wraps a Runnable together with a posting timestamp and keeps its errors from escaping run.
 */
package app.ui.scroll;

public class SafeRunnable implements Runnable {
    private Runnable r;
    public long postedTime;

    public SafeRunnable(Runnable r, long postedTime){
        this.r = r;
        this.postedTime = postedTime;
    }

    @Override
    public void run() {
        try {
            if (r != null) {
                r.run();
                // Cleared only after a normal return, so a completed task never runs twice, while
                // one that threw stays set.
                r = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
