/*
 * Builds a Value from a source object under a given Config.
 */
package app.cache;

import values.Config;
import values.Value;

public interface ValueFactory {

  Value create(Object sourceValue, Config config);
}
