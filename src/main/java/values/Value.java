package values;

/**
 * A value that a cache hands out for a source object.
 */
public interface Value {
}
