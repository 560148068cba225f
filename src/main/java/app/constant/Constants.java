/*
 * Declares an empty final class that holds no constants.
 */
package app.constant;

public final class Constants {
}
