/*
 * First step of binding a phone number: the user enters a number, with the area code prefilled
 * from history, and the server reports whether it is already registered. A registered number
 * brings up a dialog offering customer service. Otherwise BindPhonePwdActivity opens with request
 * code 100, and when it returns RESULT_OK this screen returns RESULT_OK too and closes. The
 * "key_is_org" flag from the starting intent is passed to both the check and the next screen.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

import com.trello.rxlifecycle4.android.ActivityEvent;

public class BindPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInput;

    private Button nextButton;

    /**
     * Read from "key_is_org", defaulting to false.
     */
    private boolean isOrgUser;

    /**
     * Stores the number sent for validation, which is the one handed to the next screen.
     */
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        isOrgUser = getIntent().getBooleanExtra("key_is_org", false);
        initViews();
    }

    private void initViews() {
        phoneInput = findViewById(R.id.phone_et);
        nextButton = findViewById(R.id.next_btn);
        String defAreaCode = LoginUtils.getHistoryAreaCode();
        if (!TextUtils.isEmpty(defAreaCode)) {
            phoneInput.setAreaCode(defAreaCode);
        }
        phoneInput.setAfterTextChangeListener(this::onPhoneTextChanged);

        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * The next button is enabled only while the phone field holds text.
     */
    private void onPhoneTextChanged(Editable editable) {
        nextButton.setEnabled(!TextUtils.isEmpty(editable));
    }

    private void onNextClick(View view) {
        requestValidatePhone();
    }

    /**
     * The number goes through StringTransformUtil.transform before it is sent, and bindUntilEvent
     * drops the request when the screen stops.
     */
    private void requestValidatePhone() {
        phoneNumber = phoneInput.getInputString();
        new UserLoader()
            .validatePhone(
                phoneInput.getAreaCode(),
                StringTransformUtil.transform(phoneNumber),
                isOrgUser)
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .compose(new TipTransformer<>(this))
            .subscribe(
                new NextObserver<BaseResponse<ValidatePhoneResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ValidatePhoneResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // A registered number cannot be bound here, so the dialog offers
                            // customer service or cancel.
                            if (response.getData().isRegistered()) {
                                DialogHelper.showMessageDialog(
                                    BindPhoneActivity.this,
                                    getString(R.string.phone_number_has_register_tip),
                                    getString(R.string.customer_service),
                                    () -> LoginUtils.showSettingsTipDialog(BindPhoneActivity.this),
                                    getString(R.string.cancel),
                                    null);

                            } else {
                                // Request code 100 must match the check in onActivityResult.
                                BindPhonePwdActivity.launch(
                                    BindPhoneActivity.this,
                                    phoneInput.getAreaCode(),
                                    phoneNumber,
                                    100,
                                    isOrgUser);
                            }
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind from the password screen finishes this one; any other result
        // leaves the user here to try again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
