/*
 * Builds an ACTION_VIEW intent that opens a given APK file with the package-archive MIME type in a
 * new task, adding a read-URI grant on Android 7 and later.
 */
package app.update

import android.content.Intent
import android.os.Build
import app.util2.FileUtil
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.log.AppLogger
import java.io.File

object InstallIntentFactory {

    fun createInstallIntent(file: File): Intent? {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val fileUri = FileUtil.getFileUri(file, BaseApplication.getInstance());
            val archiveType = "application/vnd.android.package-archive";
            intent.setDataAndType(fileUri, archiveType)


            return intent
        } catch (t: Throwable) {
            AppLogger.logException("getInstallIntent", t)
        }

        return null
    }

}
