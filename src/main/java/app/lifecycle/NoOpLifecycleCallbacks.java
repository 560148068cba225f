/*
 * Package-private ManagedLifecycle whose start, stop and destroy callbacks all do nothing.
 */
package app.lifecycle;

class NoOpLifecycleCallbacks implements ManagedLifecycle {

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }
}
