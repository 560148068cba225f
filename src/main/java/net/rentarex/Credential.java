/*
 * A marker interface that declares no methods for implementers to provide.
 */
package net.rentarex;

public interface Credential {
}
