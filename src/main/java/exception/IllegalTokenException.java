package exception;

import java.io.IOException;

/**
 * The server rejected the session token; the request fails and the user is logged out.
 */
public class IllegalTokenException extends IOException {
    public IllegalTokenException() {
        super("illegal token");
    }
}
