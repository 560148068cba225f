/*
 * Sends a captcha activation login: the caller passes area code, phone and captcha as extras, and
 * the user types the verification code here. The login button is enabled only while the code field
 * is non-empty, and a tap sends one request that combines those values with display preferences
 * from the current UserInfo. The response code decides the outcome. Success records the area code,
 * sets RESULT_OK and finishes after the settings check; other codes show a try-again toast, a
 * retry-verify dialog that returns result 10086, an informational dialog or the server message.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.NumberFormatView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CaptchaActivateLoginRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

/**
 * 验证码激活登录
 *
 */
public class IdentifyActivateLoginActivity extends BaseActivity {

    private String areaCode;
    private String phone;
    private String captcha;
    private NumberFormatView identifyInput;
    private Button loginButton;
    private UserLoader userLoader = new UserLoader();

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Keys must match those written by start().
        areaCode = getIntent().getStringExtra("key_area_code");
        phone = getIntent().getStringExtra("key_phone");
        captcha = getIntent().getStringExtra("key_captcha");
    }

    /**
     * Passes the three values as extras and uses BaseActivity's listener-based
     * startActivityForResult, so the caller receives RESULT_OK or 10086 through the listener.
     */
    public static void start(BaseActivity activity, String areaCode, String phone, String captcha, ActivityResultListener resultListener) {
        Intent intent = new Intent(activity, IdentifyActivateLoginActivity.class);
        intent.putExtra("key_area_code", areaCode);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_captcha", captcha);
        activity.startActivityForResult(intent, resultListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_activate_login;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        identifyInput = (NumberFormatView) findViewById(R.id.identify_et);
        loginButton = (Button) findViewById(R.id.login_btn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
    }

    private void updateLoginButtonState() {
        // Tracks only whether any code has been typed; length and format are not checked here.
        loginButton.setEnabled(!TextUtils.isEmpty(identifyInput.getInputString()));
    }

    private void initListeners() {
        identifyInput.setTitleVisibility(View.GONE);
        // initListeners dereferences identifyInput and loginButton, so initBaseView must already
        // have assigned them when this runs.
        identifyInput.setAfterTextChangeListener(
                (Editable input) -> onIdentifyTextChanged(input));
        loginButton.setOnClickListener(
                (View view) -> onLoginClicked(view));
    }

    private void onIdentifyTextChanged(Editable input) {
        updateLoginButtonState();
    }

    private void login() {
        String verify = identifyInput.getInputString();
        CaptchaActivateLoginRequestBody requestBody = new CaptchaActivateLoginRequestBody();
        requestBody.setAreaCode(areaCode);
        // The phone passes through StringTransformUtil.transform before sending, while the captcha
        // from the previous step is sent as received.
        requestBody.setPhoneNumber(StringTransformUtil.transform(phone));
        requestBody.setCaptcha(captcha);
        requestBody.setIdentifyCode(verify);
        UserInfo userInfo = SingleManager.getUserInfo();
        // Language, line color and chart type of the current user are sent along with the login.
        requestBody.setLanguageHk(userInfo.getLanguageHk());
        requestBody.setLineColorHk(userInfo.getLineColorHk());
        requestBody.setQuoteChartHk(userInfo.getChartType());
        // bindToLifecycle ties the request to this activity, and TipTransformer shows the logining
        // text while it runs.
        userLoader.phoneCaptchaActivateLoginAggregation(requestBody)
                .compose(this.bindToLifecycle())
                .compose(new TipTransformer<>(this, getString(R.string.logining)))
                .subscribe(
                        new NextObserver<BaseResponse<LoginResponse>>() {
                            @Override
                            public void onNext(BaseResponse<LoginResponse> response) {
                                super.onNext(response);
                                switch (response.getCode()) {
                                    // Code 0 stores the area code under the history key and sets
                                    // RESULT_OK before the settings check; the screen finishes
                                    // only when checkSettingsMatch calls back.
                                    case 0:
                                        DialogHelper.showErrorToastNow(getString(R.string.login_success));
                                        SettingsCache.getSettings()
                                                .putString("key_user_history_area_code", areaCode);
                                        setResult(RESULT_OK);
                                        LoginUtils.checkSettingsMatch(
                                                IdentifyActivateLoginActivity.this,
                                                response.getData(),
                                                (LoginResponse loginResponse) -> onLoginSuccess(loginResponse));
                                        break;
                                    // This group of codes all show the same try-again message and
                                    // keep the screen open for another tap.
                                    case 108000:
                                    case 108007:
                                    case 108008:
                                    case 108009:
                                    case 108010:
                                    case 108011:
                                    case 108014:
                                    case 108015:
                                        DialogHelper.showSuccessToast(R.string.network_error_try_again);
                                        break;
                                    // 300305 offers a retry-verify action that closes with result
                                    // 10086; 300102 shows the message with only an acknowledge
                                    // button.
                                    case 300305:
                                        DialogHelper.showMessageWithHint(IdentifyActivateLoginActivity.this, response.getMsg(),
                                                () -> onRetryVerified(), getString(R.string.retry_verify));
                                        break;
                                    case 300102:
                                        DialogHelper.showMessageWithHint(IdentifyActivateLoginActivity.this, response.getMsg(), null, getString(R.string.i_know));
                                        break;
                                    // Any other code shows the server message as a toast.
                                    default:
                                        DialogHelper.showErrorToastNow(response.getMsg());
                                }
                            }

                            private void onRetryVerified() {
                                // Result 10086 lets the caller tell this exit apart from RESULT_OK
                                // and from a plain back press.
                                setResult(10086);
                                finish();
                            }

                            private void onLoginSuccess(LoginResponse loginResponse) {
                                finish();
                            }
                        });
    }

    private void onLoginClicked(View view) {
        login();
    }

}
