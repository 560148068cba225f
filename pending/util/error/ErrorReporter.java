package util.error;

public final class ErrorReporter {
    public static final void reportError(Receiver<?> receiver, Throwable th) {
        ErrorDispatcher.dispatch(receiver, th);
    }
}
