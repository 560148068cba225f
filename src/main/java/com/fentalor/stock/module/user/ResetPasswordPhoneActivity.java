/*
 * First step of resetting the login password: takes a phone number, which may arrive prefilled and
 * masked with "*", asks the server whether it is registered and routes to CaptchaActivity. A
 * masked prefill stays as plain text until the first edit, which wipes it and switches back to a
 * phone keypad. When validating, a masked input is replaced by the logged-in user's number.
 * Registered numbers go to captcha with service type 1 and a bundle. Unregistered numbers, or code
 * 300708, show a toast to a logged-in user, or else a dialog leading to captcha with service type
 * 3. Captcha returning RESULT_OK finishes this screen with RESULT_OK.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import app.ui.util.DialogHelper;

public class ResetPasswordPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInput;
    /**
     * Prefilled from the intent in onCreate, then overwritten on each validation with the raw
     * input, which may still be the masked text.
     */
    private String phone;
    private UserLoader userLoader = new UserLoader();
    /**
     * Sent with the validation request and passed on to every captcha intent.
     */
    private boolean isOrg;

    private void initViews() {
        phoneInput = findViewById(R.id.phone_number_et);
        Button nextBtn = findViewById(R.id.next_btn);

        // An empty or missing area code leaves the input view's own default in place.
        String areaCode = getIntent().getStringExtra("key_area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInput.setAreaCode(areaCode);
        }
        phoneInput.setAfterTextChangeListener(editable -> updateButtonState(nextBtn, editable));

        // Only a non-empty prefill containing "*" counts as masked, and only then is the input
        // switched to plain text.
        if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
            hasMask = true;
            phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The initial text is set before the watcher below is attached, so it does not end the mask.
        phoneInput.getEditText().setText(phone);
        // Moves the cursor to the end of the prefilled number.
        phoneInput.getEditText().setSelection(phoneInput.getInputString().length());
        phoneInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                if (hasMask) {
                    hasMask = false;
                    phoneInput.getEditText().setText(null);
                    phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                }
            }
        });
        // Only the first click in each 500 ms window is passed on, so a double tap sends one
        // request.
        RxView.clicks(nextBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        validatePhoneAndNext();
                    }
                });

        // Links the "phone no longer in use" entry to a dialog offering customer service.
        findViewById(R.id.phone_no_use).setOnClickListener(this::showNoUseDialog);
    }

    private void callCustomerService() {
        LoginUtils.showSettingsTipDialog(ResetPasswordPhoneActivity.this);
    }

    private void validatePhoneAndNext() {
        String inputPhone = phoneInput.getInputString();
        phone = inputPhone;
        if (inputPhone.contains("*")) {
            //输入的是脱敏号码时，改用当前用户的手机号校验
            inputPhone = SingleManager.getUserInfo().getPhoneNumber();
        }
        // inputPhone is reassigned above, so this effectively final copy is what the callback
        // captures. It holds the real number even when the user left the masked text unchanged.
        String finalPhone = inputPhone;
        userLoader.validatePhone(phoneInput.getAreaCode(), StringTransformUtil.transform(inputPhone), isOrg)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<ValidatePhoneResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ValidatePhoneResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            ValidatePhoneResponse data = response.getData();
                            if (data.isRegistered()) {
                                // The reset type is put on the intent itself, outside the
                                // register-info bundle, while phone and area code go in the
                                // bundle.
                                Intent intent = new Intent(ResetPasswordPhoneActivity.this, CaptchaActivity.class);
                                intent.putExtra("key_service_type", 1);
                                Bundle registerInfo = new Bundle();
                                registerInfo.putString("key_phone", finalPhone);
                                registerInfo.putString("key_area_code", phoneInput.getAreaCode());
                                intent.putExtra("key_register_info", registerInfo);
                                intent.putExtra("KEY_ORG_RESET_PWD_TYPE", 1);
                                intent.putExtra("key_is_org", isOrg);
                                startActivityForResult(intent, ResetPasswordPhoneActivity::onCaptchaResult);
                            } else {
                                // A logged-in user only gets a toast; a logged-out user is offered
                                // registration through captcha.
                                if (SingleManager.getUserInfo().isLogin()) {
                                    DialogHelper.showErrorToastNow(getString(R.string.phone_no_registered));
                                } else {
                                    DialogHelper.showMessageDialog(ResetPasswordPhoneActivity.this,
                                            getString(R.string.phone_number_no_register),
                                            getString(R.string.go_to_register), this::goToRegisterCaptcha,
                                            getString(R.string.cancel), null);
                                }
                            }
                        } else if (response.getCode() == 300708) {
                            // Code 300708 follows the same split: toast when logged in, otherwise
                            // a dialog whose confirm button opens captcha through goToActivate.
                            if (SingleManager.getUserInfo().isLogin()) {
                                DialogHelper.showErrorToastNow(getString(R.string.captcha_login_to_activate));
                            } else {
                                DialogHelper.showTwoButtonDialog(ResetPasswordPhoneActivity.this,
                                        getString(R.string.warm_prompt), getString(R.string.captcha_login_to_activate),
                                        getString(R.string.to_activate), this::goToActivate,
                                        getString(R.string.cancel), null, false);
                            }
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }

                    private void goToActivate() {
                        goToCaptcha();
                    }

                    // Passes the current input text and area code as top-level extras rather than
                    // in a bundle, with service type 3.
                    private void goToRegisterCaptcha() {
                        Intent intent = new Intent(ResetPasswordPhoneActivity.this, CaptchaActivity.class);
                        intent.putExtra("key_service_type", 3);
                        intent.putExtra("key_area_code", phoneInput.getAreaCode());
                        intent.putExtra("key_phone", phoneInput.getInputString());
                        intent.putExtra("key_is_org", isOrg);
                        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onCaptchaRegisterResult(activity, requestCode, resultCode, data));
                    }

                    // Closes this screen with RESULT_OK only when captcha returns RESULT_OK; other
                    // results keep it open.
                    private static void onCaptchaRegisterResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            activity.setResult(resultCode);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Same rule for the registered-number path and for activation: only RESULT_OK is forwarded,
     * without the returned data.
     */
    private static void onCaptchaResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    /**
     * Takes the same intent shape as the registration path but reports back through
     * onCaptchaResult.
     */
    private void goToCaptcha() {
        Intent intent = new Intent(ResetPasswordPhoneActivity.this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 3);
        intent.putExtra("key_area_code", phoneInput.getAreaCode());
        intent.putExtra("key_phone", phoneInput.getInputString());
        intent.putExtra("key_is_org", isOrg);
        startActivityForResult(intent, ResetPasswordPhoneActivity::onCaptchaResult);
    }

    private void showNoUseDialog(View view) {
        DialogHelper.showMessageDialog(ResetPasswordPhoneActivity.this,
                getString(R.string.if_phone_no_use),
                getString(R.string.customer_service), this::callCustomerService,
                getString(R.string.cancel), null);
    }

    /**
     * True while the untouched masked prefill is shown; cleared by the first edit.
     */
    private boolean hasMask;

    /**
     * The next button is enabled only while the input is non-empty.
     */
    private static void updateButtonState(Button nextBtn, Editable editable) {
        nextBtn.setEnabled(!TextUtils.isEmpty(editable));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_phone);

        // Read before initViews, which checks it for a mask and puts it into the input.
        phone = getIntent().getStringExtra("key_phone");
        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        initViews();
    }
}
