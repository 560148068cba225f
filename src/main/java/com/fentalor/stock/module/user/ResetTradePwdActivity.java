/*
 * Collects a new trading password twice in a grid password view and submits it with a phone
 * captcha taken from the intent. The step field drives two stages: the first entry is stored and
 * the view cleared, and the second is compared with it, where a mismatch restarts from step 1.
 * Success switches off a biometric 2FA setting and returns RESULT_OK; code 300202 shows the
 * message and returns RESULT_TIME_OUT; other failures and request errors reset to step 1. Both
 * back and the title bar's left view ask for confirmation before leaving.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.ResetTradePwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

public class ResetTradePwdActivity extends BaseActivity {

    private GridPasswordView passwordView;
    private TextView stepTv;
    private int step = 1;//1代表第一次输入，2代表第二次确认
    /**
     * Entries from the first and second stages, compared in submitNewPwd.
     */
    private String firstPwd;
    private String secondPwd;
    private UserLoader userLoader = new UserLoader();

    private void initViews() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        stepTv = findViewById(R.id.step_tv);
        passwordView = findViewById(R.id.grid_password_view);

        titleBar.getLeftView().setOnClickListener(this::confirmGiveUp);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinished(String psw) {

            }

            @Override
            public void onPasswordChanged(String psw) {
                if (step == 1) {
                    firstPwd = psw;
                    step = 2;
                    passwordView.clear();
                } else if (step == 2) {
                    secondPwd = psw;
                    submitNewPwd();
                }

                // Runs after either branch, so the switch from step 1 to 2 shows the confirm
                // prompt at once.
                updateStepText();
            }
        });
    }

    private void updateStepText() {
        if (step == 1) {
            stepTv.setText(R.string.new_trade_password);
        } else if (step == 2) {
            stepTv.setText(R.string.confirm_new_trade_password);
        }
    }

    /**
     * onBackPressed is overridden to show a dialog, so this wrapper lets the dialog's yes action
     * reach the default back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    private void restartInput() {
        step = 1;
        passwordView.clear();
        updateStepText();
    }

    private void submitNewPwd() {
        // TextUtils.equals treats two nulls as equal and one null as unequal.
        if (!TextUtils.equals(firstPwd, secondPwd)) {
            DialogHelper.showMessageWithHint(this, getString(R.string.twise_password_no_match),
                    this::restartInput,
                    getString(R.string.trade_pwd_input_again));
            return;
        }

        ResetTradePwdRequestBody requestBody = new ResetTradePwdRequestBody();
        // Only firstPwd is sent, since it equals secondPwd at this point; the captcha comes from
        // the "key_phone_captcha" extra.
        requestBody.setNewTraderPwd(StringTransformUtil.transform(firstPwd));
        requestBody.setPhoneCaptcha(getIntent().getStringExtra("key_phone_captcha"));


        userLoader.resetTradePwd(requestBody).compose(bindToLifecycle()).compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            SecureManager.INSTANCE.setBiometricLockSwitch2fa(false);
                            DialogHelper.showSuccessToast(R.string.reset_trade_pwd_success);
                            setResult(RESULT_OK);
                            finish();
                        } else if (response.getCode() == 300202) {
                            // For 300202 the dialog's action ends the screen with RESULT_TIME_OUT.
                            DialogHelper.showMessageWithHint(ResetTradePwdActivity.this, response.getMsg(), this::returnSuccess, getString(R.string.retry_verify));
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                            // On other failures both entries must be typed again from step 1.
                            step = 1;
                            passwordView.clear();
                            updateStepText();
                        }
                    }

                    private void returnSuccess() {
                        setResult(RESULT_TIME_OUT);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors also restart input from step 1, so the user is
                        // never left in the confirm step.
                        super.onError(e);
                        step = 1;
                        passwordView.clear();
                        updateStepText();
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Posted to the view's queue so it runs after the focus change finishes; clearPassword
            // only calls showKeyboard.
            passwordView.post(this::clearPassword);
        }
    }

    private void clearPassword() {
        passwordView.showKeyboard();
    }

    /**
     * Yes finishes directly; no leaves the screen unchanged.
     */
    private void confirmGiveUp(View v) {
        DialogHelper.showMessageDialog(this, getString(R.string.give_up_reset_trade_password),
                getString(R.string.yes), this::finish, getString(R.string.no), null);
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showMessageDialog(this, getString(R.string.give_up_reset_trade_password),
                getString(R.string.yes), this::superOnBackPressed, getString(R.string.no), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_pwd);
        initViews();

    }
}
