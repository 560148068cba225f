/*
 * Shows a settings screen where the user turns an account lock and a biometric lock on or off and
 * picks the lock interval. A tap on either switch goes to a toggle method, which runs any password
 * check before it calls setChecked. The check-change listeners then save the new state to
 * SecureManager and show or hide the rows that depend on it. verifyThenRun picks which check to
 * run from the SETTING_2FA feature and whether the user has a trade password.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityAssetProtectBinding
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.setGone
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import app.ui.util.DialogHelper
import quote.config.FeatureChecks.hasAllFeatures
import app.feature.FeatureType
import tips.TipSender

class AssetProtectActivity : BaseBindActivity<ActivityAssetProtectBinding>() {

    /**
     * Looked up once, on the first toggle that reaches verifyThenRun; later toggles reuse the same
     * object.
     */
    private val userInfo by lazy { SingleManager.getUserInfo() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding.accountPageUnlockSwitch.apply {
            // The stored state is set before any listener is attached, so loading it saves nothing
            // and shows no tip.
            setChecked(SecureManager.isAccountLockSwitchOn())

            // A click goes through toggleSettingSwitch, which calls setChecked only after
            // verification succeeds.
            setOnClickListener {
                toggleSettingSwitch()
            }
            setOnCheckChangeListener { _, isChecked ->
                setDividerVisible(isChecked)

                // The biometric row needs both an available sensor and the account lock on; with
                // the lock off it is hidden even when biometrics are available.
                mViewBinding.biometricSwitch.setGone(!SecureManager.isBiometricAvailable() || !isChecked)
                mViewBinding.lockInterval.setGone(!isChecked)
                SecureManager.setAccountLockSwitch2fa(isChecked)
                if (isChecked) SecureManager.clearLockState()
            }
        }

        // Applies the same visibility rules once at startup, since the listener runs only on later
        // changes.
        mViewBinding.biometricSwitch.setGone(
            !SecureManager.isBiometricAvailable() || !mViewBinding.accountPageUnlockSwitch.isChecked
        )
        mViewBinding.lockInterval.setGone(!mViewBinding.accountPageUnlockSwitch.isChecked)

        mViewBinding.biometricSwitch.apply {
            setChecked(SecureManager.isBiometricLockSwitchOn())

            setOnClickListener {
                toggleBiometric()
            }

            setOnCheckChangeListener { _, isChecked ->
                val message = getString(
                    if (isChecked) R.string.turn_on_biometric_trade_tip else R.string.turn_off_biometric_trade_tip
                )
                TipSender.show(this@AssetProtectActivity, message, true, false, 0, 0)
                SecureManager.setBiometricLockSwitch2fa(isChecked)
                if (isChecked) SecureManager.clearLockState()
            }
        }

        fun refreshText() {
            val message = SecureManager.getAccountLockTime().let {
                // Zero means locking every time rather than after a delay.
                if (it == 0) return@let getString(R.string.every_time)

                // The stored time is in milliseconds; for example, 300000 gives 300000 / 60 / 1000
                // = 5 followed by the minutes string, and integer division drops partial minutes.
                String.format("%s %s", it / 60 / 1000, getString(R.string.minutes))
            }
            mViewBinding.lockInterval.setMessage(message)
        }
        refreshText()

        mViewBinding.lockInterval.setOnClickListener {
            // The dialog opens with the current value; its callback saves the chosen duration, and
            // refreshText formats it back into the row.
            DialogHelper.showDurationDialogWithZero(
                this,
                SecureManager.getAccountLockTime()
            ) { duration ->
                SecureManager.setAccountLockTime(duration)
                refreshText()
            }
        }
    }

    /**
     * 启停账户锁
     */
    private fun toggleSettingSwitch() {
        val lockSwitch = mViewBinding.accountPageUnlockSwitch
        // Turning the lock on goes through verifyThenRun with no password prompt, while turning it
        // off always asks for the trade password.
        if (!lockSwitch.isChecked) {
            verifyThenRun(false) {
                lockSwitch.setChecked(true)
            }
        } else {
            LoginUtils.showTradeLoginDialog(this, true, object : LoginUtils.TradePwdCallback {
                override fun onSuccess() {
                    super.onSuccess()
                    lockSwitch.setChecked(false)
                }
            })
        }
    }

    /**
     * 启停生物识别
     */
    private fun toggleBiometric() {
        val biometricSwitch = mViewBinding.biometricSwitch
        // There are three cases: with isBiometricEnrolled true and the switch off, the user is
        // sent to system settings and the switch stays off; with it false and the switch off,
        // verification runs first; a checked switch is turned off with no check.
        if (SecureManager.isBiometricEnrolled() && !biometricSwitch.isChecked) {
            // 引导去设置生物识别
            DialogHelper.showTwoButtonDialog(
                this@AssetProtectActivity,
                "",
                getString(R.string.enable_biometric_setting_tip),
                getString(R.string.go_to_set_biometric),
                { SecureManager.openBiometricSettings(this@AssetProtectActivity) },
                getString(R.string.cancel),
                { },
                true,
            )
        } else if (!biometricSwitch.isChecked) {
            // 没登录交易账号，先登录、或设置交易密码
            verifyThenRun(true) {
                biometricSwitch.setChecked(true)
            }
        } else {
            biometricSwitch.setChecked(!biometricSwitch.isChecked)
        }
    }

    /**
     * 按需校验交易密码后执行回调；开启 FeatureType.SETTING_2FA 时要求已设置交易密码
     */
    private fun verifyThenRun(requiredTradePwd: Boolean, callback: () -> Unit) {
        // With SETTING_2FA on, a user without a trade password must set one first, and setting it
        // counts as verification; a user who already has one goes through the same path as when
        // the feature is off.
        if (hasAllFeatures(FeatureType.SETTING_2FA)) {
            if (!userInfo.isTradePassword()) {
                promptSetTradePassword(callback)
            } else if (requiredTradePwd) {
                LoginUtils.showTradeLoginDialog(this, true, object : LoginUtils.TradePwdCallback {
                    override fun onSuccess() {
                        super.onSuccess()
                        callback()
                    }
                })
            } else {
                callback()
            }
        } else {
            if (requiredTradePwd) {
                LoginUtils.showTradeLoginDialog(this, true, object : LoginUtils.TradePwdCallback {
                    override fun onSuccess() {
                        super.onSuccess()
                        callback()
                    }
                })
            } else {
                callback()
            }
        }
    }

    /**
     * 提醒设置交易密码，设置成功后执行回调
     */
    private fun promptSetTradePassword(callback: () -> Unit) {
        // The callback runs only from the set-password dialog's onSuccess, so the switch changes
        // only after a password has been set.
        DialogHelper.showMessageWithHint(
            this, getString(R.string.no_trade_password), {
                LoginUtils.showSetTradePwdDialogDefault(this, object : LoginUtils.TradePwdCallback {
                    override fun onSuccess() {
                        super.onSuccess()
                        callback()
                    }
                })
            }, getString(R.string.ok)
        )
    }
}
