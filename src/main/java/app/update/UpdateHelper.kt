/*
 * Process-wide singleton that ties together an action that starts an update check, the
 * UpdateHandler that reacts to results, and the UpgradeController that downloads. Callers install
 * dependencies with withDeps or withDefaults first; startUpdate or startUpdateIfRequested then run
 * the action, which by default is UpdateChecker. That action sends the response back through
 * dispatchResponse to the handler. The checking and updateReady flags are only stored here;
 * DefaultUpdateHandler sets and reads them.
 */
package app.update

import app.util2.SafetyUtil
import com.gamma.sec.hk.R
import com.fentalor.stock.module.update.api.CheckUpdateResponse
import com.fentalor.stock.module.update.api.UpdateLoader
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.RetryWithDelay
import com.yx.basic.common.GlobalConfig
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import io.reactivex.rxjava3.disposables.Disposable

class UpdateHelper private constructor() {

    private var checking = false
    private var updateReady = false
    /**
     * Set once any response has been dispatched, and never reset here; it stops
     * startUpdateIfRequested from starting a second check.
     */
    private var responded = false
    /**
     * SafetyUtil.isSafe() is evaluated once, on first use, and the result is reused for the life
     * of the singleton.
     */
    private val appFlag = lazy { SafetyUtil.isSafe() }

    private var loader: UpgradeController? = null
    private var handler: UpdateHandler? = null
    private var dialogController: Action? = null

    companion object {

        private const val TAG = "UpdateHelper"

        private val instanceLazy = lazy { UpdateHelper() }

        @JvmStatic
        fun getInstance(): UpdateHelper = instanceLazy.value
    }

    /**
     * Runs the installed action whenever the flag passes, even if a response has already arrived.
     */
    fun startUpdate() {
        if (appFlag.value) {
            dialogController?.perform()
        } else {
            AppLogger.logError(TAG, ResUtils.getString(R.string.hn1))
        }
    }

    /**
     * @param toUpdate 是否启动升级
     */
    fun startUpdateIfRequested(toUpdate: Boolean) {
        // Does nothing when toUpdate is false; otherwise it behaves like startUpdate but skips the
        // action once responded is true.
        if (toUpdate) {
            if (appFlag.value) {
                if (!responded) {
                    dialogController?.perform()
                }
            } else {
                AppLogger.logError(TAG, ResUtils.getString(R.string.hn1))
            }
        }
    }

    fun cancelUpdate() {
        loader?.cancel()
    }

    /**
     * Replaces all three dependencies at once; passing null disables that part, and the related
     * calls then only log or do nothing.
     */
    fun withDeps(
        dialogController: Action?,
        handler: UpdateHandler?,
        loader: UpgradeController?
    ): UpdateHelper {
        this.dialogController = dialogController
        this.handler = handler
        this.loader = loader
        return this
    }

    fun withDefaults(
        handler: UpdateHandler?,
        loader: UpgradeController?
    ): UpdateHelper {
        // Installs a new UpdateChecker as the action, so startUpdate triggers a network check.
        return withDeps(createLoader(), handler, loader)
    }

    private fun createLoader(): Action {
        return UpdateChecker()
    }

    fun dispatchResponse(response: CheckUpdateResponse?) {
        // Marked before the handler runs, so it is set even when the response is null or no
        // handler is installed.
        responded = true
        // onResponse returns Unit, so the error is logged only when no handler is set.
        handler?.onResponse(response) ?: AppLogger.logError(TAG, "IUpdateHandler can't be null")
    }

    fun loadUpdate(response: CheckUpdateResponse, listener: DownloadListener) {
        loader?.checkUpdate(response, listener) ?: AppLogger.logError(
            TAG,
            "IUpdateLoader can't be null"
        )
    }

    fun isUpdateReady() = updateReady

    fun dismissHandler() {
        handler?.onDismiss()
    }

    fun stopLoader() {
        loader?.release()
    }

    fun isChecking() = checking

    fun setChecking(checking: Boolean) {
        this.checking = checking
    }

    fun setUpdateReady(updateReady: Boolean) {
        this.updateReady = updateReady
    }

    /**
     * Requests the check for the current channel; failed attempts go through RetryWithDelay(3,
     * 1000).
     */
    class UpdateChecker : Action {

        private var disposable: Disposable? = null

        override fun perform() {
            // Disposing the previous request means repeated perform calls leave only the latest
            // check running.
            disposable?.dispose()
            disposable =
                UpdateLoader().checkAppUpdate(GlobalConfig.getChannel())
                    .retryWhen(RetryWithDelay(3, 1000))
                    .subscribe({ response: BaseResponse<CheckUpdateResponse> ->
                        if (response.isSuccess) {
                            // data may be null; DefaultUpdateHandler then returns without posting
                            // any state.
                            getInstance().dispatchResponse(response.data)
                        } else {
                            AppLogger.logError(TAG, response.msg)
                        }
                    }, { error: Throwable ->
                        error.printStackTrace()
                        AppLogger.logError(TAG, error.message)
                    })
        }
    }
}
