/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker through a static method that Java can call.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class CoroutineSuspendedHolder {

    companion object {
        @JvmStatic
        fun coroutineSuspended(): Any = COROUTINE_SUSPENDED
    }
}
