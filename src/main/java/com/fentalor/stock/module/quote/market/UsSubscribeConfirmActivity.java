/*
 * Runs a confirmation screen that gates a US new-stock subscription behind eight declaration
 * checkboxes and a typed signature. The checkbox listener, the text watcher and the submit-click
 * handler all read the same eight checkbox fields and the signature field, and each recomputes one
 * rule: everything checked and a non-blank signature. A valid submit posts a signature request
 * built from the intent extras and the declaration strings. On a successful response it starts
 * NewStockSubscribeActivity with this screen's intent data and extras, and it finishes itself when
 * that screen returns RESULT_OK.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SigntureRequest;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.message.MessageCenter;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

public class UsSubscribeConfirmActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Read from the "stockCode" extra in initBaseData and later sent as the request's stock name;
     * it is null if the extra is absent.
     */
    private String stockCode;
    /**
     * Read from the "ipoID" extra and sent as the request's stock id.
     */
    private String ipoId;
    private TitleBar titleBar;
    private TextView subscribeButton;
    private TextView declareTopText;
    private EditText signatureEdit;
    /**
     * Each checkBoxN pairs with agreementTextN and with declaration string N, which
     * buildSignatureRequest sends in the same order.
     */
    private CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;
    private TextView agreementText1,agreementText2,agreementText3,agreementText4,agreementText5,agreementText6,agreementText7,agreementText8;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_confirm;
    }

    /**
     * Puts the message icon on the right of the title bar, attaches the unread dot to it, and
     * opens the message center on tap.
     */
    private void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::openMessageCenter);
    }
    private void openMessageCenter(View view) {
        MessageCenterActivity.openMessageCenter(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initBaseData() {
        Intent intent = getIntent();
        ipoId = intent.getStringExtra("ipoID");
        stockCode = intent.getStringExtra("stockCode");
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleBar();
        subscribeButton = findViewById(R.id.tv_subscribe_now);
        declareTopText = findViewById(R.id.mEcmDeclareTopTv);
        signatureEdit = findViewById(R.id.mSignatureEt);
        checkBox1 = findViewById(R.id.mCheckboxImage_1);
        agreementText1 = findViewById(R.id.mCheckboxAgreement_1);
        checkBox2 = findViewById(R.id.mCheckboxImage_2);
        agreementText2 = findViewById(R.id.mCheckboxAgreement_2);
        checkBox3 = findViewById(R.id.mCheckboxImage_3);
        agreementText3 = findViewById(R.id.mCheckboxAgreement_3);
        checkBox4 = findViewById(R.id.mCheckboxImage_4);
        agreementText4 = findViewById(R.id.mCheckboxAgreement_4);
        checkBox5 = findViewById(R.id.mCheckboxImage_5);
        agreementText5 = findViewById(R.id.mCheckboxAgreement_5);
        checkBox6 = findViewById(R.id.mCheckboxImage_6);
        agreementText6 = findViewById(R.id.mCheckboxAgreement_6);
        checkBox7 = findViewById(R.id.mCheckboxImage_7);
        agreementText7 = findViewById(R.id.mCheckboxAgreement_7);
        checkBox8 = findViewById(R.id.mCheckboxImage_8);
        agreementText8 = findViewById(R.id.mCheckboxAgreement_8);
        // Listeners are bound before the boxes are set checked, so any state change that
        // setChecked makes runs onCheckedChanged. With the signature still empty at this point,
        // that keeps the submit button disabled.
        bindListeners();
        checkBox1.setChecked(true);
        checkBox2.setChecked(true);
        checkBox3.setChecked(true);
        checkBox4.setChecked(true);
        checkBox5.setChecked(true);
        checkBox6.setChecked(true);
        checkBox7.setChecked(true);
        checkBox8.setChecked(true);

        // Runs after the views are found because it writes into declareTopText and signatureEdit.
        initSignatureHint();
    }
    /**
     * Wires the eight boxes to onCheckedChanged and the signature to afterTextChanged, then adds a
     * throttled click stream for the submit button and for each agreement label.
     */
    private void bindListeners() {
        checkBox1.setOnCheckedChangeListener(this);
        checkBox2.setOnCheckedChangeListener(this);
        checkBox3.setOnCheckedChangeListener(this);
        checkBox4.setOnCheckedChangeListener(this);
        checkBox5.setOnCheckedChangeListener(this);
        checkBox6.setOnCheckedChangeListener(this);
        checkBox7.setOnCheckedChangeListener(this);
        checkBox8.setOnCheckedChangeListener(this);
        signatureEdit.addTextChangedListener(this);
        RxView.clicks(subscribeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        // The rule is checked again here rather than relying on the button's
                        // enabled state alone. A blank or whitespace-only signature and an
                        // unchecked box both show the same error toast.
                        if (TextUtils.isEmpty(signatureEdit.getText().toString().trim())){
                            DialogHelper.showErrorToastById(R.string.ecm_risk_check);
                        }else if (checkBox1.isChecked() && checkBox2.isChecked()
                                && checkBox3.isChecked() && checkBox4.isChecked()
                                && checkBox5.isChecked() && checkBox6.isChecked()
                                && checkBox7.isChecked() && checkBox8.isChecked()){
                            submitSignature(buildSignatureRequest());
                        }else {
                            DialogHelper.showErrorToastById(R.string.ecm_risk_check);
                        }
                    }
                });
        // Tapping label N flips box N. Because the flip goes through setChecked, onCheckedChanged
        // recomputes the button state just as a tap on the box itself would.
        RxView.clicks(agreementText1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox1.isChecked()){
                            checkBox1.setChecked(false);
                        }else {
                            checkBox1.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox2.isChecked()){
                            checkBox2.setChecked(false);
                        }else {
                            checkBox2.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText3)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox3.isChecked()){
                            checkBox3.setChecked(false);
                        }else {
                            checkBox3.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText4)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox4.isChecked()){
                            checkBox4.setChecked(false);
                        }else {
                            checkBox4.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText5)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox5.isChecked()){
                            checkBox5.setChecked(false);
                        }else {
                            checkBox5.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText6)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox6.isChecked()){
                            checkBox6.setChecked(false);
                        }else {
                            checkBox6.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText7)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox7.isChecked()){
                            checkBox7.setChecked(false);
                        }else {
                            checkBox7.setChecked(true);
                        }
                    }
                });
        RxView.clicks(agreementText8)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        if (checkBox8.isChecked()){
                            checkBox8.setChecked(false);
                        }else {
                            checkBox8.setChecked(true);
                        }
                    }
                });
    }
    /**
     * Builds the declaration header first, then sets the signature hint by formatting the user's
     * stored autograph into a string resource.
     */
    private void initSignatureHint() {
        initDeclareText();
        signatureEdit.setHint(String.format(getResources().getString(R.string.please_input_your_name_here),
                SingleManager.getUserInfo().getUserAutograph()));
    }

    /**
     * Formats the header with the two rule names and makes each name a colored, tappable link that
     * opens the matching rule page in the in-app web view with an empty title. Each span range is
     * the name's first indexOf position plus its length. For example, a name starting at index 20
     * with length 9 gets the range 20 to 29. The formatted header must contain each name, and if a
     * name appears twice only its first occurrence is styled.
     */
    private void initDeclareText() {
        String agreement = String.format(getResources().getString(R.string.ecm_declare_top_text),
          getResources().getString(R.string.ecm_rule_5130),
          getResources().getString(R.string.ecm_rule_5131));
        SpannableString spannableString = new SpannableString(agreement);

        // The color comes from this span because the clickable spans below override
        // updateDrawState without calling super, so they never apply the default link color.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorPrimary)),
                agreement.indexOf(getResources().getString(R.string.ecm_rule_5130)),
                agreement.indexOf(getResources().getString(R.string.ecm_rule_5130))+getResources().getString(R.string.ecm_rule_5130).length(),
                spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorPrimary)),
                agreement.indexOf(getResources().getString(R.string.ecm_rule_5131)),
                agreement.indexOf(getResources().getString(R.string.ecm_rule_5131))+getResources().getString(R.string.ecm_rule_5131).length(),
                spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.startWithTitleAndUrl(UsSubscribeConfirmActivity.this,"","https://www.finra.org/rules-guidance/rulebooks/finra-rules/5130");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the underline that a default ClickableSpan would draw, leaving the
                // name looking like colored text.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.startWithTitleAndUrl(UsSubscribeConfirmActivity.this,"","https://www.finra.org/rules-guidance/rulebooks/finra-rules/5131");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1,agreement.indexOf(getResources().getString(R.string.ecm_rule_5130)),
                agreement.indexOf(getResources().getString(R.string.ecm_rule_5130))+getResources().getString(R.string.ecm_rule_5130).length(),
                spannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2,agreement.indexOf(getResources().getString(R.string.ecm_rule_5131)),
                agreement.indexOf(getResources().getString(R.string.ecm_rule_5131))+getResources().getString(R.string.ecm_rule_5131).length(),
                spannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        declareTopText.setText(spannableString);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        declareTopText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both arguments are ignored, and the result is recomputed from all eight boxes. For example,
     * with seven boxes checked the button is disabled whatever the signature holds.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (checkBox1.isChecked() && checkBox2.isChecked()
                && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked()){
            if (TextUtils.isEmpty(signatureEdit.getText().toString().trim())){
                subscribeButton.setEnabled(false);
            }else {
                subscribeButton.setEnabled(true);
            }
        }else {
            subscribeButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Mirrors onCheckedChanged but reads the edited text directly. Typing "  " trims to empty and
     * keeps the button disabled; typing "Al" with all eight boxes checked enables it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (checkBox1.isChecked() && checkBox2.isChecked()
                && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked()){
            if (TextUtils.isEmpty(editable.toString().trim())){
                subscribeButton.setEnabled(false);
            }else {
                subscribeButton.setEnabled(true);
            }
        }else {
            subscribeButton.setEnabled(false);
        }
    }


    /**
     * Collects everything the signature post sends: the ids from the intent extras, the two rule
     * names and their page addresses as comma-joined pairs in the same order, the trimmed
     * signature, and the eight declaration texts.
     */
    private SigntureRequest buildSignatureRequest(){
        SigntureRequest signtureRequest = new SigntureRequest();
        signtureRequest.setStockId(ipoId);
        // The uppercase %S conversion upper-cases both names, so names such as "Rule a" and "Rule
        // b" become "RULE A,RULE B". The address list on the next line uses lowercase %s and keeps
        // its case.
        signtureRequest.setAgreementName(String.format("%S,%S",getResources().getString(R.string.ecm_rule_5130),getResources().getString(R.string.ecm_rule_5131)));
        signtureRequest.setStockName(stockCode);
        signtureRequest.setAgreementUrl(String.format("%s,%s","https://www.finra.org/rules-guidance/rulebooks/finra-rules/5130","https://www.finra.org/rules-guidance/rulebooks/finra-rules/5131"));
        signtureRequest.setAutograph(signatureEdit.getText().toString().trim());
        // Joins the eight declaration strings with newlines in checkbox order 1 through 8, giving
        // eight lines with no trailing newline.
        String riskTips = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s",getString(R.string.ecm_declare_text_1), getString(R.string.ecm_declare_text_2),
                getString(R.string.ecm_declare_text_3), getString(R.string.ecm_declare_text_4),
                getString(R.string.ecm_declare_text_5), getString(R.string.ecm_declare_text_6),
                getString(R.string.ecm_declare_text_7), getString(R.string.ecm_declare_text_8));
        signtureRequest.setRiskTips(riskTips);
        return signtureRequest;
    }

    /**
     * Posts the request tied to this activity's lifecycle through bindToLifecycle. Only a response
     * whose isSuccess is true moves on to the subscription screen; any other response shows the
     * signature error toast and leaves the user here.
     */
    private void submitSignature(SigntureRequest signtureRequest) {
        new UserLoader().postSignture(signtureRequest).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                super.onNext(objectBaseResponse);
                if (objectBaseResponse.isSuccess()) {
                    startSubscribeActivity();
                } else {
                    DialogHelper.showErrorToastById(R.string.ecm_signature_error);
                }
            }
        });
    }

    /**
     * Forwards this screen's data URI and every extra, including "ipoID" and "stockCode", so the
     * next screen receives the same input this one did.
     */
    private void startSubscribeActivity() {
        Intent intent = new Intent(this, NewStockSubscribeActivity.class);
        Intent curIntent = getIntent();
        if (curIntent != null) { // 带参进来的，传参到后续流程
            intent.setData(curIntent.getData());
            Bundle extras = curIntent.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        // Request code 4660 must match the check in onActivityResult, or the finish on success
        // would not happen.
        startActivityForResult(intent, 4660);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results other than RESULT_OK such as a back press from the
        // subscription screen, leave this screen open.
        if (requestCode == 4660 && resultCode == RESULT_OK) {
            finish(); // 如果点了申购，成功后关闭界面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the message center with the same title-bar view that initTitleBar attached the dot
        // to, so titleBar must have been set by initBaseView before this runs.
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
    }
}
