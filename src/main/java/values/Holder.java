package values;

/**
 * Wraps a value that is handed out as it is, never cached.
 */
public interface Holder {
    Value unwrap();
}
