/*
 * Lets a signed-in user change the login password. Three inputs enable the submit button only
 * while all of them are non-empty. Submitting first checks that both new entries match, then sends
 * the old and new passwords, each passed through StringTransformUtil.transform, to
 * UserLoader.updateLoginPwd. On success the stored user info is cleared and a dialog offers
 * re-login or cancel, and the result is handed back to this screen's caller. onStop records a
 * timestamp that onStart compares with the clock, clearing all three inputs after more than two
 * minutes away.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.org.OrgLoginActivity;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateLoginPwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.ui.util.DialogHelper;

public class ModifyLoginPasswordActivity extends BaseActivity implements AuthInputView.AfterTextChangedListener {

    private AuthInputView oldPasswordEdit;
    private AuthInputView newPasswordEdit1;
    private AuthInputView newPasswordEdit2;
    private Button submitButton;
    /**
     * Written in onStop and read in onStart. It starts at 0, so on the first onStart the
     * difference equals the current epoch time, which is far above the limit, and the still-empty
     * inputs are cleared.
     */
    private long lastStopTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_password);
        initViews();

    }

    private void initViews() {
        oldPasswordEdit = (AuthInputView) findViewById(R.id.old_password_edit);
        newPasswordEdit1 = (AuthInputView) findViewById(R.id.new_password_edit1);
        newPasswordEdit2 = (AuthInputView) findViewById(R.id.new_password_edit2);
        submitButton = (Button) findViewById(R.id.submit_btn);
        // The activity itself listens to all three inputs, so an edit in any of them re-runs
        // afterTextChanged.
        oldPasswordEdit.setAfterTextChangeListener(this);
        newPasswordEdit1.setAfterTextChangeListener(this);
        newPasswordEdit2.setAfterTextChangeListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked here; whether the two new entries agree is checked at submit.
        // For example, old "a", new1 "b" and new2 "" keeps the button disabled.
        boolean enabled = !TextUtils.isEmpty(oldPasswordEdit.getInputString()) && !TextUtils.isEmpty(newPasswordEdit1.getInputString()) && !TextUtils.isEmpty(newPasswordEdit2.getInputString());
        submitButton.setEnabled(enabled);
    }

    /**
     * Dispatches by view id between the submit button and the forget-password text; any other id
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitModify();
                break;
            case R.id.forget_password_tv:
                Intent intent = new Intent(this, ResetPasswordPhoneActivity.class);
                // The reset screen receives the current user's area code, phone value and org flag
                // under these keys, read before anything is cleared.
                intent.putExtra("key_area_code", SingleManager.getUserInfo().getAreaCode());
                intent.putExtra("key_phone", SingleManager.getUserInfo().getEncryptPhoneNumber());
                intent.putExtra("key_is_org", SingleManager.getUserInfo().isOrg());
                startActivityForResult(
                        intent,
                        (activity, requestCode, resultCode, data) -> {
                            // RESULT_CODE_CANCEL is the value this screen sets when re-login
                            // is declined. Either one is passed on to the caller and closes this
                            // screen; any other result leaves the user here.
                            if (resultCode == RESULT_OK || resultCode == RESULT_CODE_CANCEL) {
                                activity.setResult(resultCode);
                                activity.finish();
                            }
                        });
                break;


        }
    }

    private void submitModify() {
        UserLoader userLoader = new UserLoader();
        UpdateLoginPwdRequestBody requestBody = new UpdateLoginPwdRequestBody();
        String oldPwd = oldPasswordEdit.getInputString();
        String newPwd1 = newPasswordEdit1.getInputString();
        String newPwd2 = newPasswordEdit2.getInputString();
        // A mismatch is caught locally, so no request is sent, and all three fields keep their
        // contents.
        if (!newPwd1.equals(newPwd2)) {
            DialogHelper.showErrorToastNow(getString(R.string.twise_password_no_match));
            return;
        }
        // Both passwords go through the same transform before being put in the body; the
        // confirmation copy is never sent.
        requestBody.setOldPassword(StringTransformUtil.transform(oldPwd));
        requestBody.setPassword(StringTransformUtil.transform(newPwd1));
        // Binding to ActivityEvent.STOP ends the stream when the screen stops, so a response
        // arriving after that is dropped: no dialog appears and user info is not cleared.
        userLoader.updateLoginPwd(requestBody)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Local user info is cleared on success, before the dialog is shown.
                            // Re-login passes its result back as above; cancel returns RESULT_CODE_CANCEL to the
                            // caller.
                            boolean isOrg = SingleManager.getUserInfo().isOrg();
                            SingleManager.getUserInfo().clearUserInfo();
                            DialogHelper.showTwoButtonDialog(ModifyLoginPasswordActivity.this, "",
                                    getString(R.string.modify_login_password_success),
                                    getString(R.string.re_login),
                                    ()->{
                                        // Org users go to OrgLoginActivity and everyone else to
                                        // LoginActivity.
                                        Intent intent = new Intent(ModifyLoginPasswordActivity.this, isOrg ? OrgLoginActivity.class:LoginActivity.class);
                                        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                                            if (resultCode == RESULT_OK || resultCode == RESULT_CODE_CANCEL) {
                                                activity.setResult(resultCode);
                                                activity.finish();
                                            }
                                        });
                                    },
                                    getString(R.string.cancel),
                                    ()->{
                                        setResult(RESULT_CODE_CANCEL);
                                        finish();
                                    },
                                    false);
                        } else {
                            // On failure the server message is shown and the screen stays as it
                            // is, so the user can retry.
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }

                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();

        // 离开页面超过两分钟后清空已输入的密码
        long deltaCurrent = System.currentTimeMillis() - lastStopTime;
        // 120000 ms is two minutes. For example, a stop at time t followed by a start at t+90 s
        // keeps the inputs, while a start at t+121 s clears all three.
        if (deltaCurrent > 120000L) {
            oldPasswordEdit.getEditText().setText("");
            newPasswordEdit1.getEditText().setText("");
            newPasswordEdit2.getEditText().setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop time is recorded after super.onStop so the next onStart can measure the time
        // away.
        lastStopTime = System.currentTimeMillis();
    }
}
