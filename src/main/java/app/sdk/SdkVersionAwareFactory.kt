/*
 * Chooses the Random source by Android SDK level: ThreadLocalRandomProvider when the level is
 * unknown or at least 34, otherwise the parent's instance.
 */
package app.sdk

import app.exception.SuppressAwareHandler
import app.random.ThreadLocalRandomProvider
import kotlin.random.Random

open class SdkVersionAwareFactory : SuppressAwareHandler() {

    // SDK 版本未知或不低于 34 时使用 ThreadLocalRandomProvider。
    override fun createDisposable(): Random {
        return if (SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt >= 34) {
            ThreadLocalRandomProvider()
        } else {
            super.createDisposable()
        }
    }

    /**
     * The object initializes on first access, so the reflective lookup runs once per process.
     */
    private object SdkIntHolder {
        // 反射读取 Build.VERSION.SDK_INT；读取失败或不为正数时为 null。
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
