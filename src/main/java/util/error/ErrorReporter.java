/*
 * Forwards to the kotlinx cancelConsumed, which cancels the given receive channel with the
 * throwable as its cause.
 */
package util.error;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ErrorReporter {
    public static final void reportError(ReceiveChannel<?> receiver, Throwable th) {
        ChannelsKt.cancelConsumed(receiver, th);
    }
}
