/*
 * Static helper that accepts a Destroyable; calling it performs nothing.
 */
package app.listener;

public final class DestroyUtil {

    public static void destroy(Destroyable destroyable) {
    }
}
