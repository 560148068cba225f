/*
 * Keeps two trade-password notification switches in step with the user's server config. Each
 * switch starts from a cached user-info flag, where only 1 means on. A change sends a
 * UserConfigRequest carrying just that field. ToggleResponseObserver then writes the new flag into
 * the cached user info on success, or flips the switch back on failure or error. Before flipping
 * back it sets ignoreChange, so a listener call caused by the revert sends no second request.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import app.ui.util.DialogHelper
import com.fentalor.stock.databinding.ActivityMessageSettingsBinding
import com.fentalor.stock.views.CommonSettingItemSwitchView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UserConfigRequest
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.common.rx.NextObserver

/**
 * 通知设置 - 交易类通知
 */
class MessageSettingsActivity : BaseBindActivity<ActivityMessageSettingsBinding>() {

    /**
     * This is a one-shot skip flag: set just before a programmatic revert and cleared by the next
     * listener call.
     */
    private var ignoreChange = false

    override fun initBaseView() {
        super.initBaseView()

        // 初始化开关状态
        val resetNotice = SingleManager.getUserInfo().resetTradePasswordNotice
        // Any value other than 1, including 0, shows the switch off.
        mViewBinding.resetTradePwdSwitch.setChecked(resetNotice == 1)

        val unlockNotice = SingleManager.getUserInfo().unlockTradePasswordNotice
        mViewBinding.tradeUnlockSwitch.setChecked(unlockNotice == 1)

        // 开关变化监听
        mViewBinding.resetTradePwdSwitch.setOnCheckChangeListener { _, isChecked ->
            if (!ignoreChange) {
                updateNotificationConfig(1, isChecked)
            }
            // The flag is cleared after every callback, whether the request was skipped or not.
            ignoreChange = false
        }
        mViewBinding.tradeUnlockSwitch.setOnCheckChangeListener { _, isChecked ->
            if (!ignoreChange) {
                updateNotificationConfig(2, isChecked)
            }
            ignoreChange = false
        }

        // 行点击切换
        for (row in arrayOf<CommonSettingItemSwitchView>(mViewBinding.resetTradePwdSwitch, mViewBinding.tradeUnlockSwitch)) {
            // A row click flips the switch, so it goes through the same check-change path as a
            // direct toggle.
            row.setOnClickListener { row.setChecked(!row.isChecked) }
        }
    }

    /**
     * Type 1 is the reset notice and type 2 the unlock notice, sent as 1 or 0. Any other type
     * returns before a request is made.
     */
    private fun updateNotificationConfig(type: Int, enable: Boolean) {
        val request = UserConfigRequest()
        when (type) {
            1 -> request.setResetTradePasswordNotice(if (enable) 1 else 0)
            2 -> request.setUnlockTradePasswordNotice(if (enable) 1 else 0)
            else -> return
        }
        val userLoader = UserLoader()
        userLoader.modifyUserConfig(request)
            .compose(bindToLifecycle())
            .compose(TipTransformer(this))
            .subscribe(ToggleResponseObserver(type, enable, this))
    }

    /**
     * This is a nested class, not inner, so it reaches the activity's ignoreChange and views
     * through the activity it is given.
     */
    class ToggleResponseObserver(
        private val type: Int,
        private val enable: Boolean,
        private val activity: MessageSettingsActivity,
    ) : NextObserver<BaseResponse<Any>>() {

        /**
         * On error the cached flag is left unchanged and only the switch is reverted, for example
         * a failed enable sets it back to off.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            activity.ignoreChange = true
            when (type) {
                1 -> activity.mViewBinding.resetTradePwdSwitch.setChecked(!enable)
                2 -> activity.mViewBinding.tradeUnlockSwitch.setChecked(!enable)
            }
        }

        override fun onNext(response: BaseResponse<Any>) {
            // On success the cached flag is updated, so the next initBaseView shows the new state;
            // otherwise the server message is toasted and the switch reverted.
            if (response.isSuccess) {
                when (type) {
                    1 -> SingleManager.getUserInfo().resetTradePasswordNotice = if (enable) 1 else 0
                    2 -> SingleManager.getUserInfo().unlockTradePasswordNotice = if (enable) 1 else 0
                }
            } else {
                DialogHelper.showErrorToastNow(response.msg)
                activity.ignoreChange = true
                when (type) {
                    1 -> activity.mViewBinding.resetTradePwdSwitch.setChecked(!enable)
                    2 -> activity.mViewBinding.tradeUnlockSwitch.setChecked(!enable)
                }
            }
        }
    }

    companion object Launcher {
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MessageSettingsActivity::class.java))
        }
    }
}
