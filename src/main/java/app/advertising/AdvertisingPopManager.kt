/*
 * Shows a marketing pop-up dialog for a given position at most once per calendar day, fetching its
 * data from the server when nothing is cached. showPopIfNeeded first checks the per-position date
 * stored in shared preferences and the marketing feature flag, then either shows cached data or
 * requests it. A fetched response is cached by position, and if the fragment is not visible at
 * that moment it stays cached and is shown on the next call. After each show the date is recorded
 * and the cache entry cleared.
 */
package app.advertising

import android.annotation.SuppressLint
import app.feature.FeatureType
import app.trade.dialogs.formatDate
import app.util2.SharedPrefsHolder
import com.fentalor.stock.utils.LoginUtils
import com.yx.basic.base.BaseFragment
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.AdvertisingPopResponse
import quote.config.FeatureChecks
import java.util.Date

/**
 * 拉取并缓存广告弹窗数据；每个弹窗位置每天仅展示一次。
 */
object AdvertisingPopManager {

    /**
     * 缓存广告弹窗数据
     */
    private val popCache: MutableMap<Int, AdvertisingPopResponse?> = mutableMapOf()

    /**
     * 检查指定位置今天是否已展示过。
     *
     * @param popPosition 弹窗位置标识
     * @return 如果今天已展示过则返回 true
     */
    private fun isShownToday(popPosition: Int): Boolean {
        // Dates compare as yyyy-MM-dd strings, so the limit resets at local midnight; a missing
        // key falls back to an empty string, which never equals a formatted date.
        val today = Date().formatDate("yyyy-MM-dd")
        val spKey = "ADVERTISING_POP_PRE_$popPosition"
        val lastDate = SharedPrefsHolder.getPrefs().getString(spKey, "")
        return today == lastDate
    }

    /**
     * 保存今天的展示记录
     *
     * @param popPosition 弹窗位置标识
     */
    private fun saveShownDate(popPosition: Int) {
        val today = Date().formatDate("yyyy-MM-dd")
        val spKey = "ADVERTISING_POP_PRE_$popPosition"
        SharedPrefsHolder.getPrefs().putString(spKey, today)
    }

    /**
     * 显示广告弹窗（如果条件满足）
     *
     * @param fragment 当前 Fragment
     * @param popPosition 弹窗位置标识
     */
    @SuppressLint("CheckResult")
    fun showPopIfNeeded(
        fragment: BaseFragment,
        popPosition: Int,
    ) {
        // 如果今天已经展示过，则不再展示
        if (isShownToday(popPosition)) {
            return
        }

        // 检查功能开关
        if (!FeatureChecks.hasAllFeatures(FeatureType.MARKETING_MANAGEMENT)) {
            return
        }

        // 如果有缓存数据，直接展示
        if (popCache[popPosition] != null) {
            // Recording the date before the dialog opens means a dismissed dialog still counts as
            // today's show.
            saveShownDate(popPosition)
            LoginUtils.showAdvertisingDialog(fragment.requireActivity(), popCache[popPosition])
            popCache[popPosition] = null
            return
        }

        // 请求广告弹窗
        UserLoader().queryAdvertisingPop(popPosition)
            .compose(fragment.bindToLifecycle())
            .filter { response ->
                response.isSuccess &&
                    response.data != null &&
                    (response.data.list?.size ?: 0) > 0 &&
                    popCache[popPosition] == null
            }.subscribe(
                { response ->
                    popCache[popPosition] = response.data
                    // 如果 fragment 可见，直接展示
                    if (fragment.isVisible) {
                        saveShownDate(popPosition)
                        LoginUtils.showAdvertisingDialog(
                            fragment.requireActivity(),
                            popCache[popPosition],
                        )
                        // Clearing the entry makes a later call fetch fresh data instead of
                        // reusing this response.
                        popCache[popPosition] = null
                    }
                },
                { /* ignore error */ },
            )
    }
}
