package exceptions;

/**
 * Base of the database errors.
 */
public class BaseDbException extends RuntimeException {
    public BaseDbException(String message) {
        super(message);
    }
}
