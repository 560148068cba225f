/*
 * Empty final class with no members; it cannot be subclassed.
 */
package app.lifecycle;

public final class Lifecycles {
}
