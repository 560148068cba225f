/*
 * Decides how to react to an update-check result and keeps per-version state in shared preferences
 * so prompts are not repeated too often. onResponse picks a path by updateMode: mode 1 always
 * opens the dialog, mode 2 opens it only when shouldShowInfo's version/count/interval record
 * allows, and mode 3 only raises an "msg_update" message notice. showUpdateDialog opens
 * UpdateDialogActivity, or waits for an AppForegroundEvent if the app is in the background, and
 * keeps one shared retry subscription in UpdateDialogActivity.downloadDisposable. onDismiss turns
 * off the stored notice flag for the current version.
 */
package app.update

import android.content.Context
import android.text.TextUtils
import message.MessageReadManager
import app.util2.SharedPrefsHolder
import com.fentalor.stock.module.update.api.CheckUpdateResponse
import com.fentalor.stock.module.update.view.UpdateDialogActivity
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import java.util.concurrent.TimeUnit
import model.secutype.AppForegroundEvent
import io.reactivex.rxjava3.core.Observable

class DefaultUpdateHandler(ctx: Context) : UpdateHandler {

    /**
     * The application context is kept so this handler never holds on to an Activity passed in as
     * ctx.
     */
    private var context: Context = ctx.applicationContext

    override fun onResponse(response: CheckUpdateResponse?) {
        // A null response returns without posting any UpdateState, unlike the no-update case
        // below.
        if (response == null) {
            return
        }
        // No update available: the cancelled state is posted so anything waiting on the check can
        // go on.
        if (!response.update) {
            UpdateState.postCancelled()
            return
        }
        // Unknown modes fall into the empty else branch, which posts no UpdateState at all.
        when (response.updateMode) {
            1 -> showUpdateDialog(response, UpdateDialogActivity.pageModeTip, UpdateDialogActivity::start)
            2 -> {
                // Marked as checking before the gate, so the flag is set even when shouldShowInfo
                // suppresses the dialog.
                UpdateHelper.getInstance().setChecking(true)
                if (shouldShowInfo(response)) {
                    showUpdateDialog(response, UpdateDialogActivity.pageModeTip, UpdateDialogActivity::start)
                } else {
                    UpdateState.postCancelled()
                }
            }
            3 -> {
                UpdateHelper.getInstance().setChecking(true)
                // shouldShowNotice also writes the notice record, so this call both decides and
                // persists readiness.
                UpdateHelper.getInstance().setUpdateReady(shouldShowNotice(response))
                if (UpdateHelper.getInstance().isUpdateReady()) {
                    MessageReadManager.getDefault().notifyType("msg_update")
                }
                // Mode 3 never opens a dialog, so the cancelled state is posted whether or not the
                // notice is ready.
                UpdateState.postCancelled()
            }
            else -> {
            }
        }
    }

    /**
     * Runs only when a notice was marked ready, and clears that readiness when done.
     */
    override fun onDismiss() {
        if (UpdateHelper.getInstance().isUpdateReady()) {
            val rawJson = SharedPrefsHolder.getPrefs().getRawStringOrEmpty(UPDATE_NOTICE)
            if (!TextUtils.isEmpty(rawJson)) {
                val updateNotice: UpdateNotice = SingleManager.getGson()
                    .fromJson(rawJson, UpdateNotice::class.java)
                // The same version is stored again with isShow false, so later mode 3 responses
                // for that version make shouldShowNotice return false.
                SharedPrefsHolder.getPrefs().putRawString(
                    UPDATE_NOTICE,
                    SingleManager.getGson()
                        .toJson(UpdateNotice(updateNotice.versionNo, false))
                )
            }
            UpdateHelper.getInstance().setUpdateReady(false)
        }
    }

    /**
     * Recursive: each retry calls back into this method, which first disposes the previous
     * subscription so only one pending retry or foreground wait exists.
     */
    private fun showUpdateDialog(
        response: CheckUpdateResponse,
        pageTip: Int,
        function: (Context, CheckUpdateResponse, Int) -> Unit
    ) {
        // The disposable is a static on UpdateDialogActivity, so it is shared by every handler
        // instance and by the activity.
        UpdateDialogActivity.downloadDisposable?.dispose()
        if (BaseApplication.isAppForeground()) {
            function(context, response, pageTip)
            // 2秒后弹窗仍未显示则重试
            UpdateDialogActivity.downloadDisposable =
                Observable.interval(2, TimeUnit.SECONDS).subscribe {
                    if (!UpdateDialogActivity.isShowing) {
                        showUpdateDialog(response, pageTip, UpdateDialogActivity::start)
                    }
                }
        } else {
            // 回到前台后再弹出
            UpdateDialogActivity.downloadDisposable = SingleManager.getRxBus()
                .toObservable(AppForegroundEvent::class.java)
                .subscribe { appLifecycleStatusEvent ->
                    if (appLifecycleStatusEvent.isInForeground) {
                        showUpdateDialog(response, pageTip, UpdateDialogActivity::start)
                    }
                }
        }
    }

    /**
     * Returns the stored isShow for the same version; for a new version or an empty record it
     * stores (versionNo, true) and returns true.
     */
    private fun shouldShowNotice(response: CheckUpdateResponse): Boolean {
        val rawJson = SharedPrefsHolder.getPrefs().getRawStringOrEmpty(UPDATE_NOTICE)
        return if (!TextUtils.isEmpty(rawJson)) {
            val updateNotice: UpdateNotice = SingleManager.getGson()
                .fromJson(rawJson, UpdateNotice::class.java)
            if (TextUtils.equals(response.versionNo, updateNotice.versionNo)) {
                updateNotice.isShow
            } else {
                SharedPrefsHolder.getPrefs().putRawString(
                    UPDATE_NOTICE,
                    SingleManager.getGson()
                        .toJson(UpdateNotice(response.versionNo, true))
                )
                true
            }
        } else {
            SharedPrefsHolder.getPrefs().putRawString(
                UPDATE_NOTICE,
                SingleManager.getGson()
                    .toJson(UpdateNotice(response.versionNo, true))
            )
            true
        }
    }

    /**
     * Counts how often this version's dialog was shown. Example: stored (v, times 1, preTimes
     * 1000), response systemTime 5000, seconds 3600, times 3: 4000 is not below 3600 and 3 is
     * above 1, so it returns true and stores (v, 2, 5000).
     */
    private fun shouldShowInfo(response: CheckUpdateResponse): Boolean {
        val rawJson = SharedPrefsHolder.getPrefs().getRawStringOrEmpty(UPDATE_INFO)
        return if (!TextUtils.isEmpty(rawJson)) {
            val updateInfo: UpdateInfo = SingleManager.getGson()
                .fromJson(
                    rawJson,
                    UpdateInfo::class.java
                )
            if (TextUtils.equals(response.versionNo, updateInfo.versionNo)) {
                // Suppresses the dialog if too little time has passed since the last show or the
                // server's allowed count has been reached.
                if (response.systemTime - updateInfo.preTimes < response.seconds || response.times <= updateInfo.times
                ) {
                    false
                } else {
                    SharedPrefsHolder.getPrefs().putRawString(
                        UPDATE_INFO,
                        SingleManager.getGson()
                            .toJson(
                                UpdateInfo(
                                    response.versionNo,
                                    updateInfo.times + 1,
                                    response.systemTime
                                )
                            )
                    )
                    true
                }
            } else {
                // A different version resets the record to a count of 1 at this response's
                // systemTime.
                SharedPrefsHolder.getPrefs().putRawString(
                    UPDATE_INFO,
                    SingleManager.getGson()
                        .toJson(UpdateInfo(response.versionNo, 1, response.systemTime))
                )
                true
            }
        } else {
            SharedPrefsHolder.getPrefs()
                .putRawString(
                    UPDATE_INFO,
                    SingleManager.getGson()
                        .toJson(UpdateInfo(response.versionNo, 1, response.systemTime))
                )
            true
        }
    }

    /**
     * Persisted as JSON under UPDATE_INFO; preTimes is the systemTime of the last time it was
     * shown.
     */
    class UpdateInfo(val versionNo: String, val times: Int, val preTimes: Long) {

        override fun toString(): String {
            return "UpdateInfo(mVersionNo=$versionNo, mTimes=$times, mPreTimes=$preTimes)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateInfo) return false

            if (versionNo != other.versionNo) return false
            if (times != other.times) return false
            if (preTimes != other.preTimes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = versionNo.hashCode()
            result = 31 * result + times
            result = 31 * result + preTimes.hashCode()
            return result
        }


    }

    /**
     * Persisted as JSON under UPDATE_NOTICE; isShow tells whether mode 3 readiness should be
     * raised for versionNo.
     */
    class UpdateNotice(val versionNo: String, val isShow: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateNotice) return false

            if (versionNo != other.versionNo) return false
            if (isShow != other.isShow) return false

            return true
        }

        override fun hashCode(): Int {
            var result = versionNo.hashCode()
            result = 31 * result + (if (isShow) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "UpdateNotice(mVersionNo=$versionNo, mIsShow=$isShow)"
        }
    }

    /**
     * Shared-preference keys for the two JSON records read and written above.
     */
    companion object {
        private const val UPDATE_NOTICE = "update_notice"
        private const val UPDATE_INFO = "update_info"
    }
}
