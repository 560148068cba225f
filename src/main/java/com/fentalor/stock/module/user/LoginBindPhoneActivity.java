/*
 * Asks for a phone number to bind to an account handed in by the caller. The server checks the
 * number first, then a captcha screen with service type 6 receives the area code, phone, account
 * and organisation flag. RESULT_OK from the captcha closes this screen with RESULT_OK, and code
 * 103 closes it with the captcha's data passed back; any other code leaves it open.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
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

import app.ui.util.DialogHelper;

import com.yx.basic.common.rx.NextObserver;

public class LoginBindPhoneActivity extends BaseActivity {
    private PhoneInputView phoneInput;
    private Button nextButton;
    /**
     * Read from the key_is_org and key_account extras in onCreate and passed unchanged to the
     * phone check and the captcha.
     */
    private boolean isOrg;
    private String account;

    private void validatePhone() {
        String phone = phoneInput.getInputString();
        UserLoader userLoader = new UserLoader();
        // The number is transformed by StringTransformUtil before it is sent. bindToLifecycle ties
        // the request to this activity's lifecycle.
        userLoader.validatePhone(phoneInput.getAreaCode(), StringTransformUtil.transform(phone), isOrg)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<ValidatePhoneResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ValidatePhoneResponse> response) {
                        super.onNext(response);
                        // Code 300309 only shows the server's message. Any other code reaching
                        // onNext opens the captcha.
                        if (response.getCode() == 300309) {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        } else {
                            Intent intent = new Intent(LoginBindPhoneActivity.this, CaptchaActivity.class);
                            intent.putExtra("key_service_type", 6);
                            intent.putExtra("key_area_code", phoneInput.getAreaCode());
                            intent.putExtra("key_phone", phoneInput.getInputString());
                            intent.putExtra("key_account", account);
                            intent.putExtra("key_is_org", isOrg);
                            startActivityForResult(intent, this::onCaptchaResult);
                        }
                    }

                    // Code 103 forwards the captcha's intent to this screen's caller, which can
                    // then refill its own input from that data.
                    private void onCaptchaResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            activity.setResult(resultCode);
                            activity.finish();
                        } else if (resultCode == 103) {
                            activity.setResult(resultCode, data);
                            activity.finish();
                        }
                    }
                });
    }

    private void initViews() {
        phoneInput = findViewById(R.id.phone_et);
        nextButton = findViewById(R.id.next_btn);
        String areaCode = LoginUtils.getHistoryAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInput.setAreaCode(areaCode);
        }
        phoneInput.setAfterTextChangeListener(this::onPhoneChanged);
        nextButton.setOnClickListener(this::onNextClick);
    }

    private void onPhoneChanged(Editable s) {
        // Enables the next button from whether the edited text is empty, not from getInputString.
        nextButton.setEnabled(!TextUtils.isEmpty(s));
    }

    private void onNextClick(View view) {
        validatePhone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout and views are set up, so both values are in place
        // before any click can call validatePhone.
        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        account = getIntent().getStringExtra("key_account");
        setContentView(R.layout.activity_login_bind_phone);
        initViews();
    }
}
