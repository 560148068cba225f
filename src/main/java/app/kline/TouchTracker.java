package app.kline;

import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports a finger lifted inside a chart that kept the gesture to itself, so that a container
 * tracking gestures across its children (such as a scroll layout) can end its own.
 */
public final class TouchTracker {
    public interface Listener {
        void onTouchUp(MotionEvent event);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private TouchTracker() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void onTouchUp(MotionEvent event) {
        for (Listener listener : listeners) {
            listener.onTouchUp(event);
        }
    }
}
