package com.fentalor.stock.views;

/**
 * What an OnMarqueeListener does when it does not handle a callback itself.
 */
public final class OnMarqueeListenerDefaults {
    private OnMarqueeListenerDefaults() {
    }

    /**
     * Closing needs nothing more than the removal NotificationBar has already done.
     */
    public static <T> void onClose(NotificationBar.OnMarqueeListener<T> listener, T data, int position) {
    }
}
