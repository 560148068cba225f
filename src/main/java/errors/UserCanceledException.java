package errors;

/**
 * The user backed out of an action, such as picking a picture.
 */
public class UserCanceledException extends RuntimeException {
    public UserCanceledException(String message) {
        super(message);
    }
}
