/*
 * Contract with a single no-argument destroy method for implementing objects.
 */
package app.listener;

public interface Destroyable {
    void destroy();
}
