/*
 * Second step of binding a phone: it takes the area code, phone number and org flag from the
 * extras set by launch, asks for an SMS code as soon as it opens, and binds the phone with that
 * code and a new password. A 60 second timer with one-second ticks keeps the resend link disabled
 * while showing the seconds left. A CaptchaResponse posted on the RxBus fills the code field
 * automatically. On success the in-memory user info is updated and RESULT_OK is returned.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import app.ui.util.DialogHelper;
import app.util2.ValueUtils;

import com.yx.basic.common.rx.NextObserver;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public class BindPhonePwdActivity extends BaseActivity
    implements AuthInputView.AfterTextChangedListener {

    private TextView sendSmsView;

    private AuthInputView captchaInput;

    private TextView resendSmsView;

    private AuthInputView passwordInput;

    private Button bindButton;

    private String areaCode;
    private String phoneNumber;

    private UserLoader userLoader = new UserLoader();

    private boolean isOrgUser;

    /**
     * Runs 60,000 ms in 1,000 ms ticks and is handed to LoginUtils.requestSmsCaptcha with the
     * resend view. In onTick, integer division turns 59,500 ms left into 59 seconds shown;
     * onFinish enables the link again.
     */
    private CountDownTimer countDownTimer =
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                resendSmsView.setEnabled(true);
                resendSmsView.setTextColor(getResources().getColor(R.color.textColorPrimary));
                resendSmsView.setText(getString(R.string.reget_captcha));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                resendSmsView.setEnabled(false);
                resendSmsView.setTextColor(getResources().getColor(R.color.colorTipHint));
                resendSmsView.setText(
                    String.format(
                        getString(R.string.reget_captcha_s), millisUntilFinished / 1000));
            }
        };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_pwd);
        areaCode = getIntent().getStringExtra("key_area_code");
        phoneNumber = getIntent().getStringExtra("key_phone");
        this.isOrgUser = getIntent().getBooleanExtra("key_is_org", false);
        initViews();
        // Codes posted on the bus are written into the code field on the main thread with the
        // cursor at the end, and the subscription is tied to this activity's lifecycle.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, CaptchaResponse.class)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse captchaResponse) {
                        captchaInput.getEditText().setText(captchaResponse.getCaptcha());
                        captchaInput
                            .getEditText()
                            .setSelection(captchaInput.getEditText().length());
                    }
                });
        // The first code is requested on open with the same arguments the resend path uses.
        LoginUtils.requestSmsCaptcha(
            areaCode,
            phoneNumber,
            104,
            countDownTimer,
            this,
            resendSmsView,
            isOrgUser);
    }

    /**
     * Started for a result so the caller's onActivityResult sees the outcome; the extra keys must
     * match those read in onCreate.
     */
    public static void launch(
        Activity activity, String areaCode, String phone, int requestCode, boolean isOrgUser) {
        Intent intent = new Intent(activity, BindPhonePwdActivity.class);
        intent.putExtra("key_area_code", areaCode);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_is_org", isOrgUser);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        sendSmsView = findViewById(R.id.send_sms_tv);
        captchaInput = findViewById(R.id.captcha_et);
        resendSmsView = findViewById(R.id.resend_sms_tv);
        passwordInput = findViewById(R.id.password_et);
        bindButton = findViewById(R.id.bind_btn);

        // Both fields report to afterTextChanged, which rechecks both.
        captchaInput.setAfterTextChangeListener(this);
        passwordInput.setAfterTextChangeListener(this);

        // Shows a plus sign, the area code, a space and the number; area "1" with phone "5550100"
        // gives "+1 5550100".
        sendSmsView.setText(String.format("+%s %s", areaCode, phoneNumber));

        // Debounce waits for 500 ms without clicks, so rapid taps become one request sent half a
        // second after the last. RxJava's debounce emits on a computation scheduler, hence the
        // switch back to the main thread before views are touched.
        RxView.clicks(resendSmsView)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        resendSmsView.setEnabled(false);
                        LoginUtils.requestSmsCaptcha(
                            areaCode,
                            phoneNumber,
                            104,
                            countDownTimer,
                            BindPhonePwdActivity.this,
                            resendSmsView,
                            isOrgUser);
                    }
                });

        RxView.clicks(bindButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        // A click performs the binding
                        bindPhone();
                    }
                });

        findViewById(R.id.policy_tv).setOnClickListener(this::onPolicyClick);
    }

    /**
     * The password and phone number pass through StringTransformUtil.transform, while the area
     * code and code are sent as entered; bindToLifecycle ends the request with the activity.
     */
    private void bindPhone() {
        final String captcha = captchaInput.getInputString();
        final String pwd = passwordInput.getInputString();
        userLoader
            .bindPhone(
                areaCode,
                captcha,
                StringTransformUtil.transform(pwd),
                StringTransformUtil.transform(phoneNumber))
            .compose(bindToLifecycle())
            .compose(new TipTransformer<>(BindPhonePwdActivity.this))
            .subscribe(
                new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            UserInfo userInfo = SingleManager.getUserInfo();
                            userInfo.setAreaCode(areaCode);
                            userInfo.setPhoneNumber(phoneNumber);
                            // OR with 1 sets the lowest bind bit and keeps the others, so 2
                            // becomes 3.
                            userInfo.setLoginBind(userInfo.getLoginBind() | 1);
                            DialogHelper.showErrorToastNow(getString(R.string.bind_phone_success));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }
                });
    }

    private void onPolicyClick(View view) {
        CommonWebViewActivity.startWithTitleAndUrl(
            this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009"));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Binding is allowed only when both the code and password fields are non-empty.
        final boolean enable =
            !ValueUtils.isEmpty(captchaInput.getInputString())
                && !ValueUtils.isEmpty(passwordInput.getInputString());
        bindButton.setEnabled(enable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after the screen is destroyed.
        countDownTimer.cancel();
    }
}
