/*
 * Completes registration by setting a password. It takes area code, captcha, phone and an optional
 * third-party id from the key_register_info bundle, validates the password on every edit, and
 * sends a plain or third-party register request depending on whether that id is empty.
 * handleRegisterResponse handles most server codes itself. Only code 108007 chains a user-info
 * request, whose result reaches the subscriber and is saved before the screen closes. Leaving the
 * screen requires confirming a dialog.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.RegisterRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Registers itself as the password field's listener, so afterTextChanged drives the tip text and
 * the register button.
 */
public class RegisterPasswordActivity extends BaseActivity implements AuthInputView.AfterTextChangedListener {
    private String areaCode;
    private String captcha;
    private boolean isOrg;
    private AuthInputView passwordInput;
    private String phoneNumber;
    private Button registerButton;
    private TextView regularTipText;
    /**
     * Defaults to -1 when the bundle lacks it, and is sent only with a third-party registration.
     */
    private int signInSource;
    private String thirdPartyId;
    private UserLoader userLoader = new UserLoader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the bundle, these fields stay null and are sent as they are.
        Bundle bundle = getIntent().getBundleExtra("key_register_info");
        if (bundle != null) {
            this.areaCode = bundle.getString("key_area_code");
            this.captcha = bundle.getString("key_captcha");
            this.phoneNumber = bundle.getString("key_phone");
            this.thirdPartyId = bundle.getString("key_thirty_bind_id");
            this.signInSource = bundle.getInt("key_sign_in_source", -1);
        }
        this.isOrg = getIntent().getBooleanExtra("key_is_org", false);
        initViews();
    }

    private void initViews() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.passwordInput = (AuthInputView) findViewById(R.id.password_et);
        this.regularTipText = (TextView) findViewById(R.id.regular_tip_tv);
        this.registerButton = (Button) findViewById(R.id.register_btn);
        this.passwordInput.setAfterTextChangeListener(this);
        // Ignore repeated clicks within 500 ms
        RxView.clicks(this.registerButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                // Throttled clicks are the only path into doRegister.
                RegisterPasswordActivity.this.doRegister();
            }
        });
        titleBar.getLeftView().setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.policy_tv).setOnClickListener(view -> openPolicy(view));
    }

    private void openPolicy(View view) {
        String url = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009");
        CommonWebViewActivity.startWithTitleAndUrl(this, "", url);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The "please wait" button has no action, so the screen stays. Only the confirm-back
        // button leaves, through superOnBackPressed.
        DialogHelper.showTwoButtonDialog(this, "", getString(R.string.only_one_step), getString(R.string.please_wait), null, getString(R.string.confirm_back), () -> superOnBackPressed(), false);
    }

    /**
     * Reaches BaseActivity's back handling directly, skipping the confirmation dialog in the
     * override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length check runs first, so the regex's {6,} bound never decides the outcome. For
        // example, "abc123" gets the length tip, "abcdefgh" gets the group tip, and "abcd1234"
        // enables the button.
        String password = this.passwordInput.getInputString();
        if (password.length() < 8) {
            this.regularTipText.setText(R.string.password_regular_length);
            this.regularTipText.setVisibility(0);
            this.registerButton.setEnabled(false);
        } else if (!password.matches("^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?!([^(0-9a-zA-Z)]|[\\\\(\\\\)])+$)([^(0-9a-zA-Z)]|[\\\\(\\\\)]|[a-z]|[A-Z]|[0-9]){6,}$")) {
            // The password must not consist of a single character group only
            this.regularTipText.setText(R.string.password_regular_group);
            this.regularTipText.setVisibility(0);
            this.registerButton.setEnabled(false);
        } else {
            // 4 is View.INVISIBLE, which hides the tip but keeps its space in the layout.
            this.regularTipText.setVisibility(4);
            this.registerButton.setEnabled(true);
        }
    }

    /**
     * Phone and password are transformed the same way as in the login request. An empty
     * thirdPartyId chooses plain registration. Otherwise the sign-in source is added and the
     * third-party call is used.
     */
    private void doRegister() {
        String password = this.passwordInput.getInputString();
        RegisterRequestBody body = new RegisterRequestBody();
        body.setAreaCode(this.areaCode);
        body.setCaptcha(this.captcha);
        body.setPhoneNumber(StringTransformUtil.transform(this.phoneNumber));
        body.setPassword(StringTransformUtil.transform(password));
        body.setThirdPartyId(this.thirdPartyId);
        body.setUserType(this.isOrg ? 1 : 0);
        Observable<BaseResponse<LoginResponse>> request;
        if (TextUtils.isEmpty(this.thirdPartyId)) {
            request = this.userLoader.registerAggregation(body);
        } else {
            body.setSource(this.signInSource);
            request = this.userLoader.thirtyPartRegisterAggregation(body);
        }
        // handleRegisterResponse returns an empty stream for every code except 108007, so onNext
        // runs only after that code's user-info request.
        request.compose(bindToLifecycle()).compose(new TipTransformer<>(this)).flatMap(response -> handleRegisterResponse(response))
                .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<UserInfoResponse> t) {
                // Registration and login have already happened by this point, so a failed
                // user-info fetch only shows a toast and the screen still closes with -1.
                if (t.isSuccess()) {
                    SingleManager.getUserInfo().saveUserInfo(t.getData());
                } else {
                    DialogHelper.showSuccessToast(R.string.network_error_try_again);
                }
                RegisterPasswordActivity.this.setResult(-1);
                RegisterPasswordActivity.this.finish();
                LoginUtils.jumpToOpenAccount(RegisterPasswordActivity.this);
            }
        });
    }

    /**
     * Declared to throw Throwable so it can serve as the flatMap function. Every case except
     * 108007 does its own work here and falls through to Observable.empty.
     */
    private ObservableSource handleRegisterResponse(BaseResponse<LoginResponse> loginResponse) throws Throwable {
        switch (loginResponse.getCode()) {
            case 0:
                DialogHelper.showErrorToastNow(getString(R.string.register_success));
                // Logs in, saves the area code as history, closes with -1 and opens the account
                // flow, all inside the flatMap step.
                SingleManager.getUserManager().login(loginResponse.getData());
                SettingsCache.getSettings().putString("key_user_history_area_code", this.areaCode);
                setResult(-1);
                finish();
                LoginUtils.jumpToOpenAccount(this);
                break;
            case 108000:
            case 108008:
            case 108013:
                DialogHelper.showSuccessToast(R.string.network_error_try_again);
                break;
            case 108007:
                // Logs in with the returned data first, then fetches user info with the logged-in
                // session.
                SingleManager.getUserManager().login(loginResponse.getData());
                return this.userLoader.getUserInfoAggregation();
            case 300305:
                DialogHelper.showErrorToastNow(loginResponse.getMsg());
                // Passes 300305 to the caller as this activity's result code.
                setResult(300305);
                finish();
                break;
            default:
                DialogHelper.showErrorToastNow(loginResponse.getMsg());
                break;
        }
        return Observable.empty();
    }
}
