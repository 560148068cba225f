/*
 * Verifies a phone number by SMS code and finishes a captcha login or registration with it.
 * onCreate reads the area code, phone, masking flag, organisation flag and account from the
 * intent, then sends the first captcha of type 105 through LoginUtils, passing along the resend
 * view and the 60-second countdown. Each change in the code grid submits
 * captchaRegisterLoginAggregation, and a CaptchaResponse posted on the RxBus fills the grid
 * automatically. On success the area code is saved, settings are checked, a client may be chosen,
 * LoginVerifier is advanced and RESULT_OK is returned. Code 300202 offers a retry dialog whose
 * callback finishes with RESULT_TIME_OUT.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CaptchaLoginRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.util2.AppUtils2;

public class VerifyPhoneActivity extends BaseActivity {

    /** 区号 */
    private String areaCode;
    /** 手机号 */
    private String phone;
    /** 是否加密手机号 */
    private boolean encryptPhone;

    private UserLoader userLoader = new UserLoader();
    private GridPasswordView passwordView;
    private TextView resendView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        areaCode = getIntent().getStringExtra("key_area_code");
        phone = getIntent().getStringExtra("key_phone");
        encryptPhone = getIntent().getBooleanExtra("key_encrypt_phone", false);
        // isOrg and account must be set before initViews and the first SMS request, which read
        // them, even though they are declared below.
        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        account = getIntent().getStringExtra("key_account");
        initViews();

        // Captcha type 105 matches the type submitted in submitCaptchaLogin.
        LoginUtils.requestSmsCaptcha(areaCode, phone, 105, countDownTimer, this, resendView, isOrg);


    }

    private boolean isOrg;
    private String account;

    private void initViews() {
        TextView phoneNumberTv = findViewById(R.id.phone_number_tv);
        passwordView = findViewById(R.id.grid_password_view);
        resendView = findViewById(R.id.resend_tv);
        // Only the displayed number is masked; requests use the raw phone. With areaCode "852",
        // the text reads "+852 " followed by the number.
        if (encryptPhone) {
            String maskPhone = AppUtils2.maskPhone(phone);
            phoneNumberTv.setText(String.format("+%s %s", areaCode, maskPhone));
        } else {
            phoneNumberTv.setText(String.format("+%s %s", areaCode, phone));
        }
        // throttleFirst drops taps within 500 ms of an accepted one. The view is disabled at once,
        // and the countdown's onFinish is where this class enables it again.
        RxView.clicks(resendView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit integer) {
                        resendView.setEnabled(false);
                        LoginUtils.requestSmsCaptcha(areaCode, phone, 105, countDownTimer, VerifyPhoneActivity.this, resendView, isOrg);
                    }
                });
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinished(String psd) {

            }

            @Override
            public void onPasswordChanged(String psd) {
                // Submits on every change to the grid, not only when input is finished.
                submitCaptchaLogin(psd);
            }
        });
        findViewById(R.id.phone_no_use).setOnClickListener(this::onPhoneNoUseClick);

        // Subscription is tied to the activity lifecycle and delivered on the main thread.
        // captchaReceived stops onWindowFocusChanged from raising the keyboard, and the code is
        // written into the grid after a 100 ms delay.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse response) {
                        captchaReceived = true;
                        passwordView.postDelayed(() -> fillCaptcha(response), 100);
                    }

                    private void fillCaptcha(CaptchaResponse response) {
                        passwordView.setPassword(response.getCaptcha());
                    }
                });
    }

    private void onPhoneNoUseClick(View view) {
        DialogHelper.showMessageDialog(this, getString(R.string.if_phone_no_use), getString(R.string.customer_service), this::openCustomerService,
                getString(R.string.cancel),null);
    }

    /**
     * 60 seconds in total, ticking every second while the resend view stays disabled and grey.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            resendView.setCompoundDrawables(null, null, null, null);
            resendView.setEnabled(false);
            resendView.setTextColor(getResources().getColor(R.color.dark_third_text_color));
            // Integer division truncates, so 59,999 ms left shows 59.
            resendView.setText(String.format(getString(R.string.get_again), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            resendView.setEnabled(true);
            resendView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendView.setText(getString(R.string.resend));
        }

    };

    /**
     * Copies the language, line colour and chart preferences from cached user info. userType is 1
     * for an organisation and 0 otherwise; forceRegister is false and the four notification flags
     * are 1.
     */
    private void submitCaptchaLogin(String captcha) {
        CaptchaLoginRequestBody request = new CaptchaLoginRequestBody();
        UserInfo userInfo = SingleManager.getUserInfo();
        request.setLanguageHk(userInfo.getLanguageHk());
        request.setLineColorHk(userInfo.getLineColorHk());
        request.setQuoteChartHk(userInfo.getChartType());
        request.setCaptchaType(105);
        request.setAreaCode(areaCode);
        // The phone goes through StringTransformUtil before sending, while the area code is sent
        // unchanged.
        request.setPhoneNumber(StringTransformUtil.transform(phone));
        request.setCaptcha(captcha);
        request.setForceRegister(false);
        request.setUserType(isOrg ? 1 : 0);
        request.setAccount(account);
        request.setPhoneSet(1);
        request.setSmsSet(1);
        request.setEmailSet(1);
        request.setMailSet(1);

        userLoader.captchaRegisterLoginAggregation(request)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Remembers the area code for later logins.
                            SettingsCache.getSettings()
                                    .putString("key_user_history_area_code",areaCode);
                            LoginUtils.checkSettingsMatch(VerifyPhoneActivity.this, response.getData(), loginResponse -> onSettingsMatched(response, loginResponse));
                        } else if (response.getCode() == 300202) {
                            DialogHelper.showMessageWithHint(VerifyPhoneActivity.this, response.getMsg(), () -> onLoginVerifyCancel(), VerifyPhoneActivity.this.getString(R.string.retry_verify));
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }

                    // The client picker appears only when no account was passed in and the
                    // response lists more than one client; otherwise the login finishes directly.
                    private void onSettingsMatched(BaseResponse<LoginResponse> response, LoginResponse loginResponse) {
                        List userClientInfolist = response.getData().getUserClientInfolist();
                        boolean hasAccount = !(account == null || account.isEmpty());
                        if (!hasAccount && userClientInfolist != null && userClientInfolist.size() > 1) {
                            LoginUtils.showClientSelectDialog(VerifyPhoneActivity.this, response.getData().getClientId(), userClientInfolist,value-> onUserConfirmed(value));
                        } else {
                            // After advanceStep(1), the success toast appears only when
                            // canVerifyAgain is false, but RESULT_OK is returned either way.
                            LoginVerifier.Companion.advanceStep(1);
                            if (!LoginVerifier.Companion.canVerifyAgain()) {
                                DialogHelper.showErrorToastNow(VerifyPhoneActivity.this.getString(R.string.login_success));
                            }
                            VerifyPhoneActivity.this.setResult(RESULT_OK);
                            VerifyPhoneActivity.this.finish();
                        }
                    }

                    private void onLoginVerifyCancel() {
                        VerifyPhoneActivity.this.setResult(RESULT_TIME_OUT);
                        VerifyPhoneActivity.this.finish();
                    }

                    private void onUserConfirmed(Boolean ok) {
                        // Only an explicit TRUE finishes; false or null leaves the screen open.
                        if (Boolean.TRUE.equals(ok)) {
                            LoginVerifier.Companion.advanceStep(1);
                            if (!LoginVerifier.Companion.canVerifyAgain()) {
                                DialogHelper.showErrorToastNow(VerifyPhoneActivity.this.getString(R.string.login_success));
                            }
                            VerifyPhoneActivity.this.setResult(RESULT_OK);
                            VerifyPhoneActivity.this.finish();
                        }
                    }
                });
    }

    private void clearPasswordInput() {
        passwordView.showKeyboard();
    }

    private void openCustomerService() {
        LoginUtils.showSettingsTipDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so later ticks do not update views after destroy.
        countDownTimer.cancel();
    }

    private boolean captchaReceived;

    @Override
    public void onWindowFocusChanged(boolean newFocus) {
        super.onWindowFocusChanged(newFocus);
        // While no code has arrived over the RxBus, each regained window focus shows the keyboard
        // 200 ms later.
        if (newFocus && !captchaReceived) {
            passwordView.postDelayed(this::clearPasswordInput, 200);
        }
    }
}
