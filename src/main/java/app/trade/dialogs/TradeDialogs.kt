/*
 * Stores three on/off confirmation settings (order, cancel, modify) under user-scoped keys in
 * UserScopedPrefs. It also shows a two-button dialog that leads to the professional-investor page,
 * and declares the price-follow types for the quick price row. Each setting reads as true until it
 * is saved as false.
 */
package app.trade.dialogs

import android.app.Activity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.gamma.sec.hk.R
import com.yx.basic.common.UrlUtils
import app.ui.util.DialogHelper

/**
 * Trade confirmations the user can switch off in the trade settings, kept per user, on by default.
 */
object TradeDialogs {

    enum class PriceFollowType { FollowBid1, FollowAsk1, FollowMarket }

    /**
     * One entry of the quick price row above the keyboard.
     */
    data class PriceTypeItem(val type: PriceFollowType, val text: String)

    /**
     * scopedKey turns the fixed key into the current user's key. A missing entry reads as true, so
     * a user with nothing saved sees every confirmation.
     */
    private fun isChecked(key: String): Boolean =
        UserScopedPrefs.prefs().getBoolean(UserScopedPrefs.scopedKey(key), true)

    /**
     * Writes through the same scoped key that isChecked reads, so a setting only affects the user
     * it was saved for.
     */
    private fun setChecked(key: String, checked: Boolean) =
        UserScopedPrefs.prefs().putBoolean(UserScopedPrefs.scopedKey(key), checked)

    @JvmStatic
    fun isOrderDoubleCheck(): Boolean = isChecked("key_order_double_check_")

    @JvmStatic
    fun setOrderDoubleCheck(checked: Boolean) = setChecked("key_order_double_check_", checked)

    @JvmStatic
    fun isCancelDoubleCheckState(): Boolean = isChecked("key_cancel_double_check_")

    @JvmStatic
    fun saveCancelDoubleCheck(checked: Boolean) = setChecked("key_cancel_double_check_", checked)

    @JvmStatic
    fun isModifyDoubleCheck(): Boolean = isChecked("key_modify_double_check_")

    @JvmStatic
    fun setModifyDoubleCheck(checked: Boolean) = setChecked("key_modify_double_check_", checked)

    /**
     * The order needs a professional investor: offers the certification page.
     */
    @JvmStatic
    fun checkProfessionalInvestor(activity: Activity) {
        /**
         * The positive button opens the certification page with an empty title. The negative
         * button gets null, so it has no action beyond what the dialog itself does.
         */
        DialogHelper.showTwoButtonDialog(
            activity,
            activity.getString(R.string.fkn),
            activity.getString(R.string.trade_professional_investor_required),
            activity.getString(R.string.hwh),
            {
                CommonWebViewActivity.startWithTitleAndUrl(
                    activity, "", UrlUtils.buildMainUrl("/acct/professional-investor/profession.html#/")
                )
            },
            activity.getString(R.string.nx),
            null,
            false
        )
    }
}
