/*
 * Guards callers that must run on the Android main thread. Off the main looper, ensureMainThread
 * gives the observer an empty disposable and then an IllegalStateException naming the current
 * thread, and returns false.
 */
package rx.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

object MainThreadChecker {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun ensureMainThread(
        observer: Observer<*>
    ): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The observer receives onSubscribe before onError, as the Observer contract requires.
            observer.onSubscribe(Disposable.empty())
            val exception = IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
            observer.onError(exception)
            return false
        }
        return true
    }

}
