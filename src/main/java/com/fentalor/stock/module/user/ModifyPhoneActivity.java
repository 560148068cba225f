/*
 * Verifies the current phone number before it is replaced. The screen shows the stored area code
 * and phone value and requests a captcha through LoginUtils.requestCaptchaWithToken, both when it
 * is created and on each resend click. The captcha field fills itself when a CaptchaResponse
 * arrives on the shared RxBus. One CountDownTimer is handed to every captcha request and drives
 * the resend link's text and enabled state. Next is enabled once both captcha and password are
 * non-empty. Next sends them to verifyReplacePhone and branches on the response code: 0 opens
 * NewPhoneActivity, and other listed codes show dialogs. The password field is cleared after more
 * than two minutes away.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.VerifyReplaceRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import app.ui.util.DialogHelper;

/**
 * 修改手机号页面
 */
public class ModifyPhoneActivity extends BaseActivity {
    private TextView phoneNumberTv;
    private AuthInputView captchaInput;
    private AuthInputView passwordInput;
    private TextView resendSmsTv;
    private Button nextButton;
    private UserLoader userLoader = new UserLoader();
    /**
     * Counts down 60 seconds in one-second ticks; the timer is not started here but passed to each
     * captcha request. Integer division shows whole seconds, so 45300 ms left is displayed as 45.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the link disabled and dimmed with the colorTipHint color while the
            // countdown runs.
            resendSmsTv.setEnabled(false);
            resendSmsTv.setTextColor(getResources().getColor(R.color.colorTipHint));
            resendSmsTv.setText(String.format(getString(R.string.reget_captcha_s),
                    (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the link is re-enabled with the primary text color and its
            // plain resend label, which is the only place it is turned back on.
            resendSmsTv.setEnabled(true);
            resendSmsTv.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsTv.setText(getString(R.string.reget_captcha));
        }
    };
    /**
     * Set in onStop and compared in onStart; starting at 0, the first onStart always clears the
     * (empty) password field.
     */
    private long lastStopTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        initViews();
        // Captcha events arrive on the bus and are moved to the main thread before the text field
        // is touched. The cursor is then placed after the filled-in code.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse captchaResponse) {
                        captchaInput.getEditText().setText(captchaResponse.getCaptcha());
                        captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
                    }
                });
        // The first captcha request is made at creation, with the same 202 argument, timer and
        // link as the resend clicks.
        LoginUtils.requestCaptchaWithToken(202, countDownTimer, this, resendSmsTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from updating views of the destroyed activity.
        countDownTimer.cancel();
    }

    /**
     * Opens this screen for a result. The caller gets RESULT_OK only after NewPhoneActivity
     * reports success, and gets the reset flow's result if the user goes through password reset.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ModifyPhoneActivity.class), requestCode);
    }

    private void initViews() {
        phoneNumberTv = (TextView) findViewById(R.id.phone_number_tv);
        captchaInput = (AuthInputView) findViewById(R.id.captcha_et);
        passwordInput = (AuthInputView) findViewById(R.id.password_et);
        resendSmsTv = (TextView) findViewById(R.id.resend_sms_tv);
        nextButton = (Button) findViewById(R.id.next_btn);
        captchaInput.setAfterTextChangeListener(editable -> onCaptchaChanged(editable));
        passwordInput.setAfterTextChangeListener(editable -> onPasswordChanged(editable));
        findViewById(R.id.service_layout).setOnClickListener(view -> onServiceClick(view));
        // Formats as "+<area code> <phone value>"; for example, area code "1" with "5550100" shows
        // "+1 5550100".
        phoneNumberTv.setText(String.format("+%s %s",
                SingleManager.getUserInfo().getAreaCode(),
                SingleManager.getUserInfo().getEncryptPhoneNumber()));
        // Each click that passes throttleFirst disables the link at once. Only the timer's onFinish
        // turns it back on.
        RxView.clicks(resendSmsTv).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        resendSmsTv.setEnabled(false);
                        // Clicks use the same request path and shared timer as the request made in
                        // onCreate.
                        LoginUtils.requestCaptchaWithToken(
                                202,
                                countDownTimer,
                                ModifyPhoneActivity.this,
                                resendSmsTv);
                    }
                });
        nextButton.setOnClickListener(view -> onNextClick(view));
        findViewById(R.id.phone_no_use).setOnClickListener(view -> onPhoneNoUseClick(view));
    }

    /**
     * 验证并替换手机号
     */
    private void verifyAndReplacePhone() {
        if (userLoader == null) {
            userLoader = new UserLoader();
        }
        String captcha = captchaInput.getInputString();
        String password = passwordInput.getInputString();
        VerifyReplaceRequestBody body = new VerifyReplaceRequestBody();
        body.setCaptcha(captcha);
        // Only the password is transformed; the captcha is sent as typed.
        body.setPassword(StringTransformUtil.transform(password));
        userLoader.verifyReplacePhone(body)
                .compose(ModifyPhoneActivity.this.bindToLifecycle())
                .compose(new TipTransformer<>(ModifyPhoneActivity.this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Branches on the raw response code rather than a success flag; 0 is the
                        // case that continues to the next step.
                        int code = response.getCode();
                        switch (code) {
                            case 0:
                                Intent intent = new Intent(ModifyPhoneActivity.this, NewPhoneActivity.class);
                                startActivityForResult(
                                        intent,
                                        (activity, requestCode, resultCode, data) -> {
                                            // RESULT_TIME_OUT clears both inputs and puts focus back on the
                                            // captcha, so verification here must be done again.
                                            // RESULT_OK is passed to the caller and closes this
                                            // screen. Other results leave the screen as it is.
                                            if (resultCode == RESULT_TIME_OUT) {
                                                ((ModifyPhoneActivity) activity).captchaInput.getEditText().setText(null);
                                                ((ModifyPhoneActivity) activity).passwordInput.getEditText().setText(null);
                                                ((ModifyPhoneActivity) activity).captchaInput.getEditText().requestFocus();
                                            } else if (resultCode == RESULT_OK) {
                                                activity.setResult(resultCode);
                                                activity.finish();
                                            }
                                        });
                                break;
                            // For this code the server message is shown, and confirming it empties
                            // the captcha field and requests a fresh captcha with the same timer
                            // and link.
                            case 300305:
                                DialogHelper.showMessageWithHint(ModifyPhoneActivity.this, response.getMsg(), () -> {
                                    captchaInput.getEditText().setText("");
                                    LoginUtils.requestCaptchaWithToken(202,
                                            countDownTimer, ModifyPhoneActivity.this, resendSmsTv);
                                }, getString(R.string.ok));
                                break;
                            // For this code the dialog offers the password reset flow or simply
                            // closing, which leaves the inputs untouched.
                            case 300702:
                                DialogHelper.showMessageDialog(ModifyPhoneActivity.this, response.getMsg(),
                                        getString(R.string.find_password),
                                        () -> {
                                            ModifyPhoneActivity.this.goResetPassword();
                                        }, getString(R.string.close),
                                        null);
                                break;
                            // For this code only a notice is shown; nothing is cleared or
                            // re-requested.
                            case 300102:
                                DialogHelper.showMessageWithHint(ModifyPhoneActivity.this, response.getMsg()
                                        , null, getString(R.string.i_know));
                                break;
                            default:
                                // Any other non-zero code shows the server message as a toast and
                                // leaves both inputs as they are.
                                DialogHelper.showErrorToastNow(response.getMsg());
                                break;
                        }

                    }
                });
    }

    private void onServiceClick(View view) {
        callCustomerService();
    }

    private void callCustomerService() {
        // The service link and the "phone no longer in use" dialog both end up showing the
        // LoginUtils settings tip dialog.
        LoginUtils.showSettingsTipDialog(this);
    }

    /**
     * 前往重置登录密码页面
     */
    private void goResetPassword() {
        // Same extras as the login password screen: the current area code, phone value and org
        // flag.
        Intent intent = new Intent(this, ResetPasswordPhoneActivity.class);
        intent.putExtra("key_area_code", SingleManager.getUserInfo().getAreaCode());
        intent.putExtra("key_phone", SingleManager.getUserInfo().getEncryptPhoneNumber());
        intent.putExtra("key_is_org", SingleManager.getUserInfo().isOrg());
        startActivityForResult(
                intent,
                (activity, requestCode, resultCode, data) -> {
                    // RESULT_OK or RESULT_CODE_CANCEL from the reset flow is passed on to the caller and closes this
                    // screen.
                    if (resultCode == RESULT_OK || resultCode == RESULT_CODE_CANCEL) {
                        activity.setResult(resultCode);
                        activity.finish();
                    }
                });
    }

    private void updateNextButton() {
        // For example, captcha "123456" with an empty password keeps Next disabled; typing any
        // password enables it.
        boolean enable = !TextUtils.isEmpty(captchaInput.getInputString())
                && !TextUtils.isEmpty(passwordInput.getInputString());
        nextButton.setEnabled(enable);
    }

    private void onCaptchaChanged(Editable editable) {
        updateNextButton();
    }

    private void onNextClick(View view) {
        verifyAndReplacePhone();
    }

    private void onPasswordChanged(Editable editable) {
        updateNextButton();
    }

    private void onPhoneNoUseClick(View view) {
        // Confirming opens the customer-service tip; cancel passes null, so it only dismisses the
        // dialog.
        DialogHelper.showMessageDialog(this, getString(R.string.if_phone_no_use),
                getString(R.string.customer_service),
                this::callCustomerService,
                getString(R.string.cancel),
                null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 离开页面超过两分钟后清空已输入的密码
        long deltaCurrent = System.currentTimeMillis() - lastStopTime;
        // Only the password is cleared, and the captcha is kept. For example, returning 130 s
        // after onStop empties the password, while returning after 100 s keeps it.
        if (deltaCurrent > 120000L){
            passwordInput.getEditText().setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop time is recorded for the two-minute check in onStart.
        lastStopTime = System.currentTimeMillis();

    }
}
