/*
 * A form view for subscribing to a US offering, either by share count or by money amount. bindData
 * fills it from an EcmInfo, an optional existing ECMRecordInfo and the capital account. Each input
 * change runs AmountTextWatcher, which does four things: it shows an estimate in the other unit,
 * pushes fee text to the listener, refreshes the rule tips and reports canSubmit. The host calls
 * validateInput and then applyEcm or modifyEcm. ApplyObserver and ModifyObserver handle the
 * replies and call back into showInsufficientDialog and addToOptionalIfNeeded. Mode switches,
 * updateKindlyReminder and updateProspectusText read ecmInfo directly, so bindData must run first.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.views.DecimalRangeTextWatcher;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.quote.domainmodel.model.Stock;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import app.quote.optional.OptStockManager;
import app.ui.util.DialogHelper;
import app.util2.AppUtils2;
import app.util2.DecimalMath;

public class UsInternationalSubView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The context cast to Activity. It is used for dialogs, for starting screens and for the
     * request lifecycle binding, which casts it again to RxAppCompatActivity.
     */
    Activity activity;
    private CaptitalAccountInfo accountInfo;
    private EcmInfo ecmInfo;
    private ECMRecordInfo recordInfo;
    /**
     * Set through setmIEcmSubView. AmountTextWatcher calls onFeeChanged on it without a null
     * check, so it must be set before any input change once ecmInfo is bound, including the
     * prefill in bindData. validateInput returns false while it is null.
     */
    private EcmSubViewListener listener;
    /**
     * The currency name for the offering's money type, set in bindData. It is appended as the unit
     * to amounts and fees.
     */
    private String currencyName;
    private AppCompatTextView stockNameTv;
    private TextView stockCodeTv;
    private EditText subMoneyEdit;
    private TextView refKeyTv;
    private TextView referenceValueTv;
    private TextView unitTv;
    private TextView commissionOriginalTv;
    private TextView commissionDiscountTv;
    private TextView availValueTv;
    private TextView goRechargeTv;
    private CheckBox agreementCb;
    private TextView agreementTv;
    private LinearLayout ecmTipsContainer;
    private TextView tipsTv;
    private LinearLayout ecmTipsLayout;
    /**
     * Holds the rule-violation message. Its parent ecmTipsLayout is visible only while the input
     * breaks a rule.
     */
    private TextView ecmTipsCrashNotEnoughTv;
    /**
     * The neutral rule hint. updateTips shows it exactly when ecmTipsLayout is hidden.
     */
    private TextView stallTipsTv;
    private RadioGroup subscriptRadioGroup;
    private RadioButton stockNumRb;
    private RadioButton moneyAmountRb;
    private TextView subMoneyKeyTv;
    private ImageView faqImage;
    private ImageView subMoneyImage;

    public UsInternationalSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsInternationalSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view requires an Activity context; any other context throws ClassCastException here.
        activity = (Activity) context;
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.us_stock_mode_layout, this);
        stockNameTv = findViewById(R.id.stock_name_tv);
        stockCodeTv = findViewById(R.id.stock_code_tv);
        unitTv = findViewById(R.id.tv_crash_use_unit);
        subMoneyEdit = findViewById(R.id.ecm_sub_money);
        faqImage = findViewById(R.id.mFQAImage);
        referenceValueTv = findViewById(R.id.mReferenceValueTv);
        commissionOriginalTv = findViewById(R.id.tv_commission_charge_original);
        commissionDiscountTv = findViewById(R.id.tv_commission_charge_discount);
        availValueTv = findViewById(R.id.tv_avail_value);
        goRechargeTv = findViewById(R.id.tv_go_recharge);
        ecmTipsContainer = findViewById(R.id.mEcmTipsLayout);
        ecmTipsLayout = findViewById(R.id.ecm_tips_layout);
        ecmTipsCrashNotEnoughTv = findViewById(R.id.mEcmTipsCrashNotEnoughTv);
        tipsTv = findViewById(R.id.mTipsTv);
        stallTipsTv = findViewById(R.id.mStallTipsTv);
        subscriptRadioGroup = findViewById(R.id.mSubscriptRadioGroup);
        stockNumRb = findViewById(R.id.mStockNumRb);
        moneyAmountRb = findViewById(R.id.mMoneyAmountRb);
        subMoneyKeyTv = findViewById(R.id.tv_sub_money_key);
        refKeyTv = findViewById(R.id.mRefKeyTv);
        agreementCb = findViewById(R.id.checkbox_agreement);
        agreementTv = findViewById(R.id.tv_agreement);
        subMoneyImage = findViewById(R.id.mSubMoneyImage);

        agreementCb.setOnCheckedChangeListener(this);
        // Starts with the agreement checked. The checkbox listener is registered just before this,
        // but the outer listener is still null, so nothing is reported.
        agreementCb.setChecked(true);
        agreementTv.setOnClickListener(this);
        goRechargeTv.setOnClickListener(this);
        // Allows values from 0 to Integer.MAX_VALUE. The subclass runs its recalculation after the
        // range handling of DecimalRangeTextWatcher.
        subMoneyEdit.addTextChangedListener(new AmountTextWatcher(0, Integer.MAX_VALUE, subMoneyEdit));
        subscriptRadioGroup.setOnCheckedChangeListener(this);
        // Both mode buttons stay disabled until bindData supplies ecmInfo, because the mode-switch
        // methods read it.
        moneyAmountRb.setEnabled(false);
        stockNumRb.setEnabled(false);
    }


    public void bindData(EcmInfo ecmInfo, ECMRecordInfo recordInfo, CaptitalAccountInfo captitalAccountInfo) {
        // A null ecmInfo leaves the view unchanged, with the mode buttons still disabled.
        if (ecmInfo == null) {
            return;
        }
        this.ecmInfo = ecmInfo;
        this.recordInfo = recordInfo;
        this.accountInfo = captitalAccountInfo;
        currencyName = StockUtils.getCurrencyName(getContext(), this.ecmInfo.getMoneyType());
        moneyAmountRb.setEnabled(true);
        stockNumRb.setEnabled(true);
        stockNameTv.setText(AppUtils2.orDash(this.ecmInfo.getStockName()));
        stockCodeTv.setText(String.format("(%s %s)", AppUtils2.orDash(this.ecmInfo.getStockCode()), AppUtils2.orDash(this.ecmInfo.getListExchanges())));
        // An existing record restores its mode. subscripSelect 1 means by shares, filled as a
        // whole number; any other value means by amount, filled with two decimals. The radio is
        // checked first because the switch methods clear the edit, and setText must follow so the
        // value survives. A missing record defaults to the amount mode with empty input.
        if (recordInfo != null) {
            if (recordInfo.getSubscripSelect() == (1)) {
                subscriptRadioGroup.check(R.id.mStockNumRb);
                subMoneyEdit.setText(AppUtils2.formatFixed(0, recordInfo.getApplyQuantity()));
            } else {
                subscriptRadioGroup.check(R.id.mMoneyAmountRb);
                subMoneyEdit.setText(AppUtils2.formatFixed(2, recordInfo.getApplyAmount()));
            }
        } else {
            subscriptRadioGroup.check(R.id.mMoneyAmountRb);
        }
        // Moves the cursor to the end of any prefilled text.
        subMoneyEdit.setSelection(subMoneyEdit.getText().length());
        // Passing null resets the tips to the no-error state, even if the prefilled value would
        // break a rule.
        updateTips(null);
        updateCommission();
        updateKindlyReminder();
        updateAvailable(this.ecmInfo.getAvaiableUseMoney());
        updateProspectusText();
    }

    /**
     * Shows the error box instead of the neutral hint when the input breaks the rules of the
     * current mode. canSubmit reads this visibility, so it also acts as the validity flag. Empty
     * input counts as valid, and non-numeric input is checked as 0.
     */
    private void updateTips(String store) {
        if (ecmInfo == null) {
            ecmTipsLayout.setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(store)) {
            ecmTipsLayout.setVisibility(GONE);
            stallTipsTv.setVisibility(VISIBLE);
            return;
        }
        double inputStock = 0;
        if (!TextUtils.isEmpty(store) && AppUtils2.isNumeric(store)) {
            inputStock = Double.parseDouble(store);
        }
        // Example in amount mode with minimum 1000 and step 500: input 1750 gives (1750 − 1000) %
        // 500 = 250, which is an error, while input 2000 gives 0 and passes.
        if (moneyAmountRb.isChecked()) {
            StringBuilder tips = new StringBuilder(String.format(
                    getContext().getResources().getString(R.string.international_sub_us_lease_money),
                    AppUtils2.formatGrouped(2, ecmInfo.getLeastAmount()), AppUtils2.formatGrouped(2, ecmInfo.getIncrementalAmount())));
            tips.append(getResources().getString(R.string.comma))
                    .append(getResources().getString(R.string.input_num_over_avaiable_cash_tips));
            // Input above the available cash, or a minimum that already exceeds it, shows the
            // longer message with the cash note appended.
            if (inputStock > ecmInfo.getAvaiableUseMoney() ||
                    ecmInfo.getLeastAmount() > ecmInfo.getAvaiableUseMoney()) {
                ecmTipsLayout.setVisibility(VISIBLE);
                stallTipsTv.setVisibility(GONE);
                ecmTipsCrashNotEnoughTv.setText(tips);
            } else if (inputStock < ecmInfo.getLeastAmount() ||
                    (ecmInfo.getIncrementalAmount() != 0 && DecimalMath.subtract(inputStock, ecmInfo.getLeastAmount()) % ecmInfo.getIncrementalAmount() != 0)) {
                ecmTipsLayout.setVisibility(VISIBLE);
                stallTipsTv.setVisibility(GONE);
                ecmTipsCrashNotEnoughTv.setText(String.format(
                        getContext().getResources().getString(R.string.international_sub_us_lease_money),
                        AppUtils2.formatGrouped(2, ecmInfo.getLeastAmount()), AppUtils2.formatGrouped(2, ecmInfo.getIncrementalAmount())));
            } else {
                ecmTipsLayout.setVisibility(GONE);
                stallTipsTv.setVisibility(VISIBLE);
            }
        } else if (stockNumRb.isChecked()) {
            // Share mode checks only the minimum and the step, not the available cash.
            if (inputStock < ecmInfo.getLeastQuantity() ||
                    (ecmInfo.getIncrementalQuantity() != 0 && DecimalMath.subtract(inputStock, ecmInfo.getLeastQuantity()) % ecmInfo.getIncrementalQuantity() != 0)) {
                ecmTipsLayout.setVisibility(VISIBLE);
                stallTipsTv.setVisibility(GONE);
                ecmTipsCrashNotEnoughTv.setText(String.format(
                        getContext().getResources().getString(R.string.international_sub_least_stock_tips),
                        AppUtils2.formatGrouped(0, ecmInfo.getLeastQuantity()), AppUtils2.formatGrouped(0, ecmInfo.getIncrementalQuantity())));
            } else {
                ecmTipsLayout.setVisibility(GONE);
                stallTipsTv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Writes the discounted fee rate into commissionOriginalTv. When the original rate string is
     * present and differs numerically, three things change: the discounted value moves to
     * commissionDiscountTv, the original is shown struck through, and its colour becomes the
     * cancel colour. The Double from valueOf is unboxed for the != test, so values compare by
     * number. A non-empty original that is not a number throws NumberFormatException.
     */
    private void updateCommission() {
        if (ecmInfo == null) {
            return;
        }
        String commissionOri = ecmInfo.getEcmFeeOriginal();
        double commissionDiscount = ecmInfo.getEcmFee();
        // The colour is reset on every bind because an earlier bind may have switched it to the
        // cancel colour.
        commissionOriginalTv.setTextColor(getResources().getColor(R.color.dark_default_text_color));
        commissionOriginalTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, commissionDiscount), currencyName));
        if (!TextUtils.isEmpty(commissionOri)) {
            if (Double.valueOf(commissionOri) != commissionDiscount) {
                commissionDiscountTv.setVisibility(VISIBLE);
                commissionDiscountTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatFixed(2, commissionDiscount), currencyName));
                commissionOriginalTv.setTextColor(getResources().getColor(R.color.textColorCancel));
                SpannableString spannableString = new SpannableString(
                        String.format(getResources().getString(R.string.num_unit), AppUtils2.formatNumericString(2, commissionOri), currencyName));
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                commissionOriginalTv.setText(spannableString);
            } else {
                commissionDiscountTv.setVisibility(GONE);
            }
        } else {
            commissionDiscountTv.setVisibility(GONE);
        }
    }

    private void updateKindlyReminder() {
        String kindlyReminder = ecmInfo.getKindlyReminder();
        if (TextUtils.isEmpty(kindlyReminder)) {
            ecmTipsContainer.setVisibility(GONE);
        } else {
            ecmTipsContainer.setVisibility(VISIBLE);
            // The reminder is treated as HTML markup.
            tipsTv.setText(Html.fromHtml(kindlyReminder));
        }
    }

    /**
     * Public so the host can refresh the balance. A value the formatter cannot render shows as
     * "0".
     */
    public void updateAvailable(double availableAmount) {
        String availableStr = String.format(getResources().getString(R.string.available_cash) + " %s %s", AppUtils2.formatOrDefault(2, availableAmount, "0"), currencyName);
        availValueTv.setText(availableStr);
    }

    /**
     * Turns the input into both a quantity and an amount, then posts a modify for applyId. The
     * ModifyObserver carries the amount for a later shortfall dialog. Non-numeric input returns
     * without a request. bindToLifecycle ends the stream together with the activity's lifecycle.
     */
    public void modifyEcm(String applyId, String bankCode, boolean forceCheck) {
        String num = subMoneyEdit.getText().toString().trim();
        if (!AppUtils2.isNumeric(num)) {
            return;
        }
        int way;
        //subscripSelect 1--按股申购 2--按金额申购
        double applyQuantity;
        double applyAmount;
        if (stockNumRb.isChecked()) {
            // Example in share mode: 100 shares at priceMax 10 gives an amount of 100 × 10 × 1.2 =
            // 1200.
            applyQuantity = Double.parseDouble(num);
            applyAmount = calcAmount(Double.parseDouble(num), ecmInfo.getPriceMax());
            way = 1;
        } else {
            // Example in amount mode: 1200 at priceMax 10 gives 1200 ÷ 10 ÷ 1.2 = 100 shares.
            applyQuantity = calcCount(Double.parseDouble(num), ecmInfo.getPriceMax());
            applyAmount = Double.parseDouble(num);
            way = 2;
        }
        new IPOLoader()
                .postEcmModify(applyId, "" + applyAmount, "" + applyQuantity, bankCode, forceCheck, way)
                .compose(((RxAppCompatActivity) activity).bindToLifecycle())
                .compose(new TipTransformer<>(activity))
                .subscribe(new ModifyObserver(this, applyId, bankCode, applyAmount));
    }


    /**
     * Same conversion as modifyEcm. It then posts a new apply with a fixed "3" argument and
     * subscribes an ApplyObserver. applyId and bankCode are kept on the observer so a login retry
     * can resend them.
     */
    public void applyEcm(String applyId, String bankCode, boolean forceCheck) {
        String num = subMoneyEdit.getText().toString().trim();
        if (!AppUtils2.isNumeric(num)) {
            return;
        }
        double applyQuantity;
        double applyAmount;
        int way;
        //subscripSelect 1--按股申购 2--按金额申购
        if (stockNumRb.isChecked()) {
            applyQuantity = Double.parseDouble(num);
            applyAmount = calcAmount(Double.parseDouble(num), ecmInfo.getPriceMax());
            way = 1;
        } else {
            applyQuantity = calcCount(Double.parseDouble(num), ecmInfo.getPriceMax());
            applyAmount = Double.parseDouble(num);
            way = 2;
        }
        new IPOLoader()
                .postEcmApply("" + applyAmount, "" + applyQuantity, applyId, bankCode, "3", forceCheck, way)
                .compose(((RxAppCompatActivity) activity).bindToLifecycle()).compose(new TipTransformer<>(activity))
                .subscribe(new ApplyObserver(this, applyId, bankCode, applyAmount));
    }

    /**
     * Builds the balance-shortfall dialog. It computes total = money + money × ecmFee and
     * available = the IPO balance, plus the record's total amount when an existing record is being
     * changed; the margin is total − available. Example: money 1200, fee 0.01 and balance 1000
     * give a total of 1212 and a margin of 212. With ecmInfo or accountInfo unbound, no dialog is
     * shown.
     */
    final void showInsufficientDialog(String money) {
        if (ecmInfo == null || accountInfo == null) {
            return;
        }
        MaterialDialog dialog = DialogHelper.showLayoutDialog(activity, R.layout.ipo_balance_not_enough_dialog, false, false);
        GapLayout mSubscribeMoneyLayout = (GapLayout) dialog.findViewById(R.id.gap_subscribe_total_money);
        GapLayout mFinanceLayout = (GapLayout) dialog.findViewById(R.id.gap_finance_interest);
        GapLayout mAvailMoneyLayout = (GapLayout) dialog.findViewById(R.id.gap_available_money);
        GapLayout mMarginLayout = (GapLayout) dialog.findViewById(R.id.gap_margin_money);
        // The financing-interest row is always hidden in this dialog.
        mFinanceLayout.setVisibility(GONE);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancel_btn);
        TextView gotoDepositBtn = (TextView) dialog.findViewById(R.id.confirm_btn);
        double total = Double.parseDouble(money) + DecimalMath.multiply(Double.parseDouble(money), ecmInfo.getEcmFee());
        double availableAmount;
        if (recordInfo == null) {
            availableAmount = Double.parseDouble(accountInfo.getYxIpoBalance());
        } else {
            availableAmount = Double.parseDouble(accountInfo.getYxIpoBalance()) + recordInfo.getTotalAmount();
        }

        mSubscribeMoneyLayout.setKey(getResources().getString(R.string.subscribe_total_money));
        mSubscribeMoneyLayout.setValue1(AppUtils2.formatFixed(2, total) + currencyName);
        mAvailMoneyLayout.setValue1(AppUtils2.formatFixed(2, availableAmount) + currencyName);
        mMarginLayout.setValue1(AppUtils2.formatFixed(2, DecimalMath.subtract(total, availableAmount)) + currencyName);

        // Cancel only closes the dialog, while the confirm button opens the deposit page and then
        // closes it.
        cancelBtn.setOnClickListener(v -> dismissDialog(dialog, v));
        gotoDepositBtn.setOnClickListener(v -> onDepositClick(dialog, v));
    }

    /**
     * Estimates shares as money ÷ price ÷ 1.2. The result is clamped at 0 and truncated by the int
     * cast; for example, 1000 at price 9 gives 92.59…, which becomes 92. It is the inverse of
     * calcAmount.
     */
    private int calcCount(double money, double price) {
        double applyQuantity = DecimalMath.divide(DecimalMath.divide(money, price), 1.2);
        if (applyQuantity < 0) {
            applyQuantity = 0;
        }
        return (int) applyQuantity;
    }

    /**
     * Estimates the money as shares × price × 1.2, with no rounding. For example, 100 shares at
     * price 9 gives 1080.
     */
    private double calcAmount(double num, double price) {
        double amount = DecimalMath.multiply(DecimalMath.multiply(num, price), 1.2);
        return amount;
    }

    /**
     * Both mode switches clear the input, which runs the text watcher again with an empty value.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mStockNumRb:
                switchToStockNum();
                break;
            case R.id.mMoneyAmountRb:
                switchToMoneyAmount();
                break;
        }
    }

    private void switchToMoneyAmount() {
        faqImage.setVisibility(GONE);
        subMoneyImage.setVisibility(VISIBLE);
        subMoneyEdit.setText("");
        subMoneyEdit.setHint(getContext().getResources().getString(R.string.please_input_sub_money));
        subMoneyKeyTv.setText(getResources().getString(R.string.subscribe_money));
        unitTv.setText(currencyName);
        refKeyTv.setText(getResources().getString(R.string.reference_stock_num));
        referenceValueTv.setText("");
        // throttleFirst ignores any further taps within 500 ms after the first one.
        RxView.clicks(subMoneyImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(@NonNull Unit unit) {
                TextView textView = DialogHelper.showMessageDialogSimple(activity, getResources().getString(R.string.declare), getResources().getString(R.string.ecm_us_refrence_tips), null).findViewById(R.id.tv_content);
                textView.setGravity(Gravity.LEFT);
            }
        });
        // The neutral hint shows the amount rule, with two decimals and grouping.
        stallTipsTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_us_lease_money),
                AppUtils2.formatGrouped(2, ecmInfo.getLeastAmount()), AppUtils2.formatGrouped(2, ecmInfo.getIncrementalAmount())));
    }

    private void switchToStockNum() {
        faqImage.setVisibility(VISIBLE);
        subMoneyImage.setVisibility(GONE);
        subMoneyEdit.setText("");
        subMoneyEdit.setHint(getContext().getResources().getString(R.string.please_input_stock_num));
        subMoneyKeyTv.setText(getResources().getString(R.string.subscribe_shares_num));
        unitTv.setText(getResources().getString(R.string.stock_unit));
        refKeyTv.setText(getResources().getString(R.string.reference_money_amount));
        referenceValueTv.setText("");
        RxView.clicks(faqImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(@NonNull Unit unit) {
                TextView textView = DialogHelper.showMessageDialogSimple(activity, getResources().getString(R.string.declare), getResources().getString(R.string.ecm_us_refrence_tips), null).findViewById(R.id.tv_content);
                textView.setGravity(Gravity.LEFT);
            }
        });
        // The neutral hint shows the share rule as whole numbers.
        stallTipsTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_least_stock_tips),
                AppUtils2.formatGrouped(0, ecmInfo.getLeastQuantity()), AppUtils2.formatGrouped(0, ecmInfo.getIncrementalQuantity())));
    }

    @Override
    public void onClick(View v) {
        if (activity == null) {
            return;
        }
        switch (v.getId()) {
            // Tapping the text toggles the checkbox, and the checkbox change then reports
            // canSubmit to the listener.
            case R.id.tv_agreement:
                if (agreementCb.isChecked()) {
                    agreementCb.setChecked(false);
                } else {
                    agreementCb.setChecked(true);
                }
                break;
            case R.id.tv_go_recharge:
                CommonWebViewActivity.startWithTitleAndUrl(activity, activity.getResources().getString(R.string.op_deposit), UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/"));
                break;
        }
    }

    /**
     * Runs on every input change, including the programmatic setText calls in bindData and in the
     * mode switches. It does nothing until ecmInfo is bound.
     */
    class AmountTextWatcher extends DecimalRangeTextWatcher {

        public AmountTextWatcher(int min, int max, EditText editText) {
            super(min, max, editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (ecmInfo == null) {
                return;
            }
            String amount = subMoneyEdit.getText().toString().trim();
            double applyNum = 0;
            if (AppUtils2.isNumeric(amount)) {
                applyNum = Double.parseDouble(amount);
            }
            // Amount mode shows the estimated shares from calcCount. Share mode shows the
            // estimated money from calcAmount, with "--" when the formatter gives no value.
            if (moneyAmountRb.isChecked()) {
                double refValue = calcCount(applyNum, ecmInfo.getPriceMax());
                referenceValueTv.setText(String.format(getResources().getString(R.string.num_unit),
                        AppUtils2.formatGrouped(0, refValue), getResources().getString(R.string.stock_unit)));
                listener.onFeeChanged(buildFeeText(amount, ecmInfo.getEcmFee()));
            } else {
                String refValue = AppUtils2.formatOrDefault(2, calcAmount(applyNum, ecmInfo.getPriceMax()), "--");
                referenceValueTv.setText(String.format(getResources().getString(R.string.num_unit),
                        refValue, currencyName));
                listener.onFeeChanged(buildFeeText(amount, ecmInfo.getEcmFee()));
            }
            // updateTips must run before canSubmit is reported, because canSubmit reads the
            // visibility that updateTips sets.
            updateTips(amount);
            if (listener != null) {
                listener.onValidChanged(UsInternationalSubView.this.canSubmit());
            }
        }
    }

    /**
     * Computes the fee as base × commission. The base is the amount itself in amount mode, or
     * calcAmount(shares, priceMax) in share mode. Input that is empty, non-numeric or below the
     * minimum, or an unbound ecmInfo, gives a fee of 0. Example: 100 shares at price 10 with
     * commission 0.01 gives 1200 × 0.01 = 12.
     */
    public SpannableString buildFeeText(String text, double commission) {
        double amount;
        if (stockNumRb.isChecked()) {
            if (TextUtils.isEmpty(text) || ecmInfo == null || !AppUtils2.isNumeric(text) || Double.parseDouble(text) < ecmInfo.getLeastQuantity()) {
                text = "0";
                commission = 0;
            }
        } else {
            if (TextUtils.isEmpty(text) || ecmInfo == null || !AppUtils2.isNumeric(text) || Double.parseDouble(text) < ecmInfo.getLeastAmount()) {
                text = "0";
                commission = 0;
            }
        }
        if (stockNumRb.isChecked() && ecmInfo != null) {
            amount = DecimalMath.multiply(calcAmount(Double.parseDouble(text), ecmInfo.getPriceMax()), commission);
        } else {
            amount = DecimalMath.multiply(Double.parseDouble(text), commission);
        }
        // Sets the text sizes: 12 before the first space, 20 from that space to the decimal point,
        // 16 for the point and two digits, and 12 for the rest. The spans expect a space before
        // the point and at least two digits after it. When there is no point, no spans are set.
        String result = String.format(getResources().getString(R.string.total_subscribe_fee), AppUtils2.formatGrouped(2, amount), currencyName);
        int pointIndex = result.indexOf(".");
        SpannableString spannedResult = new SpannableString(result);
        if (pointIndex != -1) {
            spannedResult.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_default_text_color)), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedResult.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, result.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedResult.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), result.indexOf(" "), pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedResult.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_16)), pointIndex, pointIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedResult.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), pointIndex + 3, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedResult;
    }

    /**
     * Builds the agreement line from ecm_us_sub_tips with the bracketed prospectus name. When the
     * link DTO has a name, it also adds a separator and that bracketed name. Each bracketed piece
     * is found with indexOf, then coloured and made clickable. A click opens links ending in
     * ".pdf" in PdfActivity and other links in the web view, and an empty link does nothing.
     */
    private void updateProspectusText() {
        String prospectus;
        if (ecmInfo.getEcmAppLinkDto() != null && !TextUtils.isEmpty(ecmInfo.getEcmAppLinkDto().getName())) {
            prospectus = String.format(activity.getString(R.string.ecm_us_sub_tips),
                    activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron),
                    "、", activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron));
        } else {
            // Empty strings fill the separator and second-name slots, so the format still gets all
            // its arguments.
            prospectus = String.format(activity.getString(R.string.ecm_us_sub_tips), activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron),
                    "", "");
        }
        SpannableString spannedAgreementStr = new SpannableString(prospectus);
        spannedAgreementStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColorPrimary)),
                prospectus.indexOf(activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron)),
                prospectus.indexOf(activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron)) +
                        (activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron)).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedAgreementStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String pdfUrl = ecmInfo.getProspectusLink();
                if (TextUtils.isEmpty(pdfUrl)) {
                    return;
                }
                if (pdfUrl.endsWith(".pdf")) {
                    PdfActivity.startWithTitleAndUrl(activity, "", pdfUrl);
                } else {
                    CommonWebViewActivity.startWithTitleAndUrl(activity, "", pdfUrl);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link text without an underline.
                ds.setUnderlineText(false);
            }
        },
                prospectus.indexOf(activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron)),
                prospectus.indexOf(activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron)) +
                        (activity.getString(R.string.left_chevron) + activity.getString(R.string.prospectus) + activity.getString(R.string.right_chevron)).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ecmInfo.getEcmAppLinkDto() != null && !TextUtils.isEmpty(ecmInfo.getEcmAppLinkDto().getName())) {
            spannedAgreementStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColorPrimary)),
                    prospectus.indexOf(activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron)),
                    prospectus.indexOf(activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron)) +
                            (activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron)).length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannedAgreementStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String pdfUrl = ecmInfo.getEcmAppLinkDto().getLink();
                    if (TextUtils.isEmpty(pdfUrl)) {
                        return;
                    }
                    if (pdfUrl.endsWith(".pdf")) {
                        PdfActivity.startWithTitleAndUrl(activity, "", pdfUrl);
                    } else {
                        CommonWebViewActivity.startWithTitleAndUrl(activity, "", pdfUrl);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            },
                    prospectus.indexOf(activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron)),
                    prospectus.indexOf(activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron)) +
                            (activity.getString(R.string.left_chevron) + ecmInfo.getEcmAppLinkDto().getName() + activity.getString(R.string.right_chevron)).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        agreementTv.setText(spannedAgreementStr);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the tap background.
        agreementTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the deposit page and closes the shortfall dialog.
     */
    private void onDepositClick(MaterialDialog dialog, View view) {
        CommonWebViewActivity.startWithTitleAndUrl(activity, getResources().getString(R.string.op_deposit), UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/"));
        dialog.dismiss();
    }

    private static void dismissDialog(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reports canSubmit again whenever the agreement checkbox changes.
        if (listener != null) {
            listener.onValidChanged(canSubmit());
        }
    }

    /**
     * Needs the agreement checked and no rule error showing. Empty input passes here because
     * updateTips hides the error for it, so validateInput checks for emptiness itself.
     */
    public boolean canSubmit() {
        return agreementCb.isChecked() && ecmTipsLayout.getVisibility() != VISIBLE;
    }

    /**
     * Checks, in order: empty input (toast asking for money or shares), the agreement (toast), a
     * numeric value, bound data, then the minimum and step of the active mode (toast with the
     * rule). Each failure returns false, and the final result is true only when a listener is set.
     */
    public boolean validateInput(TextView depositBtn) {
        String input = subMoneyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            if (moneyAmountRb.isChecked()) {
                DialogHelper.showErrorToast(getResources().getString(R.string.please_input_sub_money));
            } else {
                DialogHelper.showErrorToast(getResources().getString(R.string.please_input_stock_num));
            }
            return false;
        }

        if (!agreementCb.isChecked()) {
            DialogHelper.showErrorToastById(R.string.apply_statement);
            return false;
        }

        if (!AppUtils2.isNumeric(input)) {
            return false;
        }

        if (ecmInfo == null) {
            return false;
        }

        if (moneyAmountRb.isChecked()) {
            double amount = Double.parseDouble(input);
            if (amount < ecmInfo.getLeastAmount() || (ecmInfo.getIncrementalAmount() != 0 && (amount - ecmInfo.getLeastAmount()) % ecmInfo.getIncrementalAmount() != 0)) {
                DialogHelper.showErrorToast(String.format(getResources().getString(R.string.international_sub_us_lease_money),
                        AppUtils2.formatGrouped(2, ecmInfo.getLeastAmount()), AppUtils2.formatGrouped(2, ecmInfo.getIncrementalAmount())));
                return false;
            }
        } else {
            double applyStockNum = Double.parseDouble(input);
            if (applyStockNum < ecmInfo.getLeastQuantity() || (ecmInfo.getIncrementalQuantity() != 0 && (applyStockNum - ecmInfo.getLeastQuantity()) % ecmInfo.getIncrementalQuantity() != 0)) {
                DialogHelper.showErrorToast(String.format(getResources().getString(R.string.international_sub_least_stock_tips),
                        AppUtils2.formatGrouped(0, ecmInfo.getLeastQuantity()), AppUtils2.formatGrouped(0, ecmInfo.getIncrementalQuantity())));
                return false;
            }
        }
        return listener != null;
    }

    /**
     * 加自选
     */
    final boolean addToOptionalIfNeeded() {
        // Adds the offering's stock to the watchlist unless it is already there or the list is
        // full. It returns true only when it added the stock. Market codes "us", "hk" and "hs" map
        // to types 2, 1 and 3, and any other code keeps 0. ecmInfo must be bound.
        String ecmMarketCode = AccountInvoker.getMarketCodeFromInteger(ecmInfo.getExchangeType());
        Stock stock = Stock.newStock(AccountInvoker.getMarketCodeFromInteger(ecmInfo.getExchangeType()), ecmInfo.getStockCode());
        OptStockManager manager = SingleManager.getOptStockManager();
        if (manager.containsStock(stock) || manager.isStockLimitReached()) {
            return false;
        }
        int marketType = 0;
        switch (ecmMarketCode) {
            case "us":
                marketType = 2;
                break;
            case "hk":
                marketType = 1;
                break;
            case "hs":
                marketType = 3;
                break;
        }
        manager.addStock(marketType, stock);
        return true;
    }


    public void setmIEcmSubView(EcmSubViewListener listener) {
        this.listener = listener;
    }

    public EcmSubViewListener getmIEcmSubView() {
        return this.listener;
    }

    /**
     * onValidChanged receives canSubmit after input or agreement changes. onFeeChanged receives
     * the styled text from buildFeeText.
     */
    public interface EcmSubViewListener {
        void onValidChanged(boolean validChanged);

        void onFeeChanged(SpannableString feeString);
    }
}
