/*
 * Drives a new-share subscription form. It resolves an offering id from the start intent and loads
 * the offering, then sets up either a public Hong Kong flow with cash or financed payment, or an
 * international flow delegated to UsInternationalSubView, before submitting a new application or
 * modifying an existing one. IPOLoader results arrive through lifecycle-bound observers and land
 * in fields such as ipoInfo, captitalAccountInfo and ecmInfo, which later handlers read. View tags
 * carry working state: the chosen quantity option, the amount being financed and the option behind
 * the shown total. Fee, interest and validation helpers recompute totals and the submit button
 * whenever quantity, pay type or cash input changes.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.ApplyIpoResult;
import com.fentalor.stock.module.quote.api.bean.BannerData;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.api.bean.IpoRecordInfo;
import com.fentalor.stock.module.quote.api.bean.ModifyIpoResult;
import com.fentalor.stock.module.quote.api.response.BannerResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.quote.market.view.UsInternationalSubView;
import com.fentalor.stock.module.trade.api.response.ConfigListResponse;
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.banner.CustomBanner;
import com.fentalor.stock.views.DecimalRangeTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import com.yx.basic.common.rx.NextObserver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import ui.tradeday.ChargePickerPopup;

import app.util2.AppUtils2;
import app.util2.UIUtil;
import app.util2.DecimalMath;

import app.quote.optional.OptStockManager;

import app.message.MessageCenter;

import app.ui.dialog2.InputDialog;

import com.jakewharton.rxbinding4.view.RxView;

/**
 * Acts as the click listener, as the shared listener for both radio groups, and as the callback
 * target of the international view; the id of the clicked or checked view decides which path runs.
 */
public class NewStockSubscribeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,UsInternationalSubView.EcmSubViewListener {

    /**
     * Intent extra keys; initBaseData reads the id extra first and falls back to the two records
     * when it is empty.
     */
    private static final String KEY_IPO_RECORD = "ipoRecordInfo";
    private static final String KEY_IPO_ID = "ipoID";
    private static final String KEY_ECM_RECORD = "ecmRecordInfo";
    private TitleBar titleBar;


    /**
     * 0 for public subscription and 1 for the international flow, set by setupModeByExchange;
     * these values differ from the 1 and 2 that switchSubscribeMode takes as its argument.
     */
    private int subscribeMode;

    private String ipoId;
    /**
     * Non-null when an existing Hong Kong application is being changed. It selects the matching
     * quantity, locks the pay type, adds its amounts back in getAvailableCash and routes
     * submission to modifySubscription.
     */
    private IpoRecordInfo ipoRecord;
    /**
     * Existing international order, if any. Its total amount is added to the available balance, it
     * is passed to the international view, and it receives the typed amount before submitting.
     */
    private ECMRecordInfo ecmRecord;
    /**
     * Its tag holds the QtyAndCharge last passed to updateTotalFee, which the picker and the
     * shortfall dialog read back.
     */
    private TextView totalSubscribeFeeTv;
    private TextView subscribeNowTv;
    private IpoInfo ipoInfo;
    private CustomBanner banner;

    /**
     * Same list instance handed to the banner adapter; showBanners refills it in place rather than
     * replacing it.
     */
    private List<BannerData> bannerList = new ArrayList<>();
    private RelativeLayout subModeLayout;
    private RadioGroup modeRadioGroup;
    private RadioButton publicRb, internationalRb;
    private TextView subModeTipsTv;
    private View publicModeLayout;

    /**
     * 国际配售相关界面
     */
    private UsInternationalSubView usInternationalView;

    private TextView stockNameTv, stockCodeTv;
    /**
     * Its tag holds the selected QtyAndCharge. A null tag blocks public submission and makes the
     * fee helpers return early or yield zero.
     */
    private TextView subscribeMoneyValueTv;
    private TextView subAmountKeyTv;
    private TextView commissionOriginalTv, commissionDiscountTv;
    private TextView availValueTv;
    private LinearLayout availLayout;
    private TextView goRechargeTv;
    private CheckBox agreementCheckBox;
    private TextView agreementTv;
    private TextView tipsTv;
    private View financeTipsLayout;
    private TextView financeAmountValueTv;
    private TextView financeAmountUnitTv;
    private TextView financeRateTv;
    private TextView financeInterestRateValueTv;
    private TextView financeDayValueTv;
    private TextView financeInterestValueTv;
    private ImageView fqaImage1, fqaImage2, fqaImage3, fqaImage4;
    private View crashTipsLayout;
    private TextView crashNotEnoughTipsTv;
    private TextView crashUseUnitTv;
    /**
     * Besides the typed cash, its tag holds the financed amount as a Double from
     * calcFinanceAmount, which the rate, interest and total displays read; refreshStockInfo seeds
     * it before any typing.
     */
    private EditText crashUseEditText;
    private RadioGroup subscriptRadioGroup;
    private RadioButton crashRb, financeRb;
    private TextView getMoreAboutTv;
    private View financePropertyLayout;
    private View crashUseLayout;
    /**
     * Set by either account request. While it is null the public submit button stays disabled,
     * available cash reads as 0 and finance checks hide their warning row.
     */
    private CaptitalAccountInfo captitalAccountInfo;
    /**
     * Currency label from the offering's money type, overwritten by bindEcmInfo for the
     * international flow; it appears in texts and is the split point in buildMoneyText.
     */
    private String currency;

    /**
     * 美股认购相关信息
     */
    private EcmInfo ecmInfo; //国际配售订单信息

    /**
     * Resolves the offering id in order: explicit extra, then the Hong Kong record, then the
     * international record. With none of them the activity finishes, since every request here is
     * keyed by that id.
     */
    @Override
    protected void initBaseData() {
        super.initBaseData();
        Intent startIntent = this.getIntent();
        this.ipoId = startIntent.getStringExtra(KEY_IPO_ID);
        this.ipoRecord = (IpoRecordInfo) startIntent.getSerializableExtra(KEY_IPO_RECORD);
        this.ecmRecord = (ECMRecordInfo) startIntent.getSerializableExtra(KEY_ECM_RECORD);

        if (TextUtils.isEmpty(ipoId)) {
            if (ipoRecord != null) {
                ipoId = ipoRecord.getIpoId();
            }
        }
        if (TextUtils.isEmpty(ipoId)) {
            if (ecmRecord != null) {
                ipoId = ecmRecord.getIpoId();
            }
        }
        if (TextUtils.isEmpty(ipoId)) {
            finish();
        }


    }

    /**
     * Views are looked up first, listeners bound next, and network loads started last, so every
     * field the load callbacks touch already exists and the radio groups already report checks
     * made from those callbacks.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleBar();

        this.totalSubscribeFeeTv = findViewById(R.id.tv_1);
        this.subscribeNowTv = findViewById(R.id.tv_subscribe_now);
        this.banner = findViewById(R.id.banner);
        this.subModeLayout = findViewById(R.id.mSubModeLayout);
        this.modeRadioGroup = findViewById(R.id.mModeRadioGroup);
        this.publicRb = findViewById(R.id.mPublicRb);
        this.internationalRb = findViewById(R.id.mInternationalRb);
        this.subModeTipsTv = findViewById(R.id.mSubModeTipsTv);
        this.publicModeLayout = findViewById(R.id.mPublicModeLayout);
        this.usInternationalView = findViewById(R.id.mInternationalModeLayout);
        // Registers this activity for fee and validity callbacks from the international view.
        this.usInternationalView.setmIEcmSubView(this);

        // Public-mode widgets are looked up inside publicModeLayout, so each id lookup is scoped
        // to that subtree.
        this.stockNameTv = publicModeLayout.findViewById(R.id.stock_name_tv);
        this.stockCodeTv = publicModeLayout.findViewById(R.id.stock_code_tv);
        this.subscribeMoneyValueTv = publicModeLayout.findViewById(R.id.tv_subscribe_money_value);
        this.subAmountKeyTv = publicModeLayout.findViewById(R.id.mSubAmountKeyTv);
        this.commissionOriginalTv = publicModeLayout.findViewById(R.id.tv_commission_charge_original);
        this.commissionDiscountTv = publicModeLayout.findViewById(R.id.tv_commission_charge_discount);
        this.availValueTv = publicModeLayout.findViewById(R.id.tv_avail_value);
        this.availLayout = publicModeLayout.findViewById(R.id.ll_avail);
        this.goRechargeTv = publicModeLayout.findViewById(R.id.tv_go_recharge);
        this.agreementCheckBox = publicModeLayout.findViewById(R.id.checkbox_agreement);
        this.agreementTv = publicModeLayout.findViewById(R.id.tv_agreement);
        this.tipsTv = publicModeLayout.findViewById(R.id.mTipsTv);
        this.financeTipsLayout = publicModeLayout.findViewById(R.id.mTipsLayout);
        // The agreement starts checked; unchecking it makes the public submit path stop with a
        // toast.
        this.agreementCheckBox.setChecked(true);
        this.financeAmountValueTv = publicModeLayout.findViewById(R.id.mFinanceAmountValueTv);
        this.financeAmountUnitTv = publicModeLayout.findViewById(R.id.mFinanceAmountUnitTv);
        this.financeRateTv = publicModeLayout.findViewById(R.id.mFinanceRateTv);
        this.financeInterestRateValueTv = publicModeLayout.findViewById(R.id.mFinanceInterestRateValueTv);
        this.financeDayValueTv = publicModeLayout.findViewById(R.id.mFinanceDayValueTv);
        this.financeInterestValueTv = publicModeLayout.findViewById(R.id.mFinanceInterestValueTv);
        this.fqaImage1 = publicModeLayout.findViewById(R.id.mFQAImage_1);
        this.fqaImage2 = publicModeLayout.findViewById(R.id.mFQAImage_2);
        this.fqaImage3 = publicModeLayout.findViewById(R.id.mFQAImage_3);
        this.fqaImage4 = publicModeLayout.findViewById(R.id.mFQAImage_4);
        this.crashTipsLayout = publicModeLayout.findViewById(R.id.tips_layout);
        this.crashNotEnoughTipsTv = publicModeLayout.findViewById(R.id.mTipsCrashNotEnoughTv);
        this.crashUseUnitTv = publicModeLayout.findViewById(R.id.tv_crash_use_unit);
        this.crashUseEditText = publicModeLayout.findViewById(R.id.et_crash_use);
        this.subscriptRadioGroup = publicModeLayout.findViewById(R.id.mSubscriptRadioGroup);
        this.crashRb = publicModeLayout.findViewById(R.id.mCrashRb);
        this.financeRb = publicModeLayout.findViewById(R.id.mFinanceRb);
        this.financePropertyLayout = publicModeLayout.findViewById(R.id.finance_property_layout);
        this.crashUseLayout = publicModeLayout.findViewById(R.id.mCrashUseLayout);
        this.getMoreAboutTv = publicModeLayout.findViewById(R.id.mGetMoreAboutTv);

        // The same amountFilter limits both the cash input here and the international amount input
        // below.
        crashUseEditText.setFilters(new InputFilter[]{amountFilter});


        /**
         * 国际配售input框限制
         */
        EditText ecmSubInput = this.usInternationalView.findViewById(R.id.ecm_sub_money);
        ecmSubInput.setFilters(new InputFilter[]{amountFilter});

        adjustBannerHeight();
        bindListeners();
        initBannerView();
        loadBanner();
        loadIpoInfo();
    }

    /**
     * Limits typed amounts to nine integer digits and two decimals, returning an empty string to
     * drop a keystroke or null to accept it. A dot typed into an empty field becomes "0.". With
     * "12.34" and the cursor after the dot any key is dropped; with "123456789" only "." is
     * accepted.
     */
    private InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            if (dValue.contains(".")) {
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    // A decimal part already two digits long blocks input after the dot but still
                    // allows edits before it.
                    if (dotValue.length() >= 2 && dstart > dValue.indexOf(".")) {
                        return "";
                    }
                    String integerValue = splitArray[0];
                    // The integer limit applies only when inserting at or before the dot, so
                    // decimals can still be typed after a nine-digit integer part.
                    if (integerValue.length() >= 9 && dstart <= dValue.indexOf(".")) {
                        return "";
                    }
                } else if (splitArray.length == 1) {
                    String integerValue = splitArray[0];
                    if (integerValue.length() >= 9 && dstart <= dValue.indexOf(".")) {
                        return "";
                    }
                }
            } else {
                // Without a dot, a nine-digit value accepts only a dot as the next character.
                if (dValue.length() >= 9) {
                    if (!source.equals(".")) {
                        return "";
                    }
                }
            }
            return null;
        }
    };

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // Shows the message icon on the right with an unread dot from MessageCenter, and opens the
        // message center when it is tapped.
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);

    }

    /**
     * banner 加载
     */
    private void loadBanner() {
        // Requests banners with the fixed argument 18. A failure hides the banner, an unsuccessful
        // response leaves it as laid out, and a successful one goes to showBanners.
        new IPOLoader().getBanner(18).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<BannerResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onNext(BaseResponse<BannerResponse> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    List<BannerData> bannerDataList = response.getData().getBannerList();
                    showBanners(bannerDataList);
                }
            }
        });
    }

    /**
     * Serves both the mode group and the pay-type group, told apart by the checked button id. Pay
     * changes also refresh the available-cash line, because its layout depends on whether finance
     * is selected.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mInternationalRb:
                switchSubscribeMode(2);
                break;
            case R.id.mPublicRb:
                switchSubscribeMode(1);
                break;
            case R.id.mCrashRb:
                onPayModeChanged("1");
                updateAvailableCash();
                break;
            case R.id.mFinanceRb:
                onPayModeChanged("2");
                updateAvailableCash();

        }

    }

    /**
     * Dispatches clicks for the help icons, links and submit button; the submit button only
     * receives this listener once account data has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mFQAImage_1:
            case R.id.mFQAImage_2:
            case R.id.mFQAImage_3:
            case R.id.mFQAImage_4:
                // All four help icons open the same financing specification dialog, which its
                // confirm button dismisses.
                InputDialog dialog = DialogHelper.createDialog(this, R.layout.finance_specification_dialog_layout, false);
                TextView confrimTv = dialog.findViewById(R.id.mConfirmTv);
                confrimTv.setOnClickListener((view) -> {
                    closeSpecificationDialog(dialog, view);
                });

                break;
            case R.id.tv_agreement:
                CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR0101"));
                break;
            case R.id.mGetMoreAboutTv:
                // The linked document follows the selected pay type; with neither button checked
                // nothing opens.
                if (crashRb.isChecked()) {
                    CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=XY020"));
                } else if (financeRb.isChecked()) {
                    CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=XY019"));
                }
                break;
            case R.id.tv_go_recharge:
                CommonWebViewActivity.startWithTitleAndUrl(this, getString(R.string.op_deposit), UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/"));
                break;
            case R.id.tv_subscribe_now:
                // International mode validates through its own view, copies the trimmed amount
                // into ecmInfo and ecmRecord, and for exchange type 5 asks for risk confirmation
                // before applying or modifying through the view. The break keeps the public steps
                // below from running for this mode.
                if (internationalRb.isChecked()) {
                    boolean canSubmit = usInternationalView.validateInput(subscribeNowTv);

                    if (canSubmit) {

                        EditText ecmSubMoneyInput = this.usInternationalView.findViewById(R.id.ecm_sub_money);
                        if (ecmInfo != null) {
                            ecmInfo.setSubMoney(ecmSubMoneyInput.getText().toString().trim());
                        }
                        if (ecmRecord != null) {
                            ecmRecord.setSubMoney(ecmSubMoneyInput.getText().toString().trim());
                        }
                        if (usInternationalView != null && ecmInfo != null && ecmInfo.getExchangeType() == 5) {
                            DialogHelper.showTwoButtonDialog(this, getString(R.string.usStock_subs_risk_tip), getString(R.string.usStock_subs_risk_message), getString(R.string.continue_subscribe), new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Without a trade password, the set-password dialog runs first
                                    // and the same apply-or-modify choice is made on its success;
                                    // its failure callback does nothing.
                                    if (SingleManager.getUserInfo().isTradePassword()) {
                                        // An offering already applied for is modified with the
                                        // record's apply id; otherwise a new application uses the
                                        // ECM id.
                                        if (ipoInfo.getApplied()) {
                                            usInternationalView.modifyEcm(ecmRecord.getApplyId(), ecmInfo.getDefineName(), true);
                                        } else {
                                            usInternationalView.applyEcm(ecmInfo.getEcmId(), ecmInfo.getDefineName(), true);
                                        }
                                    } else {
                                        LoginUtils.showSetTradePwdDialogDefault(NewStockSubscribeActivity.this, new LoginUtils.TradePwdCallback() {
                                            @Override
                                            public void onSuccess() {
                                                if (ipoInfo.getApplied()) {
                                                    usInternationalView.modifyEcm(ecmRecord.getApplyId(), ecmInfo.getDefineName(), true);
                                                } else {
                                                    usInternationalView.applyEcm(ecmInfo.getEcmId(), ecmInfo.getDefineName(), true);
                                                }
                                            }

                                            @Override
                                            public boolean shouldShowError() {
                                                return true;
                                            }

                                            @Override
                                            public void onFailed(int code, String msg) {

                                            }
                                        });


                                    }
                                }
                            }, getString(R.string.cancel), new DialogHelper.CancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false);

                        }

                    }
                    break;
                }
                // Public submission needs the agreement box checked and a selected quantity option
                // in the amount view's tag.
                if (!agreementCheckBox.isChecked()) {
                    DialogHelper.showErrorToastById(R.string.apply_statement);
                    return;
                }
                if (this.subscribeMoneyValueTv.getTag() == null) {
                    return;
                }
                // No existing record means a first application through applyIpo3, otherwise
                // modifySubscription; when no trade password exists, the same choice runs after
                // one is set.
                if (SingleManager.getUserInfo().isTradePassword()) {
                    if (this.ipoRecord == null) {
                        //首次申购
                        applyIpo3();
                    } else {
                        //修改申购
                        modifySubscription();
                    }
                } else {
                    LoginUtils.showSetTradePwdDialogDefault(this, new LoginUtils.TradePwdCallback() {
                        @Override
                        public void onSuccess() {
                            if (ipoRecord == null) {
                                //首次申购
                                applyIpo3();
                            } else {
                                //修改申购
                                modifySubscription();
                            }
                        }

                        @Override
                        public boolean shouldShowError() {
                            return true;
                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    });

                }
                break;
        }
    }

    /**
     * Dismisses the specification dialog from its confirm button.
     */
    private static void closeSpecificationDialog(InputDialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * 提交新股申购
     */
    private void applyIpo3() {
        // Builds the request: the share count from the selected option, applyType 1 for cash and 2
        // for finance, the typed cash only in finance mode, and the offering id.
        Map<String, String> map = new HashMap<>();
        map.put("applyQuantity", "" + ((IpoInfo.QtyAndCharge) this.subscribeMoneyValueTv.getTag()).getShared_applied());
        map.put("applyType", crashRb.isChecked() ? "1" : "2");
        if (financeRb.isChecked()) {
            map.put("cash", crashUseEditText.getText().toString().trim());
        }
        map.put("ipoId", ipoInfo.getIpoId());

        // Code 100058 opens the trade login dialog and resends this same request on success. Other
        // responses first try to add the stock to the watchlist. A success with status 20 shows
        // the message and opens the record page when acknowledged; any other success opens the
        // record page, toasts with a watchlist line only if the stock was added, and finishes.
        // Codes 409919 and 406593 open the shortfall dialog, and other failures toast the server
        // message.
        new IPOLoader().applyIpo(map).compose(bindToLifecycle()).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<ApplyIpoResult>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                addStockToWatchlist();
            }

            @Override
            public void onNext(BaseResponse<ApplyIpoResult> response) {
                super.onNext(response);
                if (response.getCode() == 100058) {
                    LoginUtils.showTradeLoginDialogDefault(NewStockSubscribeActivity.this, new LoginUtils.TradePwdCallback() {
                        @Override
                        public void onSuccess() {
                            applyIpo3();
                        }
                    });
                } else {
                    boolean isComit = addStockToWatchlist();
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            if (response.getData().getStatus() == 20) {
                                DialogHelper.showMessageWithHint(NewStockSubscribeActivity.this, response.getMsg(), this::openRecord, ResUtils.getString(R.string.i_know));
                            } else {
                                CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                                if (isComit) {
                                    DialogHelper.showErrorToast(String.format("%s\n" +
                                                    "%s",
                                            getResources().getString(R.string.subscribe_commited)
                                            , getResources().getString(R.string.subscribe_add_opt)
                                    ));
                                } else {
                                    DialogHelper.showErrorToast(getResources().getString(R.string.subscribe_commited));
                                }
                                finish();
                            }

                        } else {
                            CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                            if (isComit) {
                                DialogHelper.showErrorToast(String.format("%s\n" +
                                                "%s",
                                        getResources().getString(R.string.subscribe_commited)
                                        , getResources().getString(R.string.subscribe_add_opt)
                                ));
                            } else {
                                DialogHelper.showErrorToast(getResources().getString(R.string.subscribe_commited));
                            }
                            finish();
                        }

                    } else if (response.getCode() == 409919 || response.getCode() == 406593) {
                        //无可用保证金
                        showBalanceNotEnoughDialog((IpoInfo.QtyAndCharge) totalSubscribeFeeTv.getTag());
                    } else {
                        DialogHelper.showErrorToast(response.getMsg());
                    }
                }

            }

            // Opens the subscription record page with exchangeType 0 and closes this screen; it
            // also serves as the acknowledge action of the status 20 dialog.
            private void openRecord() {
                CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                finish();
            }
        });
    }

    /**
     * banner高度自适应
     */
    private void adjustBannerHeight() {


        // Keeps the banner at a 4:1 ratio of the width between the side margins; for example, a
        // 1080 px screen with 48 px margins gives 984 px width and 246 px height after integer
        // division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.banner.getLayoutParams();
        int width = (int) (UIUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.common_margin) * 2);
        int height = width / 4;
        params.height = height;
        this.banner.setLayoutParams(params);


    }

    /**
     * banner 初始化
     */
    private void initBannerView() {

        // Each page inflates the item layout and hides its description block; when data is
        // present, the picture is loaded with 4 dp corners and a placeholder.
        banner.setPages(new CustomBanner.BannerAdapter<BannerData>() {
            @Override
            public View createView(Context context, int position) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_info_banner, null);
                return view;
            }

            @Override
            public void bindView(Context context, View view, int position, BannerData bannerData) {
                ImageView bannerIv = view.findViewById(R.id.banner_image_iv);
                view.findViewById(R.id.mBannerDesLayout).setVisibility(View.GONE);
                //Bannner数据
                if (bannerData != null) {
                    ImageLoadUtil.loadWithRadiusAndPlaceholder(NewStockSubscribeActivity.this, bannerData.getPictureUrl(), UIUtil.dpToPx(4.0F), R.drawable.banner_placeholder_4_1, bannerIv);
                }
            }
        }, bannerList);
        // Page taps forward the banner's jump type, url and news id to StockUtils; long presses do
        // nothing.
        banner.setOnPageClickListener(new CustomBanner.BannerClickListener<BannerData>() {
            @Override
            public void onPageClick(int position, BannerData cardDTOSBean) {
                StockUtils.openBannerAd(NewStockSubscribeActivity.this, cardDTOSBean.getNewsJumpType(), cardDTOSBean.getStepUrl(), cardDTOSBean.getNewsId());
            }

            @Override
            public void onPageLongClick(int position, BannerData cardDTOSBean) {

            }
        });
        // Turn interval of 5000, set again in showBanners when more than one page exists.
        banner.setInterval(5000);
    }

    /**
     * listener 绑定
     */
    private void bindListeners() {
        // Both radio groups and the clickable views route to this activity; the submit button is
        // wired later, after the account loads.
        this.modeRadioGroup.setOnCheckedChangeListener(this);
        this.goRechargeTv.setOnClickListener(this);
        this.agreementTv.setOnClickListener(this);
        this.fqaImage1.setOnClickListener(this);
        this.fqaImage2.setOnClickListener(this);
        this.fqaImage3.setOnClickListener(this);
        this.fqaImage4.setOnClickListener(this);
        this.subscriptRadioGroup.setOnCheckedChangeListener(this);
        // AmountInputWatcher recomputes the financed amount and every dependent figure after each
        // edit of the cash input.
        crashUseEditText.addTextChangedListener(new AmountInputWatcher(0, Integer.MAX_VALUE, crashUseEditText));
        this.financeAmountValueTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the financed amount as a share of the applied amount and hides the line when
            // the amount is 0 or less; 7100 financed on 10000 applied gives 71.00%. Non-numeric
            // text leaves the label unchanged, and without a selected option the label becomes
            // visible but its text is not updated.
            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils2.isNumeric(s.toString().trim())) {
                    double ratioAmount = Double.valueOf(s.toString().trim());
                    if (ratioAmount > 0) {
                        //财资变动费率
                        financeRateTv.setVisibility(View.VISIBLE);
                        if (subscribeMoneyValueTv.getTag() != null) {

                            double dealAmount = ((IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag()).getApplied_amount();


                            financeRateTv.setText(String.format(getResources().getString(R.string.finance_real_rate),
                                    AppUtils2.formatFixed(
                                            2, ratioAmount * 100 / dealAmount) + "%"));
                        }
                    } else {
                        financeRateTv.setVisibility(View.GONE);
                    }
                }
            }
        });

        this.getMoreAboutTv.setOnClickListener(this);
    }

    /**
     * 切换认购方式界面
     */
    private void switchSubscribeMode(int mode) {
        // Submit state is recomputed first; by the time the group callback runs the new button is
        // already checked, so updateSubmitButton sees the new mode.
        updateSubmitButton();
        // Mode 1 shows the public layout and redraws its total for the current pay type, using the
        // financed amount tag in finance mode; mode 2 shows the international view instead.
        if (mode == 1) {
            publicModeLayout.setVisibility(View.VISIBLE);
            usInternationalView.setVisibility(View.GONE);
            if (ipoInfo != null) {
                if (crashRb.isChecked()) {
                    updateTotalFee("1", (IpoInfo.QtyAndCharge) this.subscribeMoneyValueTv.getTag(), 0D);
                } else if (financeRb.isChecked()) {
                    updateTotalFee("2", (IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag(), (Double) crashUseEditText.getTag());
                }
            }
        } else if (mode == 2) {
            publicModeLayout.setVisibility(View.GONE);
            usInternationalView.setVisibility(View.VISIBLE);
            if (ecmInfo != null) {
                EditText ecmSubMoneyInput = this.usInternationalView.findViewById(R.id.ecm_sub_money);
                // The international total is rebuilt from the current ECM input and sent through
                // onFeeChanged.
                SpannableString feeString = usInternationalView.buildFeeText(ecmSubMoneyInput.getText().toString().trim(), ecmInfo.getEcmFee());
                onFeeChanged(feeString);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_subscribe;
    }

    /**
     * ipo信息查询
     */
    private void loadIpoInfo() {
        // Loads offering details. On success the mode is chosen, then the matching market setup
        // runs, and an unknown market hides the whole root layout. When financingAccountDiff is 1
        // and the user is not a pro user, the PRO-IPO3 notice is requested. Errors are logged and
        // otherwise left to NextObserver.
        Map<String, String> map = new HashMap<>();
        map.put("ipoId", ipoId);
        new IPOLoader().getIPOInfo(map).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<IpoInfo>>() {
            @Override
            public void onError(Throwable e) {
                AppLogger.logError(TAG, e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<IpoInfo> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    ipoInfo = response.getData();
                    // setupModeByExchange must run before the market setups, because each setup
                    // returns early unless its mode button was made visible there.
                    setupModeByExchange();


                    if ("hk".equalsIgnoreCase(ipoInfo.getExchangeType())) {
                        setupHkMode();
                    } else if ("us".equalsIgnoreCase(ipoInfo.getExchangeType())) {
                        setupUsMode();
                    } else {
                        findViewById(R.id.activity_stock_subscribe_root_layout).setVisibility(View.GONE);
                    }
                    if (ipoInfo.getFinancingAccountDiff() == 1) {

                        if (!SingleManager.getUserInfo().isProUser()) {
                            List<String> noticeIds = new ArrayList<>();
                            noticeIds.add("PRO-IPO3");
                            loadNoticeConfig(noticeIds);
                        }
                    }
                }
            }
        });
    }

    /**
     * 查询提示配置
     */
    private void loadNoticeConfig(List<String> noticeIds) {
        // Only the first config entry's content is shown; empty lists, unsuccessful responses or
        // errors show nothing.
        new IPOLoader().getSystemConfigList(noticeIds).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<ConfigListResponse>>() {
            @Override
            public void onNext(BaseResponse<ConfigListResponse> response) {
                super.onNext(response);
                if (response.isSuccess() && response.getData() != null) {
                    List<SystemConfigResponse> configList = response.getData().getList();
                    if (configList != null && !configList.isEmpty()) {
                        String content = configList.get(0).getContent();
                        showNotice(content);
                    }
                }
            }
        });
    }

    /**
     * 在标题栏的通知栏展示提示
     */
    private void showNotice(String content) {
        // Builds a single notification message whose strategy jumps to a web view page built by
        // UrlUtils, then hands it to the title bar's notification bar; empty content shows
        // nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MessageStrategy strategy = new MessageStrategy();
        strategy.setClickClose(0);
        strategy.setClickResult(3);
        strategy.setJumpPageUrl("fentaLor-goto://webview?url="
                + UrlUtils.buildMainUrl("/hqzx/market/pro-account-center.html?source=%s"));
        List<MessageResponse.ResponseMessage> messages = new ArrayList<>();
        MessageResponse.ResponseMessage message = new MessageResponse.ResponseMessage();
        message.setContent(content);
        message.setMessageStrategy(strategy);
        messages.add(message);
        titleBar.getNotificationBar().setMessages(messages, 0);
    }


    private void setupUsMode() {
        // Runs only when setupModeByExchange made the international button visible; it then loads
        // the ECM order, which in turn loads capital and binds the international view.
        if (internationalRb.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ipoInfo != null && "us".equalsIgnoreCase(ipoInfo.getExchangeType())) {
            //查询ecm信息
            loadEcmOrderInfo();
        }
    }

    /**
     * 港股认购界面初始化
     */
    private void setupHkMode() {
        // Runs only when public mode was made visible. A new application checks cash and hides the
        // finance option when financing is unsupported or its deadline has passed. A modification
        // locks the pay type to the record's, hiding the other button and removing the remaining
        // one's background and button drawable.
        if (publicRb.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ipoInfo != null && "hk".equalsIgnoreCase(ipoInfo.getExchangeType())) {
            if (ipoRecord == null) {
                // Checking the button reaches onCheckedChanged, which runs onPayModeChanged with
                // "1" and then updateAvailableCash.
                crashRb.setChecked(true);
                if (!ipoInfo.isSupportFinance() || isDeadlinePassed(ipoInfo.getFinancingEndTime(), ipoInfo.getServerTime())) {
                    financeRb.setVisibility(View.GONE);
                    crashRb.setBackground(null);
                    crashRb.setButtonDrawable(null);
                }
            } else {
                if (ipoRecord.getApplyType() == Integer.valueOf("1")) {
                    crashRb.setChecked(true);
                    //不允许修改
                    financeRb.setVisibility(View.GONE);
                    crashRb.setBackground(null);
                    crashRb.setButtonDrawable(null);
                } else if (ipoRecord.getApplyType() == Integer.valueOf("2")) {
                    financeRb.setBackground(null);
                    financeRb.setButtonDrawable(null);
                    financeRb.setChecked(true);
                    crashRb.setVisibility(View.GONE);
                }

            }
            // Currency is set before refreshStockInfo and refreshCapitalAccount because both
            // format it into their texts.
            currency = StockUtils.getCurrencyName(this, ipoInfo.getMoneyType());
            refreshStockInfo();
            refreshCapitalAccount();
        }
    }


    /**
     * 判断截止时间是否已过；截止时间为空或解析失败时也视为已过
     *
     * @param deadlineTime
     * @param currentTime
     * @return
     */
    private boolean isDeadlinePassed(String deadlineTime, String currentTime) {
        // Only flips to not passed when both strings parse with the pattern and the current time
        // is strictly earlier, so equal times count as passed; the formatter is built on each call
        // with an English locale.
        boolean passed = true;
        if (!TextUtils.isEmpty(deadlineTime)) {
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date current = format.parse(currentTime);
                Date deadline = format.parse(deadlineTime);
                if (current.getTime() < deadline.getTime()) {
                    passed = false;
                }
            } catch (Exception e) {
                AppLogger.logException(TAG, e);
            }
        }
        return passed;
    }

    /**
     * 刷新股票信息
     */
    private void refreshStockInfo() {
        // Missing name or code show through AppUtils2.orDash; the commission row follows the
        // currently checked pay type.
        this.stockNameTv.setText(AppUtils2.orDash(ipoInfo.getStockName()));
        this.stockCodeTv.setText(String.format("(%s)", AppUtils2.orDash(ipoInfo.getStockCode())));

        updateCommission(crashRb.isChecked() ? "1" : "2");
        IpoInfo.QtyAndCharge qtyAndCharge = null;
        List<IpoInfo.QtyAndCharge> qtyAndChargeList = ipoInfo.getQtyAndCharges();

        // A new application preselects the first option. A modification picks the option whose
        // share count equals the record's, and for a finance record every option with fewer shares
        // is removed from ipoInfo's own list, so later readers of that list no longer see them.
        if (qtyAndChargeList.size() > 0) {
            if (this.ipoRecord == null) {
                qtyAndCharge = qtyAndChargeList.get(0);
            } else {
                Iterator<IpoInfo.QtyAndCharge> iterator = qtyAndChargeList.iterator();
                while (iterator.hasNext()) {
                    IpoInfo.QtyAndCharge option = iterator.next();
                    if (ipoRecord.getApplyQuantity() == option.getShared_applied()) {
                        qtyAndCharge = option;
                        continue;
                    }
                    if (ipoRecord.getApplyQuantity() > option.getShared_applied()) {
                        if (ipoRecord.getApplyType() == Integer.valueOf("2")) {
                            //财资只能同等或较大的数量
                            option.setSelectable(false);
                            iterator.remove();
                        }
                    }
                }
            }

            // Without a matching option the method returns here: the amount view gets no tag, tips
            // and unit labels are not refreshed, and public submission stays blocked.
            if (qtyAndCharge == null) {
                return;
            }

            // When modifying with financing supported, the inputs are filled from the record and
            // the tag takes the record's financing balance; otherwise the tag starts at 0 and the
            // rate and day count come from the offering.
            if (ipoInfo.isSupportFinance() && this.ipoRecord != null) {
                this.crashUseEditText.setText(AppUtils2.formatFixed(2, ipoRecord.getCash()));
                crashUseEditText.setSelection(crashUseEditText.getText().length());
                this.crashUseEditText.setTag(ipoRecord.getFinancingBalance());
                this.financeAmountValueTv.setText(AppUtils2.formatFixed(2, ipoRecord.getFinancingBalance()));
                this.financeInterestValueTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, ipoRecord.getFinancingAmount()), currency));
                this.financeInterestRateValueTv.setText(AppUtils2.formatFixed(2, ipoRecord.getInterestRate() * 100) + "%");
                this.financeDayValueTv.setText(ipoRecord.getInterestDay() + "");

            } else {
                this.crashUseEditText.setTag(0D);
                this.financeAmountValueTv.setText("0.00");

                this.financeInterestValueTv.setText(String.format(getResources().getString(R.string.num_unit), "0.00", currency));
                this.financeInterestRateValueTv.setText(AppUtils2.formatFixed(2, ipoInfo.getInterestRate() * 100) + "%");
                this.financeDayValueTv.setText(ipoInfo.getInterestDay() + "");
            }

            // Caps the amount text width at the screen width minus both margins, the measured
            // label width and the two fixed gaps, leaving room for the label on the same row.
            float keyWidth = subAmountKeyTv.getPaint().measureText(getResources().getString(R.string.subscribe_money));
            subscribeMoneyValueTv.setMaxWidth((int) ((DensityUtils.getWidth(this) - getResources().getDimension(R.dimen.common_margin) * 2 - keyWidth - getResources().getDimension(R.dimen.dp_6) - getResources().getDimension(R.dimen.dp_18))));
            subscribeMoneyValueTv.setText(buildMoneyText(qtyAndCharge));
            // The tag written here is what submission, fee updates and the picker read as the
            // chosen option.
            subscribeMoneyValueTv.setTag(qtyAndCharge);
            crashUseEditText.setHint(String.format(getResources().getString(R.string.least_input_number), AppUtils2.ceilDouble(getMinCash(qtyAndCharge), 2) + ""));
            // The total starts from the record's financing balance when modifying and from 0 for a
            // new application.
            updateTotalFee(crashRb.isChecked() ? "1" : "2", qtyAndCharge, ipoRecord == null ? 0D : ipoRecord.getFinancingBalance());
        }
        updateTips();
        crashUseUnitTv.setText(currency);
        financeAmountUnitTv.setText(currency);
    }

    /**
     * 计算最大可借款数
     *
     * @param qtyAndCharge
     * @return
     */
    private double calcMaxFinanceAmount(IpoInfo.QtyAndCharge qtyAndCharge) {
        // Upper bound for the cash input in finance mode: applied amount plus the financing fee,
        // for example 10000 + 100 = 10100; a missing offering or option gives 0.
        if (this.ipoInfo == null) {
            return 0D;
        }

        if (qtyAndCharge == null) {
            return 0D;
        }

        return DecimalMath.add(qtyAndCharge.getApplied_amount(), ipoInfo.getFinancingFee());
    }

    /**
     * 重新加载账户信息
     */
    private void refreshCapitalAccount() {
        // Loads the account for the offering's money type. On success it refreshes available cash,
        // wires the submit button and the amount picker, revalidates the cash input before the
        // submit state, and passes the new balance to the international view when ECM data exists;
        // unsuccessful responses toast the message.
        Map<String, String> map = new HashMap<>();
        map.put("moneyType", "" + ipoInfo.getMoneyType());
        new IPOLoader().fetchCapitalAccountInfo(map).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<CaptitalAccountInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<CaptitalAccountInfo> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    captitalAccountInfo = response.getData();
                    updateAvailableCash();

                    // The submit button gets its click listener only here or in
                    // loadEcmCapitalInfo, so taps before account data arrives do nothing.
                    subscribeNowTv.setOnClickListener(NewStockSubscribeActivity.this);

                    // throttleFirst ignores further taps within 500 ms of a handled one; the
                    // picker opens only when the offering has quantity options.
                    RxView.clicks(subscribeMoneyValueTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit o) {
                            if (ipoInfo.getQtyAndCharges() != null && ipoInfo.getQtyAndCharges().size() > 0) {
                                showChargePicker();
                            }
                        }
                    });
                    // checkFinanceAmount runs before updateSubmitButton because the latter reads
                    // the warning row visibility that it sets.
                    checkFinanceAmount(crashUseEditText.getText().toString().trim(), ipoInfo.getFinancingMultiple());
                    updateSubmitButton();

                    if (ecmInfo != null) {
                        ecmInfo.setAvaiableUseMoney(getAvailableCash());
                        usInternationalView.updateAvailable(ecmInfo.getAvaiableUseMoney());
                    }

                } else {
                    DialogHelper.showErrorToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 更新可用余额的显示
     */
    private void updateAvailableCash() {
        // Shows available cash on one centred row with a deposit link when the offering reports
        // enough funds or cash is selected; in finance mode without enough funds it stacks a
        // longer deposit tip that includes the financing multiple.
        if (this.ipoInfo == null) {
            return;
        }
        double availableCash = getAvailableCash();
        String avail = String.format(getResources().getString(R.string.available_cash) + " %s %s", AppUtils2.formatOrDefault(2, availableCash, "0"), currency);


        if (ipoInfo.isEnableEnough() || !financeRb.isChecked()) {
            availLayout.setOrientation(LinearLayout.HORIZONTAL);
            availLayout.setGravity(Gravity.CENTER_VERTICAL);
            availValueTv.setText(avail);
            goRechargeTv.setText(getResources().getString(R.string.deposit_money));

        } else {
            availLayout.setOrientation(LinearLayout.VERTICAL);
            availLayout.setGravity(Gravity.END);
            availValueTv.setText(String.format(getResources().getString(R.string.deposit_tips2), AppUtils2.formatOrDefault(2, availableCash, "0"), currency, ipoInfo.getFinancingMultiple() + ""));
            goRechargeTv.setText(getResources().getString(R.string.deposit_tips1));
        }
    }

    /**
     * 获取最小的条件
     *
     * @param qtyAndCharge
     * @return
     */
    private double getMinCash(IpoInfo.QtyAndCharge qtyAndCharge) {
        // Least cash the user must put in for an option; a missing offering or option gives 0,
        // which the hint, checks and calcFinanceAmount then use.
        if (this.ipoInfo == null) {
            return 0D;
        }
        if (qtyAndCharge == null) {
            return 0D;
        }
        return qtyAndCharge.getLeastCash();
    }

    /**
     * 构造金额显示文本
     *
     * @param qtyAndCharge
     * @return
     */
    private SpannableString buildMoneyText(IpoInfo.QtyAndCharge qtyAndCharge) {
        // Splits the formatted text at the first closing bracket, full-width or ASCII, and at the
        // first occurrence of the currency: text through the bracket is sp_10, the amount up to
        // the currency sp_18, the rest sp_12. The resource string must produce both markers in
        // that order.
        String moneyText = String.format(Locale.ENGLISH, getResources().getString(R.string.subscribe_money_text),
                qtyAndCharge.getShared_applied(), AppUtils2.formatFixed(2, qtyAndCharge.getApplied_amount()), currency);

        int number = moneyText.indexOf(!moneyText.contains("）") ? ")" : "）") + 1;
        int moneyUnit = moneyText.indexOf(currency);
        SpannableString moneyTextSS = new SpannableString(moneyText);
        moneyTextSS.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_10)), 0, number, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTextSS.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_18)), number, moneyUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTextSS.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), moneyUnit, moneyTextSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return moneyTextSS;
    }

    /**
     * 显示banner数据
     */
    private void showBanners(List<BannerData> list) {

        // Null or empty lists hide the banner. One page stops turning, disables scrolling and
        // hides the indicator; several pages restore the interval, scrolling and the ordinary
        // indicator. The shared bannerList is refilled before either branch.
        if (list == null || list.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        bannerList.clear();
        bannerList.addAll(list);
        if (list.size() == 1) {
            banner.stopTurning();
            banner.setScroll(false);
            banner.setIndicatorMode(CustomBanner.IndicatorMode.NONE);
        } else {
            banner.setInterval(5000);
            banner.setScroll(true);
            banner.setIndicatorMode(CustomBanner.IndicatorMode.ORDINARY);
        }

        banner.startTurning();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account whenever the screen returns to the foreground once offering data
        // exists, so the balance reflects deposits made meanwhile; the first load happens during
        // offering setup.
        if (ipoInfo != null) {
            refreshCapitalAccount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(this.titleBar.getRightView());
    }

    /**
     * 选择申购数量
     */
    private void showChargePicker() {


        // The picker receives the offering, account, the option behind the current total,
        // available cash and the pay type code, 2 for finance and 1 for cash.
        ChargePickerPopup chargePickerPopup = new ChargePickerPopup(this, ipoInfo, captitalAccountInfo, (IpoInfo.QtyAndCharge) totalSubscribeFeeTv.getTag(), getAvailableCash(), financeRb.isChecked() ? "2" : "1");
        chargePickerPopup.setOnChargeSelected(qtyAndChargeOption -> {
            // A chosen option replaces the amount text and tag. The financed amount is then
            // recomputed from the typed cash against the new option, and the rate, financed
            // amount, interest, total, warning row and submit state follow in that order.
            if (qtyAndChargeOption != null) {

                subscribeMoneyValueTv.setText(buildMoneyText(qtyAndChargeOption));
                subscribeMoneyValueTv.setTag(qtyAndChargeOption);

                String financeAmountText = crashUseEditText.getText().toString().trim();
                //财资变动金额
                double input = TextUtils.isEmpty(financeAmountText) ? 0D : Double.valueOf(financeAmountText);
                crashUseEditText.setHint(String.format(getResources().getString(R.string.least_input_number), AppUtils2.ceilDouble(getMinCash(qtyAndChargeOption), 2) + ""));
                double financeAmount = calcFinanceAmount(qtyAndChargeOption, input);
                crashUseEditText.setTag(financeAmount);
                //财资变动费
                this.financeInterestRateValueTv.setText(AppUtils2.formatFixed(2, getFinanceRate((Double) crashUseEditText.getTag()) * 100) + "%");
                this.financeAmountValueTv.setText(AppUtils2.formatStripZeros(2, ((Double) crashUseEditText.getTag()).floatValue()));
                //潜在利息
                this.financeInterestValueTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, calcFinanceInterest((Double) crashUseEditText.getTag(), ipoInfo.getInterestRate())), currency));
                updateTotalFee(financeRb.isChecked() ? "2" : "1", qtyAndChargeOption, (Double) crashUseEditText.getTag());
                checkFinanceAmount(crashUseEditText.getText().toString().trim(), ipoInfo.getFinancingMultiple());
                updateSubmitButton();

            }
        });
        chargePickerPopup.showAtLocation((View) findViewById(R.id.activity_stock_subscribe_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 计算利息
     *
     * @param financeAmount
     * @param semeRate
     * @return
     */
    private double calcFinanceInterest(double financeAmount, double semeRate) {
        // Simple interest over the offering's interest days on a 365-day year. The first band
        // whose begin is at most the amount and whose end exceeds it supplies the rate, else
        // semeRate. For 100000 at 0.05 for 7 days: 100000 × 0.05 × 7 / 365 ≈ 95.89. Zero or
        // negative amounts and a missing offering give 0.
        if (this.ipoInfo == null) {
            return 0D;
        }
        if (financeAmount <= 0) {
            return 0D;
        }

        double usedRate = semeRate;
        List<IpoInfo.IpoFinancingRatio> rateList = this.ipoInfo.getIpoFinancingRatios();
        for (IpoInfo.IpoFinancingRatio rate : rateList) {
            if (financeAmount >= rate.getFinancing_amount_begin() && financeAmount < rate.getFinancing_amount_end()) {
                usedRate = rate.getInterest_rate();
                break;
            }
        }

        //逻辑利息
        return financeAmount * usedRate * this.ipoInfo.getInterestDay() / 365;


    }

    /**
     * 获取当前财资变动费率
     *
     * @param financeAmount
     * @return
     */
    private double getFinanceRate(double financeAmount) {
        // Uses the same half-open band lookup as calcFinanceInterest and falls back to the
        // offering's default rate; an amount of 0 can still match a band that begins at 0.
        if (this.ipoInfo == null) {
            return 0D;
        }

        List<IpoInfo.IpoFinancingRatio> financingRatios = ipoInfo.getIpoFinancingRatios();
        for (IpoInfo.IpoFinancingRatio ratio : financingRatios) {
            if (financeAmount >= ratio.getFinancing_amount_begin() && financeAmount < ratio.getFinancing_amount_end()) {
                return ratio.getInterest_rate();
            }
        }
        //使用默认费率
        return ipoInfo.getInterestRate();
    }

    /**
     * 计算财资金额
     *
     * @param qtyAndCharge
     * @param financeAmount
     * @return
     */
    private double calcFinanceAmount(IpoInfo.QtyAndCharge qtyAndCharge, double financeAmount) {
        // Returns what is financed beyond the user's own cash: applied amount plus financing fee
        // minus the typed cash, floored at 0. Cash below the option's least cash gives 0. With
        // 10000 applied, a 100 fee and least cash 1000, typing 3000 gives 7100 and typing 12000
        // gives 0.
        if (this.ipoInfo == null) {
            return 0D;
        }

        if (qtyAndCharge == null) {
            return 0D;
        }
        if (financeAmount < getMinCash(qtyAndCharge)) {
            return 0D;
        }

        //财资变动费
        double financeFee = DecimalMath.add(qtyAndCharge.getApplied_amount(), this.ipoInfo.getFinancingFee());
        double diff = DecimalMath.subtract(financeFee, financeAmount);
        return (diff < 0) ? 0D : diff;
    }

    /**
     * 检查财资变动金额合法性
     *
     * @param inputString
     * @param financingMultiple
     */
    private void checkFinanceAmount(String inputString, int financingMultiple) {
        // Decides whether the warning row under the cash input shows and with which text;
        // updateSubmitButton treats a visible row as blocking. Cash mode or a missing account
        // hides it. Otherwise the first hit wins: available cash below least cash, empty input
        // (hidden), input below least cash, input above calcMaxFinanceAmount, input above
        // available cash; else the row hides.
        if (!financeRb.isChecked()) {
            //忽略

            crashTipsLayout.setVisibility(View.GONE);


        } else {
            if (captitalAccountInfo == null) {

                crashTipsLayout.setVisibility(View.GONE);
                return;
            }
            double financeAmount = TextUtils.isEmpty(inputString) ? 0D : Double.valueOf(inputString);
            double minCash = getMinCash((IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag());
            //最大财资金额
            double maxFinance = calcMaxFinanceAmount((IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag());

            //当前账户可用余额不足以支撑当前递交
            if (getAvailableCash() < minCash) {

                // The financing multiple is a format argument of this message only.
                crashNotEnoughTipsTv.setText(String.format(getResources().getString(R.string.crash_not_enough_tips), AppUtils2.ceilDouble(minCash, 2) + "", financingMultiple));
                crashTipsLayout.setVisibility(View.VISIBLE);


                return;
            }
            if (TextUtils.isEmpty(inputString)) {
                crashTipsLayout.setVisibility(View.GONE);
            } else if (financeAmount < minCash) {
                crashTipsLayout.setVisibility(View.VISIBLE);
                crashNotEnoughTipsTv.setText(String.format(getString(R.string.least_input_num_tips), AppUtils2.ceilDouble(minCash, 2) + "", currency));

            } else if (financeAmount > maxFinance) {
                crashTipsLayout.setVisibility(View.VISIBLE);
                crashNotEnoughTipsTv.setText(String.format(getResources().getString(R.string.input_num_over_need), String.valueOf(maxFinance)));
            } else if (financeAmount > getAvailableCash()) {
                crashTipsLayout.setVisibility(View.VISIBLE);
                crashNotEnoughTipsTv.setText(getResources().getString(R.string.input_num_over_avaiable_cash_tips));
            } else {
                crashTipsLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 购买方式变更
     *
     * @param payMode :1,保证金，2财资变动
     */
    private void onPayModeChanged(String payMode) {
        // Validation and submit state run first only when the account is loaded. Clearing the cash
        // input then fires AmountInputWatcher, which recomputes the financed amount and repeats
        // those checks with empty input. Mode 1 hides finance-only rows and shows the dividers;
        // mode 2 reverses that; both refresh commission and total when the offering is known.
        if (captitalAccountInfo != null) {

            checkFinanceAmount(crashUseEditText.getText().toString().trim(), ipoInfo.getFinancingMultiple());
            updateSubmitButton();

        }
        if (ipoInfo != null) {

            updateTips();
            crashUseEditText.setText("");
        }
        switch (payMode) {
            case "1":
                //保证金隐藏全部财资变动的内容
                this.fqaImage1.setVisibility(View.GONE);
                this.crashUseLayout.setVisibility(View.GONE);
                this.financePropertyLayout.setVisibility(View.GONE);
                publicModeLayout.findViewById(R.id.divider_2).setVisibility(View.VISIBLE);
                publicModeLayout.findViewById(R.id.divider_3).setVisibility(View.VISIBLE);
                if (ipoInfo != null) {
                    updateCommission("1");
                    updateTotalFee("1", (IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag(), 0D);
                }
                this.getMoreAboutTv.setVisibility(View.GONE);
                break;
            case "2":
                //财资变动显示全部
                this.fqaImage1.setVisibility(View.VISIBLE);
                this.crashUseLayout.setVisibility(View.VISIBLE);
                this.financePropertyLayout.setVisibility(View.VISIBLE);
                publicModeLayout.findViewById(R.id.divider_2).setVisibility(View.INVISIBLE);
                publicModeLayout.findViewById(R.id.divider_3).setVisibility(View.INVISIBLE);
                if (ipoInfo != null) {
                    updateCommission("2");
                    // The total uses the financed amount tag, which the watcher has already
                    // recomputed for the cleared input.
                    updateTotalFee("2", (IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag(), (Double) crashUseEditText.getTag());
                }
                this.getMoreAboutTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新小贴士
     */
    private void updateTips() {
        // Cash mode shows the offering's tips and any other state the financing tips; the text is
        // rendered with Html.fromHtml, and an empty string hides the row.
        String tipsString = null;
        if (crashRb.isChecked()) {
            tipsString = ipoInfo.getTips();
        } else {
            tipsString = ipoInfo.getFinancingTips();
        }
        if (TextUtils.isEmpty(tipsString)) {
            financeTipsLayout.setVisibility(View.GONE);
        } else {
            financeTipsLayout.setVisibility(View.VISIBLE);
            tipsTv.setText(Html.fromHtml(tipsString));
        }
    }

    /**
     * 更新费用
     *
     * @param payMode
     * @param financeAmount
     */
    private void updateTotalFee(String payMode, IpoInfo.QtyAndCharge qtyAndCharge, double financeAmount) {
        // Total = applied amount + fee + interest. Cash mode uses the booking fee and no interest;
        // finance mode uses the financing fee plus calcFinanceInterest on the given financed
        // amount, e.g. 10000 + 100 + 95.89 = 10195.89.
        if (ipoInfo == null) {
            return;
        }
        if (qtyAndCharge == null) {
            return;
        }

        double bookingFeee = payMode.equals("1") ? ipoInfo.getBookingFee() : ipoInfo.getFinancingFee();
        double financingInterestAmount = payMode.equals("1") ? 0D : calcFinanceInterest(financeAmount, ipoInfo.getInterestRate());

        double totalFee = qtyAndCharge.getApplied_amount() + bookingFeee + financingInterestAmount;
        String format = String.format(getResources().getString(R.string.total_subscribe_fee), AppUtils2.formatGrouped(2, totalFee), currency);
        // Size spans apply only when the text contains a dot: sp_12 up to the first space, sp_20
        // from there to the dot, sp_16 for the dot and two digits, sp_12 for the rest. Without a
        // dot the text is shown plain.
        int cursor = format.indexOf(".");
        SpannableString spannableString = new SpannableString(format);
        if (cursor != -1) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_default_text_color)), 0, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, format.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), format.indexOf(" "), cursor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_16)), cursor, cursor + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), cursor + 3, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        totalSubscribeFeeTv.setText(spannableString);
        // Records the option behind the shown total for the picker and the shortfall dialog.
        totalSubscribeFeeTv.setTag(qtyAndCharge);
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButton() {
        // International mode defers to the international view. Public mode needs account data; in
        // finance mode a visible warning row, an empty cash input or one below least cash also
        // disables submit. Cash mode enables it once the account is loaded.
        if (internationalRb.isChecked()) {
            subscribeNowTv.setEnabled(usInternationalView.canSubmit());
            return;
        }
        if (captitalAccountInfo == null) {
            subscribeNowTv.setEnabled(false);
            return;
        }
        if (financeRb.isChecked()) {

            double minCash = getMinCash((IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag());
            if (crashTipsLayout.getVisibility() == View.VISIBLE) {
                subscribeNowTv.setEnabled(false);
                return;
            }

            String financeMoney = crashUseEditText.getText().toString();
            // The raw text is parsed and compared with least cash, so input equal to least cash
            // passes.
            if (TextUtils.isEmpty(financeMoney) || minCash > Double.valueOf(financeMoney)) {
                subscribeNowTv.setEnabled(false);
                return;
            }
        }
        subscribeNowTv.setEnabled(true);
    }

    /**
     * 根据市场确定认购方式
     */
    private void setupModeByExchange() {
        // US offerings always use international mode. Hong Kong offerings need cash or finance
        // support and remaining time above 0, otherwise the screen finishes, as it does for any
        // other market. The chosen button is checked, which reaches onCheckedChanged and switches
        // the layout; the other button is hidden and the title is set.
        if (ipoInfo == null) {
            return;
        }
        if ("us".equalsIgnoreCase(ipoInfo.getExchangeType())) {
            subscribeMode = 1;
        } else if ("hk".equalsIgnoreCase(ipoInfo.getExchangeType()) && (ipoInfo.isSupportCash() || ipoInfo.isSupportFinance())) {
            if (ipoInfo.getIpoRemainingTime() <= 0) {
                finish();
                return;
            }
            subscribeMode = 0;
        } else {
            finish();
            return;
        }
        switch (subscribeMode) {
            case 0:
                //公开认购
                publicRb.setChecked(true);
                publicRb.setVisibility(View.VISIBLE);
                publicRb.setBackground(null);
                publicRb.setPadding(0, 0, 0, 0);
                internationalRb.setVisibility(View.GONE);
                titleBar.setTitle(getString(R.string.open_subscribe));
                break;
            case 1:
                //美股
                internationalRb.setChecked(true);
                publicRb.setVisibility(View.GONE);
                internationalRb.setVisibility(View.VISIBLE);
                internationalRb.setBackground(null);
                titleBar.setTitle(getString(R.string.international_ration));
                break;
        }
    }


    /**
     * 消息栏
     *
     * @param rightView
     */
    private void onMessageClick(View rightView) {
        // Opens the message center from the title bar icon.
        MessageCenterActivity.openMessageCenter(this);
    }


    /**
     * 将当前股票加入自选
     */
    private boolean addStockToWatchlist() {
        // Returns true only when the stock is newly added; an existing entry or a reached limit
        // returns false. The market string maps to the numeric code passed to addStock, and any
        // other market stays 0. applyIpo3 uses the result to pick its success toast.
        boolean isComit = false;
        Stock stock = Stock.newStock(ipoInfo.getMarket(), ipoInfo.getStockCode());

        OptStockManager optStockManager = SingleManager.getOptStockManager();
        if (optStockManager.containsStock(stock)) {
            isComit = false;

        } else {
            if (!optStockManager.isStockLimitReached()) {
                int market = 0;
                switch (ipoInfo.getMarket()) {
                    case "us":
                        market = 2;
                        break;
                    case "hs":
                        market = 3;
                        break;
                    case "hk":
                        market = 1;
                        break;
                }
                optStockManager.addStock(market, stock);
                isComit = true;
            }

        }
        return isComit;
    }

    /**
     * 更新手续费
     *
     * @param payMode 1，保证金， 2，财资变动
     */
    private void updateCommission(String payMode) {

        // Cash mode shows the booking fee, finance mode the financing fee. When an original fee
        // string exists and differs from that fee, the current fee goes to the discount view and
        // the original is shown struck through in the cancel colour; otherwise the discount view
        // hides and the original view shows the current fee in the default colour.
        if (ipoInfo == null) {
            return;
        }
        String originalFee = null;
        double bookingFee = 0D;
        if ("1".equals(payMode)) {
            commissionOriginalTv.setVisibility(View.VISIBLE);
            originalFee = ipoInfo.getBookFeeOriginal();
            bookingFee = ipoInfo.getBookingFee();
        } else {
            originalFee = ipoInfo.getBookFeeOriginalFinancing();
            bookingFee = ipoInfo.getFinancingFee();

        }
        commissionOriginalTv.setTextColor(getResources().getColor(R.color.dark_default_text_color));
        commissionOriginalTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, bookingFee), currency));
        if (!TextUtils.isEmpty(originalFee)) {
            double originalFeeDouble = Double.valueOf(originalFee);
            double bookingFeeDouble = bookingFee;
            if (originalFeeDouble != bookingFeeDouble) {
                commissionDiscountTv.setVisibility(View.VISIBLE);
                commissionDiscountTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, bookingFee), currency));
                commissionOriginalTv.setTextColor(getResources().getColor(R.color.textColorCancel));
                SpannableString priceSpannableString = new SpannableString(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatNumericString(2, originalFee), currency));
                priceSpannableString.setSpan(new StrikethroughSpan(), 0, priceSpannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                commissionOriginalTv.setText(priceSpannableString);
            } else {
                commissionDiscountTv.setVisibility(View.GONE);
            }

        } else {
            commissionDiscountTv.setVisibility(View.GONE);
        }


    }


    /**
     * 修改申购单
     */
    private void modifySubscription() {

        // Sends 0, the apply id, the chosen share count and, in finance mode only, the typed cash.
        // Responses are handled as in applyIpo3 without the watchlist step: 100058 resends after
        // trade login, status 20 shows the message, other successes open the record page and
        // finish, and 406593 or 409919 open the shortfall dialog.
        new IPOLoader().modifyIpo(0, ipoRecord.getApplyId(), ((IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag()).getShared_applied(), financeRb.isChecked() ? crashUseEditText.getText().toString().trim() : null).compose(bindToLifecycle()).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<ModifyIpoResult>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<ModifyIpoResult> response) {
                super.onNext(response);
                if (response.getCode() == 100058) {
                    LoginUtils.showTradeLoginDialogDefault(NewStockSubscribeActivity.this, new LoginUtils.TradePwdCallback() {
                        @Override
                        public void onSuccess() {
                            modifySubscription();
                        }
                    });


                } else {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            if (response.getData().getStatus() == 20) {
                                DialogHelper.showMessageWithHint(NewStockSubscribeActivity.this, response.getMsg(), this::openRecord, ResUtils.getString(R.string.i_know));
                            } else {
                                CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                                DialogHelper.showErrorToast(getResources().getString(R.string.subscribe_commited));
                                finish();
                            }
                        } else {
                            CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                            DialogHelper.showErrorToast(getResources().getString(R.string.subscribe_commited));
                            finish();
                        }


                    } else if (response.getCode() == 406593 || response.getCode() == 409919) {
                        //展示保证金不足的弹框提示
                        showBalanceNotEnoughDialog((IpoInfo.QtyAndCharge) totalSubscribeFeeTv.getTag());
                    } else {
                        DialogHelper.showErrorToast(response.getMsg());
                    }
                }
            }

            private void openRecord() {
                CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));

                finish();

            }
        });
    }

    /**
     * 弹框提示："资金不足"
     */
    private void showBalanceNotEnoughDialog(IpoInfo.QtyAndCharge qtyAndCharge) {
        // Rows are filled and buttons wired only when offering, option and account are all
        // present.
        MaterialDialog dialog = DialogHelper.showLayoutDialog(this, R.layout.ipo_balance_not_enough_dialog, false, false);
        GapLayout totalGapLayout = (GapLayout) dialog.findViewById(R.id.gap_subscribe_total_money);
        GapLayout interestGapLayout = (GapLayout) dialog.findViewById(R.id.gap_finance_interest);
        GapLayout availableGapLayout = (GapLayout) dialog.findViewById(R.id.gap_available_money);
        GapLayout makrinGapLayout = (GapLayout) dialog.findViewById(R.id.gap_margin_money);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_btn);
        TextView confirmTv = (TextView) dialog.findViewById(R.id.confirm_btn);
        if (ipoInfo != null && qtyAndCharge != null && captitalAccountInfo != null) {
            // Cash mode: the total is applied amount plus booking fee, and the shortfall is total
            // minus available, e.g. 10000 + 100 − 8000 = 2100. Finance mode: the total is the
            // typed cash, and the shortfall adds interest on the financed amount tag before
            // subtracting available cash.
            double totalTempFee = 0;
            if (financeRb.isChecked()) {
                String moneyStr = crashUseEditText.getText().toString().trim();
                totalTempFee = AppUtils2.isNumeric(moneyStr) ? Double.valueOf(moneyStr) : 0;
            } else {
                totalTempFee = qtyAndCharge.getApplied_amount() + ipoInfo.getBookingFee();
            }
            double availableCash = getAvailableCash();

            // Interest is computed in both modes but shown only in finance mode.
            double financeInterestFee = calcFinanceInterest((Double) crashUseEditText.getTag(), ipoInfo.getInterestRate());
            if (crashRb.isChecked()) {
                totalGapLayout.setKey(getResources().getString(R.string.subscribe_total_money));
                interestGapLayout.setVisibility(View.GONE);
                totalGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, totalTempFee), currency));
                availableGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, availableCash), currency));
                makrinGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, totalTempFee - availableCash), currency));
            } else {
                totalGapLayout.setKey(getResources().getString(R.string.sub_cash));
                interestGapLayout.setVisibility(View.VISIBLE);
                totalGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, totalTempFee), currency));
                interestGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, financeInterestFee), currency));
                availableGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, availableCash), currency));
                makrinGapLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, totalTempFee + financeInterestFee - availableCash), currency));
            }

            cancelTv.setOnClickListener((View view) -> {
                closeBalanceDialog(dialog, view);
            });
            confirmTv.setOnClickListener((View view) -> {
                openDepositPage(dialog, view);
            });


        }
    }

    private static void closeBalanceDialog(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 打开充值页面
     */
    private void openDepositPage(MaterialDialog dialog, View view) {

        // Opens the deposit web page titled from op_deposit and dismisses the dialog; onResume
        // later reloads the balance.
        CommonWebViewActivity.startWithTitleAndUrl(NewStockSubscribeActivity.this, getString(R.string.op_deposit), UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/"));

        dialog.dismiss();
    }

    /**
     * 加载美股认购信息
     */
    private void loadEcmOrderInfo() {
        // Needs an offering id. On success it stores the ECM data and chains the capital load;
        // errors are logged.
        if (TextUtils.isEmpty(ipoId)) {
            return;
        }
        new IPOLoader().getEcmOrderInfo(ipoId).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<EcmInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppLogger.logError(TAG, e.toString());
            }

            @Override
            public void onNext(BaseResponse<EcmInfo> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    ecmInfo = response.getData();
                    //查询资金
                    loadEcmCapitalInfo();
                }
            }
        });
    }

    /**
     * 加载美股认购相关
     */
    private void loadEcmCapitalInfo() {
        // Loads capital for the ECM money type into the shared account field, sets the ECM
        // available money from getAvailableCash, binds the international view, wires the submit
        // button and refreshes its state; unsuccessful responses toast the message.
        if (ecmInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("moneyType", "" + ecmInfo.getMoneyType());
        new IPOLoader().fetchCapitalAccountInfo(map).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<CaptitalAccountInfo>>() {
            @Override
            public void onNext(BaseResponse<CaptitalAccountInfo> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    captitalAccountInfo = response.getData();
                    ecmInfo.setAvaiableUseMoney(getAvailableCash());
                    bindEcmInfo();
                    subscribeNowTv.setOnClickListener(NewStockSubscribeActivity.this);
                    updateSubmitButton();
                } else {
                    DialogHelper.showErrorToast(response.getMsg());
                }

            }
        });
    }

    /**
     * 绑定view与数据
     */
    private void bindEcmInfo() {
        if (ecmInfo == null) {
            return;
        }
        // Currency switches to the ECM money type before binding, so later texts use it.
        currency = StockUtils.getCurrencyName(this, ecmInfo.getMoneyType());
        usInternationalView.bindData(ecmInfo, ecmRecord, captitalAccountInfo);

    }

    /**
     * 可用金额
     *
     * @return
     */
    private double getAvailableCash() {

        // Parses the account's IPO balance and, when an order is being changed, adds back the
        // funds it already holds: applyAmount for a cash record, cash plus financing amount for a
        // finance record, or the ECM record's total amount. A balance of "5000" with a cash record
        // of 2000 gives 7000. A Hong Kong record takes precedence over an ECM record, and other
        // apply types use the balance alone.
        if (captitalAccountInfo == null) {
            return 0D;
        }
        if (ipoRecord == null && ecmRecord == null) {
            return Double.valueOf(captitalAccountInfo.getYxIpoBalance());
        } else {
            if (ipoRecord != null) {
                switch (ipoRecord.getApplyType() + "") {
                    case "1":
                        return Double.valueOf(captitalAccountInfo.getYxIpoBalance()) + ipoRecord.getApplyAmount();
                    case "2":
                        return Double.valueOf(captitalAccountInfo.getYxIpoBalance()) + ipoRecord.getCash() + ipoRecord.getFinancingAmount();

                }
            } else {

                return DecimalMath.add(Double.parseDouble(captitalAccountInfo.getYxIpoBalance()), ecmRecord.getTotalAmount());
            }

            return Double.valueOf(captitalAccountInfo.getYxIpoBalance());
        }

    }

    @Override
    public void onFeeChanged(SpannableString feeString) {
        // The international view's fee text replaces the shared total only while international
        // mode is selected, so the public total is left intact.
        if (internationalRb.isChecked()) {
            totalSubscribeFeeTv.setText(feeString);
        }
    }



    @Override
    public void onValidChanged(boolean enabled) {
        // Lets the international view enable or disable submit directly.
        subscribeNowTv.setEnabled(enabled);
    }

    /**
     * The base watcher's handling runs first, then finance figures are recomputed for the selected
     * option. The tag is written before the rate, amount, interest and total read it, and
     * checkFinanceAmount precedes updateSubmitButton because of the warning row dependency. Before
     * the offering loads only the base handling runs.
     */
    class AmountInputWatcher extends DecimalRangeTextWatcher {
        public AmountInputWatcher(int decimalsLength, int maxInputNumber, EditText etAmount) {
            super(decimalsLength, maxInputNumber, etAmount);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (ipoInfo == null) {
                return;
            }
            crashUseEditText.setTag(calcFinanceAmount((IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag(), TextUtils.isEmpty(s.toString().trim()) ? 0D : Double.valueOf(s.toString().trim())));
            //财资变动费
            financeInterestRateValueTv.setText(AppUtils2.formatFixed(2, getFinanceRate((Double) crashUseEditText.getTag()) * 100) + "%");
            financeAmountValueTv.setText(AppUtils2.formatStripZeros(2, ((Double) crashUseEditText.getTag()).floatValue()));
            //潜在利息
            financeInterestValueTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, calcFinanceInterest((Double) crashUseEditText.getTag(), ipoInfo.getInterestRate())), currency));
            updateTotalFee(financeRb.isChecked() ? "2" : "1", (IpoInfo.QtyAndCharge) subscribeMoneyValueTv.getTag(), (Double) crashUseEditText.getTag());
            checkFinanceAmount(s.toString().trim(), ipoInfo.getFinancingMultiple());
            updateSubmitButton();
        }
    }
}
