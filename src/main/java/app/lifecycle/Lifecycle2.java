/*
 * Callback contract for the start, stop and destroy events of a host.
 */
package app.lifecycle;

public interface Lifecycle2 {

    void onStop();

    void onDestroy();

    void onStart();
}
