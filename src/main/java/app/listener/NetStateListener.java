/*
 * Callback interface that receives a network status as a boolean flag.
 */
package app.listener;

public interface NetStateListener {
    void onNetStateChanged(boolean netWorkStatus);
}
