/*
 * Requests Android runtime permissions through RxPermissions and turns the outcome into an
 * Observable<Unit>. When every requested permission is granted, it emits once and completes.
 * Otherwise it errors with PermissionDeniedException. The storage and camera helpers pick a
 * permission set by API level and pass it to request, whose single Boolean result goes through
 * RequestMapper. On refusal, RequestMapper checks each permission again to choose between a
 * generic toast and a settings dialog built from deniedTips.
 */
package app.util2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yx.basic.R
import com.yx.basic.common.SingleManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class PermissionRequester {

    companion object {

        @JvmStatic
        fun request(context: FragmentActivity, vararg args: String): Observable<Unit> {
            // RxPermissions emits one combined Boolean for the whole set, so RequestMapper only
            // learns whether all were granted and must re-check the permissions itself to find
            // which one failed.
            return RxPermissions(context).request(*args)
                .flatMap(RequestMapper(args, context))
        }

        @JvmStatic
        fun requestStorage(context: FragmentActivity): Observable<Unit> {
            // From API 33 only READ_MEDIA_IMAGES is asked for; below that, both external storage
            // permissions are asked for.
            val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            return request(context, *storagePermissions)
        }

        @JvmStatic
        fun requestCamera(context: FragmentActivity): Observable<Unit> {
            val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            return request(context, *cameraPermissions)
        }

        /**
         * Returns a tip formatted with the app name for camera and the three storage permissions;
         * any other permission, READ_MEDIA_IMAGES included, gives null.
         */
        private fun deniedTips(context: Context, permission: String): String? {
            return when (permission) {
                Manifest.permission.CAMERA ->
                    context.getString(R.string.camera_permission_denied_tips_pattern, context.getString(R.string.app_name))
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                    context.getString(R.string.storage_permission_denied_tips_pattern, context.getString(R.string.app_name))
                else -> null
            }
        }

        private class RequestMapper(
            private val permissions: Array<out String>,
            private val activity: FragmentActivity
        ) : Function<Boolean, ObservableSource<out Unit>> {
            override fun apply(granted: Boolean): ObservableSource<out Unit> {
                return toObservable(granted)
            }

            fun toObservable(granted: Boolean): ObservableSource<out Unit> {
                // The check runs when the returned source is subscribed, which flatMap does right
                // after the request result arrives.
                return Observable.create<Unit> { emitter ->
                    if (granted) {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    } else {
                        // Picks the first permission, in request order, that is still denied and
                        // for which the system no longer shows a rationale. Below API M the
                        // rationale test is skipped, so nothing is picked and the generic branch
                        // runs.
                        var deniedPermission: String? = null
                        for (permission in permissions) {
                            val denied = ContextCompat.checkSelfPermission(activity, permission)
                            val permanentlyDenied = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                    !activity.shouldShowRequestPermissionRationale(permission)
                            if (denied == PackageManager.PERMISSION_DENIED && permanentlyDenied) {
                                deniedPermission = permission
                                break
                            }
                        }
                        val deniedDescription = activity.getString(R.string.permission_denied_tips)
                        // Nothing picked: show the generic tip as a message and fail.
                        if (deniedPermission.isNullOrEmpty()) {
                            SingleManager.getTipTools().showMessage(deniedDescription)
                            emitter.onError(PermissionDeniedException(deniedDescription))
                        } else {
                            val message = deniedTips(activity, deniedPermission)
                            // A picked permission with no tip, such as READ_MEDIA_IMAGES, gets no
                            // dialog and no toast, only the error below.
                            if (!message.isNullOrEmpty()) {
                                SingleManager.getTipTools().createConfirmDialog(
                                    activity,
                                    activity.getString(R.string.permission_denied_dialog_title),
                                    message,
                                    activity.getString(R.string.grant),
                                    { openSettings(activity) },
                                    activity.getString(R.string.later),
                                    { showToast(deniedDescription) },
                                    false
                                )
                            }
                            // The error is emitted at once, without waiting for the dialog; the
                            // grant button opens app settings and the later button shows the
                            // generic tip.
                            emitter.onError(PermissionDeniedException(deniedDescription))
                        }
                    }
                }
            }

            companion object {
                private fun openSettings(activity: FragmentActivity) {
                    AppUtils.openAppSettings(activity)
                }

                private fun showToast(message: String) {
                    SingleManager.getTipTools().showMessage(message)
                }
            }
        }
    }
}
