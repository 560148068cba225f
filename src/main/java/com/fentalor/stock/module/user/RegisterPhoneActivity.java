/*
 * Collects a phone number with its area code, asks the server whether it is already registered,
 * and then either offers to return to login or opens CaptchaActivity to continue registration.
 * onCreate reads the org flag before initViews, which prefills area code and number from the
 * intent and ties the next button's enabled state to whether the input is empty. A throttled click
 * runs requestValidatePhone, which stores the entered number so the callback can put it into the
 * captcha bundle. The screen ends with result 401 plus the number when the user picks login, or
 * with RESULT_OK when the captcha screen returns RESULT_OK.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.ValueUtils;

public class RegisterPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInput;
    /**
     * Read from "key_is_org" in onCreate; sent with the validation request and passed on to
     * CaptchaActivity.
     */
    private boolean isOrg;
    /**
     * Number last submitted, set at the start of requestValidatePhone and read later in its
     * callback; null until the first request.
     */
    private String phone;

    private void initViews() {
        Button nextBtn = findViewById(R.id.next_btn);

        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // sends one validation request instead of two.
        RxView.clicks(nextBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        requestValidatePhone();
                    }
                });


        phoneInput = findViewById(R.id.phone_number_et);
        phoneInput.setAfterTextChangeListener(editable -> updateNextButton(nextBtn, editable));

        String areaCode = getIntent().getStringExtra("key_area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInput.setAreaCode(areaCode);
        }

        // This local shadows the field, so the prefilled number does not reach the field until the
        // user presses next.
        String phone = getIntent().getStringExtra("key_phone");
        phoneInput.getEditText().setText(phone);
        // Moves the cursor to the end of the prefilled number.
        phoneInput.getEditText().setSelection(phoneInput.getInputString().length());
    }

    private static void updateNextButton(Button nextBtn, Editable editable) {
        nextBtn.setEnabled(!ValueUtils.isEmpty(editable));
    }

    private void requestValidatePhone() {
        phone = phoneInput.getInputString();
        UserLoader loader = new UserLoader();
        // The number goes through StringTransformUtil.transform before sending, while the area
        // code is sent unchanged.
        loader.validatePhone(phoneInput.getAreaCode(), StringTransformUtil.transform(phone), isOrg)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<ValidatePhoneResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ValidatePhoneResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            ValidatePhoneResponse data = response.getData();
                            if (data.isRegistered()) {
                                // The cancel action is null, so cancelling only closes the dialog
                                // and the user stays here to edit the number.
                                DialogHelper.showTwoButtonDialog(RegisterPhoneActivity.this,
                                        "",
                                        getString(R.string.phone_number_has_register),
                                        getString(R.string.go_to_login), this::goToLogin,
                                        getString(R.string.cancel), null, false);
                            } else {
                                Intent intent = new Intent(RegisterPhoneActivity.this, CaptchaActivity.class);
                                Bundle registerInfo = new Bundle();
                                registerInfo.putString("key_area_code", phoneInput.getAreaCode());
                                registerInfo.putString("key_phone", phone);
                                // The third-party bind id and sign-in source are copied unchanged
                                // from this screen's intent; the source falls back to -1 when it
                                // is absent.
                                registerInfo.putString("key_thirty_bind_id", getIntent().getStringExtra("key_thirty_bind_id"));
                                registerInfo.putInt("key_sign_in_source", getIntent().getIntExtra("key_sign_in_source", -1));
                                intent.putExtra("key_register_info", registerInfo);
                                intent.putExtra("key_is_org", isOrg);
                                startActivityForResult(intent, RegisterPhoneActivity::finishOnOk);
                            }
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }

                    // Re-reads the current input rather than the stored phone field and hands it
                    // back with result code 401, so the caller can prefill its login form.
                    private void goToLogin() {
                        Intent data = new Intent();
                        data.putExtra("key_phone", phoneInput.getInputString());
                        data.putExtra("key_area_code", phoneInput.getAreaCode());
                        setResult(401, data);
                        finish();
                    }
                });
    }

    /**
     * Only RESULT_OK is forwarded, and without the returned data; any other result leaves this
     * screen open so the number can be changed.
     */
    private static void finishOnOk(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initViews so the org flag is set before any click can send a
        // request.
        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        setContentView(R.layout.activity_register_phone);
        initViews();
    }
}
