package callback;

/**
 * Receives two values.
 */
public interface BiCallback<A, B> {
    void call(A first, B second);
}
