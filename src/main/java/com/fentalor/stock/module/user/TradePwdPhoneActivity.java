/*
 * Guides the user through an SMS code check ahead of a trade password reset. onCreate builds the
 * views and subscribes to captcha events on the app bus so that an incoming code fills the input.
 * It then requests a code right away. One 60-second CountDownTimer, shared by every request call,
 * locks the resend link while it runs and is cancelled on destroy. The next button is enabled
 * whenever the input is non-empty, and a successful server check opens ResetTradePwdActivity with
 * the entered code.
 */
package com.fentalor.stock.module.user;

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
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import app.ui.util.DialogHelper;

/**
 * Verifies an SMS captcha for scene code 201 before the trade password is reset, and passes
 * RESULT_OK or RESULT_TIME_OUT from the reset screen back to its own caller.
 */
public class TradePwdPhoneActivity extends BaseActivity {

    private TextView phoneNumberTv;
    private TextView resendSmsTv;
    private AuthInputView captchaInput;
    private Button nextBtn;
    private UserLoader userLoader = new UserLoader();
    /**
     * Ticks once a second for 60 s, and each tick shows the remaining whole seconds; 59999 ms left
     * renders as 59. The same instance is passed to both LoginUtils request calls together with
     * resendSmsTv.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            resendSmsTv.setEnabled(false);
            resendSmsTv.setTextColor(getResources().getColor(R.color.colorTipHint));
            resendSmsTv.setText(String.format(getString(R.string.reget_captcha_s),millisUntilFinished / 1000));
        }

        // Restores the clickable link in the primary text colour once the full minute has elapsed.
        @Override
        public void onFinish() {
            resendSmsTv.setEnabled(true);
            resendSmsTv.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsTv.setText(getString(R.string.reget_captcha));
        }
    };

    private void initViews () {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.getLeftView().setOnClickListener(this::showGiveUpDialog);
        phoneNumberTv = (TextView) findViewById(R.id.phone_number_tv);
        // Shows the number as "+<area code> <getEncryptPhoneNumber value>", while the resend
        // request below sends getPhoneNumber instead.
        phoneNumberTv.setText(String.format("+%s %s", SingleManager.getUserInfo().getAreaCode(), SingleManager.getUserInfo().getEncryptPhoneNumber()));
        resendSmsTv = (TextView) findViewById(R.id.resend_sms_tv);
        captchaInput = (AuthInputView) findViewById(R.id.captcha_et);
        nextBtn = (Button) findViewById(R.id.next_btn);

        findViewById(R.id.phone_no_use).setOnClickListener(this::onPhoneNoUseClick);
        findViewById(R.id.service_layout).setOnClickListener(this::onServiceClick);

        // throttleFirst drops further taps within 500 ms of the first, so a double tap sends one
        // request.
        RxView.clicks(resendSmsTv).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                // Disabled at once so that no second tap can get through before the countdown
                // takes over the link.
                resendSmsTv.setEnabled(false);
                // The resend path passes area code, phone number, scene 201 and the org flag,
                // unlike the token-based request made on open.
                LoginUtils.requestSmsCaptcha(SingleManager.getUserInfo().getAreaCode(), SingleManager.getUserInfo().getPhoneNumber(), 201,
                        countDownTimer, TradePwdPhoneActivity.this, resendSmsTv, SingleManager.getUserInfo().isOrg());
            }
        });

        nextBtn.setOnClickListener(this::onNextClick);

        // Any non-empty text enables next, and the length and content are left for the server to
        // judge.
        captchaInput.setAfterTextChangeListener(this::onCaptchaTextChanged);
    }

    private void onPhoneNoUseClick(View view) {
        DialogHelper.showTwoButtonDialog(this, "",getString(R.string.if_phone_no_use),getString(R.string.customer_service),
                ()-> contactService(),
                getString(R.string.cancel), null, true);
    }

    /**
     * The title bar's left view finishes directly on "yes", while the back key goes through
     * exitPage.
     */
    private void showGiveUpDialog(View view) {
        DialogHelper.showTwoButtonDialog(this, "",getString(R.string.give_up_reset_trade_password),
                getString(R.string.yes),
                ()-> finish(),
                getString(R.string.no), null, true);
    }

    private void onNextClick(View view) {
        verifyCaptcha();
    }

    private void verifyCaptcha() {
        String captcha = captchaInput.getInputString();
        // bindToLifecycle ties the request to this activity's lifecycle so a late response is not
        // delivered to a closed screen.
        userLoader.verifyCaptcha(captcha, 201)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<CaptchaResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CaptchaResponse> baseResponse) {
                        super.onNext(baseResponse);

                        if (baseResponse.isSuccess()) {
                            Intent intent = new Intent(TradePwdPhoneActivity.this, ResetTradePwdActivity.class);
                            // The code is read into a local before the request, so the value
                            // forwarded is the one that was verified even if the field is edited
                            // meanwhile.
                            intent.putExtra("key_phone_captcha", captcha);
                            // Any other result from the reset screen, such as backing out of it,
                            // keeps the user here so they can retry.
                            startActivityForResult(intent, (baseActivity, requestCode, resultCode, data) -> {
                                if (resultCode == RESULT_OK || resultCode == RESULT_TIME_OUT) {
                                    baseActivity.setResult(resultCode);
                                    baseActivity.finish();
                                }
                            });
                        } else {
                            // On a failed check the entered code stays in the field, so the user
                            // can correct it and tap next again.
                            DialogHelper.showErrorToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    private void onCaptchaTextChanged(Editable editable) {
        nextBtn.setEnabled(!TextUtils.isEmpty(editable));
    }

    private void onServiceClick(View view) {
        LoginUtils.showSettingsTipDialog(this);
    }

    private void contactService() {
        LoginUtils.showSettingsTipDialog(this);
    }

    @Override
    public void onBackPressed() {
        // Only "yes" leaves the screen; "no" just closes the dialog.
        DialogHelper.showTwoButtonDialog(this, "",getString(R.string.give_up_reset_trade_password),
                getString(R.string.yes),
                ()-> exitPage(),
                getString(R.string.no), null, true);
    }

    /**
     * Calls the superclass handler, because calling onBackPressed here would only show the dialog
     * again.
     */
    private void exitPage() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_pwd_phone);
        initViews();
        // Auto-lifecycle subscription ends with the activity. Setting the text fires
        // onCaptchaTextChanged, which enables next, and the cursor is moved to the end.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<CaptchaResponse>() {
            @Override
            public void onNext(CaptchaResponse captchaResponse) {
                captchaInput.getEditText().setText(captchaResponse.getCaptcha());
                captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
            }
        });
        // Sent on open, so the user does not have to tap resend for the first code.
        LoginUtils.requestCaptchaWithToken(201,countDownTimer,this,resendSmsTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick or finish callback touches the views after destruction.
        countDownTimer.cancel();
    }
}
