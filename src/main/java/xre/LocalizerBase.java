/*
 * Listeners run in registration order each time a subclass calls notifyLanguageChanged.
 */
package xre;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that follow a change of the language pack.
 */
public abstract class LocalizerBase {
    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners while being
     * notified without a ConcurrentModificationException.
     */
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void addLanguageChangedListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeLanguageChangedListener(Runnable listener) {
        listeners.remove(listener);
    }

    protected void notifyLanguageChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
