/*
 * Decides whether a trading screen stays covered and, while it is, removes the cover by logging in
 * to trading again. refresh reads the lock and fingerprint settings from SecureManager and picks
 * between the fingerprint button and the typed or grid password input. Both the fingerprint path
 * and the typed path end in submitTradePassword, which runs the trade login. On success it updates
 * the stored state, runs onSuccess and calls refresh(false) to redraw from the new state. Whether
 * the 2FA feature is on decides which stored password, which login call and which input field are
 * used, so all three must stay in step.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.feature.FeatureType
import app.ui.util.DialogHelper
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.LayoutTradeLockBinding
import com.fentalor.stock.utils.StringTransformUtil
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setVisible
import com.fentalor.stock.views.GridPasswordView
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import quote.config.FeatureChecks

/**
 * Covers a trading screen until the trade password is entered again, by fingerprint with the
 * stored password or by typing it.
 */
open class TradeLockLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /** Runs once the trade login succeeded. */
    var onSuccess: (() -> Unit)? = null

    /**
     * Filled in by the Observable.create block below each time verifyClicks is subscribed to, so a
     * later subscriber replaces an earlier one; it stays null until someone subscribes.
     */
    var verifyClickEmitter: ObservableEmitter<Boolean>? = null

    /** Emits when the user must first set a trade password. */
    val verifyClicks: Observable<Boolean> = Observable.create { verifyClickEmitter = it }

    /**
     * lazy runs TradeLockBindingProvider(this) as its initializer on the first read of binding,
     * and that first read is in the init block below.
     */
    private val bindingLazy = lazy(TradeLockBindingProvider(this))

    val binding: LayoutTradeLockBinding by bindingLazy

    init {
        // Tapping the fingerprint area opens the biometric prompt.
        binding.layoutBiometric.setOnClickListener { authenticate() }
        // Switching to the password hides both fingerprint controls and shows the typed-password
        // form.
        binding.tvVerifyByPassword.setOnClickListener {
            binding.layoutBiometric.setGone(true)
            binding.tvVerifyByPassword.setGone(true)
            binding.layoutTradePasswordLogin.setVisible(true)
        }
        binding.tvTradeLoginConfirm.setOnClickListener {
            // An empty entry is ignored; the transformed text, not the typed one, is what gets
            // sent and later stored.
            val password = binding.etPassword.inputString
            if (password.isNotEmpty()) submitTradePassword(StringTransformUtil.transform(password), false)
        }
        // The 2FA grid submits by itself when its input is finished, which is why refresh hides
        // the confirm button in 2FA mode.
        binding.etPassword2fa.setOnPasswordChangedListener(object : GridPasswordView.OnPasswordChangedListener {
            override fun onInputFinished(password: String) =
                submitTradePassword(StringTransformUtil.transform(password), false)

            override fun onPasswordChanged(password: String) {}
        })
    }

    /**
     * Chosen by the same 2FA check as the login call; an empty result keeps refresh from offering
     * the fingerprint unlock.
     */
    private fun storedPassword(): String =
        if (FeatureChecks.hasFeature(FeatureType.SETTING_2FA)) SecureManager.getTradePassword2fa()
        else SecureManager.getTradePassword()

    /**
     * A FragmentActivity is needed to host the dialog, so from any other context the tap does
     * nothing. On success the stored password is sent with withBiometric true; on failure the
     * message is shown as a toast.
     */
    private fun authenticate() {
        val activity = context as? FragmentActivity ?: return
        SecureManager.showAuthenticateDialog(activity, {
            submitTradePassword(storedPassword(), true)
        }) { _, message -> DialogHelper.showErrorToast(message) }
    }

    /**
     * Logs in to trading with the encrypted password. A typed password is kept for the next
     * fingerprint unlock.
     */
    open fun submitTradePassword(encryptPassword: String, withBiometric: Boolean) {
        // Read once, so the success handler stores the password under the same mode that the login
        // used.
        val is2fa = FeatureChecks.hasFeature(FeatureType.SETTING_2FA)
        val loader = UserLoader()
        (if (is2fa) loader.tradeLogin2FA(encryptPassword) else loader.tradeLogin(encryptPassword))
            .subscribe(object : NextObserver<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>) {
                    super.onNext(response)
                    // A rejected password empties the input, so the user types it again from the
                    // start.
                    if (!response.isSuccess) {
                        clearPasswordInput()
                        DialogHelper.showErrorToast(response.msg)
                        return
                    }
                    // Only a password typed by the user is stored; a fingerprint login has just
                    // sent the stored one.
                    if (!withBiometric) {
                        if (is2fa) SecureManager.setTradePassword2fa(encryptPassword) else SecureManager.setTradePassword(encryptPassword)
                    }
                    // The state is updated before refresh(false) runs, so the redraw reflects the
                    // login; false keeps refresh from opening the fingerprint prompt again.
                    SecureManager.markTradeVerified()
                    SingleManager.getUserInfo().setTradeLogin(true)
                    onSuccess?.invoke()
                    refresh(false)
                }
            })
    }

    /** Shows the lock only while the trade password must be entered again. */
    open fun refresh(autoClickBiometric: Boolean) {
        // The fingerprint is offered only if it is switched on and a password is stored. For
        // example, with fingerprint on but nothing stored yet, the typed form is shown and both
        // fingerprint controls are hidden.
        val locked = SecureManager.isTradeUnlockRequired()
        setVisible(locked)
        clearPasswordInput()
        val useBiometric = SecureManager.isTradeBiometricLockOn() && storedPassword().isNotEmpty()
        binding.layoutBiometric.setVisible(useBiometric)
        binding.tvVerifyByPassword.setVisible(useBiometric)
        binding.layoutTradePasswordLogin.setVisible(!useBiometric)
        // Exactly one input is shown: with 2FA the grid, which submits itself; without 2FA the
        // text box and its confirm button.
        val is2fa = FeatureChecks.hasFeature(FeatureType.SETTING_2FA)
        binding.etPassword.setGone(is2fa)
        binding.etPassword2fa.setGone(!is2fa)
        binding.tvTradeLoginConfirm.setGone(is2fa)
        // Opens the prompt only when the screen is locked, the fingerprint is usable and the
        // caller asked for it. post runs it later from the view's message queue, not inside this
        // call.
        if (locked && useBiometric && autoClickBiometric) binding.layoutBiometric.post { authenticate() }
    }

    /**
     * Empties both inputs, whichever of them is shown.
     */
    fun clearPasswordInput() {
        binding.etPassword.editText.setText("")
        binding.etPassword2fa.clear()
    }
}
