/*
 * Lets the user set a login password, optionally confirmed by an SMS code, and sends it to the
 * user service. Callers launch it with extras that initBaseView reads into needCaptcha, captcha
 * and isOrg. When a code is needed, onCreate requests an SMS and fills the code field from
 * CaptchaResponse bus events, while captchaTimer counts down the resend label. Each text change
 * re-checks the required fields to enable the set button. A successful submit marks the cached
 * user info, returns RESULT_OK and finishes.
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
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ViewUtilsKt;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SetLoginPasswordRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import com.jakewharton.rxbinding4.view.RxView;

import app.util2.AppUtils2;
import app.util2.UIUtil;
import app.util2.ValueUtils;

public class SetLoginPwdActivity extends BaseActivity implements AuthInputView.AfterTextChangedListener {

    /**
     * No need-captcha extra is added here, so needCaptcha keeps its default of true and an SMS
     * code is required. The org flag is copied from the cached user info.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SetLoginPwdActivity.class)
                .putExtra("key_is_org", SingleManager.getUserInfo().isOrg()));
    }

    private UserLoader userLoader = new UserLoader();

    /**
     * Set only after a successful submit, so onBackPressed does not overwrite RESULT_OK with
     * RESULT_CANCELED.
     */
    private boolean passwordSaved = false;

    /**
     * Replaced in initBaseView by the intent extra. It decides whether the code field is required
     * to enable the button and whether onCreate requests an SMS.
     */
    private boolean needCaptcha = true;

    /**
     * A code supplied by the caller. When non-empty it is sent instead of whatever was typed.
     */
    private String captcha = "";

    private boolean isOrg;

    private TextView phoneTextView;
    private AuthInputView captchaView;
    private TextView resendSmsView;
    private AuthInputView passwordView;
    private Button setButton;

    private void onSetClick(View view) {
        submitPassword();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void submitPassword() {
        // getStringExtra gives null when the "captcha" extra is absent, as with start.
        // TextUtils.isEmpty treats null as empty, so the typed code is used then.
        String phoneCaptcha = captcha;
        if (TextUtils.isEmpty(phoneCaptcha)) {
            phoneCaptcha = captchaView.getInputString();
        }
        String password = passwordView.getInputString();
        SetLoginPasswordRequestBody setLoginPasswordRequestBody = new SetLoginPasswordRequestBody();
        // Only the password goes through StringTransformUtil.transform; the code is sent as
        // entered.
        setLoginPasswordRequestBody.setPassword(StringTransformUtil.transform(password));
        setLoginPasswordRequestBody.setPhoneCaptcha(phoneCaptcha);
        setLoginPasswordRequestBody.setNeedCaptcha(needCaptcha);
        userLoader.setLoginPassword(setLoginPasswordRequestBody)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> commonResponse) {
                        super.onNext(commonResponse);
                        if (commonResponse.isSuccess()) {
                            // The OR below sets LOGIN_PASSWORD in the cached extend status and keeps
                            // every other bit.
                            UserInfo userInfo = SingleManager.getUserInfo();
                            // mark that a login password is now set
                            userInfo.setExtendStatus(userInfo.getExtendStatus() | UserInfo.LOGIN_PASSWORD);
                            // RESULT_OK is set before finish so that the startForResult listener
                            // sees success.
                            DialogHelper.showErrorToastNow(getString(R.string.set_success));
                            setResult(RESULT_OK);
                            passwordSaved = true;
                            finish();
                        } else {
                            DialogHelper.showErrorToastNow(commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller decides whether a code is required and may pass one it already holds, which then
     * takes precedence over the typed field.
     */
    public static void startForResult(BaseActivity activity, boolean needCaptcha, String captcha, boolean isOrg, ActivityResultListener<? extends BaseActivity> listener) {
        activity.startActivityForResult(new Intent(activity, SetLoginPwdActivity.class)
                .putExtra("key_need_captcha", needCaptcha)
                .putExtra("captcha", captcha)
                .putExtra("key_is_org", isOrg), listener);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled only when every required field is non-empty. With needCaptcha, code "123456" and
        // an empty password leave the button disabled; without needCaptcha, only the password
        // counts.
        boolean enable;
        if (needCaptcha) {
            enable = !ValueUtils.isEmpty(captchaView.getInputString()) && !ValueUtils.isEmpty(passwordView.getInputString());
        } else {
            enable = !ValueUtils.isEmpty(passwordView.getInputString());
        }
        setButton.setEnabled(enable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected void initBaseView() {
        // Defaults when extras are absent: a code is required and the user is not org.
        needCaptcha = getIntent().getBooleanExtra("key_need_captcha", true);
        captcha = getIntent().getStringExtra("captcha");
        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TextView titleHintTextView = findViewById(R.id.title_hint_tv);
        View smsContainer = findViewById(R.id.sms_container);
        View captchaContainer = findViewById(R.id.captcha_container);
        phoneTextView = findViewById(R.id.send_sms_tv);
        captchaView = findViewById(R.id.captcha_et);
        resendSmsView = findViewById(R.id.resend_sms_tv);
        passwordView = findViewById(R.id.password_et);
        setButton = findViewById(R.id.set_btn);

        titleBar.setLeftViewOnClickListener(this::onBackClick);

        captchaView.setAfterTextChangeListener(this);
        passwordView.setAfterTextChangeListener(this);

        // Read from the cached user info; used for the display line and for both SMS requests.
        phoneNumber = SingleManager.getUserInfo().getPhoneNumber();
        areaCode = SingleManager.getUserInfo().getAreaCode();
        // With area code "86" this shows "+86 " followed by the masked number.
        phoneTextView.setText(String.format("+%s %s",
                areaCode, AppUtils2.maskPhone(phoneNumber)));

        // throttleFirst drops further taps within 500 ms of an accepted one, so a quick double tap
        // sends one request.
        RxView.clicks(resendSmsView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        // Disabled before the request; captchaTimer's onFinish re-enables it.
                        resendSmsView.setEnabled(false);
                        LoginUtils.requestSmsCaptcha(areaCode, phoneNumber, 106, captchaTimer, SetLoginPwdActivity.this, resendSmsView, isOrg);
                    }
                });

        setButton.setOnClickListener(this::onSetClick);

        // Without a code, the SMS rows are hidden and the password field and button are moved
        // down. INVISIBLE keeps the SMS row's space, while GONE removes the code row.
        if (!needCaptcha) {
            titleHintTextView.setText(R.string.set_login_pwd);
            smsContainer.setVisibility(View.INVISIBLE);
            captchaContainer.setVisibility(View.GONE);
            ViewUtilsKt.setMarginTop(passwordView, UIUtil.dpToPx(60.0F));
            ViewUtilsKt.setMarginTop(setButton, UIUtil.dpToPx(80.0F));
        }

    }

    @Override
    public void onBackPressed() {
        // Reports a cancel only when nothing was saved, keeping an earlier RESULT_OK.
        if (!passwordSaved) {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    private String areaCode;
    private String phoneNumber;

    /**
     * A 60-second countdown with one-second ticks, handed to LoginUtils with each SMS request. A
     * tick with l = 59000 shows 59.
     */
    private CountDownTimer captchaTimer = new CountDownTimer(60 * 1000L, 1000L) {
        @Override
        public void onFinish() {
            resendSmsView.setEnabled(true);
            resendSmsView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsView.setText(getString(R.string.resend));
        }

        @Override
        public void onTick(long l) {
            // Keeps the label disabled and grey while counting, with its drawables removed.
            resendSmsView.setCompoundDrawables(null, null, null, null);
            resendSmsView.setEnabled(false);
            resendSmsView.setTextColor(getResources().getColor(R.color.dark_third_text_color));
            resendSmsView.setText(String.format(getString(R.string.get_again), l / 1000L));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CaptchaResponse bus events are observed on the main thread because the handler writes to
        // the code field. The caret is then moved to the end of the filled code.
        if (needCaptcha) {
            SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new NextObserver<CaptchaResponse>() {
                        @Override
                        public void onNext(CaptchaResponse captchaResponse) {
                            captchaView.getEditText().setText(captchaResponse.getCaptcha());
                            captchaView.getEditText().setSelection(captchaView.getEditText().length());
                        }
                    });
            // With a code required, the first SMS is requested as soon as the screen is created,
            // without a tap.
            LoginUtils.requestSmsCaptcha(areaCode, phoneNumber, 106, captchaTimer, this, resendSmsView, isOrg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update the label after the activity is
        // destroyed.
        captchaTimer.cancel();
    }
}
