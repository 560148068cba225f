/*
 * Records one throwable as suppressed by another. It calls Throwable.addSuppressed when the
 * Android SDK level, read by reflection, is 19 or higher or cannot be read, and otherwise uses the
 * inherited suppress.
 */
package app.exception

import platform.ExceptionSuppressor

open class SuppressAwareHandler : ExceptionSuppressor() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        if (isAtLeast(19)) {
            // API 19+: Throwable.addSuppressed is available
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    private fun isAtLeast(requiredApi: Int): Boolean {
        val sdk = SdkInfo.sdkInt
        // A null level passes the check, so addSuppressed is used when reflection fails or SDK_INT
        // is not positive.
        return sdk == null || sdk >= requiredApi
    }

    private object SdkInfo {
        @JvmField
        val sdkInt: Int? = try {
            val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            val value = field.get(null)
            if (value is Int) value else null
        } catch (t: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
