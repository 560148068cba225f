/*
 * Maps the fund-account login response code to the next step: a token check, a phone-binding
 * screen, phone verification, a finished login, or an error toast. Child screens report back
 * through the two private extensions below. They close the login screen with RESULT_OK only when
 * the child also returns RESULT_OK. The account is stored here only on code 0.
 */
package com.fentalor.stock.module.user

import android.app.Activity
import android.content.Intent
import com.fentalor.stock.utils.LoginUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import app.feature.FeatureType
import app.util2.SharedPrefsHolder
import io.reactivex.rxjava3.functions.Consumer
import app.ui.util.DialogHelper

internal class LoginResponseHandler(
    private val account: String,
    private val activity: FundAccountLoginActivity
) : Consumer<BaseResponse<LoginResponse>> {
    override fun accept(response: BaseResponse<LoginResponse>) {
        when (response.code) {
            330043 -> {
                val areaCode = response.data.areaCode
                val phoneNumber = response.data.phoneNumber
                // The token-check screen gets the account plus the area code and phone number from
                // the response; its result goes to onTokenCheckResult.
                TokenAppCheckActivity.launchForFundAccount(
                    activity, account, areaCode, phoneNumber
                ) { resultActivity, requestCode, resultCode, data ->
                    activity.onTokenCheckResult(resultActivity, requestCode, resultCode, data)
                }
            }
            300122 -> {
                // The binding screen opens only when the feature strategy supports DIRECT_LOGIN;
                // otherwise the server message is shown as a toast.
                if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.DIRECT_LOGIN)) {
                    val intent = Intent(this@LoginResponseHandler.activity, LoginBindPhoneActivity::class.java)
                    intent.putExtra("key_service_type", 6)
                    intent.putExtra("key_account", account)
                    activity.startActivityForResult<FundAccountLoginActivity>(intent) { resultActivity, requestCode, resultCode, data ->
                        activity.onBindPhoneResult(resultActivity, requestCode, resultCode, data)
                    }
                } else {
                    DialogHelper.showErrorToastNow(response.msg)
                }
            }
            300121 -> {
                // A userType of 1 sets isOrg to true; any other value sets it to false.
                activity.openVerifyPhone(
                    response.data.areaCode,
                    response.data.phoneNumber,
                    account,
                    response.data.userType == 1
                )
            }
            0 -> {
                // Saving the account here lets the screen refill it the next time it opens.
                SharedPrefsHolder.getPrefs().putString("key_user_history_fund_account", account)
                LoginUtils.handleLoginWithSettings(
                    activity,
                    false,
                    false,
                    response,
                    null
                )
            }
            else -> DialogHelper.showErrorToastNow(response.msg)
        }
    }
}

/**
 * Any result other than RESULT_OK leaves the login screen open for another try.
 */
private fun FundAccountLoginActivity.onTokenCheckResult(
    resultActivity: BaseActivity?,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) {
    if (resultCode == Activity.RESULT_OK) {
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }
}

/**
 * The binding result is handled the same way: only RESULT_OK closes the login screen.
 */
private fun FundAccountLoginActivity.onBindPhoneResult(
    resultActivity: BaseActivity?,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) {
    if (resultCode == Activity.RESULT_OK) {
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }
}
