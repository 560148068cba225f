/*
 * A final class that declares no members, fields or methods.
 */
package app.util;

public final class UtilHolder {
}
