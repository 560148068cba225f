/*
 * Closes an optional resource; with a primary throwable, a close failure is added to it as
 * suppressed, otherwise close errors propagate.
 */
package app.io

import java.io.Closeable

object ResourceCloser {
    fun closeSuppressed(resource: Closeable?, primaryThrowable: Throwable?) = when {
        resource == null -> Unit
        primaryThrowable == null -> resource.close()
        else -> try {
            resource.close()
        } catch (closeThrowable: Throwable) {
            primaryThrowable.addSuppressed(closeThrowable)
        }
    }
}
