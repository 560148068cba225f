/*
 * Downloads an update APK described by a CheckUpdateResponse and reports to a DownloadListener or,
 * when none is set, to a notification that ends by launching the installer. checkUpdate is the
 * entry point: it stores the response, then either reuses a matching APK in the update directory
 * or wipes that directory and downloads. buildNotification must run before the notification paths,
 * since they use the builder it creates. downloadApk streams the body on an IO thread, reports
 * progress from there and moves to the main thread for completion or errors. A network-reconnect
 * subscription can restart a download.
 */
package app.update

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.util2.FileUtil
import com.gamma.sec.hk.R
import com.fentalor.stock.base.HKApplication
import com.fentalor.stock.module.update.DownloadService
import com.fentalor.stock.module.update.api.CheckUpdateResponse
import com.fentalor.stock.utils.NotificationHelper
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.https.ProgressListener
import com.yx.basic.model.http.engine.https.ProgressResponseBody
import com.yx.basic.utils.log.AppLogger
import model.secutype.NetStateEvent
import java.io.File
import java.text.DecimalFormat
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import okio.sink
import retrofit2.Retrofit
import server.env.ServerUrls
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class UpgradeManager(ctx: Context) : UpgradeController {
    private val TAG = "UpgradeDownLoader"

    private val APK_SUFFIX = ".apk"

    private val channelId: String = "app_update"

    private val channelName: String = "更新升级"

    private val notificationId: Int = 0x1234

    /**
     * Binary size units used by formatSize: 1 KB is 1024 bytes, 1 MB is 1048576 bytes and 1 GB is
     * 1073741824 bytes.
     */
    private val KB: Long = 1024

    private val MB: Long = KB * 1024L

    private val GB: Long = MB * 1024L

    /**
     * Uses the application context, so the manager holds no activity; it starts the installer and
     * builds pending intents.
     */
    private var context: Context = ctx.applicationContext

    private val updateDirFile = File(UPDATE_DIR_PATH)
    /**
     * Name of the APK inside the update directory; every path that writes, checks or installs the
     * file joins it with updateDirFile.
     */
    private var fileName = "update.apk"
    private var pendingIntent: PendingIntent? = null

    /**
     * Written by checkUpdate and release and read from the IO thread during progress reporting.
     * Each notify method copies it to a local before the null check, so the value it tests is the
     * one it calls.
     */
    @Volatile
    private var listener: DownloadListener? = null

    /**
     * The pending update: set by checkUpdate and cleared by onDownloadComplete. The reconnect
     * subscription only restarts a download while it is set.
     */
    private var response: CheckUpdateResponse? = null

    /**
     * Created by buildNotification; cancelNotification checks initialization because cancel can
     * run before any notification was built.
     */
    private lateinit var mNotificationUtil: NotificationHelper

    private lateinit var mBuilder: NotificationCompat.Builder

    // it's created when downloading the app and cleared when the download is disposed.
    private var downloadDisposable: Disposable? = null

    /**
     * On the main thread, reruns downloadApk when the network reports connected, but only if no
     * listener is attached and a response is still pending, that is, a background download that
     * has not completed.
     */
    private var busSubscription = SingleManager.getRxBus().toObservable(NetStateEvent::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.isConnected() && this.listener == null && this.response != null }
        .subscribe({ downloadApk() }, { it.printStackTrace() })

    /**
     * notify error by notification(inner app)
     */
    private fun showError(method: String?, t: Throwable?, message: String?) {
        // Sends the error to the listener after removing the notification. Otherwise it rewrites
        // the notification text with the message appended and makes the notification dismissible
        // with a sound.
        val listener = this.listener
        if (listener != null) {
            cancelNotification()
            listener.onError(method, t, message)
        } else {
            var str = ResUtils.getString(R.string.h2_)
            mNotificationUtil.notify(
                notificationId,
                mBuilder.setContentText("$str [$message]")
                    .setOngoing(false).setDefaults(Notification.DEFAULT_SOUND)
                    .build()
            )
        }
    }

    private fun notifyStart() {
        val listener = this.listener
        if (listener != null) {
            cancelNotification()
            listener.onStart()
        }
    }

    /**
     * dispose the download job
     */
    private fun disposeDownload() {
        if (downloadDisposable != null) {
            downloadDisposable?.dispose()
            downloadDisposable = null
        }
    }

    /**
     *   res is the response body. read data from it and write to file ,return result.
     */
    private fun streamToFile(res: ResponseBody, saveFile: File): Boolean {
        try {
            // Wraps the body so each read reports the running byte count and content length to
            // notifyProgress; this runs on the download thread.
            val progressResponseBody = ProgressResponseBody(res, object : ProgressListener {
                override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    notifyProgress(bytesRead, contentLength)
                }
            })

            val source: BufferedSource = progressResponseBody.source()


            val sink = saveFile.sink().buffer()

            // use closes the file sink even if writeAll throws. finally closes the response body
            // on both success and failure, and any exception becomes a false result.
            sink.use {
                sink.writeAll(source)
            }

        } catch (e: Exception) {
            AppLogger.logException(TAG, e)
            return false
        } finally {
            res.close()
        }
        return true
    }

    private fun notifyProgress(current: Long, total: Long) {
        val listener = this.listener
        if (listener != null) {
            cancelNotification()
            listener.onProgress(current, total)
        } else {
            mNotificationUtil.notify(
                notificationId,
                mBuilder.setContentText(formatProgress(current, total)).build()
            )
        }
    }

    private fun formatPercent(current: Long, total: Long): String {
        // A zero total shows 0.0 rather than dividing. For example, 512 of 2048 bytes gives 25.0,
        // returned as (25.0%).
        val percent: String = if (total == 0L) "0.0" else DecimalFormat("0.0").format(current.toDouble() / total * 100)
        return "($percent%)"
    }


    private fun buildNotification() {
        // Creates a fresh helper and builder on each call, so each download's notification starts
        // from the 0MB text.
        mNotificationUtil = NotificationHelper(channelId, channelName)
        mBuilder = mNotificationUtil.newBuilder()

        var innerIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT

        // Android 12 and later need an explicit mutability flag. This content intent reopens the
        // app's launch activity and uses FLAG_MUTABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            innerIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        }

        mBuilder
            .setSmallIcon(if (GlobalConfig.isReleaseBuild()) R.mipmap.logo else R.mipmap.logo_debug)
            .setTicker("${ResUtils.getString(R.string.h2w)}${ResUtils.getString(com.yx.model.R.string.app_name)}")
            .setContentTitle("${ResUtils.getString(R.string.h2w)}${ResUtils.getString(com.yx.model.R.string.app_name)}")
            .setContentText("0MB (0%)")
            .setOngoing(true)
            .setVisibility(Notification.VISIBILITY_PRIVATE)
            .setContentIntent(
                PendingIntent.getActivity(
                    BaseApplication.getInstance(), 1, context.packageManager.getLaunchIntentForPackage(context.packageName),
                    innerIntentFlags

                )
            )
            .build()
    }

    /**
     * download apk and notify download progress.
     * progress,which is fail and success, have been already notify.
     */
    private fun downloadApk() {
        val filepath = updateDirFile.absolutePath
        val path = response?.filePath
        // Without a file path there is nothing to request, so the failure goes straight to
        // showError on the calling thread.
        if (path.isNullOrEmpty()) {
            return showError("", null, "File Path is Empty")
        }
        // A new Retrofit client and DownloadService are built on each call.
        val download = Retrofit.Builder()
            .baseUrl(ServerUrls.applyHostOverride("https://download.example"))
            .client(
                OkHttpClient.Builder()
                    .build()
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(DownloadService::class.java)
        // Disposing any running download before subscribing keeps at most one stream writing the
        // APK file.
        disposeDownload()
        downloadDisposable = download.downloadFile(response!!.filePath)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                Consumer<ResponseBody> { t ->
                    val apkFile = File(filepath, fileName)
                    //Writing files may fail
                    if (streamToFile(t, apkFile)) {
                        // On success, completion is posted to the main thread with a one-second
                        // delay.
                        SingleManager.getHandlerTools().postMainDelayed(Runnable {
                            onDownloadComplete(File(updateDirFile, fileName))
                        }, 1000)

                    } else {
                        // Write failures and request errors both move to the main thread and are
                        // reported with the response's file path as the method argument.
                        SingleManager.getHandlerTools().postMain(Runnable {
                            showError(
                                getResponse()!!.filePath,
                                null,
                                "Write to disk error"
                            )
                        })
                    }
                },
                Consumer<Throwable> { t ->
                    SingleManager.getHandlerTools().postMain(Runnable {
                        showError(
                            getResponse()!!.filePath,
                            t,
                            t.message
                        )
                    })
                })

        // Runs on the calling thread right after the subscription is made, not when data starts
        // arriving.
        notifyStart()

    }

    /**
     * get the install intent
     */
    private fun buildInstallIntent(): Intent? {
        // Builds the same view intent as InstallIntentFactory, but for the fixed update file. Any
        // exception is logged and yields null, which startInstall skips.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.setDataAndType(
                FileUtil.getFileUri(
                    File(updateDirFile, fileName),
                    BaseApplication.getInstance()
                ), "application/vnd.android.package-archive"
            )
            return intent
        } catch (t: Throwable) {
            AppLogger.logException(TAG, t)
            return null
        }
    }

    /**
     * install app
     */
    private fun startInstall(install: Boolean) {
        if (install) {
            val intent = buildInstallIntent()
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    private fun onDownloadComplete(saveFile: File) {
        /* clear the response and allow garbage collection*/
        response = null
        val listener = this.listener
        if (listener != null) {
            cancelNotification()
            listener.onFinish(saveFile)

        } else {
            // Without a listener, the notification becomes a dismissible completion message whose
            // tap opens the installer. On Android 12 and later, that pending intent is
            // FLAG_IMMUTABLE.
            var innerIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                innerIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            pendingIntent =
                PendingIntent.getActivity(context, 1, buildInstallIntent(), innerIntentFlags)
            mNotificationUtil.notify(
                notificationId,
                mBuilder.setContentIntent(pendingIntent).setOngoing(false)
                    .setContentText(ResUtils.getString(R.string.h2l))
                    .setDefaults(Notification.DEFAULT_SOUND).build()
            )
            // The installer is also launched at once, not only when the notification is tapped.
            startInstall(true)
        }
    }

    @Synchronized
    private fun cancelNotification() {
        if (this::mNotificationUtil.isInitialized) {
            mNotificationUtil.cancel(notificationId);
        }
    }

    /**
     * Stops the download, empties the update directory on a pool thread away from the caller,
     * removes the notification, then marks the update cancelled and posts the event.
     */
    override fun cancel() {

        disposeDownload()

        SingleManager.getThreadPool().execute(Runnable { FileUtil.recreateDirectory(updateDirFile.absolutePath) })

        cancelNotification()

        UpdateState.postCancelled()
    }

    @Synchronized
    override fun release() {
        // Dropping the listener sends later progress, errors and completion of a running download
        // to the notification instead; the download itself keeps going.
        listener = null
        UpdateState.postCancelled()
    }

    fun getResponse(): CheckUpdateResponse? {
        return response
    }

    /**
     * Formated size
     */
    fun formatSize(size: Long): String {
        var converted = 0.0;
        var unit = "";
        // KB and MB keep one decimal, truncated rather than rounded: 1536 bytes gives 15360 / 1024
        // = 15, shown as 1.5KB. Sizes under 1 KB show as whole bytes with .0, such as 500.0B.
        // Negative sizes and sizes of 1 GB or more match no branch and return an empty string.
        when (size) {
            in 0L until KB -> {
                converted = size * 10f / 10.0;
                unit = "B";
            }
            in KB until MB -> {
                converted = (size * 10 / KB) / 10.0;
                unit = "KB";
            }
            in MB until GB -> {
                converted = (size * 10 / MB) / 10.0;
                unit = "MB";
            }
        }
        if (unit.isNotEmpty()) {
            return "$converted$unit"
        }
        return ""

    }

    /**
     * Produces text such as 1.5MB/3.0MB (50.0%) for 1572864 of 3145728 bytes.
     */
    private fun formatProgress(current: Long, total: Long): String {
        return StringBuffer()
            .append(formatSize(current))
            .append("/")
            .append(formatSize(total))
            .append(" ")
            .append(formatPercent(current, total))
            .toString()
    }

    /**
     * compare the versionNo of the upgrade information with the current one, and download
     * the apk if the versionNo is inconsistent, unless a matching apk is already on disk
     */
    override fun checkUpdate(response: CheckUpdateResponse?, listener: DownloadListener?) {
        // A null response is ignored and leaves the previous listener in place.
        if (response == null) {
            return
        }
        this.listener = listener
        // Compares against an empty string when nothing is stored yet, so a first call with a
        // non-empty versionNo takes the new-update branch. A repeat of the stored version only
        // restarts the download.
        if (!TextUtils.equals(this.response?.versionNo ?: "", response.versionNo)) {
            this.response = response
            // check the status of old apk
            val apkInfo = FileUtil.getApkInfo(File(updateDirFile, fileName).absolutePath, context)
            // The APK on disk counts as the new version only if it parses, belongs to this app's
            // package and has a versionName equal to versionNo. In that case it goes straight to
            // completion without downloading.
            val isNewVersion =
                apkInfo != null &&
                        TextUtils.equals(apkInfo.packageName, BaseApplication.getInstance().packageName) &&
                        TextUtils.equals(apkInfo.versionName, response.versionNo)
            if (!isNewVersion) {
                // clean old job
                disposeDownload()
                // Recreating the directory removes any stale or partial APK before the new
                // download writes the file.
                FileUtil.recreateDirectory(updateDirFile.absolutePath)
                buildNotification()
                downloadApk()
            } else {
                buildNotification()
                onDownloadComplete(File(updateDirFile, fileName))
            }
        } else downloadApk()
    }

    companion object {
        /**
         * Exposed through getUpdateDirPath; every file operation in this class uses this
         * directory.
         */
        private val UPDATE_DIR_PATH = "${GlobalConfig.appDir}/update"

        @JvmStatic
        fun getUpdateDirPath() = UPDATE_DIR_PATH

    }


}
