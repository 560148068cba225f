/*
 * Collects a trade password by asking for it twice in a grid input and submits it. The first value
 * is stored, the grid is cleared and the label switches to the confirm step. A second value that
 * differs opens a dialog whose action restarts the flow; a match submits the password. Success
 * marks the cached user info and finishes with RESULT_OK, while a server failure or error resets
 * to the first step.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SetTradePwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

/**
 * 设置交易密码
 */
public class SetTradePwdActivity extends BaseActivity {

    private TextView stepTextView;
    private GridPasswordView passwordGrid;

    /**
     * State of the two-step entry. It is reset to true and "" whenever the flow restarts.
     */
    private boolean isFirstInput = true;
    private String firstInput;

    private UserLoader userLoader = new UserLoader();

    public static void start(Context context) {
        Intent intent = new Intent(context, SetTradePwdActivity.class);
        context.startActivity(intent);
    }

    private void submitTradePassword() {
        SetTradePwdRequestBody setTradePwdRequestBody = new SetTradePwdRequestBody();
        // The password goes through StringTransformUtil.transform before it is sent.
        setTradePwdRequestBody.setAppTraderPwd(StringTransformUtil.transform(tradePassword));
        userLoader.setTradePwd2FA(setTradePwdRequestBody)
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(SetTradePwdActivity.this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> commonResponse) {
                        super.onNext(commonResponse);
                        // On a failed response the message is shown and the entry restarts from
                        // the first step, so the user must type the password twice again.
                        if (commonResponse.isSuccess()) {
                            SingleManager.getUserInfo().setTradePassword(true);
                            DialogHelper.showSuccessToast(R.string.set_trade_password_success);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DialogHelper.showErrorToastNow(commonResponse.getMsg());
                            isFirstInput = true;
                            firstInput = "";
                            stepTextView.setText(R.string.set_trade_password);
                            passwordGrid.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isFirstInput = true;
                        firstInput = "";
                        stepTextView.setText(R.string.set_trade_password);
                        passwordGrid.clear();
                    }
                });
    }

    private void focusPasswordGrid() {
        passwordGrid.showKeyboard();
    }

    private void initViews() {
        stepTextView = findViewById(R.id.step_tv);
        passwordGrid = findViewById(R.id.grid_password_view);

        passwordGrid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onInputFinished(String psw) {

            }

            @Override
            public void onPasswordChanged(String psw) {
                // Each value the listener delivers advances the flow. For example, "123456" then
                // "123456" submits, while "123456" then "123457" opens the mismatch dialog.
                if (isFirstInput) {
                    isFirstInput = false;
                    firstInput = psw;
                    stepTextView.setText(R.string.confirm_trade_password);
                    passwordGrid.clear();
                } else {
                    if (!TextUtils.equals(firstInput, psw)) {
                        // The grid is not cleared here; resetInput runs from the dialog's action
                        // and restarts at the first step.
                        DialogHelper.showMessageWithHint(SetTradePwdActivity.this, getString(R.string.twise_password_no_match), this::resetInput, getString(R.string.trade_pwd_input_again));
                    } else {
                        // Stored in a field for submitTradePassword to read.
                        tradePassword = psw;
                        submitTradePassword();
                    }
                }
            }

            private void resetInput() {
                isFirstInput = true;
                firstInput = "";
                stepTextView.setText(R.string.set_trade_password);
                passwordGrid.clear();
            }
        });

    }

    /**
     * Set only after both entries match.
     */
    private String tradePassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_trade_pwd);
        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Shows the keyboard 200 ms after the window gains focus, each time focus returns.
            passwordGrid.postDelayed(this::focusPasswordGrid, 200L);
        }
    }
}
