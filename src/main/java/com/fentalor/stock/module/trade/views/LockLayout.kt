/*
 * Provides a biometric unlock screen. Shortly after construction it auto-taps its biometric
 * button, which starts authentication or shows an error dialog. Results go out through the
 * onSuccess, onFail and onVerifyByPassword callbacks, which the host must set for anything to
 * happen. The binding is created lazily and first used in init.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.LayoutLockBinding
import app.ui.util.DialogHelper

class LockLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        private fun onBiometricClick(layout: LockLayout, view: View) {
            if (!SecureManager.isBiometricEnrolled()) {
                layout.authenticate()
            } else {
                layout.showBiometricError()
            }
        }

        private fun onPasswordClick(layout: LockLayout, view: View) {
            layout.onVerifyByPassword?.invoke()
        }

        private fun clickBiometricLayout(layout: LockLayout) {
            layout.binding.biometricLayout.performClick()
        }

        /**
         * Public entry that shows the same error dialog as the authentication failure path.
         */
        fun onBiometricRetry(layout: LockLayout) {
            layout.showBiometricError()
        }
    }

    /**
     * Runs after biometric authentication succeeds. If null, success is silent.
     */
    var onSuccess: (() -> Unit)? = null

    /**
     * Receives the error message of a failed authentication, except for code 11.
     */
    var onFail: ((String) -> Unit)? = null

    var onVerifyByPassword: (() -> Unit)? = null

    /**
     * The binding is built on first access, which happens in init when the listeners are attached.
     */
    private val bindingLazy = lazy(LockBindingProvider(this))

    private val binding: LayoutLockBinding by bindingLazy

    init {
        binding.biometricLayout.setOnClickListener {
            onBiometricClick(this, it)
        }
        binding.verifyByPasswordTv.setOnClickListener {
            onPasswordClick(this, it)
        }
        // Posted so the automatic biometric tap happens after construction, not during it.
        binding.biometricLayout.post {
            clickBiometricLayout(this)
        }
    }

    private fun authenticate() {
        (context as? FragmentActivity)?.run {
            SecureManager.showAuthenticateDialog(this, {
                onSuccess?.invoke()
            }) { code, message ->
                // Code 11 shows the biometric error dialog instead of the message
                if (code == 11) {
                    onBiometricRetry(this@LockLayout)
                } else {
                    // For any other code, the message is shown as a toast and also passed to
                    // onFail.
                    DialogHelper.showErrorToast(message)
                    onFail?.invoke(message)
                }
            }
        }
    }

    private fun showBiometricError() {
        (context as? Activity)?.run {
            DialogHelper.showMessageDialogSimple(this, getString(R.string.failed_to_open), getString(R.string.can_not_find_any_biometric_tip)) {
            }
        }
    }

    fun setName(name: String) {
        binding.nameTv.text = name
    }
}
