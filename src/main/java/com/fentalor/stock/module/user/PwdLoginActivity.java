/*
 * Runs the password login screen. It collects an area code, a phone number and a password, and
 * enables the login button only while both text fields are non-empty. It requires the policy
 * checkbox, or agreement in a dialog, before sending a login request. The server's response code
 * then decides whether login completes or a toast, a dialog or another screen appears. Child
 * screens are opened through BaseActivity's callback form of startActivityForResult, and most of
 * them close this screen with -1 (RESULT_OK) when they succeed. lastStopTime, written in onStop
 * and read in onStart, clears the password after a long absence.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.utils.TextSpanUtils;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.ui.dialog2.InputDialog;

import app.feature.FeatureType;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import app.ui.util.DialogHelper;

/**
 * Reports back to its caller in three ways: RESULT_NO_PASSWORD for system back, 103 with the
 * current area code and phone for the title bar buttons, and -1 when a login flow finishes.
 */
public class PwdLoginActivity extends BaseActivity {
    /**
     * Sent on system back and also passed through unchanged from the reset-password screens, so
     * the caller sees the same code whichever screen produced it.
     */
    private static final int RESULT_NO_PASSWORD = -100;
    protected TitleBar titleBar;
    private Button loginButton;
    private View fundAccountLayout;
    /**
     * Starts at 0, so on the first onStart the current time minus 0 is over 120000 and the
     * still-empty password field is cleared.
     */
    private long lastStopTime;
    private CheckBox policyCheckBox;
    protected PhoneInputView phoneInput;
    private AuthInputView passwordInput;
    private TextView forgetPasswordText;
    private TextView policyText;
    private UserLoader userLoader = new UserLoader();
    /**
     * Read from the key_is_org extra in initViews. It picks userType 1 or 0 and the title bar
     * text, and it is forwarded to every child screen.
     */
    private boolean isOrg = false;

    @Override
    public void onBackPressed() {
        // Unlike the title bar's left button, system back returns no intent, so the caller gets no
        // phone number back.
        setResult(RESULT_NO_PASSWORD);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        // Resets LoginVerifier's shared state whenever canVerifyAgain reports false, before any
        // view is built.
        if (!LoginVerifier.Companion.canVerifyAgain()) {
            LoginVerifier.Companion.reset();
        }
        initViews();
        // 8 and 0 are View.GONE and View.VISIBLE, so the fund-account entry is hidden when the
        // strategy supports ACCOUNT_HIDE_LOGIN. This must run after initViews, which assigns
        // fundAccountLayout.
        this.fundAccountLayout.setVisibility(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.ACCOUNT_HIDE_LOGIN) ? 8 : 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clear the password when the screen was left for more than two minutes
        if (System.currentTimeMillis() - this.lastStopTime > 120000L) {
            this.passwordInput.getEditText().setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores the time that onStart compares against its two-minute limit.
        this.lastStopTime = System.currentTimeMillis();
    }

    protected void initViews() {
        this.titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.phoneInput = (PhoneInputView) findViewById(R.id.phone_number_et);
        this.passwordInput = (AuthInputView) findViewById(R.id.password_et);
        this.loginButton = (Button) findViewById(R.id.login_btn);
        this.forgetPasswordText = (TextView) findViewById(R.id.forget_password_tv);
        this.policyCheckBox = (CheckBox) findViewById(R.id.cb_policy);
        this.policyText = (TextView) findViewById(R.id.policy_tv);
        this.fundAccountLayout = findViewById(R.id.layout_fund_account_login);
        // The caller may prefill the area code and phone, and the cursor is then placed after the
        // prefilled number.
        this.isOrg = getIntent().getBooleanExtra("key_is_org", false);
        String areaCode = getIntent().getStringExtra("key_area_code");
        String phone = getIntent().getStringExtra("key_phone");
        this.phoneInput.setAreaCode(areaCode);
        this.phoneInput.getEditText().setText(phone);
        this.phoneInput.getEditText().setSelection(this.phoneInput.getInputString().length());
        this.policyText.setText(R.string.login_privacy_tips);
        setupAgreementLinks(this.policyText);
        // Both listeners lead to updateLoginButton, so the button state follows every edit in
        // either field.
        this.phoneInput.setAfterTextChangeListener(editable -> onPhoneTextChanged(editable));
        this.passwordInput.setAfterTextChangeListener(editable -> onPasswordTextChanged(editable));
        // The right and left title bar views do the same thing: each returns 103 with what is
        // currently typed, so the caller can prefill its own inputs.
        this.titleBar.setRightViewOnClickListener(view -> returnPhoneResult(view));
        this.titleBar.getLeftView().setOnClickListener(view -> onLeftViewClick(view));
        this.forgetPasswordText.setOnClickListener(view -> openResetPasswordPhone(view));
        this.loginButton.setOnClickListener(view -> onLoginClick(view));
        if (isOrg) {
            this.titleBar.getRightView().setText(R.string.captcha_login);
        } else {
            this.titleBar.getRightView().setText(R.string.captcha_login_register);
        }
        this.fundAccountLayout.setOnClickListener(view -> onFundAccountLoginClick(view));
    }

    private void onPhoneTextChanged(Editable s) {
        updateLoginButton();
    }

    private void onPasswordTextChanged(Editable s) {
        updateLoginButton();
    }

    private void updateLoginButton() {
        String phone = this.phoneInput.getInputString();
        String password = this.passwordInput.getInputString();
        // Both values must be non-empty. For example, phone "5551234" with password "" leaves the
        // button disabled.
        boolean enable = (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) ? false : true;
        this.loginButton.setEnabled(enable);
    }

    private void returnPhoneResult(View view) {
        Intent intent = new Intent();
        intent.putExtra("key_area_code", this.phoneInput.getAreaCode());
        intent.putExtra("key_phone", this.phoneInput.getInputString());
        setResult(103, intent);
        finish();
    }

    private void onLeftViewClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("key_area_code", this.phoneInput.getAreaCode());
        intent.putExtra("key_phone", this.phoneInput.getInputString());
        setResult(103, intent);
        finish();
    }

    private void openResetPasswordPhone(View view) {
        Intent intent = new Intent(this, ResetPasswordPhoneActivity.class);
        intent.putExtra("key_phone", this.phoneInput.getInputString());
        intent.putExtra("key_area_code", this.phoneInput.getAreaCode());
        intent.putExtra("key_is_org", this.isOrg);
        // The handler is static and acts on the activity it receives. Only -1 and
        // RESULT_NO_PASSWORD are forwarded as this screen's result and close it. Any other code
        // leaves the screen open.
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onResetPasswordResult(activity, requestCode, resultCode, data));
    }

    private static void onResetPasswordResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == -1 || resultCode == RESULT_NO_PASSWORD) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    private void onLoginClick(View view) {
        // With the box unchecked, the request is not sent yet. The policy dialog's confirm button
        // ticks the box and logs in through onPolicyAgreed.
        if (!this.policyCheckBox.isChecked()) {
            showPolicyDialog();
        } else {
            doLogin();
        }
    }

    /**
     * Builds the request from the user's display settings (language, line color, chart type) plus
     * the credentials. Phone and password go through StringTransformUtil.transform before sending,
     * and isOrg selects userType 1 or 0.
     */
    private void doLogin() {
        final String phone = this.phoneInput.getInputString();
        String password = this.passwordInput.getInputString();
        final String areaCode = this.phoneInput.getAreaCode();
        LoginRequestBody body = new LoginRequestBody();
        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());
        body.setAreaCode(areaCode);
        body.setPhoneNumber(StringTransformUtil.transform(phone));
        body.setPassword(StringTransformUtil.transform(password));
        body.setUserType(this.isOrg ? 1 : 0);
        // The request is bound to the activity lifecycle and shows a "logining" tip while it runs.
        this.userLoader.loginAggregation(body).compose(bindToLifecycle()).compose(new TipTransformer<>(this, getString(R.string.logining)))
                .subscribe(new NextObserver<BaseResponse<LoginResponse>>() {
            @Override
            public void onNext(BaseResponse<LoginResponse> response) {
                super.onNext(response);
                // Each server code maps to one outcome. 0 completes login. The listed 108xxx codes
                // all show the same retry toast. Each 300xxx or 330043 code opens its own dialog
                // or screen. Any other code shows the server message.
                switch (response.getCode()) {
                    case 0:
                        // Saves the area code as the user's history only after a successful login.
                        SettingsCache.getSettings().putString("key_user_history_area_code", body.getAreaCode());
                        // LoginUtils receives the full response and takes over the rest of the
                        // login.
                        LoginUtils.handleLoginWithSettings(PwdLoginActivity.this, true, false, response, null);
                        return;
                    case 108000:
                    case 108007:
                    case 108008:
                    case 108009:
                    case 108010:
                    case 108011:
                    case 108014:
                    case 108015:
                        DialogHelper.showSuccessToast(R.string.network_error_try_again);
                        return;
                    case 300102:
                        DialogHelper.showMessageWithHint(PwdLoginActivity.this, response.getMsg(), null, PwdLoginActivity.this.getString(R.string.i_know));
                        return;
                    case 300121:
                        PwdLoginActivity pwdLoginActivity = PwdLoginActivity.this;
                        // Reads the area code and phone from the inputs at response time, not the
                        // values captured when the request was sent, and passes encrypt as false.
                        pwdLoginActivity.startVerifyPhone(pwdLoginActivity.phoneInput.getAreaCode(), PwdLoginActivity.this.phoneInput.getInputString(), false);
                        return;
                    case 300701:
                        PwdLoginActivity pwdLoginActivity2 = PwdLoginActivity.this;
                        // The register button opens the captcha flow through goToRegister.
                        DialogHelper.showMessageDialog(pwdLoginActivity2, pwdLoginActivity2.getString(R.string.phone_number_no_register), PwdLoginActivity.this.getString(R.string.go_to_register), () -> goToRegister(), PwdLoginActivity.this.getString(R.string.cancel), null);
                        return;
                    case 300702:
                        // Shows the server message with a find-password button that starts the
                        // reset flow handled by onFindPasswordResult.
                        DialogHelper.showMessageDialog(PwdLoginActivity.this, response.getMsg(), PwdLoginActivity.this.getString(R.string.find_password), () -> goToResetPassword(), PwdLoginActivity.this.getString(R.string.close), null);
                        return;
                    case 300705:
                        PwdLoginActivity.this.showNoLoginPwdDialog(response.getMsg());
                        return;
                    case 300706:
                        // Codes 300706 and 300707 show the same dialog, and both button actions
                        // lead to openCaptcha.
                        DialogHelper.showTwoButtonDialog(PwdLoginActivity.this, PwdLoginActivity.this.getString(R.string.warm_prompt), PwdLoginActivity.this.getString(R.string.captcha_login_to_activate), PwdLoginActivity.this.getString(R.string.to_activate), () -> activateAccount(), PwdLoginActivity.this.getString(R.string.cancel), null, false);
                        return;
                    case 300707:
                        DialogHelper.showTwoButtonDialog(PwdLoginActivity.this, PwdLoginActivity.this.getString(R.string.warm_prompt), PwdLoginActivity.this.getString(R.string.captcha_login_to_activate), PwdLoginActivity.this.getString(R.string.to_activate), () -> activateAccountAgain(), PwdLoginActivity.this.getString(R.string.cancel), null, false);
                        return;
                    case 330043:
                        TokenAppCheckActivity.Companion companion = TokenAppCheckActivity.Companion;
                        PwdLoginActivity pwdLoginActivity3 = PwdLoginActivity.this;
                        // Uses areaCode and phone as captured when the request was built. The
                        // token check closes this screen only when it returns -1.
                        companion.launchForLogin(pwdLoginActivity3, areaCode, phone, pwdLoginActivity3.isOrg, (activity, requestCode, resultCode, data) -> handleTokenResult(activity, requestCode, resultCode, data));
                        return;
                    default:
                        DialogHelper.showErrorToastNow(response.getMsg());
                        return;
                }
            }

            // goToRegister, activateAccount and activateAccountAgain all open the same captcha
            // screen with service type 3.
            private void goToRegister() {
                PwdLoginActivity.this.openCaptcha();
            }

            private void goToResetPassword() {
                PwdLoginActivity.this.startResetPasswordPhone();
            }

            private void activateAccount() {
                PwdLoginActivity.this.openCaptcha();
            }

            private void activateAccountAgain() {
                PwdLoginActivity.this.openCaptcha();
            }

            // Finishes the outer activity, not the act argument, and only on -1.
            private void handleTokenResult(BaseActivity act, int requestCode, int resultCode, Intent data) {
                if (resultCode == -1) {
                    PwdLoginActivity.this.setResult(-1);
                    PwdLoginActivity.this.finish();
                }
            }
        });
    }

    private void onFundAccountLoginClick(View v) {
        // On -1 the fund-account screen makes this screen return -1 and close. Other results leave
        // it open.
        startActivityForResult(FundAccountLoginActivity.Companion.createIntent(this),
                (activity, requestCode, resultCode, data) -> handleFundAccountResult((PwdLoginActivity) activity, requestCode, resultCode, data));
    }

    private void handleFundAccountResult(PwdLoginActivity act, int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    /**
     * Turns the register-agreement and privacy-policy phrases inside the given text into
     * colorPrimary links, each opening a page built from the main URL. It is used for both the
     * on-screen policy text and the policy dialog's message. An exception is rethrown in debug
     * builds and ignored otherwise, which leaves the text without links.
     */
    private void setupAgreementLinks(TextView policyText) {
        try {
            String registerAgreementText = ResUtils.getString(R.string.register_agreement);
            String privacyPolicyText = ResUtils.getString(R.string.privacy_policy);
            final String registerAgreementUrl = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR008");
            final String privacyPolicyUrl = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009");
            TextSpanUtils.setClickableSpan(policyText, registerAgreementText, ResUtils.getColor(R.color.colorPrimary), false, () -> openWebPage(registerAgreementUrl));
            TextSpanUtils.setClickableSpan(policyText, privacyPolicyText, ResUtils.getColor(R.color.colorPrimary), false, () -> openPrivacyPolicy(privacyPolicyUrl));
        } catch (Exception e) {
            if (GlobalConfig.isDebugBuild()) {
                throw e;
            }
        }
    }

    /**
     * Returns Unit so it can serve as the Unit-returning lambda that setClickableSpan takes. The
     * page opens with an empty title.
     */
    private Unit openPrivacyPolicy(String url) {
        CommonWebViewActivity.startWithTitleAndUrl(this, "", url);
        return null;
    }

    private Unit openWebPage(String url) {
        CommonWebViewActivity.startWithTitleAndUrl(this, "", url);
        return null;
    }

    private void showPolicyDialog() {
        String tips = ResUtils.getString(R.string.tips_title);
        String dialogPolicyTips = ResUtils.getString(R.string.policy_tips_dialog);
        String confirm = ResUtils.getString(R.string.confirm);
        String cancel = ResUtils.getString(R.string.cancel);
        // The dialog's message view is recolored and given the same two links as the on-screen
        // policy text.
        TextView message = DialogHelper.showTwoButtonDialog(this, tips, dialogPolicyTips, confirm, () -> onPolicyAgreed(), cancel, null, false).getMessageText();
        message.setTextColor(ResUtils.getColor(R.color.dark_third_text_color));
        setupAgreementLinks(message);
    }

    private void onPolicyAgreed() {
        // Ticks the box first, so a later tap on login goes straight to doLogin.
        this.policyCheckBox.setChecked(true);
        doLogin();
    }

    private void showNoLoginPwdDialog(String msg) {
        final InputDialog dialog = DialogHelper.createDialog(this, R.layout.no_login_pwd_dialog, false);
        // If createDialog gives no dialog, nothing is shown and the login screen stays as it is.
        if (dialog == null) {
            return;
        }
        ((TextView) dialog.findView(R.id.content_tv)).setText(msg);
        dialog.findView(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        TextView confirmTv = (TextView) dialog.findView(R.id.tv_confirm);
        confirmTv.setText(R.string.captcha_login);
        // The confirm button is relabelled for captcha login. Cancel only dismisses the dialog.
        confirmTv.setOnClickListener(view -> onDialogCaptchaLogin(dialog, view));
    }

    private void onDialogCaptchaLogin(InputDialog dialog, View view) {
        // Dismisses the dialog before launching, then opens the same captcha screen and extras as
        // openCaptcha.
        dialog.dismiss();
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 3);
        intent.putExtra("key_area_code", this.phoneInput.getAreaCode());
        intent.putExtra("key_phone", this.phoneInput.getInputString());
        intent.putExtra("key_is_org", this.isOrg);
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onDialogCaptchaResult((PwdLoginActivity) activity, requestCode, resultCode, data));
    }

    /**
     * On -1 it sets the result and finishes, then starts the open-account flow with the finishing
     * activity as context.
     */
    private static void onDialogCaptchaResult(PwdLoginActivity act, int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            act.setResult(resultCode);
            act.finish();
            LoginUtils.jumpToOpenAccount(act);
        }
    }

    private void openCaptcha() {
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 3);
        intent.putExtra("key_area_code", this.phoneInput.getAreaCode());
        intent.putExtra("key_phone", this.phoneInput.getInputString());
        intent.putExtra("key_is_org", this.isOrg);
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onCaptchaResult((PwdLoginActivity) activity, requestCode, resultCode, data));
    }

    private static void onCaptchaResult(PwdLoginActivity act, int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            act.setResult(resultCode);
            act.finish();
            LoginUtils.jumpToOpenAccount(act);
        }
    }

    /**
     * key_encrypt_phone is added only when encrypt is true. Service type 2 is used here, whereas
     * the captcha flows use 3.
     */
    private void startVerifyPhone(String areaCode, String phone, boolean encrypt) {
        Intent intent = new Intent(this, VerifyPhoneActivity.class);
        intent.putExtra("key_service_type", 2);
        intent.putExtra("key_area_code", areaCode);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_is_org", this.isOrg);
        if (encrypt) {
            intent.putExtra("key_encrypt_phone", true);
        }
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onVerifyPhoneResult((PwdLoginActivity) activity, requestCode, resultCode, data));
    }

    private static void onVerifyPhoneResult(PwdLoginActivity act, int requestCode, int resultCode, Intent data) {
        // The return keeps a successful result from reaching the time-out branch.
        if (resultCode == -1) {
            act.setResult(-1);
            act.finish();
            LoginUtils.jumpToOpenAccount(act);
            return;
        }
        // Code RESULT_TIME_OUT clears the password. Any other non-OK result leaves the screen as it is.
        if (resultCode == RESULT_TIME_OUT) {
            act.passwordInput.getEditText().setText(null);
        }
    }

    /**
     * Sends the same extras as openResetPasswordPhone but has a different handler, which can also
     * prefill the phone when the reset screen returns 401.
     */
    private void startResetPasswordPhone() {
        Intent intent = new Intent(this, ResetPasswordPhoneActivity.class);
        intent.putExtra("key_area_code", this.phoneInput.getAreaCode());
        intent.putExtra("key_phone", this.phoneInput.getInputString());
        intent.putExtra("key_is_org", this.isOrg);
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onFindPasswordResult((PwdLoginActivity) activity, requestCode, resultCode, data));
    }

    private static void onFindPasswordResult(PwdLoginActivity act, int requestCode, int resultCode, Intent data) {
        // -1 and RESULT_NO_PASSWORD close this screen with that code. Other codes keep it open,
        // and only 401 changes the inputs.
        if (resultCode != -1 && resultCode != RESULT_NO_PASSWORD) {
            // 401 hands back the phone number to show in the input
            if (resultCode == 401) {
                String areaCode = data.getStringExtra("key_area_code");
                // An empty area code keeps the current one, but the phone is replaced in every
                // case. For example, area code "" with phone "5551234" only changes the number.
                if (!TextUtils.isEmpty(areaCode)) {
                    act.phoneInput.setAreaCode(areaCode);
                }
                String phone = data.getStringExtra("key_phone");
                act.phoneInput.getEditText().setText(phone);
                act.phoneInput.getEditText().setSelection(act.phoneInput.getInputString().length());
            }
        } else {
            act.setResult(resultCode);
            act.finish();
        }
    }
}
