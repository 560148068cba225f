package platform

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * Records one exception as suppressed by another, where the runtime supports it.
 */
open class ExceptionSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
        try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
        } catch (ignored: ReflectiveOperationException) {
            // Runtimes without addSuppressed keep only the cause.
        }
    }

    open fun createDisposable(): Random = java.util.Random().asKotlinRandom()
}
