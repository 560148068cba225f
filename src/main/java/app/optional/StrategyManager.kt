/*
 * Holds one process-wide batch-subscribe request. It is restored from shared preferences on first
 * use and tagged with a login/account auth level. Callers add strategy ids, then saveAsync writes
 * the whole request back as JSON on a pool thread. subscribeHotStocks sends the request and sets a
 * preference flag when it succeeds.
 */
package app.optional

import android.annotation.SuppressLint
import com.fentalor.stock.module.quote.api.HotStockLoader
import com.fentalor.stock.module.quote.api.request.BatchSubscribeReq
import com.fentalor.stock.module.quote.api.response.BatchSubscribeResp
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import app.util2.AppUtils2
import app.util2.SharedPrefsHolder
import app.util2.ValueUtils

class StrategyManager private constructor() {
    private var batchRequest: BatchSubscribeReq? = null
    private val storageKey: String = "strategy_key"
    private val openedAuth: Int = 2
    private val unopenedAuth: Int = 1
    private var guestAuth: Int = 0

    companion object {
        /**
         * SYNCHRONIZED mode runs the constructor, and so the preference read in init, at most once
         * even under concurrent first calls.
         */
        private val lazyInstance: Lazy<StrategyManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            StrategyManager()
        }

        fun getInstance(): StrategyManager {
            return lazyInstance.value
        }

        /**
         * Serializes the whole request, ids and user_auth together, under storageKey; init reads
         * the same key back.
         */
        private fun persist(instance: StrategyManager) {
            val json: String = SingleManager.getGson().toJson(instance.batchRequest)
            SharedPrefsHolder.getPrefs().putString(instance.storageKey, json)
        }
    }

    @Synchronized
    public fun addStrategyId(strategy_id: String, type: Int) {
        // An id that fails the integer check, such as "12a", is dropped without notice.
        if (!AppUtils2.isInteger(strategy_id)) {
            return
        }
        // If ids is null nothing is added; no check for an existing equal entry is made.
        batchRequest?.ids?.add(BatchSubscribeReq.IdsBean(Integer.parseInt(strategy_id), type))
    }

    public fun saveAsync() {
        SingleManager.getThreadPool().execute {
            // Locks the same monitor as the @Synchronized addStrategyId, so a save never
            // serializes ids while one is being appended.
            synchronized(this) {
                persist(this)
            }
        }
    }

    @SuppressLint("CheckResult")
    public fun subscribeHotStocks() {
        if (ValueUtils.isNotEmpty(batchRequest?.ids)) {
            val loader = HotStockLoader()
            loader.batchSubscribe(batchRequest)
                .subscribe({ response: BaseResponse<BatchSubscribeResp> ->
                    AppLogger.logDebug("", SingleManager.getGson().toJson(response))
                    // Set only in the success callback; on error the flag keeps its previous value
                    // and the message is only logged.
                    SharedPrefsHolder.getPrefs().putBoolean("have_select_strategy", true)
                }, { error: Throwable ->
                    AppLogger.logError("StrategyManager", error.message)
                })
        }
    }

    public fun updateUserAuth() {
        batchRequest?.user_auth = resolveUserAuth(SingleManager.getUserInfo())
    }

    private fun resolveUserAuth(info: UserInfo): Int {
        return when {
            // Login is checked first, so a logged-out user gets 0 whatever the account state.
            !info.isLogin -> guestAuth
            SingleManager.getUserInfo().isOpenedAccount -> openedAuth
            else -> unopenedAuth
        }
    }

    init {
        batchRequest = try {
            // Gson returns null for a missing key, so the elvis below supplies a fresh request in
            // that case too.
            SingleManager.getGson().fromJson(
                SharedPrefsHolder.getPrefs().getString(storageKey, null),
                BatchSubscribeReq::class.java
            )
        } catch (e: Exception) {
            // 缓存缺失或无法解析时使用空请求
            null
        } ?: BatchSubscribeReq()

        // Runs after loading, so any stored user_auth is replaced by the current user state.
        updateUserAuth()
    }
}
