/*
 * Shows the ECM subscription risk page. It loads risk tips into a web view and builds a clickable
 * agreement sentence from the offer's letters plus an independence declaration. Once a signature
 * is entered and the box is checked, it submits either a new application or a change to an
 * existing one. Intent extras are read in initBaseData, and initBaseView relies on them.
 * Submission first makes sure a trade password exists; a trade-login response retries the same
 * call, and a balance-shortfall response opens a dialog comparing the total cost with the funds
 * available.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.CancelEcmResult;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.quote.api.bean.EcmSubInfo;
import com.fentalor.stock.module.quote.api.response.EcmApplyResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResponseCallbacks;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.jsbridge.WebViewCallbackHelper;

import app.jsbridge.titlebar.JsTitleBarButton;

import com.yx.basic.common.rx.NextObserver;

import java.util.Iterator;
import java.util.List;

import app.ui.util.DialogHelper;

import app.util2.DecimalMath;

import app.util2.AppUtils2;

/**
 * ECM 申购风险提示页面
 */
@Deprecated
public class EcmRiskWarningActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Submit button; it stays enabled, and onSubmitClicked checks the signature and checkbox
     * instead.
     */
    private TextView subscribeNowView;

    /**
     * 风险提示webview
     */
    private YXWebView riskTipsWebView;

    /**
     * 签名输入框
     */
    private EditText signatureEdit;
    /**
     * Agreement checkbox; submission is refused while it is unchecked, and tapping the agreement
     * text toggles it.
     */
    private CheckBox checkBox;
    private TextView agreementTextView;

    /**
     * Required offer data; without it the activity finishes in initBaseData, and every later
     * method reads subscription money, fee, letters and names from it.
     */
    private EcmInfo ecmInfo;
    /** 申请股数 */
    private String applyQuantity;

    /** 申购总金额 */
    private String subMoney;
    /** ECM ID */
    private String ecmId;
    /** 修改申请时记录 ID */
    private String applyId;
    /** 货币类型名称 */
    private String currencyUnit;

    /**
     * Account balances read only by the balance-shortfall dialog; when it is null that dialog is
     * dismissed without showing figures.
     */
    private CaptitalAccountInfo captitalAccountInfo;

    /**
     * Existing application record; when present, its apply ID sends submission down the modify
     * path and its total amount is added to the available balance in the shortfall dialog.
     */
    private ECMRecordInfo recordInfo;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_warning;
    }


    @Override
    protected void initBaseData() {
        // Every input comes from extras; ecmInfo, recordInfo and captitalAccountInfo are
        // Serializable objects and applyQuantity is a plain string.
        Intent intent = getIntent();
        ecmInfo = (EcmInfo) intent.getSerializableExtra("ecmInfo");
        recordInfo = (ECMRecordInfo) intent.getSerializableExtra("recordInfo");
        applyQuantity = intent.getStringExtra("applyQuantity");
        captitalAccountInfo = (CaptitalAccountInfo) intent.getSerializableExtra("captitalAccountInfo");
        
        // ecmInfo is dereferenced just below, so the method returns right after finishing when it
        // is absent.
        if (ecmInfo == null) {
            finish();
            return;
        }

        subMoney = ecmInfo.getSubMoney();
        ecmId = ecmInfo.getEcmId();
        
        // applyId stays null for a first application; only a passed record makes it non-empty,
        // which later selects submitModify over submitApply.
        if (recordInfo != null) {
            applyId = recordInfo.getApplyId();
        }
        currencyUnit = StockUtils.getCurrencyName(this, ecmInfo.getMoneyType()) ;
        
        // The page needs an amount, a quantity and at least one identifier: an ECM ID for a new
        // application or an apply ID for a modification.
        if (TextUtils.isEmpty(subMoney) || TextUtils.isEmpty(applyQuantity)
            || (TextUtils.isEmpty(ecmId) && TextUtils.isEmpty(applyId))) {
            finish();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        subscribeNowView = findViewById(R.id.tv_subscribe_now);
        riskTipsWebView = findViewById(R.id.mRiskTipsTv);
        signatureEdit = findViewById(R.id.mSignatureEt);
        checkBox = findViewById(R.id.mCheckboxImage);
        agreementTextView = findViewById(R.id.mCheckboxAgreement);

        // The checked-state listener is registered, but onCheckedChanged does nothing, so the
        // checkbox state is only read when submit is pressed.
        checkBox.setOnCheckedChangeListener(this);    

        // The web view host is set up before setupAgreementView loads the risk-tips URL into the
        // same view.
        setupWebView();
        setupAgreementView() ;
        
        // Starts unchecked on every view setup, so the user must tick the agreement again before
        // submitting.
        checkBox.setChecked(false);
        subscribeNowView.setEnabled(true);

        subscribeNowView.setOnClickListener(this::onSubmitClicked);

        agreementTextView.setOnClickListener(this::onAgreementClicked);
    }
    
    private void setupAgreementView() {
        if (ecmInfo == null) {
            return ;
        }
        // The risk-tips page is built from the main host plus a fixed generator path with key
        // ECM01.
        final String URL_RISK_TIPS = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=ECM01");
        riskTipsWebView.loadUrl(URL_RISK_TIPS);

        agreementTextView.setText(buildAgreementText());
        // A transparent highlight removes the background flash that LinkMovementMethod draws on a
        // tapped span.
        agreementTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is needed for the ClickableSpans set by buildAgreementText to receive
        // taps.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        
        // The hint is a resource format string filled with the offer's defined name, so the user
        // can see which name is expected as the signature.
        signatureEdit.setHint(String.format(
            getResources().getString(R.string.please_input_your_name_here),
            ecmInfo.getDefineName()));
 
    }

    /**
     * Builds the agreement sentence in two passes. The first pass filters and wraps letter names
     * into one joined string. The second colours each wrapped name in the formatted text, makes it
     * clickable, and does the same for the independence declaration.
     */
    private SpannableString buildAgreementText() {
        
        if (ecmInfo == null) {
            return null;
        }
        
        StringBuilder letterBuilder = new StringBuilder();
        List<EcmInfo.EcmLetter> ecmLetterList = ecmInfo.getEcmLetterList();
        if (ecmLetterList != null) {
            // An explicit Iterator is used so invalid letters can be removed from ecmInfo's own
            // list while looping; the span loop below therefore sees only letters with both a name
            // and a URL.
            for ( Iterator<EcmInfo.EcmLetter> it = ecmLetterList.iterator(); it.hasNext(); ) {
                final EcmInfo.EcmLetter letter = it.next();
                if (TextUtils.isEmpty(letter.getPlaceLetterName()) || TextUtils
                    .isEmpty(letter.getPlaceLetterUrl())) {
                    // 名称或地址为空，则忽略，且不显示
                    it.remove();
                    continue;
                }
                // The name is rewritten in place with the chevron strings around it, so later
                // indexOf calls search for the wrapped form that actually appears in the sentence.
                letter.setPlaceLetterName(
                    getString(R.string.left_chevron) + letter.getPlaceLetterName()
                        + getString(R.string.right_chevron));
                letterBuilder.append(letter.getPlaceLetterName());

                // Letters are joined with "、", and the last_commma string follows the last one;
                // for two letters the result is left_chevron A right_chevron 、 left_chevron B
                // right_chevron plus last_commma.
                if (it.hasNext()) {
                    letterBuilder.append("、");
                } else {
                    letterBuilder.append(getString(R.string.last_commma));
                }
            }
        }

        
        String agreementTemplate =
            getResources().getString(R.string.ecm_agreement_str);

        // The template takes two arguments: the joined letter names and the
        // independence-declaration label, whose position is found later to place its span.
        final String agreement = String.format(agreementTemplate,
            letterBuilder.toString(),
            getString(R.string.ecm_Independence_declaration));
        
        final SpannableString ss = new SpannableString(agreement);
        
        if (ecmLetterList != null) {
            for (int i = 0; i < ecmLetterList.size(); i++) {    
                final EcmInfo.EcmLetter ecmLetter = ecmLetterList.get(i);
                
                final String letterName = ecmLetter.getPlaceLetterName();
        
                // indexOf finds the first occurrence of the wrapped name, so the colour and click
                // spans cover that occurrence only.
                int startIndex = agreement.indexOf(letterName);
        
                ForegroundColorSpan letterSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorSure));
                ClickableSpan s = new ClickableSpan() {
        
                    @Override
                    public void onClick(View widget) {
                        // The URL is read when the span is tapped, not when it is built.
                        String url = ecmLetter.getPlaceLetterUrl();
                        
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
        
                        // Links ending in ".pdf" open in the PDF viewer; any other URL opens in
                        // the generic web view, both with an empty title.
                        if (url.endsWith(".pdf")) {
                            PdfActivity.startWithTitleAndUrl(EcmRiskWarningActivity.this, "" ,url);
                        } else {
                            CommonWebViewActivity.startWithTitleAndUrl(EcmRiskWarningActivity.this, "", url);
                        }
        
                    }
        
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so ClickableSpan's default link colour and
                        // underline are not applied; the ForegroundColorSpan supplies the colour
                        // and the text stays without an underline.
                        ds.setUnderlineText(false);
                    }
                };
        
                ss.setSpan(letterSpan, startIndex, startIndex + letterName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(s, startIndex, startIndex + letterName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            }
        }
        int startIndex = agreement.indexOf(getString(R.string.ecm_Independence_declaration)) ;
        ClickableSpan s = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The declaration URL is built at tap time from the ECM ID, fee, quantity and
                // subscription money held by this page.
                EcmSubInfo subInfo = new EcmSubInfo(ecmId,ecmInfo.getEcmFee(),applyQuantity,ecmInfo.getSubMoney());
                String url = subInfo.buildIndependenceUrl();
                
                CommonWebViewActivity.startWithTitleAndUrl(EcmRiskWarningActivity.this,"",url);
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false) ;
            }
        } ;
        // Colour and click spans share the same range, which runs from the label's first
        // occurrence for the label's length.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSure)), startIndex,
            startIndex + getString(R.string.ecm_Independence_declaration).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(s, startIndex, startIndex + getString(R.string.ecm_Independence_declaration).length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        
        return ss ;
    }
    /**
     * Both checks show the same error toast: the trimmed signature must not be empty, and the
     * agreement must be checked. Only then does the trade-password step run.
     */
    private void onSubmitClicked(View view) {

        if (TextUtils.isEmpty(signatureEdit.getText().toString().trim())) {
            DialogHelper.showErrorToastById(R.string.ecm_risk_check);
            return;
        }
        if (!checkBox.isChecked()) {
            DialogHelper.showErrorToastById(R.string.ecm_risk_check);
            return;
        }

        // When no apply ID was passed, a new application is posted; otherwise the existing record
        // is modified. The password-setup callback makes the same choice after the password is
        // set.
        if (SingleManager.getUserInfo().isTradePassword()) {
            // 有交易密码才弹验证交易密码的框
            if (TextUtils.isEmpty(applyId)) {
                submitApply(true);
            } else {
                submitModify(true);
            }
        } else {
            // 没交易密码就去设置交易密码
            LoginUtils.showSetTradePwdDialogDefault(this, new LoginUtils.TradePwdCallback() {
                @Override
                public void onSuccess() {
                    if (TextUtils.isEmpty(applyId)) {
                        submitApply(true);
                    } else {
                        submitModify(true);
                    }
                }

                @Override
                public boolean shouldShowError() {
                    return true;
                }

                @Override
                public void onTokenReceived(BaseResponse response) {
                    ResponseCallbacks.onSuccess(this, response);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        }
    }

    /**
     * Posts a new application with the current trimmed signature. needLoginActivity is true on the
     * first attempt and false on the retry made after a trade login succeeds.
     */
    private void submitApply(boolean needLoginActivity) {
        IPOLoader service = new IPOLoader();
        service.postEcmApply(subMoney,
            applyQuantity, ecmId, signatureEdit.getText().toString().trim(),
            "3", needLoginActivity, 2)
               .compose(bindToLifecycle())
               .subscribe(new NextObserver<BaseResponse<EcmApplyResponse>>() {
                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
                       
                   @Override
                   public void onNext(BaseResponse<EcmApplyResponse> response) {
                       super.onNext(response);
                       // On success the record list is opened, a success toast is shown, and
                       // RESULT_OK is returned to the caller before this page finishes.
                       if (response.isSuccess()) {
                            NewStockSubscribeRecordActivity.start(EcmRiskWarningActivity.this, 1);
                           DialogHelper.showErrorToastNow(getString(R.string.ecm_apply_commit_success));
                           setResult(RESULT_OK);
                           finish();
                       } else if (response.getCode() == 100058) {
                           // 需要登录交易
                           LoginUtils.showTradeLoginDialogDefault(EcmRiskWarningActivity.this, new LoginUtils.TradePwdCallback() {
                               @Override
                               public void onSuccess() {
                                   // Retries the same application after trade login, now passing
                                   // false for needLoginActivity.
                                   submitApply(false);
                               }

                               @Override
                               public boolean shouldShowError() {
                                   return ResponseCallbacks.canHandle(this);
                               }

                               @Override
                               public void onTokenReceived(BaseResponse response) {
                                   ResponseCallbacks.onSuccess(this, response);
                               }

                               @Override
                               public void onFailed(int code, String message) {
                                   ResponseCallbacks.onFailure(this, code, message);
                               }
                           });
                       } else if (response.getCode() == 409919) {
                           // 付款账户余额不足
                            showBalanceNotEnoughDialog();
                       } else {
                           // Any other code shows the server's message as an error toast, and the
                           // page stays open.
                           DialogHelper.showErrorToast(response.getMsg());
                       }
                   }
               });
    }

    /**
     * Mirrors submitApply for an existing record: it posts the apply ID instead of the ECM ID and
     * handles success, trade login and shortfall responses the same way.
     */
    private void submitModify(boolean needLoginActivity) {
        IPOLoader loader = new IPOLoader() ;
        loader.postEcmModify(applyId,subMoney,applyQuantity, signatureEdit.getText().toString().trim(), needLoginActivity,2)
              .compose(bindToLifecycle())
              .subscribe(new NextObserver<BaseResponse<CancelEcmResult>>() {
                @Override
                public void onNext(BaseResponse<CancelEcmResult> response) {
                    super.onNext(response);
                    if (response.isSuccess()) {
                        NewStockSubscribeRecordActivity.start(EcmRiskWarningActivity.this, 1);
                        DialogHelper.showErrorToastNow(getString(R.string.ecm_apply_commit_success));
                        setResult(RESULT_OK);
                        finish();
                    } else if (response.getCode() == 100058) {
                        // 需要登录交易
                        LoginUtils.showTradeLoginDialogDefault(EcmRiskWarningActivity.this, new LoginUtils.TradePwdCallback() {
                            @Override
                            public void onSuccess() {
                                // Retries the same modification after trade login, with
                                // needLoginActivity set to false.
                                submitModify(false);
                            }

                            @Override
                            public boolean shouldShowError() {
                                return ResponseCallbacks.canHandle(this);
                            }

                            @Override
                            public void onTokenReceived(BaseResponse response) {
                                ResponseCallbacks.onSuccess(this, response);
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                ResponseCallbacks.onFailure(this, code, message);
                            }
                        });
                    } else if (response.getCode() == 409919) {
                        // 付款账户余额不足
                        showBalanceNotEnoughDialog();
                    } else {
                        DialogHelper.showErrorToast(response.getMsg());
                    }
                }
            });

            
    }
    
    
    
    /**
     * The dialog is shown before the null check, so when ecmInfo or captitalAccountInfo is missing
     * it is dismissed again, as it has no values or button listeners to fill.
     */
    private void showBalanceNotEnoughDialog() {
        
        MaterialDialog dialog = DialogHelper.showLayoutDialog(this, R.layout.ipo_balance_not_enough_dialog, false, false) ;

        GapLayout totalMoneyLayout = (GapLayout) dialog.findViewById(R.id.gap_subscribe_total_money) ;
        GapLayout financeInterestLayout = (GapLayout) dialog.findViewById(R.id.gap_finance_interest) ;
        GapLayout availableMoneyLayout = (GapLayout) dialog.findViewById(R.id.gap_available_money) ;
        GapLayout marginMoneyLayout = (GapLayout) dialog.findViewById(R.id.gap_margin_money) ;
        // The finance-interest row is always hidden in this dialog, which leaves total cost,
        // available money and shortfall.
        financeInterestLayout.setVisibility(View.GONE) ;
        
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancel_btn) ;
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.confirm_btn) ;

        
        if (ecmInfo == null || captitalAccountInfo == null) {
            dialog.dismiss();
            return ;
        }
        
        // Total cost is the subscription money plus the ECM fee; subMoney is known to be non-empty
        // from initBaseData and is parsed as a double here.
        double totalMoney = DecimalMath.add(Double.parseDouble(subMoney), ecmInfo.getEcmFee());
        
        double avaMoney = 0 ;   
        // For a modification, the existing record's total amount is added to the IPO balance. For
        // example, a balance of 8000 and a record of 5000 give 13000 available.
        if (recordInfo == null) {
            avaMoney = Double.parseDouble(captitalAccountInfo.getYxIpoBalance());
        } else {
            avaMoney = DecimalMath.add(Double.parseDouble(captitalAccountInfo.getYxIpoBalance()),
                recordInfo.getTotalAmount());
        }

        // The shortfall is total minus available. For example, money 10000, fee 100 and balance
        // 8000 with no record give 10100 - 8000 = 2100, shown with two decimals plus the currency
        // name.
        double gapMoney = DecimalMath.subtract(totalMoney, avaMoney);
        
        totalMoneyLayout.setKey(getResources().getString(R.string.subscribe_total_money));  
        totalMoneyLayout.setValue1(AppUtils2.formatFixed(2, totalMoney) + currencyUnit);
        
        availableMoneyLayout.setValue1(AppUtils2.formatFixed(2, avaMoney) + currencyUnit);
        
        marginMoneyLayout.setValue1(AppUtils2.formatFixed(2, gapMoney) + currencyUnit);
        
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        
        confirmBtn.setOnClickListener(v -> {
            // Confirm opens the deposit page and then closes the dialog.
            openDepositPage(dialog, v);
        });

    }
    private void openDepositPage(MaterialDialog dialog, View v) {
        // Opens the deposit web page under the op_deposit title, then dismisses the dialog so it
        // is gone when the user returns.
        CommonWebViewActivity.startWithTitleAndUrl(this,
            getString(R.string.op_deposit),UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/"));
        dialog.dismiss();   
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Tapping the agreement text flips the checkbox, so the whole sentence acts as a toggle.
     */
    private void onAgreementClicked(View view) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        
    }

    private void setupWebView() {
        // Every host callback is passed to WebViewCallbackHelper with this host, except URL
        // overriding, which is handled here.
        riskTipsWebView.initWebView(this, new YXWebView.WebHost() {
            @Override
            public boolean shouldOverrideUrl(YXWebView view, String url) {
                // Each navigation is loaded into the same view, and returning true stops it from
                // leaving the page.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onTitleReceived(WebView view, String title) {
                WebViewCallbackHelper.onTitleReceived(this, view, title);
            }

            @Override
            public void onProgress(WebView view, int newProgress) {
                WebViewCallbackHelper.onProgress(this, view, newProgress);
            }

            @Override
            public boolean canGoBack() {
                return WebViewCallbackHelper.canGoBack(this);
            }

            @Override
            public void finishPage() {
                WebViewCallbackHelper.finishPage(this);
            }

            @Override
            public void setBackButtonVisible(boolean visible) {
                WebViewCallbackHelper.setBackButtonVisible(this, visible);
            }

            @Override
            public void setTitle2(String title) {
                WebViewCallbackHelper.setTitle2(this, title);
            }

            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                WebViewCallbackHelper.onPageStarted2(this, view, url, favicon);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                WebViewCallbackHelper.onPageFinished2(this, view, url);
            }

            @Override
            public void setCloseBtnVisible2(boolean visible) {
                WebViewCallbackHelper.setCloseBtnVisible2(this, visible);
            }

            @Override
            public void setScreenOrientation2(int orientation) {
                WebViewCallbackHelper.setScreenOrientation2(this, orientation);
            }

            @Override
            public WebResourceResponse interceptRequest(WebView view, String url) {
                return WebViewCallbackHelper.interceptRequest(this, view, url);
            }

            @Override
            public void openCamera() {
                WebViewCallbackHelper.openCamera(this);
            }

            @Override
            public void setTitleBarButton2(JsTitleBarButton button) {
                WebViewCallbackHelper.setTitleBarButton2(this, button);
            }

            @Override
            public void reload() {
                WebViewCallbackHelper.reload(this);
            }

            @Override
            public void setTitleBarVisible2(boolean visible) {
                WebViewCallbackHelper.setTitleBarVisible2(this, visible);
            }

            @Override
            public void handleJsAction(String action, String targetModule, String srcModule, YXWebView.JsCallback callback) {
                WebViewCallbackHelper.handleJsAction(this, action, targetModule, srcModule, callback);
            }
        });
    }

}
