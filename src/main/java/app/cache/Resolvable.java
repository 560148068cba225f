/*
 * A Value that also exposes a backing object through getValue.
 */
package app.cache;

import values.Value;

public interface Resolvable extends Value {

  Object getValue();
}
