/*
 * Recovers a fund account password. The account field is pre-filled from the KEY_FUND_ACCOUNT
 * extra that Launcher.start writes, and confirm is enabled only while the field is non-empty.
 * Confirm looks up the account's phone through UserLoader.queryFundAccountPhone. On success it
 * opens CaptchaActivity, and a RESULT_OK from that screen closes this one as well. The service
 * link shows an online service dialog.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.databinding.ActivityFundAccountForgetPasswordBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import app.ui.util.DialogHelper

class FundAccountForgetPasswordActivity : BaseBindActivity<ActivityFundAccountForgetPasswordBinding>() {

    private val userLoaderLazy = lazy { UserLoader() }
    /**
     * The dialog is created on first access and kept, so later service taps show the same
     * instance.
     */
    private val dialogLazy = lazy { DialogHelper.showOnlineServiceDialog(this@FundAccountForgetPasswordActivity) }

    private val userLoader by userLoaderLazy
    private val dialog by dialogLazy

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.serviceText.setOnClickListener {
            dialog.show()
        }
        mViewBinding.fundAccountInput.setAfterTextChangeListener {
            mViewBinding.confirmButton.isEnabled = it.isNotEmpty()
        }
        mViewBinding.confirmButton.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                queryFundAccount()
            }

        // Starts disabled. The next line reads the same key Launcher.start writes, so
        // getStringExtra returns null when the screen is opened another way.
        mViewBinding.confirmButton.isEnabled = false
        mViewBinding.fundAccountInput.editText.setText(intent.getStringExtra("KEY_FUND_ACCOUNT"))

    }

    @SuppressLint("CheckResult")
    private fun queryFundAccount() {
        val inputString = mViewBinding.fundAccountInput.inputString
        // An empty field sends no request.
        if (inputString.isEmpty()) {
            return
        }
        // TipTransformer wraps the call with this activity. Errors reach an empty handler, so a
        // failed request leaves the screen as it was.
        userLoader.queryFundAccountPhone(inputString)
            .compose(TipTransformer(this))
            .subscribe({
                if (it.isSuccess) {
                    // The extras hand CaptchaActivity the typed account together with the phone
                    // number and area code returned by the lookup.
                    val intent = Intent(this@FundAccountForgetPasswordActivity, CaptchaActivity::class.java)
                        .putExtra("KEY_FUND_ACCOUNT", inputString)
                        .putExtra("key_service_type", 7)
                        .putExtra("key_phone", it.data.phoneNumber)
                        .putExtra("key_area_code", it.data.areaCode)
                    // When CaptchaActivity returns RESULT_OK this screen finishes too; any other
                    // result leaves it open for another try.
                    startActivityForResult<FundAccountForgetPasswordActivity>(intent) { activity, requestCode, resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            finish()
                        }
                    }
                } else {
                    DialogHelper.showErrorToast(it.msg)
                }

            }, {
            })
    }

    companion object Launcher {
        private const val KEY_FUND_ACCOUNT = "KEY_FUND_ACCOUNT"
        /**
         * Stores the account under KEY_FUND_ACCOUNT, which onCreate uses to pre-fill the input.
         */
        fun start(context: Context, fundAccount: String) {
            context.startActivity(Intent(context, FundAccountForgetPasswordActivity::class.java)
                .putExtra(KEY_FUND_ACCOUNT, fundAccount))
        }

    }

}
