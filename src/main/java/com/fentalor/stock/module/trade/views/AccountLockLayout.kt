/*
 * Shows the account lock screen and, on each refresh, decides its own visibility and whether the
 * biometric form or the password form is offered. It reads the lock state, the biometric switch
 * and the stored trade password from SecureManager, and the 2FA feature from FeatureChecks. From
 * these it sets which password fields are shown. It then either emits a verify request, focuses
 * the 2FA field or auto-taps the biometric button. Success handling and password submission go
 * through the inherited TradeLockLayout machinery.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setVisible
import com.yx.basic.common.SingleManager
import app.feature.FeatureType
import quote.config.FeatureChecks

class AccountLockLayout(context: Context, attrs: AttributeSet?) : TradeLockLayout(context, attrs) {

    companion object {
        private fun clickBiometricLayout(layout: AccountLockLayout) {
            layout.binding.layoutBiometric.performClick()
        }

        private fun focusPasswordInput(layout: AccountLockLayout) {
            layout.binding.etPassword2fa.showKeyboard()
        }
    }

    init {
        // The success handler is installed at construction, so it is already in place before the
        // first refresh or submit.
        onSuccess = ClearSecureLockAction
    }

    /**
     * The caller's withBiometric flag is ignored: the parent always receives true from this
     * subclass.
     */
    override fun submitTradePassword(encryptPassword: String, withBiometric: Boolean) {
        super.submitTradePassword(encryptPassword, true)
    }

    override fun refresh(autoClickBiometric: Boolean) {
        this.setVisible(SecureManager.shouldLockNow())
        // Failures from the user-info lookup are swallowed so the rest of refresh still runs;
        // tvName then keeps its previous text.
        kotlin.runCatching {
            binding.tvName.text = SingleManager.getUserInfo().getEncryptPhoneNumber()
        }
        // Any half-typed entry is wiped on every refresh, including when the layout becomes
        // hidden.
        clearPasswordInput()
        val is2fa = FeatureChecks.hasFeatures(FeatureType.SETTING_2FA)
        val isTradePassword = SingleManager.getUserInfo().isTradePassword
        val tradePasswordHash = if (FeatureChecks.hasFeature(FeatureType.SETTING_2FA)) {
            SecureManager.getTradePassword2fa()
        } else {
            SecureManager.getTradePassword()
        }
        // The password form is used unless the biometric lock is on and a stored value exists
        val usePasscode = !(SecureManager.isBiometricLockSwitchOn() && tradePasswordHash.isNotEmpty())
        binding.layoutBiometric.setVisible(!usePasscode)
        binding.tvVerifyByPassword.setVisible(!usePasscode)
        binding.layoutTradePasswordLogin.setVisible(usePasscode)

        // With 2FA on, the plain field and confirm button are hidden. The 2FA field shows only if
        // the user also has a trade password. Example: is2fa=true and isTradePassword=false hides
        // both fields.
        binding.etPassword.setGone(is2fa)
        binding.etPassword2fa.setGone(!is2fa || !isTradePassword)
        binding.tvTradeLoginConfirm.setGone(is2fa)
        if (SecureManager.shouldLockNow()) {
            // No password field is usable in this case, so verification is requested through the
            // emitter; if the emitter is null nothing happens.
            if (is2fa && !isTradePassword) {
                verifyClickEmitter?.onNext(true)
            } else if (usePasscode) {
                if (binding.etPassword2fa.visibility == View.VISIBLE) {
                    // Posted so the keyboard request runs after the current UI work, once the
                    // field is laid out.
                    binding.etPassword2fa.post { focusPasswordInput(this) }
                }
            }
            // The biometric button is auto-tapped only when the biometric form is shown and the
            // caller asked for it.
            if (!usePasscode && autoClickBiometric) {
                binding.layoutBiometric.post { clickBiometricLayout(this) }
            }
        }
    }
}
