/*
 * Lets the user choose a new login password after phone verification, checking it locally on every
 * text change and submitting it with the captcha, area code and phone taken from the
 * "key_register_info" bundle. The checker drives both the tip text and the set button. On success
 * it clears the stored user info, saves the area code as history and offers to log in again or
 * cancel; code 300305 closes the screen with 300305 as the result. onStop and onStart together
 * wipe the typed password when the screen has been away for more than two minutes.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.user.org.OrgLoginActivity;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.ResetLoginPwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

/**
 * 重置登录密码时的新密码设置页
 */
public class ResetPasswordPasswordActivity extends BaseActivity {
    private AuthInputView passwordInput;
    private TextView tipView;

    private UserLoader userLoader = new UserLoader();
    /**
     * Filled from the register-info bundle in onCreate; these stay null when the bundle is
     * missing.
     */
    private String captcha;
    private String areaCode;
    private String phone;
    private String email;
    /**
     * Starts at 0, so the first onStart also sees a gap above 120000 ms and clears the still-empty
     * field.
     */
    private long lastStopTime;
    /**
     * Selects the user type sent to the server (1 when true, 0 otherwise) and which login screen
     * relogin opens.
     */
    private boolean isOrg = false;
    private int resetPwdType;

    private void initViews() {
        passwordInput = findViewById(R.id.password_et);
        Button setBtn = findViewById(R.id.set_btn);
        tipView = findViewById(R.id.regular_tip_tv);

        passwordInput.setAfterTextChangeListener(editable -> validatePassword(setBtn, editable));
        setBtn.setOnClickListener(this::onSetClick);
    }

    /**
     * Length is checked first, so the tip names the length rule before the mix rule. The regex's
     * own {6,} minimum never decides anything because anything shorter than 8 has already
     * returned. Its character classes accept any character, so only the lookaheads reject: a
     * password made only of digits, only of lowercase, only of uppercase, or only of other
     * symbols. For example "12345678" fails with the group tip, while "abcdEFGH" passes.
     */
    private void validatePassword(Button setBtn, Editable editable) {
        String password = passwordInput.getInputString();
        if (password.length() < 8) {
            tipView.setText(R.string.password_regular_length);
            tipView.setVisibility(View.VISIBLE);
            setBtn.setEnabled(false);
            return;
        }

        //匹配密码的正则表达式
        String regulation = "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?!([^(0-9a-zA-Z)]|[\\\\(\\\\)])+$)([^(0-9a-zA-Z)]|[\\\\(\\\\)]|[a-z]|[A-Z]|[0-9]){6,}$";
        if (!password.matches(regulation)) {
            tipView.setText(R.string.password_regular_group);
            tipView.setVisibility(View.VISIBLE);
            setBtn.setEnabled(false);
            return;
        }

        // INVISIBLE keeps the tip's layout space, so the form does not shift as the tip appears
        // and disappears.
        tipView.setVisibility(View.INVISIBLE);
        setBtn.setEnabled(true);
    }

    private void onSetClick(View v) {
        resetPassword();
    }

    private void resetPassword() {
        String password = passwordInput.getInputString();

        ResetLoginPwdRequestBody requestBody = new ResetLoginPwdRequestBody();
        requestBody.setAreaCode(areaCode);
        requestBody.setPhoneCaptcha(captcha);
        // Phone and password both go through StringTransformUtil.transform; area code and captcha
        // are sent as received.
        requestBody.setPhoneNumber(StringTransformUtil.transform(phone));
        requestBody.setPassword(StringTransformUtil.transform(password));
        requestBody.setUserType(isOrg ? 1 : 0);

        userLoader.resetLoginPwd(requestBody).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<Object>>() {

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    // User info is cleared before the dialog, so both buttons run with the old
                    // session already removed.
                    SingleManager.getUserInfo().clearUserInfo();
                    SettingsCache.getSettings().putString("key_user_history_area_code", areaCode);
                    DialogHelper.showTwoButtonDialog(ResetPasswordPasswordActivity.this,
                            "", getString(R.string.reset_login_password_success),
                            getString(R.string.re_login), this::relogin,
                            getString(R.string.cancel), this::cancelReset, false);
                } else if (response.getCode() == 300305) {
                    // For 300305 the screen closes with that code as its result; every other
                    // failure shows the message and stays open.
                    DialogHelper.showErrorToastNow(response.getMsg());
                    setResult(300305);
                    finish();
                } else {
                    DialogHelper.showErrorToastNow(response.getMsg());
                }
            }

            private void cancelReset() {
                // RESULT_CODE_CANCEL tells the caller that the reset worked but the user declined to log in
                // again.
                setResult(RESULT_CODE_CANCEL);
                finish();
            }

            // Opens the org or personal login screen according to isOrg and finishes this one once
            // login returns.
            private void relogin() {
                Intent intent = new Intent(ResetPasswordPasswordActivity.this, isOrg ? OrgLoginActivity.class : LoginActivity.class);
                startActivityForResult(intent, (activity, requestCode, resultCode, data) -> finishWithResult(activity, requestCode, resultCode, data));
            }

            // Unlike the OK-only callbacks elsewhere, this forwards whatever result code login
            // returns, but drops its data.
            private static void finishWithResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                activity.setResult(resultCode);
                activity.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_password);
        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        Bundle registerInfo = getIntent().getBundleExtra("key_register_info");
        if (registerInfo != null) {
            captcha = registerInfo.getString("key_captcha");
            areaCode = registerInfo.getString("key_area_code");
            phone = registerInfo.getString("key_phone");
            email = registerInfo.getString("key_email");
            // Defaults to 1 when the bundle has no "KEY_ORG_RESET_PWD_TYPE" entry.
            resetPwdType = registerInfo.getInt("KEY_ORG_RESET_PWD_TYPE", 1);
        }

        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (System.currentTimeMillis() - lastStopTime > 120000) {
            // 离开页面超过两分钟后清空已输入的密码
            passwordInput.getEditText().setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop time is what onStart compares against to decide whether to wipe the password.
        lastStopTime = System.currentTimeMillis();
    }
}
