/*
 * Runs the first step of resetting the trade password. The static start fetches the user's ID type
 * from the server and opens this screen with it in key_identify_type, which onCreate reads before
 * initViews builds the views. bindListeners then labels the expected ID and sets the input's
 * content type, and the next button is enabled only while the input is non-empty. submitIdentify
 * checks the number before opening TradePwdPhoneActivity for a result, and leaving by back or the
 * title bar asks for confirmation.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.IdentifyTypeResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

public class TradePwdIdentifyActivity extends BaseActivity {
    /**
     * 证件类型
     */
    private int identifyType;
    private NumberFormatView identifyInput;
    private TextView identifyTypeView;
    private Button nextButton;
    private UserLoader userLoader;
    private TextView tipsView;

    /**
     * The loader is created in the constructor so it exists before onCreate runs.
     */
    public TradePwdIdentifyActivity() {
        userLoader = new UserLoader();
    }

    private void initViews() {

        TitleBar titleBar;
        titleBar = findViewById(R.id.title_bar);
        tipsView = findViewById(R.id.tips_tv);
        identifyTypeView = findViewById(R.id.identify_type_tv);
        identifyInput = findViewById(R.id.identify_et);
        SpannableString identifyId = new SpannableString(ResUtils.getString(R.string.input_identify_id_2));
        // Shrinks the whole hint to 11sp; the size is passed in pixels, hence the false flag after
        // spToPx.
        identifyId.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(11.0F), false), 0, identifyId.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        identifyInput.getEditText().setHint(identifyId);
        identifyInput.setTitleVisibility(View.GONE);
        nextButton = findViewById(R.id.next_btn);
        titleBar.getLeftView().setOnClickListener(this::onBackClick);
        identifyInput.setAfterTextChangeListener(this::onInputChanged);
        findViewById(R.id.service_layout).setOnClickListener(this::onServiceClick);
        bindListeners();
    }

    private void onServiceClick(View view) {
        LoginUtils.showSettingsTipDialog(this);
    }

    /**
     * Runs after every edit, so blank input keeps the next button disabled.
     */
    private void onInputChanged(Editable editable) {
        nextButton.setEnabled(!TextUtils.isEmpty(identifyInput.getInputString()));
    }

    /**
     * Codes 1 and 3 set content type 2 and codes 2 and 4 set content type 3; any other code leaves
     * the content type unchanged and puts an empty string into the label.
     */
    private void showIdentifyType(NumberFormatView identifyInput) {
        String identifyTypeStr;
        if (identifyType == 1) {
            identifyTypeStr = getString(R.string.identify_card);
            identifyInput.setContentType(2);
        } else if (identifyType == 2) {
            identifyTypeStr = getString(R.string.identify_card_hk);
            identifyInput.setContentType(3);
        } else if (identifyType == 3) {
            identifyTypeStr = getString(R.string.passport);
            identifyInput.setContentType(2);
        } else if (identifyType == 4) {
            identifyTypeStr = getString(R.string.identify_card_hk_forever);
            identifyInput.setContentType(3);
        } else {
            identifyTypeStr = "";
        }
        identifyTypeView.setText(ResUtils.getFormattedString(R.string.input_id_card_format, identifyTypeStr));
        identifyTypeView.setVisibility(View.VISIBLE);
    }

    private void submitIdentify() {
        // Sends the entered ID to the server; on failure the response message shows as an error
        // toast and the user stays on this screen.
        userLoader.verifyIdentifyId(identifyInput.getInputString()).compose(bindToLifecycle()).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<Object>>() {

            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    Intent intent = new Intent(TradePwdIdentifyActivity.this, TradePwdPhoneActivity.class);
                    // RESULT_OK from the phone step is passed back to this screen's caller and
                    // closes this screen. Result RESULT_TIME_OUT clears the ID so it can be entered again. Any
                    // other result keeps the input.
                    TradePwdIdentifyActivity.this.startActivityForResult(intent, (TradePwdIdentifyActivity requestActivity, int requestCode, int resultCode, Intent data) -> {
                        if (resultCode == RESULT_OK) {
                            requestActivity.setResult(resultCode);
                            requestActivity.finish();
                        } else if (resultCode == RESULT_TIME_OUT) {
                            requestActivity.identifyInput.getEditText().setText("");
                        }
                    });
                } else {
                    DialogHelper.showErrorToastNow(response.getMsg());
                }
            }
        });
    }

    private void onBackClick(View view) {

        // Yes finishes this screen; no only closes the dialog.
        DialogHelper.showMessageDialog(this, getString(R.string.give_up_reset_trade_password), getString(R.string.yes), this::finish, getString(R.string.no), null);

    }

    private void onNextClick(View view) {
        submitIdentify();
    }

    /**
     * Must run after initViews has found identifyInput and nextButton.
     */
    private void bindListeners() {
        showIdentifyType(identifyInput);
        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * Does nothing unless the caller is a BaseActivity, whose lifecycle binding the request needs;
     * this screen opens only after a successful response.
     */
    public static void start(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        UserLoader userLoader = new UserLoader();
        userLoader.getIdentifyType().compose(((BaseActivity) activity).bindToLifecycle()).compose(new TipTransformer<>(activity)).subscribe(new NextObserver<BaseResponse<IdentifyTypeResponse>>() {
            @Override
            public void onNext(BaseResponse<IdentifyTypeResponse> response) {
                if (response.isSuccess()) {
                    Intent intent = new Intent(activity, TradePwdIdentifyActivity.class);
                    intent.putExtra("key_identify_type", response.getData().getIdentifyType());
                    activity.startActivity(intent);
                } else {
                    DialogHelper.showErrorToastNow(response.getMsg());
                }
            }
        });
    }

    /**
     * Calls the superclass back handling directly, so confirming exits instead of going back
     * through the overridden onBackPressed and showing the dialog again.
     */
    private void exitWithoutConfirm() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showMessageDialog(this, getString(R.string.give_up_reset_trade_password), getString(R.string.yes), this::exitWithoutConfirm, getString(R.string.no), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to code 1, which selects the identity card label.
        identifyType = getIntent().getIntExtra("key_identify_type", 1);
        setContentView(R.layout.activity_trade_pwd_identify);
        initViews();


    }
}
