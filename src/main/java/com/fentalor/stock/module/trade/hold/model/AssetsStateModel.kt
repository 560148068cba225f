/*
 * Holds per-user flags for hiding assets, folding the assets panel and a fund dot. Each flag is
 * read from shared preferences at construction and written back on change. Keys are a fixed prefix
 * plus the current user's uuid, so each user keeps separate values.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.SharedPrefsHolder
import com.fentalor.stock.utils.livedata.MarkLiveData
import com.yx.basic.common.SingleManager

/**
 * @Description 用户当前资金状态记录
 */
open class AssetsStateModel : ViewModel() {
    private val hidePrefix = "assets_hide_"
    private val foldPrefix = "assets_fold_"
    private val dotPrefix = "fund_dot_"

    /**
     * Defaults to false when nothing is stored.
     */
    val hideLiveData: MutableLiveData<Boolean> =
        MarkLiveData(
            SharedPrefsHolder.getPrefs().getBoolean(
                hidePrefix + SingleManager.getUserInfo().uuid,
                false
            ),
            {
                // A null value is not written, because the preference stores a plain boolean.
                if (it != null) {
                    SharedPrefsHolder.getPrefs().putBoolean(hidePrefix + SingleManager.getUserInfo().uuid, it)
                }
            }
        )

    /**
     * Unlike the other two flags, this one defaults to true when nothing is stored.
     */
    val foldLiveData: MutableLiveData<Boolean> =
        MarkLiveData(
            SharedPrefsHolder.getPrefs().getBoolean(
                foldPrefix + SingleManager.getUserInfo().uuid,
                true
            ),
            {
                if (it != null) {
                    SharedPrefsHolder.getPrefs().putBoolean(foldPrefix + SingleManager.getUserInfo().uuid, it)
                }
            }
        )

    private val dotLiveData: MutableLiveData<Boolean> =
        MarkLiveData(
            SharedPrefsHolder.getPrefs().getBoolean(
                dotPrefix + SingleManager.getUserInfo().uuid,
                false
            ),
            {
                if (it != null) {
                    SharedPrefsHolder.getPrefs().putBoolean(dotPrefix + SingleManager.getUserInfo().uuid, it)
                }
            }
        )
}
