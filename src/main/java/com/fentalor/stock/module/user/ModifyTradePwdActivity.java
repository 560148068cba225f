/*
 * Changes the trade password in three steps on one grid input, with the step field as the state.
 * At step 0 the entered old password is checked by checkTradePwd2FA, and code 0 moves to step 1.
 * Step 1 stores the new password and moves to step 2. Step 2 stores the confirmation and, if it
 * matches, sends the old and new passwords, both transformed, to updateTradePwd2FA. A mismatch or
 * a failed update returns to step 1 and keeps the verified old password. Success turns the 2FA
 * biometric lock switch off and returns RESULT_OK. Forgot-password paths open
 * TradePwdIdentifyActivity, and a -1 result from it is passed back to the caller.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateTradePwdRequestBody;
import com.yx.basic.model.http.api.user.response.IdentifyTypeResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

/**
 * 修改交易密码页面
 */
public class ModifyTradePwdActivity extends BaseActivity {
    private TextView stepTv;
    private TextView forgetPwdTv;
    private GridPasswordView gridPasswordView;
    /**
     * Only 0, 1 and 2 are used, and updateStepView has a branch for each of them.
     */
    private int step = 0;  // 0:验证原交易密码 1:设置新密码  2:确认新密码
    /**
     * Kept after verification because the final update request sends it again as the current
     * password.
     */
    private String oldTradePwd;  //原交易密码
    private String newTradePwd;  //新交易密码
    private String confirmTradePwd;  //重复新交易密码

    private UserLoader userLoader = new UserLoader();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_trade_pwd);
        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window gains focus, clearInput runs 200 ms later; it only shows the
            // keyboard and does not clear the grid.
            gridPasswordView.postDelayed(this::clearInput, 200L);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        stepTv = (TextView) findViewById(R.id.step_tv);
        gridPasswordView = (GridPasswordView) findViewById(R.id.grid_password_view);
        forgetPwdTv = (TextView) findViewById(R.id.forget_password_tv);
        titleBar.getLeftView().setOnClickListener(this::onBackClick);
        forgetPwdTv.setOnClickListener(this::onForgetPasswordClick);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinished(String psw) {
                // Noop
            }

            @Override
            public void onPasswordChanged(String psw) {
                // At step 0 the step is not advanced here; it changes only when the verification
                // response returns code 0.
                if (step == 0) {
                    oldTradePwd = psw;
                    verifyOldPassword();
                } else if (step == 1) {
                    newTradePwd = psw;
                    // The new password is held, the step moves on and the grid is emptied for the
                    // confirmation entry.
                    step = 2;
                    gridPasswordView.clear();
                } else if (step == 2) {
                    confirmTradePwd = psw;
                    submitNewPassword();
                }
                // Runs after every branch. At step 0 it redraws the same step, because the move to
                // step 1 happens later in the response handler, which calls updateStepView itself.
                updateStepView();
            }
        });
    }

    /**
     * 弹起输入法
     */
    private void clearInput() {
        gridPasswordView.showKeyboard();
    }

    private void onBackClick(View view) {
        // Choosing yes on the title-bar back finishes the screen without setting a result;
        // choosing no passes null and only dismisses the dialog.
        DialogHelper.showMessageDialog(this, getString(R.string.give_up_modify_trade_password),
                getString(R.string.yes), this::finish,
                getString(R.string.no), null);
    }

    /**
     * 验证原始密码
     */
    private void verifyOldPassword() {
        // Only the old password is sent, after the same transform used for the final update.
        userLoader.checkTradePwd2FA(StringTransformUtil.transform(oldTradePwd))
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        switch (response.getCode()) {
                            // On code 0 the step moves to 1; the grid is emptied afterwards by the
                            // clear that follows the switch.
                            case 0:  //验证通过, 进入设置新交易密钥
                                step = 1;
                                updateStepView();
                                break;
                            case 301003:  // 提示找回密码或重新输入
                                // For this code the user can start identity verification or
                                // re-enter; both choices also leave an emptied grid.
                                DialogHelper.showMessageDialog(
                                        ModifyTradePwdActivity.this,
                                        response.getMsg(),
                                        getString(R.string.find_password),
                                        this::identifyOnFindPassword,
                                        getString(R.string.trade_pwd_input_again),
                                        this::clearInputOnAgain);
                                break;
                            // For this code the user can start identity verification or close the
                            // dialog; closing only clears the grid, and the step stays at 0.
                            case 600006:  // 提示找回密码或关闭
                                DialogHelper.showMessageDialog(ModifyTradePwdActivity.this, response.getMsg(),
                                        getString(R.string.find_password),
                                        this::startIdentify,
                                        getString(R.string.close),
                                        this::clearInputOnClose);
                                break;
                            default:
                                DialogHelper.showErrorToastNow(response.getMsg());
                                break;
                        }
                        // The grid is cleared after every response, including success, so step 1
                        // starts empty and a failed entry cannot be resubmitted as is.
                        gridPasswordView.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a request error the step stays 0 and the grid is emptied for another
                        // try.
                        gridPasswordView.clear();
                    }

                    private void identifyOnFindPassword() {
                        startTradePwdIdentify();
                    }

                    private void clearInputOnAgain() {
                        gridPasswordView.clear();
                    }

                    private void startIdentify() {
                        startTradePwdIdentify();
                    }

                    private void clearInputOnClose() {
                        gridPasswordView.clear();
                    }

                });
    }

    /**
     * 进行身份账号验证(资金密码忘了)
     */
    private void onForgetPasswordClick(View view) {
        userLoader.getIdentifyType()
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<IdentifyTypeResponse>>() {

                    @Override
                    public void onNext(BaseResponse<IdentifyTypeResponse> response) {
                        if (response.isSuccess()) {
                            Intent intent = new Intent(ModifyTradePwdActivity.this, TradePwdIdentifyActivity.class);
                            // The identify type from the response is passed along here;
                            // startTradePwdIdentify opens the same screen without this extra.
                            intent.putExtra("key_identify_type", response.getData().getIdentifyType());
                            startActivityForResult(
                                    intent,
                                    (activity, requestCode, resultCode, data) -> {
                                        // -1 is Activity.RESULT_OK. Only that result is passed to
                                        // the caller and closes this screen; any other result
                                        // leaves the user on the current step.
                                        if (resultCode == -1) {
                                            activity.setResult(resultCode);
                                            activity.finish();
                                        }
                                    });
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }

                    }

                });
    }

    /**
     * 启动身份账号验证
     */
    private void startTradePwdIdentify() {
        startActivityForResult(
                new Intent(this, TradePwdIdentifyActivity.class),
                (activity, requestCode, resultCode, data) -> {
                    // Same rule as the forgot-password path: only RESULT_OK (-1) is forwarded and
                    // closes this screen.
                    if (resultCode == -1) {
                        activity.setResult(resultCode);
                        activity.finish();
                    }
                });
    }

    /**
     * 显示新的步骤视图
     */
    private void updateStepView() {
        // At step 0 the forget-password link is visible; from step 1 on it is hidden but still
        // takes up its space.
        if (step == 0) {
            stepTv.setText(R.string.verify_old_trade_password);
            forgetPwdTv.setVisibility(View.VISIBLE);
        } else if (step == 1) {
            stepTv.setText(R.string.new_trade_password);
            forgetPwdTv.setVisibility(View.INVISIBLE);
        } else if (step == 2) {
            stepTv.setText(R.string.confirm_new_trade_password);
            forgetPwdTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns to entering the new password; the old password stays verified, so step 0 is not
     * repeated.
     */
    private void resetToStepOne() {
        step = 1;
        gridPasswordView.clear();
        updateStepView();
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        // TextUtils.equals treats two nulls as equal. For example, "123456" against "123465" shows
        // the dialog, whose button calls resetToStepOne.
        if (!TextUtils.equals(newTradePwd, confirmTradePwd)) {  //密码不一致
            DialogHelper.showMessageWithHint(this,
                    getString(R.string.twise_password_no_match),
                    this::resetToStepOne,
                    getString(R.string.trade_pwd_input_again));
            return;
        }
        UpdateTradePwdRequestBody requestBody = new UpdateTradePwdRequestBody();
        // The old password verified at step 0 is sent again alongside the new one, both
        // transformed.
        requestBody.setTraderPwd(StringTransformUtil.transform(oldTradePwd));
        requestBody.setNewTraderPwd(StringTransformUtil.transform(newTradePwd));
        userLoader.updateTradePwd2FA(requestBody)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // After a successful change the 2FA biometric lock switch is set to
                            // off before the screen closes with RESULT_OK.
                            SecureManager.INSTANCE.setBiometricLockSwitch2fa(false);
                            DialogHelper.showSuccessToast(R.string.modify_success);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                            // A rejected update goes back to step 1, not step 0, so the old
                            // password is kept and only the new one must be entered twice again.
                            step = 1;
                            gridPasswordView.clear();
                            updateStepView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request error is handled like a rejection: the step goes back to 1
                        // with an emptied grid.
                        step = 1;
                        gridPasswordView.clear();
                        updateStepView();
                    }

                });
    }

    /**
     * 确认是否放弃修改交易密码
     */
    @Override
    public void onBackPressed() {
        // The system back action runs only when yes is chosen; no passes null, so the screen
        // stays.
        DialogHelper.showMessageDialog(this, getString(R.string.give_up_modify_trade_password),
                getString(R.string.yes),
                super::onBackPressed,
                getString(R.string.no), null);


    }

}
