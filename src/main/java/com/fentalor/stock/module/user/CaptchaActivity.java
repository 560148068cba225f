/*
 * Runs one screen where the user types a verification code that was sent to a phone number. On
 * creation it reads the area code, phone number, `serviceType` and flags from the launching intent
 * and asks `LoginUtils` to send an SMS code, with a code type chosen by `serviceType`. When the
 * grid is full, `onInputFinished` sends the entry to one of several requests, again chosen by
 * `serviceType`. Each response handler either finishes with a result code, opens a follow-up
 * screen or dialog, or shows the server message and leaves the grid for another try. A 60-second
 * `countDownTimer` and `resendView` control resending, `requesting` blocks overlapping register
 * requests, and `captchaReceived` stops the keyboard from popping up once a code has arrived over
 * the RxBus.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.CountMap;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.user.org.OrgLoginActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CaptchaLoginRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * 验证码输入界面
 */
public class CaptchaActivity extends BaseActivity {
    /**
     * Countdown label that doubles as the resend button. The timer rewrites its text and enabled
     * state. For `serviceType` 7 it becomes a help link instead.
     */
    private TextView resendView;
    /**
     * Code-entry grid. Its `onInputFinished` callback is the only place that starts verification.
     */
    private GridPasswordView passwordView;

    //接口请求中标志
    private boolean requesting = false;
    /**
     * From the `key_is_org` extra. It sets `userType` to 1 rather than 0 in request bodies, is
     * passed to the SMS and password helpers, and picks `OrgLoginActivity` over `LoginActivity` in
     * `gotoLogin`.
     */
    private boolean isOrg = false;

    /**
     * When true, only the displayed number is masked through `AppUtils2.maskPhone`. Every request
     * still sends the full `phoneNumber`.
     */
    private boolean encryptPhone;
    /**
     * Selects both the SMS code type that `sendCaptcha` requests and the handler that
     * `onInputFinished` calls. The branches cover values 0 to 8, so any other value sends no code
     * and does nothing when the grid fills.
     */
    private int serviceType;
    /**
     * Optional. When present with non-null counts, its four entries are copied into the register
     * request by `registerLogin`.
     */
    private CountMap privacyCode;
    private String areaCode;
    private String phoneNumber;
    /**
     * Read from the upper-case `KEY_FUND_ACCOUNT` extra, unlike the other keys, and used only by
     * `verifyFundAccountCaptcha`.
     */
    private String fundAccount;

    /**
     * Set once a `CaptchaResponse` event arrives. Nothing in this class clears it again, so
     * `onWindowFocusChanged` stops raising the keyboard for the rest of this screen's life.
     */
    private boolean captchaReceived;

    /**
     * Runs for 60 s and ticks every 1000 ms. It is handed to `LoginUtils.requestSmsCaptcha`
     * together with `resendView`, so the helper decides when it starts.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Each tick strips the icon, disables the label and greys it. The seconds shown come
            // from integer division: with 45,500 ms left, 45500 / 1000 = 45.
            resendView.setCompoundDrawables(null, null, null, null);
            resendView.setEnabled(false);
            resendView.setTextColor(getResources().getColor(R.color.dark_third_text_color));
            resendView.setText(String.format(getString(R.string.get_again), l / 1000));
        }

        @Override
        public void onFinish() {
            // At zero the label becomes clickable again and shows the resend text, which calls
            // `sendCaptcha` through `onResendClicked`.
            resendView.setEnabled(true);
            resendView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendView.setText(getString(R.string.resend));
        }
    };


    @Override
    public void onBackPressed() {
        // RESULT_CODE_CANCEL marks a back press rather than a failure. verifyCaptcha's result handler passes
        // RESULT_CODE_CANCEL through and finishes, the same as RESULT_OK.
        setResult(RESULT_CODE_CANCEL);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captcha;
    }

    /**
     * All extras are read before `initViews` and `sendCaptcha`, because both depend on
     * `serviceType`, `areaCode`, `phoneNumber` and `encryptPhone`. Since `sendCaptcha` runs here,
     * every creation of the activity requests a fresh SMS code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceType = getIntent().getIntExtra("key_service_type", 0);
        encryptPhone = getIntent().getBooleanExtra("key_encrypt_phone", false);
        privacyCode = (CountMap) getIntent().getSerializableExtra("key_privacy_code");
        isOrg = getIntent().getBooleanExtra("key_is_org", false);

        // The `key_register_info` bundle takes priority for area code and phone. Top-level extras
        // are only the fallback. The same bundle is forwarded later by `verifyCaptcha` with the
        // typed code added.
        Bundle registerInfo = getIntent().getBundleExtra("key_register_info");
        if (registerInfo != null) {
            areaCode = registerInfo.getString("key_area_code");
            phoneNumber = registerInfo.getString("key_phone");
        } else {
            areaCode = getIntent().getStringExtra("key_area_code");
            phoneNumber = getIntent().getStringExtra("key_phone");
        }

        fundAccount = getIntent().getStringExtra("KEY_FUND_ACCOUNT");

        initViews();
        sendCaptcha();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer callbacks do not touch `resendView` after the activity
        // is gone.
        countDownTimer.cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (passwordView != null) {
            // Despite its name, `clearPassword` only hides the keyboard. It is delayed 200 ms
            // after detach and leaves the grid contents alone.
            passwordView.postDelayed(this::clearPassword, 200);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 如果填写安卓验证码成功了, 就不要弹键盘输入了
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse captchaResponse) {
                        // The flag is set before the grid is filled so that a later focus change
                        // does not pop the keyboard back up. The grid is filled after a 100 ms
                        // post.
                        captchaReceived = true;
                        passwordView.postDelayed(() -> passwordView.setPassword(captchaResponse.getCaptcha()), 100);
                    }
                });
    }

    private void initViews() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The title-bar back arrow goes through `onBackPressed`, so it sets the same
        // `RESULT_CODE_CANCEL` as the system back key.
        titleBar.setLeftViewOnClickListener(this::onBackClicked);

        TextView phoneNumberView = findViewById(R.id.phone_number_tv);
        passwordView = findViewById(R.id.grid_password_view);
        resendView = findViewById(R.id.resend_tv);

        // Shows the number as "+area number", for example "+852 91234567", or with the masked form
        // when `encryptPhone` is set.
        if (!encryptPhone) {
            phoneNumberView.setText(String.format("+%s %s", areaCode, phoneNumber));
        } else {
            phoneNumberView.setText(String.format("+%s %s", areaCode, AppUtils2.maskPhone(phoneNumber)));
        }

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String content) {

            }

            @Override
            public void onInputFinished(String content) {
                // Mapping from `serviceType` to handler: 0 → `verifyCaptcha` with 101, 1 →
                // `verifyCaptcha` with 102, 2 → phone login, 3 → `registerLogin` without forcing,
                // 4 → nothing, 5 → org login, 6 → bind login counter, 7 → fund-account check, 8 →
                // `unbindToken`.
                if (serviceType == 0) {
                    verifyCaptcha(content, 101);
                } else if (serviceType == 1) {
                    verifyCaptcha(content, 102);
                } else if (serviceType == 2) {
                    loginWithPhoneCaptcha(content);
                } else if (serviceType == 3) {
                    registerLogin(content, false);
                } else if (serviceType == 4) {
                    // 此类型不在这里校验验证码

                } else if (serviceType == 5) {
                    loginOrgWithCaptcha(content);
                } else if (serviceType == 6) {
                    bindLoginCounterWithCaptcha(content);
                } else if (serviceType == 7) {
                    verifyFundAccountCaptcha(content);
                } else if (serviceType == 8) {
                    unbindToken(content);
                }
            }
        });

        // For `serviceType` 7 the label is a permanent help link with no countdown. `sendCaptcha`
        // also has no branch for 7, so this screen never sends a code in that mode.
        if (serviceType == 7) {
            resendView.setText(R.string.cant_get_email_code);
            resendView.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            resendView.setOnClickListener(this::showCustomerServiceDialog);
        } else {
            // 正常
            resendView.setOnClickListener(this::onResendClicked);
        }
    }

    /**
     * Builds a login request with captcha type 104, the same type `sendCaptcha` asks for when
     * `serviceType` is 6. The account comes from the `key_account` extra, and the chart and colour
     * preferences come from the current `UserInfo`.
     */
    private void bindLoginCounterWithCaptcha(String content) {
        String intentAccount = getIntent().getStringExtra("key_account");

        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        body.setAccount(intentAccount);
        body.setAreaCode(areaCode);
        body.setCaptcha(content);
        body.setCaptchaType(104);
        // Every request body in this class passes the phone number through
        // `StringTransformUtil.transform`. Only the display path uses it unchanged.
        body.setPhoneNumber(StringTransformUtil.transform(phoneNumber));
        body.setUserType(isOrg ? 1 : 0);

        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());

        // `TipTransformer` wraps the call for the loading tip, and `bindToLifecycle` drops the
        // response if the activity is torn down first. The handler then switches on the server
        // code.
        new UserLoader().bindLoginCounter(body)
                .compose(new TipTransformer<>(this))
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        requesting = false;
                        switch (response.getCode()) {
                            case 0:
                                // On code 0 the area code is remembered as the last one used.
                                // `checkSettingsMatch` then runs the callback that decides between
                                // client selection and finishing.
                                SettingsCache.getSettings().putString("key_user_history_area_code",
                                        areaCode);
                                LoginUtils.checkSettingsMatch(CaptchaActivity.this,
                                        response.getData(), loginResponse -> {
                                            List<LoginResponse.Client> clientList = response.getData().getUserClientInfolist();
                                            // More than one client in the login data means the
                                            // user must pick one. Only a confirmed choice in
                                            // `onClientChosen` finishes the screen.
                                            if (clientList != null && clientList.size() > 1) {
                                                LoginUtils.showClientSelectDialog(CaptchaActivity.this,
                                                        response.getData().getClientId(),
                                                        clientList,
                                                        this::onClientChosen);
                                            } else {
                                                // Advances the `LoginVerifier` step by 1. The
                                                // success toast is shown only when `canVerifyAgain`
                                                // reports false afterwards.
                                                LoginVerifier.Companion.advanceStep(1);
                                                if (!LoginVerifier.Companion.canVerifyAgain()) {
                                                    DialogHelper.showErrorToastNow(getString(R.string.login_success));
                                                }

                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                break;
                            // This group of codes shows the same retry message and keeps the
                            // entered code in the grid.
                            case 108000:
                            case 108007:
                            case 108008:
                            case 108009:
                            case 108010:
                            case 108011:
                            case 108014:
                            case 108015:
                                DialogHelper.showSuccessToast(R.string.network_error_try_again);
                                break;
                            case 300102:
                                // Code 300102 shows the server message with a single acknowledge
                                // button that has no action.
                                DialogHelper.showMessageWithHint(CaptchaActivity.this,
                                        response.getMsg(), null, getString(R.string.i_know));
                                break;
                            case 300706:
                                // Code 300706 gives a choice. Confirm goes to the
                                // identify-activation screen. Cancel opens a second dialog that
                                // can either force registration or still go to activation.
                                DialogHelper.showConfirmCancelDialog(CaptchaActivity.this,
                                        response.getMsg(),
                                        () -> startIdentifyAgain(content),
                                        () -> showRegisterAgainDialog(content));
                                break;
                            case 300707:
                                // Code 300707 goes straight to identify activation with the typed
                                // code.
                                startIdentify(content);
                                break;
                            case 300202:
                                // Code 300202 clears the grid after the toast so that a new code
                                // can be typed.
                                DialogHelper.showErrorToastNow(response.getMsg());
                                passwordView.clear();
                                break;
                            default:
                                DialogHelper.showErrorToastNow(response.getMsg());
                                break;
                        }
                    }

                    private void startIdentifyAgain(String content) {
                        startIdentify(content);
                    }

                    private void showRegisterAgainDialog(String content) {
                        DialogHelper.showTwoButtonDialog(CaptchaActivity.this,
                                getString(R.string.warm_prompt),
                                getString(R.string.make_sure_register_again),
                                getString(R.string.finish_register),
                                () -> registerLoginForced(content),
                                getString(R.string.to_activate),
                                () -> startIdentify(content), false);
                    }

                    // Forcing calls the activity's `registerLogin(content, true)`. That uses the
                    // register endpoint with captcha type 106, not the bind-login endpoint this
                    // handler came from.
                    private void registerLoginForced(String content) {
                        registerLogin(content, true);
                    }

                    private void startIdentify(String content) {
                        startIdentifyActivate(content);
                    }

                    private void onClientChosen(Boolean clickSureBtn) {
                        // `Boolean.TRUE.equals` treats both null and false as "not confirmed", and
                        // in that case the screen stays open.
                        if (Boolean.TRUE.equals(clickSureBtn)) {
                            LoginVerifier.Companion.advanceStep(1);
                            if (!LoginVerifier.Companion.canVerifyAgain()) {
                                DialogHelper.showErrorToastNow(getString(R.string.login_success));
                            }

                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    private void contactCustomerService() {
        LoginUtils.showSettingsTipDialog(this);
    }

    /**
     * Help dialog for `serviceType` 7. Its customer-service button runs `contactCustomerService`,
     * which shows the `LoginUtils` settings tip dialog. Cancel does nothing.
     */
    private void showCustomerServiceDialog(View view) {
        DialogHelper.showMessageDialog(this,
                getString(R.string.if_phone_no_use),
                getString(R.string.customer_service),
                this::contactCustomerService,
                getString(R.string.cancel),
                null);
    }

    /**
     * Reached only when the countdown has finished or not yet started, because `onTick` disables
     * `resendView`.
     */
    private void onResendClicked(View view) {
        sendCaptcha();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Code types by `serviceType`: 0 → 101, 1 → 102, 2 → 105, 3 and 5 → 106, 4 and 6 → 104, 8 →
     * 302. Values 7 and anything else send nothing. Besides `onCreate` and the resend button, the
     * 300305 result from the next screen in `verifyCaptcha` also calls this.
     */
    private void sendCaptcha() {
        if (serviceType == 0) {
            LoginUtils.requestSmsCaptcha(areaCode, phoneNumber, 101, countDownTimer, this, resendView, isOrg);
        } else if (serviceType == 1) {
            LoginUtils.requestSmsCaptcha(areaCode, phoneNumber, 102,
                    countDownTimer, this, resendView, isOrg);
        } else if (serviceType == 2) {
            LoginUtils.requestSmsCaptcha(areaCode,
                    phoneNumber,
                    105,
                    countDownTimer,
                    this, resendView, isOrg);
        } else if (serviceType == 3 || serviceType == 5) {
            LoginUtils.requestSmsCaptcha(areaCode, phoneNumber, 106, countDownTimer, this,
                    resendView, isOrg);
        } else if (serviceType == 4) {
            LoginUtils.requestSmsCaptcha(areaCode, phoneNumber, 104, countDownTimer, this,
                    resendView, isOrg);
        } else if (serviceType == 6) {
            LoginUtils.requestSmsCaptcha(areaCode,
                    phoneNumber, 104,
                    countDownTimer, this,
                    resendView, isOrg);
        } else if (serviceType == 8) {
            LoginUtils.requestSmsCaptcha(areaCode,
                    phoneNumber,
                    302, countDownTimer, this, resendView, isOrg);
        }
    }

    private void startIdentifyActivate(String captcha) {
        // The listener is the static `handleRegisterResult`, so it receives the activity as a
        // parameter rather than capturing `this`.
        IdentifyActivateLoginActivity.start(this, areaCode, phoneNumber, captcha,
                (ActivityResultListener<CaptchaActivity>) CaptchaActivity::handleRegisterResult);
    }

    /**
     * Phone-code login for `serviceType` 2. Unlike the register and bind bodies, it sets neither a
     * captcha type nor a user type, only phone, area code, code and display preferences.
     */
    private void loginWithPhoneCaptcha(String captcha) {
        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        body.setAreaCode(areaCode);
        body.setPhoneNumber(StringTransformUtil.transform(phoneNumber));
        body.setCaptcha(captcha);

        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());

        new UserLoader().phoneCaptchaLoginAggregation(body)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        switch (response.getCode()) {
                            case 0:
                                // On code 0 the verifier step advances and `RESULT_OK` is set
                                // before the settings check. The activity itself finishes only
                                // when `checkSettingsMatch` calls back into `finishSelf`.
                                LoginVerifier.Companion.advanceStep(1);
                                if (!LoginVerifier.Companion.canVerifyAgain()) {
                                    DialogHelper.showSuccessToast(R.string.login_success);
                                }

                                SettingsCache.getSettings().putString("key_user_history_area_code",
                                        areaCode);
                                // 登录成功
                                setResult(RESULT_OK);
                                LoginUtils.checkSettingsMatch(CaptchaActivity.this,
                                        response.getData(), data -> finishSelf(data));
                                break;

                            // Here the code offers a dialog instead of clearing the grid. Its
                            // action closes the screen with result RESULT_TIME_OUT.
                            case 300202:
                                DialogHelper.showMessageWithHint(CaptchaActivity.this,
                                        response.getMsg(),
                                        () -> finishWith301(),
                                        getString(R.string.retry_verify));
                                break;
                            // This group of codes gets the retry message and the typed code stays
                            // in place.
                            case 108000:
                            case 108007:
                            case 108008:
                            case 108009:
                            case 108010:
                            case 108011:
                            case 108014:
                            case 108015:
                                DialogHelper.showSuccessToast(R.string.network_error_try_again);
                                break;
                            default:
                                // Any other code shows the server message and leaves the grid as
                                // typed.
                                DialogHelper.showErrorToastNow(response.getMsg());
                                break;
                        }
                    }

                    private void finishWith301() {
                        setResult(RESULT_TIME_OUT);
                        finish();
                    }

                    // The login data handed to this callback is not used. Reaching it simply
                    // closes the screen with the result already set.
                    private void finishSelf(LoginResponse data) {
                        finish();
                    }
                });
    }

    private void unbindToken(String content) {
        // Sends the fixed first argument 2 with the typed code. Success closes the screen with
        // `RESULT_OK`, and failure only shows the message.
        new UserLoader().unbindTokenApp(2, content)
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The base `NextObserver.onNext` runs before the success check.
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DialogHelper.showErrorToastNow(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Fund-account check for `serviceType` 7. On success the result is not set until the user
     * dismisses the confirmation dialog, whose action sets `RESULT_OK` and finishes. Failure shows
     * an info dialog and keeps the screen open.
     */
    private void verifyFundAccountCaptcha(String content) {
        new UserLoader().verifyFundAccountPhoneCaptcha(fundAccount, content)
                .compose(new TipTransformer<>(this))
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            DialogHelper.showMessageDialogSimple(CaptchaActivity.this,
                                    getString(R.string.authentication_successful),
                                    getString(R.string.reset_fund_account_password_result_tip),
                                    () -> {
                                        setResult(RESULT_OK);
                                        finish();
                                    });
                        } else {
                            DialogHelper.showInfoDialog(CaptchaActivity.this,
                                    response.getMsg());
                        }
                    }
                });
    }

    /**
     * Org login for `serviceType` 5, which receives a type-106 SMS from `sendCaptcha`. Its loading
     * tip shows the "logining" text.
     */
    private void loginOrgWithCaptcha(String content) {
        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        body.setPhoneNumber(StringTransformUtil.transform(phoneNumber));
        body.setAreaCode(areaCode);
        body.setCaptcha(content);

        new UserLoader().orgCaptchaLogin(body)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this,
                        getString(R.string.logining)))
                .subscribe(new NextObserver<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        super.onNext(response);
                        switch (response.getCode()) {
                            case 0:
                                // The organisation login stores the login response itself. The
                                // other login paths leave that to LoginUtils helpers.
                                SingleManager.getUserManager().login(response.getData());
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case 108000:
                            case 108007:
                            case 108008:
                            case 108009:
                            case 108010:
                            case 108011:
                            case 108014:
                            case 108015:
                                DialogHelper.showSuccessToast(R.string.network_error_try_again);
                                break;
                            default:
                                DialogHelper.showErrorToastNow(response.getMsg());
                                break;
                        }
                    }
                });
    }

    private void registerLogin(String captcha, boolean forceRegister) {
        // Guard against overlapping register calls, for example a second input-finished event or a
        // forced-register retry while a request is still in flight. `onNext` and `onError` both
        // clear the flag.
        if (requesting) {
            return;
        }

        requesting = true;

        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();

        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());

        body.setAreaCode(areaCode);
        body.setPhoneNumber(StringTransformUtil.transform(phoneNumber));
        body.setCaptcha(captcha);
        // `forceRegister` is false from the grid and true only from the "finish register" button
        // in the register-again dialog.
        body.setForceRegister(forceRegister);
        body.setUserType(isOrg ? 1 : 0);
        body.setCaptchaType(106);

        // Both `privacyCode` and its counts may be absent, and then these fields are left unset. A
        // key missing from the map makes `map.get` return null for that field.
        if (privacyCode != null && privacyCode.getCounts() != null) {
            Map<String, Integer> map = privacyCode.getCounts();
            body.setPhoneSet(map.get("phoneSet"));
            body.setSmsSet(map.get("smsSet"));
            body.setEmailSet(map.get("emailSet"));
            body.setMailSet(map.get("mailSet"));
        }

        new UserLoader().captchaRegisterLoginAggregation(body)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this,
                        getString(R.string.logining)))
                .subscribe(new NextObserver<BaseResponse<LoginResponse>>() {

                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        super.onNext(response);
                        requesting = false;
                        switch (response.getCode()) {
                            case 0:
                                //最近登录的手机号区号存储
                                SettingsCache.getSettings().putString("key_user_history_area_code",
                                        areaCode);
                                // `handleLoginWithSettings` receives the whole response. Its
                                // callback, `openSetPassword`, continues to the set-password
                                // screen with the client list and client id from this login.
                                LoginUtils.handleLoginWithSettings(CaptchaActivity.this, true,
                                        true, response, () -> openSetPassword(captcha, response));

                                break;
                            case 300706:
                                // Same two-step choice as the bind path, but a forced retry loops
                                // back into this method with `forceRegister` true.
                                DialogHelper.showConfirmCancelDialog(CaptchaActivity.this, response.getMsg(), () -> {
                                    startIdentifyAgain(captcha);
                                }, () -> {
                                    showRegisterAgainDialog(captcha);
                                });
                                break;
                            case 300707:
                                startIdentifyActivate(captcha);
                                break;
                            case 300202:
                                DialogHelper.showErrorToastNow(response.getMsg());
                                // Clearing the grid lets a fresh code be typed. The `requesting`
                                // flag was already cleared above, so the next full entry sends a
                                // new request.
                                passwordView.clear();
                                break;
                            case 300102:
                                DialogHelper.showMessageWithHint(CaptchaActivity.this,
                                        response.getMsg(), null, getString(R.string.i_know));
                                break;
                            case 108000:
                            case 108007:
                            case 108008:
                            case 108009:
                            case 108010:
                            case 108011:
                            case 108014:
                            case 108015:
                                DialogHelper.showSuccessToast(R.string.network_error_try_again);
                                break;
                            default:
                                DialogHelper.showErrorToastNow(response.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requesting = false;
                    }

                    // Declared to return `Unit` so it fits the Kotlin function type that
                    // `handleLoginWithSettings` expects. The `null` return is the only value it
                    // gives back.
                    private Unit openSetPassword(String captcha, BaseResponse<LoginResponse> response) {
                        openSetLoginPassword(captcha, response.getData().getUserClientInfolist(),
                                response.getData().getClientId());
                        return null;
                    }

                    private void startIdentifyAgain(String captcha) {
                        startIdentifyActivate(captcha);
                    }

                    private void showRegisterAgainDialog(String captcha) {
                        DialogHelper.showTwoButtonDialog(CaptchaActivity.this, getString(R.string.warm_prompt),
                                getString(R.string.make_sure_register_again),
                                getString(R.string.finish_register),
                                () -> registerLoginForced(captcha),
                                getString(R.string.to_activate), () -> {
                                    startIdentify(captcha);
                                }, false);
                    }

                    private void registerLoginForced(String captcha) {
                        registerLogin(captcha, true);
                    }

                    private void startIdentify(String captcha) {
                        startIdentifyActivate(captcha);
                    }
                });
    }

    private void openSetLoginPassword(String captcha, List<LoginResponse.Client> clientInfoList, String clientId) {
        // The result listener casts the activity back to `CaptchaActivity`. It carries the client
        // list and client id captured from the login response into `handleSetPasswordResult`.
        SetLoginPwdActivity.startForResult(this, false, captcha, isOrg,
                (activity, requestCode, resultCode, data) ->
                        handleSetPasswordResult(clientInfoList, clientId, (CaptchaActivity) activity, requestCode, resultCode, data));
    }

    private void handleSetPasswordResult(List<LoginResponse.Client> userClientInfolist, String clientId, CaptchaActivity activity, int requestCode, int resultCode, Intent data) {
        // `RESULT_OK` from the password screen has three outcomes. A logged-in, account-opened
        // user on a first-login device is logged out locally and sent back to the login screen.
        // More than one client opens the selection dialog. Anything else advances the verifier and
        // finishes.
        if (resultCode == RESULT_OK) {
            UserInfo userInfo = SingleManager.getUserInfo();
            if (userInfo.isLogin() && userInfo.isOpenedAccount() && userInfo.isFirstLoginDevice()) {
                // 返回到登录界面重新输入短信验证码进行登录
                SingleManager.getUserInfo().clearUserInfo();
                LoginVerifier.Companion.reset();
                DialogHelper.showTwoButtonDialog(this,
                        "",
                        ResUtils.getString(R.string.pwd_set_success_dialog_msg),
                        ResUtils.getString(R.string.confirm),
                        () -> gotoLogin(),
                        "",
                        null,
                        false);
            } else if (userClientInfolist != null && userClientInfolist.size() > 1) {
                LoginUtils.showClientSelectDialog(this,
                        clientId,
                        userClientInfolist,
                        this::onClientChosen);
            } else {
                LoginVerifier.Companion.advanceStep(1);
                if (!LoginVerifier.Companion.canVerifyAgain()) {
                    DialogHelper.showErrorToastNow(getString(R.string.login_success));
                }

                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Any non-OK result from the password screen logs out and falls back to a guest login,
            // and then this screen finishes through the callback.
            LoginUtils.logoutAndGuestLogin(this, () -> finishActivity(), false);
        }
    }

    private void finishActivity() {
        finish();
    }

    private void gotoLogin() {
        // `CLEAR_TOP` together with `SINGLE_TOP` returns to an existing login activity in the
        // task, removing the activities above it, instead of stacking a new one.
        startActivity(new Intent(this, isOrg ? OrgLoginActivity.class : LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    private void onClientChosen(Boolean clickSureBtn) {
        if (Boolean.TRUE.equals(clickSureBtn)) {
            LoginVerifier.Companion.advanceStep(1);
            if (!LoginVerifier.Companion.canVerifyAgain()) {
                DialogHelper.showErrorToastNow(getString(R.string.login_success));
            }

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Result handler for the identify-activation screen. `RESULT_OK` is passed up and this screen
     * closes. Code 10086 empties the grid for another try. Any other code leaves the screen
     * unchanged.
     */
    private static void handleRegisterResult(CaptchaActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else if (resultCode == 10086) {
            activity.passwordView.clear();
        }
    }

    /**
     * Used by `serviceType` 0 and 1. It only checks the code with the server, then moves on to a
     * password screen that owns the next step. The TipTransformer shows the loading tip, and on
     * failure only the server message appears.
     */
    private void verifyCaptcha(String captcha, int captchaType) {
        new UserLoader().verifyCaptchaWithPhone(areaCode, captcha, StringTransformUtil.transform(phoneNumber), captchaType, isOrg ? 1 : 0)
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<CaptchaResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CaptchaResponse> captchaResponseBaseResponse) {
                        if (captchaResponseBaseResponse.isSuccess()) {
                            Intent intent;
                            // `serviceType` 0 opens the register-password screen. Every other
                            // caller, which in practice means 1, opens the reset-password screen.
                            // Both get the org flag.
                            if (serviceType == 0) {
                                //注册登录
                                intent = new Intent(CaptchaActivity.this, RegisterPasswordActivity.class);
                                intent.putExtra("key_is_org", isOrg);
                            } else {
                                //重置密码
                                intent = new Intent(CaptchaActivity.this, ResetPasswordPasswordActivity.class);
                                intent.putExtra("key_is_org", isOrg);
                            }

                            // When registration info came in, the verified code is added under
                            // `key_captcha` and the bundle is forwarded. Without it, the next
                            // screen gets no code.
                            Bundle registerInfo = getIntent().getBundleExtra("key_register_info");
                            if (registerInfo != null) {
                                registerInfo.putString("key_captcha", captcha);
                                intent.putExtra("key_register_info", registerInfo);
                            }
                            //下一步
                            startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                                // OK and cancel from the next screen are both passed up and close
                                // this one. Result 300305 sends a new code instead. Any other
                                // result leaves this screen open.
                                if (resultCode == RESULT_OK || resultCode == RESULT_CODE_CANCEL) {
                                    activity.setResult(resultCode);
                                    activity.finish();
                                } else if (resultCode == 300305) {
                                    ((CaptchaActivity) activity).sendCaptcha();
                                }
                            });
                            // The grid is emptied as soon as the next screen opens, so returning
                            // here shows an empty grid.
                            passwordView.clear();
                        } else {
                            DialogHelper.showErrorToastNow(captchaResponseBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Hides the keyboard only. The entered digits stay in place.
     */
    private void clearPassword() {
        passwordView.hideKeyboard();
    }

    private void showPasswordKeyboard() {
        passwordView.showKeyboard();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, such as after a dialog closes. It raises the keyboard 200 ms
        // later unless a code was already delivered over the RxBus.
        if (hasFocus && !captchaReceived) {
            passwordView.postDelayed(this::showPasswordKeyboard, 200);
        }
    }
}
