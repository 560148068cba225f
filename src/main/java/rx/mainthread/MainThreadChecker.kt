package rx.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import vye.dpl_2
import xcz.von_2

object MainThreadChecker {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun ensureMainThread(
        observer: von_2<*>
    ): Boolean {
        // onSubscribe is signalled before onError, as the observer contract requires. A false
        // return tells the caller to stop.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(dpl_2.dpl())
            val exception = IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
            observer.onError(exception)
            return false
        }
        return true
    }

}
