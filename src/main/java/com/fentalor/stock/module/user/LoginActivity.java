/*
 * Runs a phone-number login screen. The user enters an area code and number and must tick the
 * agreement box; the server then checks the number, and a captcha screen is opened. Password,
 * organisation and fund-account logins are side routes launched for result. Each route that
 * reports success goes through checkLoginState, which may first chain a password screen or a
 * captcha screen chosen by LoginVerifier. Its listener then ends in finishLogin, which saves the
 * phone, starts the last pending intent, and either checks for a finance plan or returns
 * RESULT_OK.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.CountMap;
import com.fentalor.stock.module.user.org.OrgLoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.utils.TextSpanUtils;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.strategy.StrategyLoader;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.feature.FeatureType;
import app.misavex.GotoIntentResolver;
import app.ui.util.DialogHelper;
import app.util2.SharedPrefsHolder;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.trello.rxlifecycle4.android.ActivityEvent;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private PhoneInputView phoneInput;
    private Button loginButton;
    private CheckBox policyCheckBox;
    private TextView policyText;
    private TextView titleText;
    private View fundAccountLayout;
    /**
     * Built once in initLoginConfig and sent as the key_privacy_code extra to both captcha
     * screens, gotoCaptchaPage and gotoCaptcha.
     */
    private CountMap loginConfig;
    private UserLoader userLoader = new UserLoader();
    /**
     * Read from the key_has_finance extra in onCreate, with false as the default. It decides
     * whether finishLogin queries the finance plan or returns RESULT_OK at once.
     */
    private boolean hasFinancePlan = false;
    /**
     * Sent as key_is_org to every child login screen and to the server's phone check. When true,
     * initViews shows a close icon and the organisation title instead of offering the
     * organisation-login entry.
     */
    protected boolean isOrgLogin = false;


    /**
     * Prefills the area code and phone from login history, wires the agreement links and every
     * click route, and then applies caller extras.
     */
    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        phoneInput = findViewById(R.id.phone_number_et);
        loginButton = findViewById(R.id.login_btn);
        policyCheckBox = findViewById(R.id.cb_policy);
        policyText = findViewById(R.id.policy_tv);
        titleText = findViewById(R.id.tv_login_title);
        fundAccountLayout = findViewById(R.id.layout_fund_account_login);

        String areaCode = LoginUtils.getHistoryAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInput.setAreaCode(areaCode);
        }
        phoneInput.setAfterTextChangeListener(this::onPhoneChanged);
        String phone = SharedPrefsHolder.getPrefs().getString("key_user_history_phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.getEditText().setText(phone);
        }
        policyText.setText(R.string.login_privacy_tips);
        setAgreementLinks(policyText);
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // opens a single password screen.
        RxView.clicks(findViewById(R.id.pwd_login_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        //登录其他方式
                        Intent intent = new Intent(LoginActivity.this, PwdLoginActivity.class);
                        intent.putExtra("key_area_code", phoneInput.getAreaCode());
                        intent.putExtra("key_phone", phoneInput.getInputString());
                        intent.putExtra("key_is_org", isOrgLogin);
                        // The cast gives the callback this activity typed as LoginActivity. Inside
                        // the anonymous observer, this is the observer itself, which is why the
                        // callback and its finisher are declared there.
                        startActivityForResult(intent, (ActivityResultListener<LoginActivity>) this::onPwdLoginResult);
                    }

                    private void onPwdLoginResult(LoginActivity activity, int requestCode, int resultCode, Intent data) {
                        // RESULT_CODE_CANCEL is the code this screen sets on back, and it is handled like
                        // RESULT_OK here. If a user is logged in by now, the device checks run.
                        // Otherwise the same code is passed up and the screen closes.
                        if (resultCode == Activity.RESULT_OK || resultCode == RESULT_CODE_CANCEL) {
                            if (SingleManager.getUserInfo().isLogin()) {
                                checkLoginState(this::finishAfterPwdLogin);
                            } else {
                                activity.setResult(resultCode);
                                activity.finish();
                            }
                        } else if (resultCode == 103) {
                            String areaCode = data.getStringExtra("key_area_code");
                            String phone = data.getStringExtra("key_phone");
                            activity.phoneInput.setAreaCode(areaCode);
                            activity.phoneInput.getEditText().setText(phone);
                            // Puts the cursor after the refilled number so typing continues at the
                            // end.
                            activity.phoneInput.getEditText().setSelection(activity.phoneInput.getInputString().length());
                        }
                    }

                    private void finishAfterPwdLogin() {
                        finishLogin();
                    }
                });

        titleBar.getLeftView().setOnClickListener(this::onBackClick);
        // The organisation variant gets a close icon and its own title. The plain variant offers
        // the organisation-login entry only when the LOGIN_INVESTOR feature is supported.
        if (isOrgLogin) {
            titleBar.getLeftView().setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.drawable.ic_close), null, null, null);
            titleText.setText(R.string.org_login);
        } else {
            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.LOGIN_INVESTOR)) {
                titleBar.getRightView().setText(ResUtils.getString(R.string.org_login));
                titleBar.getRightView().setOnClickListener(this::onOrgLoginClick);
            }
        }
        loginButton.setOnClickListener(this::onLoginClick);
        // These extras come from startLogin and are applied after the history values, so a phone
        // or area code from the caller replaces the stored one.
        String extraPhone = getIntent().getStringExtra("intent_phone");
        if (!TextUtils.isEmpty(extraPhone))
            phoneInput.getEditText().setText(extraPhone);
        String extraAreaCode = getIntent().getStringExtra("intent_area_code");
        if (!TextUtils.isEmpty(extraAreaCode))
            phoneInput.setAreaCode(extraAreaCode);

        fundAccountLayout.setOnClickListener(this::onFundAccountClick);
    }

    /**
     * Only RESULT_OK from the organisation screen continues to checkLoginState. Any other code
     * leaves this screen open.
     */
    private void onOrgLoginClick(View v) {
        Intent intent = new Intent(this, OrgLoginActivity.class);
        startActivityForResult(intent, (ActivityResultListener<LoginActivity>) this::onOrgLoginResult);
    }

    private void onOrgLoginResult(LoginActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            checkLoginState(this::finishAfterOrgLogin);
        }
    }

    private void finishAfterOrgLogin() {
        finishLogin();
    }

    private void onBackClick(View v) {
        // RESULT_CODE_CANCEL tells the caller the user left without logging in.
        setResult(RESULT_CODE_CANCEL);
        finish();
    }

    /**
     * 强制设置各项数量为1
     */
    private void initLoginConfig() {
        // Each of the four keys maps to 1, and the same CountMap instance is shared by both
        // captcha intents.
        loginConfig = new CountMap();
        Map<String, Integer> tempLoginConfig = new HashMap<>();
        tempLoginConfig.put("phoneSet", 1);
        tempLoginConfig.put("smsSet", 1);
        tempLoginConfig.put("emailSet", 1);
        tempLoginConfig.put("mailSet", 1);
        loginConfig.setCounts(tempLoginConfig);
    }

    @Override
    public void onBackPressed() {
        // Cleared here as well as in finish(). The result is set before super so the caller
        // receives RESULT_CODE_CANCEL.
        BaseApplication.getInstance().setAppForeground(false);
        setResult(RESULT_CODE_CANCEL);
        super.onBackPressed();
    }

    private void finishWithLogin() {
        finishLogin();
    }

    /**
     * Returns null as a Unit, which matches the Unit-returning lambdas that setAgreementLinks
     * passes to TextSpanUtils.
     */
    private Unit openWebPage(String url) {
        CommonWebViewActivity.startWithTitleAndUrl(this, "", url);
        return null;
    }

    /**
     * Every close passes through here, including finishLogin, checkFinancePlan, the back button
     * and the result handlers. The foreground flag is cleared after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        BaseApplication.getInstance().setAppForeground(false);
    }

    private void onFundAccountClick(View view) {
        Intent intent = FundAccountLoginActivity.Companion.createIntent(this);
        startActivityForResult(intent, (ActivityResultListener<LoginActivity>) this::onFundLoginResult);
    }

    /**
     * On RESULT_OK the device checks run. Any other result closes this screen only when
     * DIRECT_LOGIN and ACCOUNT_LOGIN are both on. In that mode onCreate opened the fund-account
     * screen itself, so otherwise the user drops back to phone login.
     */
    private void onFundLoginResult(LoginActivity binLoginActivity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            checkLoginState(this::finishWithLogin);
        } else if (SingleManager.getFeatureStrategy().hasAllFeatures(FeatureType.DIRECT_LOGIN, FeatureType.ACCOUNT_LOGIN)) {
            finish();
        }
    }

    /**
     * The second verification step. The area code and phone come from the logged-in UserInfo, not
     * from the input field. The result goes to onCaptchaLoginResult, which runs confirmListener
     * only on RESULT_OK.
     */
    private void gotoCaptcha(DialogHelper.ConfirmListener confirmListener) {
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 3);
        intent.putExtra("key_area_code", SingleManager.getUserInfo().getAreaCode());
        intent.putExtra("key_phone", SingleManager.getUserInfo().getPhoneNumber());
        intent.putExtra("key_encrypt_phone", true);
        intent.putExtra("key_privacy_code", loginConfig);
        intent.putExtra("key_is_org", isOrgLogin);
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onCaptchaLoginResult(confirmListener, (LoginActivity) activity, requestCode, resultCode, data));
    }

    /**
     * Without the ticked box a dialog asks for consent; its confirm button leads to acceptPolicy,
     * which also ends in validatePhone.
     */
    private void onLoginClick(View view) {
        if (!policyCheckBox.isChecked()) {
            showPolicyDialog();
        } else {
            validatePhone();
        }
    }

    /**
     * Runs only from finishLogin when hasFinancePlan is true. If the request fails, or the server
     * answers success with true, the main fund route opens, the open-account flow starts and this
     * screen closes. Otherwise the invest-plan web page and the open-account flow start while this
     * screen stays open.
     */
    private void checkFinancePlan() {
        new StrategyLoader().hasFinancePlan().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<Boolean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SingleManager.getMisaVexTools().open(LoginActivity.this, "fentaLor-goto://main_fund");
                LoginUtils.jumpToOpenAccount(LoginActivity.this);
                LoginActivity.this.finish();
            }

            @Override
            public void onNext(BaseResponse<Boolean> response) {
                super.onNext(response);
                // getData() is a Boolean that gets unboxed, so a successful response is expected
                // to carry a non-null value.
                if (response.isSuccess() && response.getData()) {
                    SingleManager.getMisaVexTools().open(LoginActivity.this, "fentaLor-goto://main_fund");
                    LoginUtils.jumpToOpenAccount(LoginActivity.this);
                    LoginActivity.this.finish();
                } else {
                    CommonWebViewActivity.startWithTitleAndUrl(LoginActivity.this, "", UrlUtils.buildMainUrl("/smart/smart/invest-plan.html#/step-one"));
                    LoginUtils.jumpToOpenAccount(LoginActivity.this);
                }
            }
        });
    }

    /**
     * Handles the captcha opened by gotoCaptchaPage. Only RESULT_OK goes on to the device checks.
     */
    private void onCaptchaResult(LoginActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            checkLoginState(this::finishAfterCaptcha);
        }
    }

    /**
     * Ticks the box on the user's behalf after they confirm the dialog, then continues as a login
     * click would.
     */
    private void acceptPolicy() {
        policyCheckBox.setChecked(true);
        validatePhone();
    }

    /**
     * The first-step captcha for a fresh login. It uses the typed area code and phone, unlike
     * gotoCaptcha, which reads them from UserInfo.
     */
    private void gotoCaptchaPage() {
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 3);
        intent.putExtra("key_area_code", phoneInput.getAreaCode());
        intent.putExtra("key_phone", phoneInput.getInputString());
        intent.putExtra("key_encrypt_phone", true);
        intent.putExtra("key_privacy_code", loginConfig);
        intent.putExtra("key_is_org", isOrgLogin);
        startActivityForResult(intent, (ActivityResultListener<LoginActivity>) this::onCaptchaResult);
    }

    private void finishAfterCaptcha() {
        finishLogin();
    }

    /**
     * Every successful route reaches this through a checkLoginState listener.
     */
    private void finishLogin() {
        String phone = phoneInput.getInputString();
        SharedPrefsHolder.getPrefs().putString("key_user_history_phone", phone);
        Intent intent = getIntent();
        if (intent != null) {
            // Pending intents form a stack, and only the last one is started. For example, [A, B,
            // C] starts C, which carries this screen's extras with key_pending_intents set to [A,
            // B]. For [A], A starts with no key_pending_intents extra at all.
            ArrayList<Intent> pendingIntentList = intent.getParcelableArrayListExtra("key_pending_intents");
            if (pendingIntentList != null && pendingIntentList.size() > 0) {
                Intent lastIntent = pendingIntentList.remove(pendingIntentList.size() - 1);
                if (lastIntent != null) {
                    // Non-null here, because the list extra was just read from this same intent.
                    Bundle bundle = intent.getExtras();
                    bundle.remove("key_pending_intents");
                    if (pendingIntentList.size() > 0) {
                        AppLogger.logInfo(TAG, "addExtraForFallowIntent size " + pendingIntentList.size());
                        bundle.putParcelableArrayList("key_pending_intents", pendingIntentList);
                    }
                    // The class loader of this screen's bundle lets the started intent read back
                    // the parcelable list it carries.
                    lastIntent.setExtrasClassLoader(bundle.getClassLoader());
                    lastIntent.putExtras(bundle);
                    // CLEAR_TOP brings the pending screen forward and removes the activities above
                    // it if it is already in the task.
                    lastIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(lastIntent);
                }
            }
        }
        // The pending intent, if any, has already started before either branch runs.
        if (hasFinancePlan) {
            checkFinancePlan();
        } else {
            LoginUtils.jumpToOpenAccount(this);
            setResult(RESULT_OK);
            finish();
        }
    }

    private Unit openAgreementPage(String url) {
        CommonWebViewActivity.startWithTitleAndUrl(this, "", url);
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hasFinancePlan = getIntent().getBooleanExtra("key_has_finance", false);

        // Resets LoginVerifier when it reports that it cannot verify again, so this screen does
        // not begin with a used-up verifier.
        if (!LoginVerifier.Companion.canVerifyAgain()) {
            LoginVerifier.Companion.reset();
        }

        initViews();
        initLoginConfig();
        fundAccountLayout.setVisibility(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.ACCOUNT_HIDE_LOGIN) ? View.GONE : View.VISIBLE);

        if (SingleManager.getFeatureStrategy().hasAllFeatures(FeatureType.DIRECT_LOGIN, FeatureType.ACCOUNT_LOGIN)) {
            // In direct mode the fund-account login opens straight away. If it fails,
            // onFundLoginResult closes this screen too.
            fundAccountLayout.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Starts with no extras, so hasFinancePlan is false and only history values are prefilled.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private void onPhoneChanged(Editable s) {
        updateLoginButton();
    }

    /**
     * Only emptiness is checked here, and the number is left to the server in validatePhone.
     */
    private void updateLoginButton() {
        String phoneNumber = phoneInput.getInputString();
        loginButton.setEnabled(!TextUtils.isEmpty(phoneNumber));
    }

    /**
     * The dialog message also gets clickable agreement links. Its confirm button runs
     * acceptPolicy, and its cancel button has a null listener.
     */
    private void showPolicyDialog() {
        String title = ResUtils.getString(R.string.tips_title);
        String message = ResUtils.getString(R.string.policy_tips_dialog);
        String leftText = ResUtils.getString(R.string.confirm);
        String rightText = ResUtils.getString(R.string.cancel);
        setAgreementLinks(DialogHelper.showTwoButtonDialog(this, title, message, leftText, this::acceptPolicy, rightText, null, false).getMessageText());
    }

    /**
     * Passes the area code and phone that initViews applies after the history values. The callback
     * receives this screen's result, for example RESULT_CODE_CANCEL on back or RESULT_OK after
     * finishLogin.
     */
    public static void startLogin(BaseActivity activity, String areaCode, String phone, ActivityResultListener<BaseActivity> callback) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("intent_phone", phone);
        intent.putExtra("intent_area_code", areaCode);
        activity.startActivityForResult(intent, callback);
    }

    /**
     * The number goes through StringTransformUtil.transform before it is sent.
     * bindUntilEvent(STOP) drops the request once the activity stops, so a late response cannot
     * open the captcha over another screen.
     */
    private void validatePhone() {
        String phone = phoneInput.getInputString();
        new UserLoader().validatePhone(phoneInput.getAreaCode(), StringTransformUtil.transform(phone), isOrgLogin).compose(bindUntilEvent(ActivityEvent.STOP)).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<ValidatePhoneResponse>>() {
            @Override
            public void onNext(BaseResponse<ValidatePhoneResponse> response) {
                super.onNext(response);
                // Code 300309 shows the server's message and stays on this screen. Any other code
                // reaching onNext opens the captcha page.
                if (response.getCode() == 300309) {
                    DialogHelper.showErrorToastNow(response.getMsg());
                } else {
                    gotoCaptchaPage();
                }
            }
        });
    }

    /**
     * Makes the agreement and privacy-policy phrases in the given text clickable, each opening its
     * generated page in the web view. Errors are rethrown in debug builds and ignored otherwise,
     * so a missing phrase leaves plain text.
     */
    private void setAgreementLinks(TextView textView) {
        try {
            String agreementText = ResUtils.getString(R.string.register_agreement);
            String policyText = ResUtils.getString(R.string.privacy_policy);
            String agreementUrl = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR008");
            String policyUrl = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009");
            TextSpanUtils.setClickableSpan(textView, agreementText, ResUtils.getColor(R.color.colorPrimary), false, () -> openWebPage(agreementUrl));
            TextSpanUtils.setClickableSpan(textView, policyText, ResUtils.getColor(R.color.colorPrimary), false, () -> openAgreementPage(policyUrl));
        } catch (Exception e) {
            if (GlobalConfig.isDebugBuild()) {
                throw e;
            }
        }
    }

    /**
     * Step 1 of the device check asks for the password of the phone that was typed.
     * confirmListener is kept in the lambda until the result arrives.
     */
    private void gotoJustPwdLogin(DialogHelper.ConfirmListener confirmListener) {
        Intent intent = new Intent(this, JustPwdLoginActivity.class);
        intent.putExtra("key_area_code", phoneInput.getAreaCode());
        intent.putExtra("key_phone", phoneInput.getInputString());
        intent.putExtra("key_is_org", isOrgLogin);
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onJustPwdLoginResult(confirmListener, (LoginActivity) activity, requestCode, resultCode, data));
    }

    /**
     * Static, so it works only through the activity passed in. RESULT_OK without a logged-in user
     * closes the screen with that code, RESULT_CODE_CANCEL logs out, and 103 refills the input.
     */
    private static void onJustPwdLoginResult(DialogHelper.ConfirmListener confirmListener, LoginActivity activity, int requestCode, int resultCode, Intent data) {
        // Only a logged-in user with RESULT_OK resets the verifier and continues to the listener.
        if (resultCode == Activity.RESULT_OK) {
            if (SingleManager.getUserInfo().isLogin()) {
                LoginVerifier.Companion.reset();
                if (null != confirmListener) {
                    confirmListener.onConfirm();
                }
            } else {
                activity.setResult(resultCode);
                activity.finish();
            }
        } else if (resultCode == RESULT_CODE_CANCEL) {
            if (SingleManager.getUserInfo().isLogin()) {
                SingleManager.getUserInfo().clearUserInfo();
            }
        } else if (resultCode == 103) {
            String areaCode = data.getStringExtra("key_area_code");
            String phone = data.getStringExtra("key_phone");
            activity.phoneInput.setAreaCode(areaCode);
            activity.phoneInput.getEditText().setText(phone);
            activity.phoneInput.getEditText().setSelection(activity.phoneInput.getInputString().length());
        }
    }

    /**
     * RESULT_CODE_CANCEL clears user info, so backing out of the check does not leave the user logged in. Only
     * RESULT_OK resets the verifier and continues.
     */
    private static void onCaptchaLoginResult(DialogHelper.ConfirmListener confirmListener, LoginActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            LoginVerifier.Companion.reset();
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        } else if (resultCode == RESULT_CODE_CANCEL) {
            if (SingleManager.getUserInfo().isLogin()) {
                SingleManager.getUserInfo().clearUserInfo();
            }
        }
    }

    /**
     * Extra steps run only when the user is logged in, has an opened account, is on a first-login
     * device and LoginVerifier can verify again. For example, step 1 opens the password screen and
     * step 2 the captcha, and the listener then runs from their result handlers. Any other step,
     * or any unmet condition, resets the verifier and runs the listener at once.
     */
    private void checkLoginState(DialogHelper.ConfirmListener confirmListener) {
        UserInfo userInfo = SingleManager.getUserInfo();
        // A null UserInfo takes the reset branch instead of throwing.
        if (null != userInfo && userInfo.isLogin() && userInfo.isOpenedAccount() && userInfo.isFirstLoginDevice()
                && LoginVerifier.Companion.canVerifyAgain()) {
            int step = LoginVerifier.Companion.getCurrentStep();
            if (step == 1) {
                gotoJustPwdLogin(confirmListener);
                return;
            } else if (step == 2) {
                gotoCaptcha(confirmListener);
                return;
            } else {
                LoginVerifier.Companion.reset();
            }
        } else {
            LoginVerifier.Companion.reset();
        }

        // When a step screen was opened, this point is not reached; the listener runs later from
        // that screen's result handler.
        if (null != confirmListener) {
            confirmListener.onConfirm();
        }
    }
}
