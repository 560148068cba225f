/*
 * Lets a signed-in user move their account to a new phone number in two steps: request an SMS
 * captcha, then submit the number with that captcha. Both text watchers call updateConfirmButton,
 * so submitting is possible only once both fields hold text. The resend view runs requestCaptcha,
 * which hands the shared countDownTimer to LoginUtils, and captchas posted on the RxBus are
 * written into the captcha field. Submitting runs replacePhone and then handleReplaceResponse,
 * which on success switches to a user info reload. The observer saves that data and closes the
 * screen, guided by the phoneReplaced flag that handleReplaceResponse sets.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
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
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.ReplacePhoneRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.core.Observable;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Screen for entering a new phone number, requesting an SMS captcha for it and submitting the
 * change. It finishes with RESULT_OK after a successful change, or with RESULT_TIME_OUT when the server asks
 * for re-verification.
 */
public class NewPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInput;
    private AuthInputView captchaInput;
    private TextView resendSmsView;
    private Button confirmButton;
    private UserLoader userLoader = new UserLoader();
    /**
     * Set only by handleReplaceResponse after a successful change; the observer in
     * submitReplacePhone reads it to decide whether to close the screen.
     */
    private boolean phoneReplaced;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone);
        initViews();

        // CaptchaResponse events posted on the shared bus fill the captcha field; observeOn moves
        // the write to the main thread because views may only be changed there.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>(){
                    @Override
                    public void onNext(CaptchaResponse captchaResponse) {
                        captchaInput.getEditText().setText(captchaResponse.getCaptcha());
                        // Puts the cursor after the last character so further typing appends.
                        captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
                    }
                });
    }

    private void initViews() {
        phoneInput = findViewById(R.id.phone_number_et);
        captchaInput = findViewById(R.id.captcha_et);
        confirmButton = findViewById(R.id.confirm_btn);
        resendSmsView = findViewById(R.id.resend_sms_tv);

        // A stored area code replaces the input's own default only when it is non-empty; an empty
        // history leaves the default in place.
        String areaCode = LoginUtils.getHistoryAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInput .setAreaCode(areaCode);
        }
        confirmButton.setOnClickListener(this::onConfirmClick);
        phoneInput.setAfterTextChangeListener(this::onPhoneTextChanged);
        captchaInput.setAfterTextChangeListener(this::onCaptchaTextChanged);
        resendSmsView.setOnClickListener(this::onResendClick);
        findViewById(R.id.service_layout).setOnClickListener(this::openService);
    }

    private void openService(View view) {
        LoginUtils.showSettingsTipDialog(this);
    }

    private void onPhoneTextChanged(Editable text) {
        updateConfirmButton();
    }

    private void onResendClick(View view) {
        requestCaptcha();
    }

    private void requestCaptcha() {
        String phoneNumber = phoneInput.getInputString();
        // An empty number shows a toast and sends no request, leaving the timer and resend view
        // untouched.
        if (TextUtils.isEmpty(phoneNumber)) {
            DialogHelper.showErrorToastNow(getString(R.string.phone_empty));
            return;
        }

        // The shared countDownTimer and resendSmsView are passed along with the isOrg flag of the
        // current user info.
        LoginUtils.requestSmsCaptcha(phoneInput.getAreaCode(),
                phoneNumber,
                103,
                countDownTimer,
                this,
                resendSmsView, SingleManager.getUserInfo().isOrg());
    }

    /**
     * Enabled only when neither field is empty; it runs after every edit of either field, so
     * clearing one disables the button again.
     */
    private void updateConfirmButton() {
        confirmButton.setEnabled(!TextUtils.isEmpty(phoneInput.getInputString()) &&
                !TextUtils.isEmpty(captchaInput.getInputString()));
    }

    private void onCaptchaTextChanged(Editable text) {
        updateConfirmButton();
    }

    private void onConfirmClick(View view) {
        submitReplacePhone();
    }

    private void submitReplacePhone() {
        ReplacePhoneRequestBody requestBody = new ReplacePhoneRequestBody();
        requestBody.setAreaCode(phoneInput.getAreaCode());
        requestBody.setCaptcha(captchaInput.getInputString());
        // The area code and captcha go in as entered, while the phone number passes through
        // StringTransformUtil.transform first.
        requestBody.setPhoneNumber(StringTransformUtil.transform(phoneInput.getInputString()));

        // bindUntilEvent(DESTROY) ends the chain when the screen is destroyed, so no callback
        // reaches a destroyed activity. flatMap replaces the replace response with either the user
        // info reload or an empty stream.
        userLoader.replacePhone(requestBody).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new TipTransformer<>(this))
                .flatMap(this::handleReplaceResponse)
                .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> baseResponse) {
                        // Only the reload result arrives here, because failed replacements map to
                        // an empty stream. Its data is saved only when the reload succeeds, but
                        // the screen still closes with RESULT_OK because phoneReplaced is already
                        // true.
                        if (baseResponse.isSuccess()) {
                            SingleManager.getUserInfo().saveUserInfo(baseResponse.getData());
                        }
                        if (phoneReplaced) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    // On success the user info is reloaded; otherwise the error is shown and the chain ends empty
    private ObservableSource handleReplaceResponse(BaseResponse baseResponse) throws Throwable {
        // The toast and the local phone number update happen before the reload starts, so the
        // stored number changes whatever the reload returns.
        if (baseResponse.isSuccess()) {
            DialogHelper.showErrorToastNow(getString(R.string.replace_success));
            SingleManager.getUserInfo().setPhoneNumber(phoneInput.getInputString());
            phoneReplaced = true;
            return userLoader.getUserInfoAggregation();
        } else {
            // For 300202 the dialog action finishes with result RESULT_TIME_OUT. For 300700 it offers customer
            // service. Any other failure shows the server message.
            if (baseResponse.getCode() == 300202) {
                DialogHelper.showMessageWithHint(this,
                        baseResponse.getMsg(),
                        this::finishForReverify,
                        getString(R.string.retry_verify));
            } else if (baseResponse.getCode() == 300700) {
                DialogHelper.showMessageDialog(this,
                        getString(R.string.phone_number_has_register_tip),
                        getString(R.string.customer_service),
                        this::openCustomerService,
                        getString(R.string.cancel),
                        null);
            } else {
                DialogHelper.showErrorToastNow(baseResponse.getMsg());
            }
        }
        // An empty stream completes with no onNext, so the observer neither saves user info nor
        // closes the screen; the dialog or toast is the only outcome.
        return Observable.empty();
    }

    private void finishForReverify() {
        // RESULT_TIME_OUT differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell the
        // re-verify path apart.
        setResult(RESULT_TIME_OUT);
        finish();
    }

    /**
     * Shows the same settings tip dialog as openService; it is the customer service action of the
     * 300700 dialog.
     */
    private void openCustomerService() {
        LoginUtils.showSettingsTipDialog(this);
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the resend view and shows the
     * whole seconds left, e.g. 42300 ms remaining shows 42; onFinish re-enables it with the plain
     * resend text.
     */
    private CountDownTimer countDownTimer  = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            resendSmsView.setEnabled(false);
            resendSmsView.setTextColor(getResources().getColor(R.color.colorTipHint));
            resendSmsView.setText(String.format(getString(R.string.reget_captcha_s),
                    millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            resendSmsView.setEnabled(true);
            resendSmsView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsView.setText(getString(R.string.reget_captcha));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating resendSmsView after the screen is gone.
        countDownTimer.cancel();
    }
}
