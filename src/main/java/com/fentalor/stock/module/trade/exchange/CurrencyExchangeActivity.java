/*
 * Runs a two-field currency conversion screen: the user picks a fund account and a source/target
 * currency pair, types an amount in either field, and the other field is filled using a rate that
 * a repeating init request keeps fresh. The current pair lives in the tags of the two currency
 * layouts, while applyInitResponse rewrites the shared rate, limits and balances that the watchers
 * and checks read. The outFocused and inFocused flags let only the field being edited drive the
 * mirroring. Submitting runs local checks, a confirmation dialog, a fresh server recheck, trade
 * login, then the apply request; onResume starts polling and onPause or onStop cancel it.
 */
package com.fentalor.stock.module.trade.exchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.ExchangeRateResp;
import com.fentalor.stock.module.trade.api.response.InitCurrencyExchangeResponse;
import com.fentalor.stock.module.trade.views.AccountSwitchPopup;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ResponseCallbacks;
import com.fentalor.stock.utils.ViewUtilsKt;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.popup.select.SelectPopupWindow;

import com.yx.basic.common.rx.NextObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.ui.dialog2.InputDialog;

import app.util2.DecimalMath;
import app.util2.SharedPrefsHolder;
import app.util2.AppUtils2;

import app.listener.QuoteMarker;
import app.listener.NetStateListener;
import app.listener.ChartMarker;

import com.jakewharton.rxbinding4.view.RxView;
import collection.ListUtils;
import app.currency.CurrencyDictionary;
import io.reactivex.rxjava3.disposables.Disposable;
import app.feature.FeatureType;
import io.reactivex.rxjava3.core.Observable;
import app.setting.GlobalSettingManager;
import model.secutype.Pair2;

public class CurrencyExchangeActivity extends BaseActivity  implements NetStateListener, ChartMarker, QuoteMarker {

    private TitleBar titleBar;
    private TextView availableMoneyTv,moneyTypeTv;
    private EditText inputOut;
    private ActionMode.Callback actionModeCallback;
    /**
     * True while inputOut holds focus; its watcher does work only when this is set, so text
     * written into inputOut by the other field's watcher or by applyInitResponse is not mirrored
     * back.
     */
    private boolean outFocused;
    /**
     * Upper bound for the source amount, taken from the init response's withdraw balance; while it
     * is not positive the exchange button is disabled after each edit.
     */
    private BigDecimal maxAmount = new BigDecimal(0);
    /**
     * Target units per source unit. It starts at a fixed default and is replaced by targetAmount /
     * sourceAmount on every applyInitResponse; both conversion helpers and the confirmation dialog
     * multiply or divide by it.
     */
    private double exchangeRate = 7.8333;
    private View indicatorOut, currencyLeftLayout;
    /**
     * refreshDisposable is the polling timer from loadInitData and initDisposable the latest
     * in-flight init request; disposeRequests cancels both.
     */
    private Disposable refreshDisposable, initDisposable;
    private TextView tipsTv;
    private ViewGroup accountLayout;
    /**
     * Target-currency quota left for this user, from canApplyAmount; showConfirmDialog refuses a
     * target amount above it. The large starting value is overwritten before that check runs,
     * because the check follows applyInitResponse on the same response.
     */
    private double remainAmount = 2147483647.0;
    /**
     * Lower bound for the source amount, from minApplyAmount; amounts below it get the minimum tip
     * with this value shown to 2 decimals.
     */
    private BigDecimal minAmount = new BigDecimal(0);
    /**
     * Counterpart of outFocused for inputIn, set by its focus listener and by applyInitResponse.
     */
    private boolean inFocused;
    private TextView hsTipsTv;
    /**
     * Target amounts at or above this go through the approval prompt and are then applied with
     * from = 1.
     */
    private double approveAmount = 2147483647.0;
    private EditText inputIn;
    private TextView moneyTypeInTv;
    private Button exchangeBtn;
    private TextView coinLeftTv;
    private TextView coinRightTv;
    private TextView exchangeRateTv;
    private View indicatorIn, currencyRightLayout;
    /**
     * Last successful init response; the confirmation dialog reads both balances from it, so that
     * dialog needs at least one response to have arrived.
     */
    private InitCurrencyExchangeResponse initResponse;
    /**
     * {"HKD": ["USD"], "USD": ["HKD"]}
     */
    private final Map<String, List<String>> currencyPairs = new HashMap<>();

    /**
     * Created lazily by showAccountPopup on first use and then reused.
     */
    protected AccountSwitchPopup accountPopup;

    /**
     * 当前可用的账户列表（不包含加密货币账户）
     */
    protected List<LoginResponse.FundAccount> fundAccounts;

    /**
     * 当前选中的账户
     */
    protected LoginResponse.FundAccount selectedAccount;


    /**
     * Starts this screen from any context, putting the given market code in the market extra.
     */
    public static void start(Context context,String market) {
        Intent tIntent = new Intent(context, CurrencyExchangeActivity.class);
        tIntent.putExtra("market",market);
        context.startActivity(tIntent);
    }


    /**
     * The rate text carries a refresh icon set by refreshCurrencyUi; tapping it restarts polling
     * so a fresh rate is fetched at once instead of at the next tick.
     */
    private void onRateClicked(View v) {

        loadInitData();

    }

    /**
     * Builds currencyPairs from the server's rate list: each entry appends its target under its
     * source, so a pair listed twice appears twice. The first entry becomes the saved default pair
     * for later launches, and if it differs from the pair now shown the screen switches to it and
     * reloads. It reads the layout tags, so getBundleData must have set them before the response
     * arrives.
     */
    private void fetchExchangeRates() {
        TradeLoader.get().queryCurrencyExchangeRate().subscribe(new NextObserver<BaseResponse<List<ExchangeRateResp>>>() {

            @Override
            public void onNext(BaseResponse<List<ExchangeRateResp>> response) {
                super.onNext(response);
                if (response.isSuccess()) {

                    List<ExchangeRateResp> exchangeRates = response.getData();

                    if (exchangeRates != null) {

                        for (ExchangeRateResp exchangeRate : exchangeRates) {
                            if (!currencyPairs.containsKey(exchangeRate.getSourceCurrency())) {
                                currencyPairs.put(exchangeRate.getSourceCurrency(), new ArrayList<>());
                            }
                            currencyPairs.get(exchangeRate.getSourceCurrency()).add(exchangeRate.getTargetCurrency());
                        }

                        // An empty list leaves the saved default and the current pair unchanged.
                        if (!exchangeRates.isEmpty()) {

                            SharedPrefsHolder.getPrefs().putString("key_default_source_currency", exchangeRates.get(0).getSourceCurrency());
                            SharedPrefsHolder.getPrefs().putString("key_default_target_currency", exchangeRates.get(0).getTargetCurrency());

                            String oldSourceCurrency = (String) currencyLeftLayout.getTag();
                            String oldTargetCurrency = (String) currencyRightLayout.getTag();

                            // Example: the screen opened on HKD to USD from saved prefs but the
                            // list starts with USD to HKD; the tags become USD and HKD, both
                            // inputs are cleared and polling restarts for the new pair.
                            if (!oldSourceCurrency.equals(exchangeRates.get(0).getSourceCurrency()) || !oldTargetCurrency.equals(exchangeRates.get(0).getTargetCurrency())) {
                                /* 当前的换汇对与返回结果的第一个换汇对不同时切换过去 */
                                currencyLeftLayout.setTag(exchangeRates.get(0).getSourceCurrency());
                                currencyRightLayout.setTag(exchangeRates.get(0).getTargetCurrency());
                                refreshCurrencyUi();
                                loadInitData();
                            }

                        }


                    }



                } else {
                    // A failed response shows the server message and leaves currencyPairs as it
                    // was.
                    DialogHelper.showErrorToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 选择目标货币
     */
    private void showTargetPicker(View targetLayout) {
        // The popup gets the current target as the selected value, the pairs map and the current
        // source; the source picker call differs only in the selected value and the final flag.
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this, (String) currencyRightLayout.getTag(), currencyPairs, (String) currencyLeftLayout.getTag(),false);
        selectPopupWindow.setListener(targetCurrency -> onTargetCurrencySelected(targetCurrency));
        // Shown at the bottom centre of the activity's root layout.
        selectPopupWindow.showAtLocation((View) findViewById(R.id.activity_exchange), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * 初始化账户信息
     */
    private void initAccount() {

        // Only the account whose number matches the user's current fund account is bound; with no
        // match selectedAccount stays null and requests go out with an empty account number.
        List<LoginResponse.FundAccount> fundAccountStatusInfos = SingleManager.getUserInfo().getAccountStatusInfoList();
        // A null list returns before refreshAccounts, leaving fundAccounts null until
        // showAccountPopup rebuilds it.
        if (fundAccountStatusInfos == null) {
            return;
        }
        String curFundAccount = SingleManager.getUserInfo().getFundAccount();
        LoginResponse.FundAccount fundAccount;
        for (int i = 0; i < fundAccountStatusInfos.size(); i++) {
            fundAccount = fundAccountStatusInfos.get(i);
            if (TextUtils.equals(fundAccount.getFundAccount(), curFundAccount)) {
                bindAccountInfo(fundAccount);
                break;
            }
        }
        refreshAccounts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_exchange;
    }

    /**
     * Shows tipsTv and hides hsTipsTv, so after any validation message only the one tip line is
     * visible.
     */
    private void showTipsOnly(){
        hsTipsTv.setVisibility(View.GONE);
        tipsTv.setVisibility(View.VISIBLE);
    }


    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Restores the last pair saved by fetchExchangeRates, falling back to HKD to USD on first
        // launch. It writes to currencyLeftLayout, so it needs initBaseView to have found the
        // views first; refreshCurrencyUi then fills the labels and clears the inputs.
        currencyLeftLayout.setTag(SharedPrefsHolder.getPrefs().getString("key_default_source_currency", "HKD"));
        currencyRightLayout.setTag(SharedPrefsHolder.getPrefs().getString("key_default_target_currency", "USD"));
        refreshCurrencyUi();
    }


    /**
     * After the user sets a trade password, applies directly with the same from value, without
     * going back through ensureTradeLogin.
     */
    private void setTradePwdThen(int from) {
        LoginUtils.showSetTradePwdDialogDefault(this, new LoginUtils.TradePwdCallback() {
            @Override
            public void onSuccess() {
                applyExchange(from);
            }

            // These three callbacks hand error and token handling to ResponseCallbacks, so this
            // class reacts only to success.
            @Override
            public boolean shouldShowError() {
                return ResponseCallbacks.canHandle(this);
            }

            @Override
            public void onTokenReceived(BaseResponse response) {
                ResponseCallbacks.onSuccess(this, response);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                ResponseCallbacks.onFailure(this, code, errMsg);
            }
        });
    }

    /**
     * Converts the source amount in outTV to the target amount: amount times exchangeRate,
     * truncated (not rounded) to 2 decimals. Example: 12.5 at a rate of about 0.6666666667 gives
     * 8.3333..., truncated to 8.33. A null view or empty text gives an empty builder, which
     * callers use to clear the other field; non-numeric text makes the parse throw out of this
     * method.
     */
    private SpannableStringBuilder formatOutputAmount(TextView outTV) {
// HKD = 1 * 7.8333
        SpannableStringBuilder sb = new SpannableStringBuilder();

        double input = 0;
        try {
            if(outTV!=null){
                input = Double.parseDouble(outTV.getText().toString());
            }
        } catch (Throwable t) {
            if (TextUtils.isEmpty(outTV.getText().toString())) {
                sb.append("");
            } else {
                /** 计算右边 */
                double multiply = DecimalMath.multiply(input, exchangeRate);
                multiply = AppUtils2.truncateDouble(multiply, 2);
                sb.append(AppUtils2.formatTruncated(2, Double.parseDouble(BigDecimal.valueOf(multiply).toPlainString())));
            }

            throw t;
        }
        if (outTV==null||TextUtils.isEmpty(outTV.getText().toString())) {
            sb.append("");
        } else {
            /** 计算右边 */
            double multiply2 = DecimalMath.multiply(input, exchangeRate);
            multiply2 = AppUtils2.truncateDouble(multiply2, 2);
            sb.append(AppUtils2.formatTruncated(2, Double.parseDouble(BigDecimal.valueOf(multiply2).toPlainString())));

        }
        return sb;
    }

    /**
     * The null checks cover calls before the first load; both onPause and onStop call this, and
     * the second call finds the handles already disposed.
     */
    private void disposeRequests() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
        }
    }

    /**
     * Opens the exchange history web page with a cashType query value; both result dialogs use it
     * as their button action.
     */
    private void openHistoryPage() {
        CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/transaction/open-account-sg/history.html", new Pair2<>("cashType", "2")));
    }

    /**
     * The popup is built once and reused, and its listener rebinds the account and reloads. A
     * missing or empty list is rebuilt from the user info before the popup is filled, with the
     * current selection passed in.
     */
    private void showAccountPopup() {

        if (accountPopup == null) {

            accountPopup = new AccountSwitchPopup(this);

            accountPopup.setOnAccountSelectedListener((i, fundAccount) -> onAccountPicked(i,fundAccount));
        }

        if (fundAccounts == null || fundAccounts.isEmpty()) {
            refreshAccounts();
        }

        accountPopup.setAccounts(fundAccounts, selectedAccount);
        accountPopup.showAsDropDown(accountLayout);
    }

    /**
     * An empty string when no account is bound, which every init and apply request then sends.
     */
    private String getFundAccountNo() {
        return selectedAccount != null ? selectedAccount.getFundAccount() : "";
    }

    /**
     * Moves the target to the source side and picks a new target: the old source if the new source
     * allows it, else the new source's first allowed target. Example: HKD to USD with pairs
     * USD:[HKD] becomes USD to HKD; if USD's list were [X] it would become USD to X. With no list
     * yet, as before the rates arrive, it is a plain swap.
     */
    private void onSwapClicked(View v) {
        String oldSourceCurrency = (String) currencyLeftLayout.getTag();
        String oldTargetCurrency = (String) currencyRightLayout.getTag();

        /** 交换两个货币 */
        currencyLeftLayout.setTag(oldTargetCurrency);
        List<String> currencies = currencyPairs.get(oldTargetCurrency);
        if (currencies==null || currencies.isEmpty() || currencies.contains(oldSourceCurrency)){
            currencyRightLayout.setTag(oldSourceCurrency);
        } else {
            currencyRightLayout.setTag(currencies.get(0));
        }
        // Clears both inputs and restarts polling so limits and rate match the new pair.
        refreshCurrencyUi();
        loadInitData();

    }

    /**
     * 点击一键兑换
     */
    private void onAllClicked(View v) {
        // Focusing inputOut first sets outFocused, so the watcher mirrors the whole balance into
        // inputIn and runs its limit checks; the value is written with 2 decimals and the cursor
        // moved to the end.
        inputOut.requestFocus();
        inputOut.setText(AppUtils2.formatFixed(2, maxAmount.doubleValue()));
        inputOut.setSelection(inputOut.getText().length());
    }

    /**
     * 刷新初始数据
     */
    private void fetchInitCurrency() {

        // Skips the request until both tags are set. Whichever loading dialog is open is closed on
        // any response or error, and on success applyInitResponse updates rate, limits and inputs.
        String sourceCurrency = (String) currencyLeftLayout.getTag();
        if (sourceCurrency == null) {
            return;
        }
        String targetCurrency = (String) currencyRightLayout.getTag();
        if (targetCurrency == null) {
            return;
        }
        TradeLoader.get().initCurrencyExchange(sourceCurrency, targetCurrency, getFundAccountNo()).subscribe(new NextObserver<BaseResponse<InitCurrencyExchangeResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogHelper.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeps the handle so disposeRequests can cancel this request; each poll tick
                // replaces it with the newest one.
                initDisposable = d;
            }

            @Override
            public void onNext(BaseResponse<InitCurrencyExchangeResponse> response) {
                super.onNext(response);
                DialogHelper.dismissLoading();
                if (response.isSuccess()) {
                    applyInitResponse(response.getData());
                } else {
                    DialogHelper.showErrorToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightViewOnClickListener(this::onHelpClicked);

        // accountLayout must be found before initAccount, because refreshAccounts attaches the
        // switch click handler to it.
        accountLayout = findViewById(R.id.accountLayout);

        initAccount();

        availableMoneyTv = findViewById(R.id.tv_available_money);
        moneyTypeTv = findViewById(R.id.tv_money_type);
        moneyTypeInTv = findViewById(R.id.tv_money_type_in);
        /** 输入 */
        inputOut = findViewById(R.id.input_money);
        inputIn = findViewById(R.id.input_money_in);
        indicatorOut = findViewById(R.id.indicator);
        indicatorIn = findViewById(R.id.indicator_in);
        tipsTv = findViewById(R.id.tv_tips);
        hsTipsTv = findViewById(R.id.tv_hs_tips);
        ImageView inCleanBtn = findViewById(R.id.image_clean_in);
        ImageView outCleanBtn = findViewById(R.id.image_clean_out);
        coinLeftTv = findViewById(R.id.tv_coin_left);
        coinRightTv = findViewById(R.id.tv_coin_right);
        exchangeBtn = findViewById(R.id.exchange_btn);
        exchangeRateTv = findViewById(R.id.tv_exchange_rate);
        currencyLeftLayout = findViewById(R.id.mCurrencyLeftLayout);
        currencyRightLayout = findViewById(R.id.mCurrencyRightLayout);
        
        // Rate text reloads, the middle icon swaps the pair, and each currency layout opens its
        // picker.
        exchangeRateTv.setOnClickListener(this::onRateClicked);
        findViewById(R.id.iv_exchange).setOnClickListener(this::onSwapClicked);
        currencyLeftLayout.setOnClickListener(this::onSourcePickerClick);
        currencyRightLayout.setOnClickListener(this::showTargetPicker);

        // Returning false from onCreateActionMode stops the text action mode from starting, so no
        // cut, copy or paste menu appears. Together with the disabled long press and selection
        // below, text reaches the fields only by typing, where the watchers enforce their digit
        // rules.
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        };
        inputOut.setCustomSelectionActionModeCallback(actionModeCallback);

        // setCustomInsertionActionModeCallback exists only from API 23, so the insertion handle's
        // menu is blocked on those versions only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputOut.setCustomInsertionActionModeCallback(actionModeCallback);
        }

        inputOut.setLongClickable(false);

        inputOut.setTextIsSelectable(false);

        inputIn.setCustomSelectionActionModeCallback(actionModeCallback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputIn.setCustomInsertionActionModeCallback(actionModeCallback);
        }

        inputIn.setLongClickable(false);

        inputIn.setTextIsSelectable(false);
        // The focus listeners keep the focus flags, clear buttons and border indicators in step
        // for each field.
        inputOut.setOnFocusChangeListener((v, hasFocus) -> onOutputFocusChanged(outCleanBtn, v, hasFocus));
        inputIn.setOnFocusChangeListener((v, hasFocus) -> onInputInFocusChanged(inCleanBtn, v, hasFocus));
        outCleanBtn.setOnClickListener(this::onCleanOutClicked);
        inCleanBtn.setOnClickListener(this::onCleanInClicked);
        findViewById(R.id.tv_all_exchange).setOnClickListener(this::onAllClicked);
        // Watcher for the source field. onTextChanged validates and mirrors into inputIn, and
        // afterTextChanged normalises the text; both skip their checks unless this field is being
        // edited, which stops the two watchers from updating each other endlessly.
        inputOut.addTextChangedListener(new SimpleTextWatcher() {

            int decimalDigits = 2;
            int maxLength = 12;  /* 最大输入12位数字 */

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // Empty text shows the hint at 18sp and typed text at 22sp; this runs whatever the
                // focus, so programmatic text also gets the larger size.
                String msg = editable.toString();
                if (TextUtils.isEmpty(msg)) {
                    inputOut.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_18));
                } else {
                    inputOut.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_22));
                }
                if (!outFocused) return;
                try {
                    if (TextUtils.isEmpty(msg)) {
                        outCleanBtn.setVisibility(View.GONE);
                    } else {
                        outCleanBtn.setVisibility(View.VISIBLE);
                    }
                    // Drops a leading zero from whole numbers, e.g. 05 becomes 5. Editing the
                    // Editable here calls the watcher again, so 007 loses one zero per pass until
                    // it is 7.
                    if (msg.length() > 1 && msg.startsWith("0") && !msg.contains(".")) {
                        editable.delete(0, 1);
                    }
                    // A lone dot becomes 0. ; onTextChanged has already failed to parse the dot
                    // and logged it, and the inserted 0 triggers it again with 0. which parses to
                    // 0.
                    if (msg.length() == 1 && msg.startsWith(".")) {
                        editable.insert(0, "0");
                    }

                    /** 最多输入两位小数 */
                    int dotPos = msg.indexOf(".");
                    // Example: 1.234 has the dot at index 1 and three decimals, so everything from
                    // index 4 is deleted, leaving 1.23. A dot at index 0 is not handled by this
                    // branch.
                    if (dotPos > 0) {
                        if (msg.length() - dotPos - 1 > decimalDigits) {
                            editable.delete(dotPos + decimalDigits + 1, msg.length());
                        }
                    }

                    // Without a dot the whole number is capped at maxLength digits, so a 13-digit
                    // entry loses its last digit.
                    if (dotPos < 0) {
                        if (msg.length() > maxLength) {
                            editable.delete(maxLength, msg.length());
                        }
                    }
                } catch (Exception ex) {
                    AppLogger.logException(TAG, ex);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);

                // Skipped when this field is not focused, so setText from the other watcher or
                // from applyInitResponse does not mirror back.
                if (!outFocused) {
                    return;
                }

                try {
                    if (!TextUtils.isEmpty(charSequence)) {
                        // Compares the typed source amount with the limits from the last init
                        // response: above maxAmount or below minAmount shows the matching tip, a
                        // positive amount in range hides it, and exactly 0 leaves the tip as it
                        // was.
                        double max = Double.parseDouble(charSequence.toString());
                        if (max > maxAmount.doubleValue()) {
                            showTipsOnly();
                            tipsTv.setText(R.string.error_max_apply);
                        } else if (max < minAmount.doubleValue()) {
                            showTipsOnly();
                            tipsTv.setText(String.format(getString(R.string.error_min_apply), AppUtils2.formatTruncated(2, minAmount.doubleValue())));
                        } else if (max > 0) {
                            tipsTv.setVisibility(View.GONE);
                        }
                        /** 输入框的变化同步到右边 */
                        inputIn.setText(formatOutputAmount(inputOut));


                    } else {
                        // Clearing this field hides both tips and clears the other field too,
                        // since formatOutputAmount(null) returns empty text.
                        tipsTv.setVisibility(View.GONE);
                        hsTipsTv.setVisibility(View.GONE);
                        /** 同步清空另一输入框 */
                        inputIn.setText(formatOutputAmount(null));

                    }

                    // The button follows only whether any balance is available, not whether this
                    // amount is valid; the click handler repeats the checks.
                    if (maxAmount.doubleValue() > 0) {
                        exchangeBtn.setEnabled(true);
                    } else {
                        exchangeBtn.setEnabled(false);
                    }

                } catch (Exception ex) {
                    AppLogger.logException(TAG, ex);
                }
            }
        });


        // Watcher for the target field with the same normalising rules, but its onTextChanged
        // converts the target amount back to a source amount and validates that.
        inputIn.addTextChangedListener(new SimpleTextWatcher() {

            int decimalDigits = 2;
            int maxLength = 12;  /* 最大输入12位数字 */

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                String msg = editable.toString();
                if (TextUtils.isEmpty(msg)) {
                    inputIn.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_18));
                } else {
                    inputIn.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_22));
                }
                // Gated on inFocused, so target text written by inputOut's watcher or by
                // applyInitResponse skips the normalising and mirroring below.
                if (!inFocused) return;
                try {
                    if (TextUtils.isEmpty(msg)) {
                        inCleanBtn.setVisibility(View.GONE);
                    } else {
                        inCleanBtn.setVisibility(View.VISIBLE);
                    }
                    if (msg.length() > 1 && msg.startsWith("0") && !msg.contains(".")) {
                        editable.delete(0, 1);
                    }
                    if (msg.length() == 1 && msg.startsWith(".")) {
                        editable.insert(0, "0");
                    }

                    /** 最多输入两位小数 */
                    int dotPos = msg.indexOf(".");
                    if (dotPos > 0) {
                        if (msg.length() - dotPos - 1 > decimalDigits) {
                            editable.delete(dotPos + decimalDigits + 1, msg.length());
                        }
                    }

                    if (dotPos < 0) {
                        if (msg.length() > maxLength) {
                            editable.delete(maxLength, msg.length());
                        }
                    }
                } catch (Exception ex) {
                    AppLogger.logException(TAG, ex);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                super.onTextChanged(charSequence, start, before, count);

                if (!inFocused) {
                    return;
                }


                try {
                    if (!TextUtils.isEmpty(charSequence)) {

                        /** 输入框的变化同步到左边 */
                        String buyText =  formatInputAmount(inputIn).toString();
                        // The source amount derived by formatInputAmount, not the typed target, is
                        // checked against the source limits and then written into inputOut;
                        // outFocused is false while this field has focus, so inputOut's watcher
                        // does not write back.
                        double sourceAmount = Double.parseDouble(buyText);
                        if (sourceAmount > maxAmount.doubleValue()) {
                            showTipsOnly();
                            tipsTv.setText(R.string.error_max_apply);
                        } else if (sourceAmount < minAmount.doubleValue()) {
                            showTipsOnly();
                            tipsTv.setText(String.format(getString(R.string.error_min_apply),
                                    AppUtils2.formatTruncated(2, minAmount.doubleValue())));
                        } else if (sourceAmount > 0) {
                            tipsTv.setVisibility(View.GONE);
                        }

                        inputOut.setText(buyText);
                    } else {
                        tipsTv.setVisibility(View.GONE);
                        hsTipsTv.setVisibility(View.GONE);

                        /** 同步清空另一输入框 */
                        inputOut.setText(formatOutputAmount(null));
                    }
                    // Same rule as the source field: enabled only while some balance is available.
                    if (maxAmount.doubleValue() > 0) {
                        exchangeBtn.setEnabled(true);
                    } else {
                        exchangeBtn.setEnabled(false);
                    }
                } catch (Exception ex) {
                    AppLogger.logException(TAG, ex);
                }

            }
        });



        // The history link opens the same page as the result dialogs.
        findViewById(R.id.tv_history).setOnClickListener(this::onHistoryClicked);

        /** 点击交换 */
        RxView.clicks(exchangeBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens
            // one confirmation dialog. Each accepted tap checks the typed source amount in turn,
            // empty or not positive, above maxAmount, below minAmount, and stops with a tip at the
            // first that fails.
            @Override
            public void onNext(Unit o) {
                super.onNext(o);

                /** 空的 */
                if (TextUtils.isEmpty(inputOut.getText())) {
                    inputOut.requestFocus();
                    showKeyboard(inputOut);
                    showTipsOnly();
                    tipsTv.setText(R.string.exchange_hint);
                    return;
                }

                // The parse relies on the watchers having kept inputOut numeric.
                double amount = Double.parseDouble(inputOut.getText().toString());
                if (amount <= 0) {
                    inputOut.requestFocus();
                    showKeyboard(inputOut);
                    showTipsOnly();
                    tipsTv.setText(R.string.exchange_hint);
                    return;
                }

                /** 大于最大 */
                if (amount > maxAmount.doubleValue()) {
                    showTipsOnly();
                    tipsTv.setText(R.string.error_max_apply);
                    return;
                }

                if (amount < minAmount.doubleValue()) {

                    showTipsOnly();
                    tipsTv.setText(String.format(getString(R.string.error_min_apply), AppUtils2.formatTruncated(2, minAmount.doubleValue())));
                    return;
                }

                // The confirmation dialog shows four rows: the direction, the two amounts, and
                // each currency's balance after the exchange.
                final InputDialog confirmExchangeDialog = DialogHelper.createDialog(CurrencyExchangeActivity.this, R.layout.exchange_confirm_dialog, true);

                GapLayout gapLayout1 = (GapLayout) confirmExchangeDialog.findViewById(R.id.mGap1);
                GapLayout gapLayout2 = (GapLayout) confirmExchangeDialog.findViewById(R.id.mGap2);
                GapLayout gapLayout3 = (GapLayout) confirmExchangeDialog.findViewById(R.id.mGap3);
                GapLayout gapLayout4 = (GapLayout) confirmExchangeDialog.findViewById(R.id.mGap4);
                // Each row's logo is hidden; the rows show text only.
                gapLayout1.setLogoIvVisibility(View.GONE);
                gapLayout2.setLogoIvVisibility(View.GONE);
                gapLayout3.setLogoIvVisibility(View.GONE);
                gapLayout4.setLogoIvVisibility(View.GONE);

                TextView confirmTv = (TextView) confirmExchangeDialog.findViewById(R.id.tv_confirm);
                TextView cancelTv = (TextView) confirmExchangeDialog.findViewById(R.id.tv_cancel);
                // Row one shows the target name first and the source name second, with the
                // direction icon after the source name.
                gapLayout1.setValue1(getCurrencyName((String) currencyRightLayout.getTag()));
                gapLayout1.setValue2(getCurrencyName((String) currencyLeftLayout.getTag()));

                ResUtils.setRightDrawableRes(CurrencyExchangeActivity.this,
                        gapLayout1.getmValue2Tv(),
                        R.drawable.ic_exchange_direction,
                        DensityUtils.dpToPx(15.0F),
                        DensityUtils.dpToPx(15.0F));
                // The amount and balance values sit right of the key, right aligned on one line,
                // and shrink from 14sp down to 6sp in 1px steps so long figures fit instead of
                // wrapping.
                gapLayout2.getmValue2Tv().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                RelativeLayout.LayoutParams spP1 = (RelativeLayout.LayoutParams) gapLayout2.getmValue2Tv().getLayoutParams();
                spP1.setMarginStart(DensityUtils.dpToPx(10.0F));
                spP1.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
                spP1.addRule(RelativeLayout.LEFT_OF, R.id.gap_value1);
                spP1.addRule(RelativeLayout.CENTER_VERTICAL);
                gapLayout2.getmValue2Tv().setLayoutParams(spP1);
                gapLayout2.getmValue2Tv().setMaxLines(1);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(gapLayout2.getmValue2Tv(),
                        (int) getResources().getDimension(R.dimen.sp_6),
                        (int) getResources().getDimension(R.dimen.sp_14),1,TypedValue.COMPLEX_UNIT_PX);


                gapLayout3.getmValue1Tv().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                RelativeLayout.LayoutParams sp2 = (RelativeLayout.LayoutParams) gapLayout3.getmValue1Tv().getLayoutParams();
                sp2.setMarginStart(DensityUtils.dpToPx(10.0F));
                sp2.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
                sp2.addRule(RelativeLayout.CENTER_VERTICAL);
                gapLayout3.getmValue1Tv().setLayoutParams(sp2);
                gapLayout3.getmValue1Tv().setMaxLines(1);

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(gapLayout3.getmValue1Tv(),
                        (int) getResources().getDimension(R.dimen.sp_6),
                        (int) getResources().getDimension(R.dimen.sp_14),1,TypedValue.COMPLEX_UNIT_PX);


                gapLayout4.getmValue1Tv().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                RelativeLayout.LayoutParams sp3 = (RelativeLayout.LayoutParams) gapLayout4.getmValue1Tv().getLayoutParams();
                sp3.setMarginStart(DensityUtils.dpToPx(10.0F));
                sp3.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
                sp3.addRule(RelativeLayout.CENTER_VERTICAL);
                gapLayout4.getmValue1Tv().setLayoutParams(sp3);
                gapLayout4.getmValue1Tv().setMaxLines(1);

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(gapLayout4.getmValue1Tv(),
                        (int) getResources().getDimension(R.dimen.sp_6),
                        (int) getResources().getDimension(R.dimen.sp_14),1,TypedValue.COMPLEX_UNIT_PX);

               // Target amount is source times exchangeRate truncated to 2 decimals, the same
               // formula as formatOutputAmount; the source amount is labelled with moneyTypeTv's
               // text, which holds the source currency name.
               gapLayout2.setValue1(String.format(getString(R.string.num_unit), AppUtils2.formatSafe(2, AppUtils2.formatTruncated(2, DecimalMath.multiply(Double.parseDouble(inputOut.getText().toString()), exchangeRate)), "--"), getCurrencyName((String) currencyRightLayout.getTag())));
                gapLayout2.setValue2(String.format(getString(R.string.num_unit), AppUtils2.formatOrDefault(2, Double.parseDouble(inputOut.getText().toString()), "--"), moneyTypeTv.getText().toString()));

                ResUtils.setRightDrawableRes(CurrencyExchangeActivity.this,
                        gapLayout2.getmValue2Tv(),
                        R.drawable.ic_exchange_direction,
                        DensityUtils.dpToPx(15.0F),
                        DensityUtils.dpToPx(15.0F));


                // The two balance rows are keyed by currency name, source first, then target.
                gapLayout3.setKey(String.format(getString(R.string.after_exchange_currency_avaiable), getCurrencyName((String) currencyLeftLayout.getTag())));
                gapLayout4.setKey(String.format(getString(R.string.after_exchange_currency_avaiable), getCurrencyName((String) currencyRightLayout.getTag())));

                // Balances come from initResponse for each currency code; an empty balance shows
                // -- in place of a figure.
                String sourceBalance = initResponse.getWithdrawBalanceByCurrentType((String) currencyLeftLayout.getTag());
                String targetBalance = initResponse.getWithdrawBalanceByCurrentType((String) currencyRightLayout.getTag());

                if (!TextUtils.isEmpty(sourceBalance)) {
                    double sourceBalanceD = Double.parseDouble(sourceBalance);
                    // Source balance after the exchange is balance minus typed amount, shown in
                    // the warning colour when negative. Example: balance 500 and amount 120 give
                    // 380 in the normal colour; amount 600 gives -100 in the warning colour.
                    double amountD = DecimalMath.subtract(sourceBalanceD, Double.parseDouble(TextUtils.isEmpty(inputOut.getText().toString()) ? "0" : inputOut.getText().toString()));
                    if (amountD >= 0) {
                        gapLayout3.setValue1TvTextColor(R.color.dark_second_text_color);
                    } else {
                        gapLayout3.setValue1TvTextColor(R.color.textColorWarring);
                    }
                    gapLayout3.setValue1(String.format(getString(R.string.num_unit), AppUtils2.formatSafe(2, AppUtils2.formatTruncated(2, amountD), "--"), getCurrencyName((String) currencyLeftLayout.getTag())));
                } else {
                    gapLayout3.setValue1(String.format(getString(R.string.num_unit), "--", getCurrencyName((String) currencyLeftLayout.getTag())));
                }
                if (!TextUtils.isEmpty(targetBalance)) {
                    double targetBalanceD = Double.parseDouble(targetBalance);
                    // Target balance after the exchange is balance plus amount times exchangeRate
                    // truncated to 2 decimals; it turns the warning colour only if that sum is
                    // negative.
                    double s2 = DecimalMath.add(targetBalanceD, TextUtils.isEmpty(inputOut.getText().toString()) ? 0 : AppUtils2.truncateDouble(DecimalMath.multiply(Double.parseDouble(inputOut.getText().toString()), exchangeRate), 2));
                    if (s2 >= 0) {
                        gapLayout4.setValue1TvTextColor(R.color.dark_second_text_color);
                    } else {
                        gapLayout4.setValue1TvTextColor(R.color.textColorWarring);
                    }
                    gapLayout4.setValue1(String.format(getString(R.string.num_unit), AppUtils2.formatSafe(2, AppUtils2.formatTruncated(2, s2), "--"), getCurrencyName((String) currencyRightLayout.getTag())));
                } else {
                    gapLayout4.setValue1(String.format(getString(R.string.num_unit), "--", getCurrencyName((String) currencyRightLayout.getTag())));
                }

                /** 取消 */
                RxView.clicks(cancelTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                    // Cancel only closes the dialog; the typed amounts stay as they are.
                    @Override
                    public void onNext(Unit o) {
                        super.onNext(o);
                        confirmExchangeDialog.dismiss();
                    }
                });

                /** 确认 */
                RxView.clicks(confirmTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                    // Confirming re-reads both fields and hands them to showConfirmDialog, which
                    // rechecks everything against a fresh init response before applying. The
                    // source field is then rewritten with 2 decimals, and when it holds focus its
                    // watcher mirrors the target again.
                    @Override
                    public void onNext(Unit o) {
                        super.onNext(o);
                        confirmExchangeDialog.dismiss();
                        tipsTv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(inputOut.getText())) {
                            inputOut.requestFocus();
                            showKeyboard(inputOut);
                            showTipsOnly();
                            tipsTv.setText(R.string.exchange_hint);
                        }
                        final Double amount = Double.parseDouble(inputOut.getText().toString());
                        if (amount <= 0) {
                            inputOut.requestFocus();
                            showKeyboard(inputOut);
                            showTipsOnly();
                            tipsTv.setText(R.string.exchange_hint);
                        } else {
                            showConfirmDialog(amount, Double.parseDouble(inputIn.getText().toString()));
                            /** 格式化输入框 */
                            inputOut.setText(AppUtils2.formatOrZero(2, amount));
                            /** 设置光标到末尾 */
                            inputOut.setSelection(inputOut.getText().length());
                        }

                    }
                });
            }
        });
        // Loads the allowed pairs once views and listeners are in place; per-pair limits come
        // later from loadInitData in onResume.
        fetchExchangeRates();
    }

    /**
     * Rebinds the picked account and restarts polling so limits and balances belong to it.
     */
    private void onAccountPicked(int position, LoginResponse.FundAccount fundAccount) {
        bindAccountInfo(fundAccount);
        loadInitData();
    }

    /**
     * Crypto accounts and null entries are kept out of the switch list.
     */
    private static Boolean isSelectableAccount(LoginResponse.FundAccount fundAccount) {
        return fundAccount != null && !fundAccount.isCrypto();
    }

    /**
     * 根据货币码获取货币显示名称
     */
    private String getCurrencyName(String currency) {
        // Maps a currency code to its display name through the shared dictionary; every label and
        // dialog row uses this.
        return CurrencyDictionary.INSTANCE.nameForKey(currency);
    }

    /**
     * Sets the flag that gates inputIn's watcher; the clear button shows only while the field is
     * focused and not empty.
     */
    private void onInputInFocusChanged(ImageView clearBtn, View v, boolean hasFocus) {
        inFocused = hasFocus;
        if (inFocused) {
            if (!TextUtils.isEmpty(inputIn.getText().toString())) {
                clearBtn.setVisibility(View.VISIBLE);
            }
            indicatorIn.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        } else {
            clearBtn.setVisibility(View.GONE);
            indicatorIn.setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        }
    }

    /**
     * 选择源货币
     */
    private void onSourceCurrencySelected(String sourceCurrency) {

        // Picking the current target swaps the pair; then, if the new source lists allowed targets
        // and the current target is not one of them, the first listed target is used. Example: HKD
        // to USD, choose USD: the right side becomes HKD, and with USD:[HKD] the pair stays USD to
        // HKD.
        String oldSourceCurrency = (String) currencyLeftLayout.getTag();
        String oldTargetCurrency = (String) currencyRightLayout.getTag();

        if (sourceCurrency.equals(oldTargetCurrency)) {
            /** 交换 */
            currencyRightLayout.setTag(oldSourceCurrency);
        }

        currencyLeftLayout.setTag(sourceCurrency);
        List<String> candidates = currencyPairs.get(sourceCurrency);
        if (candidates != null && !candidates.isEmpty()) {
            if (!candidates.contains((String) currencyRightLayout.getTag())) {
                currencyRightLayout.setTag(candidates.get(0));
            }
        }
        refreshCurrencyUi();
        loadInitData();
    }

    /**
     * Returns null where the Kotlin click listener's type asks for Unit.
     */
    private Unit onAccountGroupClick(ViewGroup v) {
        showAccountPopup();
        return null;
    }

    /**
     * from is 0 for a direct exchange, which gets a plain success message, and 1 for one that went
     * through the approval prompt, which gets a submitted message; both buttons open the history
     * page.
     */
    private void showExchangeResult(int from) {

        if (from == 0) {
            DialogHelper.showMessageWithHint(this, getString(R.string.exchange_success), this::openHistoryPage, getString(R.string.ok));
        } else {
            DialogHelper.showTwoButtonDialog(this, getString(R.string.submit_success), getString(R.string.exchange_submit), getString(R.string.ok), this::openHistoryPage, "", null, false);
        }

    }

    /**
     * When the ACCOUNT_LOGIN feature is supported the exchange is applied with no trade-login
     * step. Otherwise an existing trade login applies at once, a user with a trade password is
     * asked to log in, and a user without one is asked to set it first; every path ends in
     * applyExchange with the same from value.
     */
    private void ensureTradeLogin(int from) {
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.ACCOUNT_LOGIN)) {
            applyExchange(from);
            return;
        }

        if (SingleManager.getUserInfo().isTradeLogin()) {
            applyExchange(from);
        } else {
            if(SingleManager.getUserInfo().isTradePassword()){
                LoginUtils.showTradeLoginDialogDefault(this, new LoginUtils.TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        applyExchange(from);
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
                    public void onFailed(int code, String errMsg) {
                        ResponseCallbacks.onFailure(this, code, errMsg);
                    }
                });
            } else {
                DialogHelper.showMessageWithHint(this, BaseApplication.getInstance().getString(R.string.no_trade_password), () -> setTradePwdThen(from), getString(R.string.ok));
            }
        }
    }

    /**
     * Every init response passes through here: it shows the available balance, rewrites maxAmount,
     * minAmount, exchangeRate, approveAmount and remainAmount, recomputes whichever input is not
     * being edited with the new rate, and refreshes the labels and rate text. The balance,
     * minimum, rate amounts, approve and can-apply fields are parsed directly, so they must be
     * numeric strings.
     */
    private void applyInitResponse(InitCurrencyExchangeResponse data) {

        if (data == null) {
            return;
        }

        initResponse = data;


        SpannableStringBuilder sb = new SpannableStringBuilder("");
        // The balance is grouped with 2 decimals in the primary text colour, and the source
        // currency name follows in the view's default colour.
        sb.append(AppUtils2.formatGrouped(2, Double.parseDouble(data.getWithdrawBalance())), new ForegroundColorSpan(ResUtils.getColor(this, R.color.textColorPrimary)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(getCurrencyName((String) currencyLeftLayout.getTag()));
        availableMoneyTv.setText(sb);

        maxAmount = new BigDecimal(data.getWithdrawBalance());
        minAmount = new BigDecimal(data.getMinApplyAmount());
        // Rate is targetAmount / sourceAmount to 10 decimal places; e.g. source 3 and target 2
        // give about 0.6666666667.
        exchangeRate = DecimalMath.divide(Double.parseDouble(data.getTargetAmount()), Double.parseDouble(data.getSourceAmount()), 10);

        approveAmount = Double.parseDouble(data.getApproveAmount());
        remainAmount = Double.parseDouble(data.getCanApplyAmount());
        // Disabled first, then re-enabled below only when maxAmount is positive.
        exchangeBtn.setEnabled(false);

        // If inputOut has focus the target is recomputed from the source; otherwise the source is
        // recomputed from the target. The flags are set before setText so the receiving field's
        // watcher returns early, which keeps a polled rate change from bouncing between the
        // fields.
        boolean inputOutFocused = inputOut.isFocused();

        // With an empty source field the target is cleared too.
        if (TextUtils.isEmpty(inputOut.getText())) {


            if (maxAmount.doubleValue() > 0) {
                exchangeBtn.setEnabled(true);
            }
            /** 同步清空另一输入框 */

            inputIn.setText(formatOutputAmount(null));

        } else {

            if (inputOutFocused) {
                outFocused = true;
                inFocused = false;

                inputIn.setText(formatOutputAmount(inputOut));

            } else {
                outFocused = false;
                inFocused = true;
                inputOut.setText(formatInputAmount(inputIn));
            }
            if (maxAmount.doubleValue() > 0) {
                exchangeBtn.setEnabled(true);
            }

        }

        moneyTypeTv.setText(getCurrencyName((String) currencyLeftLayout.getTag()));
        moneyTypeInTv.setText(getCurrencyName((String) currencyRightLayout.getTag()));

        // Both sides of the rate are truncated to 4 decimals, labelled with their currency names
        // and joined by an equals sign.
        exchangeRateTv.setText(String.format("%s = %s",
                String.format(getString(R.string.num_unit), AppUtils2.formatTruncated(4, Double.parseDouble(data.getSourceAmount())), getCurrencyName((String) currencyLeftLayout.getTag())),
                String.format(getString(R.string.num_unit), AppUtils2.formatTruncated(4, Double.parseDouble(data.getTargetAmount())), getCurrencyName((String) currencyRightLayout.getTag()))));
    }

    /**
     * 选择源货币
     */
    private void onSourcePickerClick(View sourceCurrencyView) {

        // Opens the source picker with the current source selected; the choice goes to
        // onSourceCurrencySelected.
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this, (String) currencyLeftLayout.getTag(), currencyPairs, (String) currencyLeftLayout.getTag(),true);
        selectPopupWindow.setListener(sourceCurrency -> onSourceCurrencySelected(sourceCurrency));
        selectPopupWindow.showAtLocation((View) findViewById(R.id.activity_exchange), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }


    /**
     * 刷新账户列表
     */
    private void refreshAccounts() {

        // Rebuilds the selectable list from the user info. With one or no account the switch arrow
        // is hidden and no click handler is attached; otherwise accountLayout opens the account
        // popup on click.
        List<LoginResponse.FundAccount> fundAccountStatusInfos = SingleManager.getUserInfo().getAccountStatusInfoList();
        if (fundAccountStatusInfos != null) {
            fundAccounts = ListUtils.filter(fundAccountStatusInfos, fundAccount -> isSelectableAccount(fundAccount));
        } else {
            fundAccounts = new ArrayList<>();
        }
        if (fundAccounts.size() <= 1) {
            findViewById(R.id.iv_switch_trade_account).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_switch_trade_account).setVisibility(View.VISIBLE);
            ViewUtilsKt.setOnSafeClick(accountLayout, 500, true, group -> onAccountGroupClick(group));
        }
    }

    /**
     * 刷新货币显示
     */
    private void refreshCurrencyUi() {

        // Called after every pair change, before the caller reloads. It re-labels both sides,
        // hides tips, re-enables input and the button, and clears both fields; clearing the
        // focused field makes its watcher clear the other as well.
        updateSourceCurrencyTitle();
        updateTargetCurrencyTitle();
        moneyTypeTv.setText(getCurrencyName((String) currencyLeftLayout.getTag()));
        moneyTypeInTv.setText(getCurrencyName((String) currencyRightLayout.getTag()));
        hsTipsTv.setVisibility(View.GONE);
        tipsTv.setVisibility(View.GONE);
        inputOut.setEnabled(true);
        exchangeRateTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_refresh), null);
        exchangeBtn.setEnabled(true);

        // Only the source border is restored here; otherwise the focus listeners set the borders.
        if (inputOut.hasFocus()) {
            indicatorOut.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        }

        inputOut.setText("");
        inputIn.setText("");
    }

    /**
     * When inputIn is focused its watcher also clears inputOut.
     */
    private void onCleanInClicked(View v) {
        inputIn.setText("");
        tipsTv.setVisibility(View.GONE);
    }

    /**
     * Shows this screen's notices in the title bar marquee, at most two lines; an unsuccessful
     * response or missing list leaves the marquee as it was.
     */
    private void fetchNotice() {
        UserLoader userLoader = new UserLoader();
        userLoader.getNoteMessage("fentaLor-goto://currency_exchange").subscribe(new NextObserver<BaseResponse<MessageResponse>>() {

            @Override
            public void onNext(BaseResponse<MessageResponse> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getMessageList() != null) {
                        titleBar.setMarqueeMaxLine(2);
                        titleBar.setMarqueeDatasList(response.getData().getMessageList());
                        titleBar.setMarqueeBackgroundColor(Color.parseColor("#CC3C78FA"));
                    }
                }
            }
        });
    }

    @Override
    public void onNetStateChanged(boolean isNetOn) {
        // The marquee scrolls only while the network is up.
        if (isNetOn) {
            titleBar.startMarquee();
        } else {
            titleBar.stopMarquee();
        }
    }

    /**
     * When inputOut is focused its watcher also clears inputIn and hides both tips.
     */
    private void onCleanOutClicked(View v) {
        inputOut.setText("");
        tipsTv.setVisibility(View.GONE);
    }

    /**
     * Opens the help web page from the title bar's right view.
     */
    private void onHelpClicked(View v) {
        CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/webapp/market/help.html"));
    }

    private void updateTargetCurrencyTitle() {
        // A missing tag leaves the target title unchanged.
        Object tag = currencyRightLayout.getTag();
        if (tag == null) { return; }
        coinRightTv.setText(getCurrencyName((String) tag));
    }

    /**
     * Sets the flag that gates inputOut's watcher; the clear button shows only while the field is
     * focused and not empty.
     */
    private void onOutputFocusChanged(ImageView clearBtn, View v, boolean hasFocus) {
        outFocused = hasFocus;
        if (outFocused) {
            if (!TextUtils.isEmpty(inputOut.getText().toString())) {
                clearBtn.setVisibility(View.VISIBLE);
            }
            indicatorOut.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        } else {
            clearBtn.setVisibility(View.GONE);
            indicatorOut.setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        }
    }

    private void onHistoryClicked(View v) {
        openHistoryPage();
    }

    /**
     * Sets selectedAccount, which getFundAccountNo reads for every request, and fills the name,
     * type and number; an empty account number leaves the number view unchanged.
     */
    private void bindAccountInfo(LoginResponse.FundAccount fundAccount) {
        TextView accountTypeTv = findViewById(R.id.account_type_iv);
        TextView titleTv = findViewById(R.id.title_tv);
        TextView fundAccountTv = findViewById(R.id.fund_account_tv);

        selectedAccount = fundAccount;

        accountTypeTv.setText(getAccountName(fundAccount));
        titleTv.setText(getAccountTypeText(fundAccount));

        if (!TextUtils.isEmpty(fundAccount.getFundAccount())) {
            fundAccountTv.setText("(" + fundAccount.getFundAccount() + ")");
        }
    }

    /**
     * 重新获取初始数据并校验，通过后申请兑换
     */
    private void showConfirmDialog(final double sourceAmt, final double targetAmt) {

        // Fetches a one-off init response, applies it, then checks in order: source amount against
        // maxAmount, target amount against minAmount, frozen user or account, the apply flag, the
        // date flag, US and HK trading, the remaining quota and the approval threshold. The first
        // failing check shows its message and stops; passing all of them applies with from = 0.
        String sourceCurrency = (String) currencyLeftLayout.getTag();
        if (sourceCurrency == null) {
            return;
        }
        String targetCurrency = (String) currencyRightLayout.getTag();
        if (targetCurrency == null) {
            return;
        }
        /** 显示loading */
        DialogHelper.createLoadingDialog(this, false);
        // This subscription does not store its handle in initDisposable, so disposeRequests does
        // not cancel it.
        TradeLoader.get().initCurrencyExchange(sourceCurrency, targetCurrency, getFundAccountNo()).subscribe(new NextObserver<BaseResponse<InitCurrencyExchangeResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogHelper.dismissLoading();
            }

            @Override
            public void onNext(BaseResponse<InitCurrencyExchangeResponse> response) {
                super.onNext(response);

                DialogHelper.dismissLoading();

                final InitCurrencyExchangeResponse rateData = response.getData();

                if (response.isSuccess() && rateData != null) {
                    applyInitResponse(rateData);

                    // The checks below run after applyInitResponse, so they use the fresh limits
                    // rather than those seen when the button was pressed.
                    tipsTv.setVisibility(View.GONE);
                    indicatorOut.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);

                    /** 申请的金额超出最大可申请金额 */
                    if (sourceAmt > maxAmount.doubleValue()) {
                        showTipsOnly();
                        tipsTv.setText(R.string.error_max_apply);
                        return;
                    }

                    /** 申请的金额低于最小可申请金额 */
                    if (targetAmt < minAmount.doubleValue()) {
                        showTipsOnly();
                        tipsTv.setText(String.format(getString(R.string.error_min_apply),
                                AppUtils2.formatTruncated(2, minAmount.doubleValue())));
                        return;
                    }


                    // A status value of 1 on either the user or the account shows the
                    // frozen-account message.
                    if (rateData.getUserStatus() == 1 || rateData.getAccountStatus() == 1) {

                        DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "",
                                getString(R.string.account_freeze), CurrencyExchangeActivity::dismissFreeze, getString(R.string.get_it));

                        return;

                    }

                    /** 当前用户不可申请换汇 */
                    if (!rateData.isCanApplyExchangeFlag()) {
                        DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", getString(R.string.exchange_no), CurrencyExchangeActivity::dismissNoExchange, getString(R.string.get_it));
                        return;
                    }

                    /** 当前时间不可申请换汇 */
                    if (!rateData.isCanApplyExchangeDateFlag()) {
                        DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", getString(R.string.exchange_no_date), CurrencyExchangeActivity::dismissNoDate, getString(R.string.get_it));
                        return;
                    }

                    /** 美股或港股不可交易 */
                    if (!rateData.isCanTradeInUS() || !rateData.isCanTradeInHK()) {
                        DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", getString(R.string.trade_liquidate), CurrencyExchangeActivity::dismissLiquidate, getString(R.string.get_it));

                        return;
                    }

                    // Example: remainAmount 1000 and targetAmt 1200 show how much is left in the
                    // target currency; remainAmount 0 shows the quota-used message instead.
                    if (targetAmt > remainAmount) {
                        final String remainTip;
                        if (remainAmount > 0) {
                            remainTip = String.format(getString(R.string.exchange_remain), AppUtils2.formatTruncated(2, remainAmount) + getCurrencyName((String) currencyRightLayout.getTag()));
                        } else {
                            remainTip = getString(R.string.exchange_over);
                        }
                        DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", remainTip, CurrencyExchangeActivity::dismissRemain, getString(R.string.get_it));
                        return;
                    }

                    // At or above approveAmount the user must accept an approval prompt, whose
                    // confirm applies with from = 1 and whose cancel does nothing.
                    if (targetAmt >= approveAmount) {
                        DialogHelper.showTitleDialog(CurrencyExchangeActivity.this, getString(R.string.exchange_examine), this::retryExchange, CurrencyExchangeActivity::dismissExamine);
                        return;
                    }

                    ensureTradeLogin(0);

                } else {
                    DialogHelper.showErrorToastNow(response.getMsg());
                }

            }

            // The method reference in the approval prompt resolves to this observer's method.
            private void retryExchange() {
                ensureTradeLogin(1);
            }
        });
    }


    /**
     * Empty button actions for the message dialogs: pressing the button runs nothing in this
     * class.
     */
    private static void dismissFreeze() {

    }


    private static void dismissLiquidate() {
    }

    private static void dismissRemain() {
    }

    private static void dismissExamine() {

    }

    private static void dismissNoDate() {

    }

    private static void dismissNoExchange() {

    }


    /**
     * 申请兑换
     */
    private void applyExchange(int from) {

        // Sends the typed source amount; an empty field or a missing currency tag sends nothing.
        // Zero passes the amount < 0 check here, though the earlier checks stop it.
        if (TextUtils.isEmpty(inputOut.getText())) { return; }
        double amount = Double.parseDouble(inputOut.getText().toString());
        if (amount < 0) { return; }

        String sourceCurrency = (String) currencyLeftLayout.getTag();
        if (sourceCurrency == null) {
            return;
        }
        String targetCurrency = (String) currencyRightLayout.getTag();
        if (targetCurrency == null) {
            return;
        }

        // The request is tied to the activity lifecycle through bindToLifecycle and wrapped in
        // TipTransformer.
        TradeLoader.get().applyCurrencyExchange(amount, sourceCurrency, targetCurrency, getFundAccountNo()).compose(bindToLifecycle()).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                // On success the result dialog opens and one extra init request refreshes balances
                // and limits.
                if (response.isSuccess()) {
                    showExchangeResult(from);
                    fetchInitCurrency();
                } else if (response.getCode() == 100058) {
                    // The cached trade login is cleared and ensureTradeLogin runs again, so unless
                    // ACCOUNT_LOGIN is supported the user sees the trade login dialog and the same
                    // request is resent on success.
                    SingleManager.getUserInfo().setTradeLogin(false);
                    ensureTradeLogin(from);
                } else if (response.getCode() == 408962) {
                    // The next two codes show the same messages as the apply and date flag checks
                    // in showConfirmDialog; the four after them match the quota, approval, minimum
                    // and maximum checks, and the last two also disable the button.
                    DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", getString(R.string.exchange_no), this::dismissNoExchange, getString(R.string.get_it));
                } else if (response.getCode() == 408963) {
                    DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", getString(R.string.exchange_no_date), this::dismissNoDate, getString(R.string.get_it));
                } else if (response.getCode() == 408964) {
                    /** 超出换汇额度 */
                    String remainTip;
                    if (remainAmount > 0) {
                        remainTip = String.format(getString(R.string.exchange_remain), AppUtils2.formatTruncated(2, remainAmount) + getCurrencyName((String) currencyRightLayout.getTag()));
                    } else {
                        remainTip = getString(R.string.exchange_over);
                    }
                    DialogHelper.showMessageDialog(CurrencyExchangeActivity.this, "", remainTip, this::dismissOverLimit, getString(R.string.get_it));
                } else if (response.getCode() == 408965) {
                    /** 申请的金额超出阈值,走审批 */
                    DialogHelper.showTitleDialog(CurrencyExchangeActivity.this, getString(R.string.exchange_examine), this::retryExchange, this::dismissExamine);
                } else if (response.getCode() == 408966) {
                    /** 申请的金额低于最小可申请金额 */
                    showTipsOnly();
                    tipsTv.setText(getString(R.string.error_less_min));
                    exchangeBtn.setEnabled(false);
                } else if (response.getCode() == 408967) {
                    /** 申请的金额超出最大可申请金额 */
                    showTipsOnly();
                    tipsTv.setText(R.string.error_max_apply);
                    exchangeBtn.setEnabled(false);
                } else {
                    DialogHelper.showErrorToastNow(response.getMsg());
                }
            }

            // Empty button actions local to this observer, used by the method references above.
            private void dismissOverLimit() {
            }

            private void dismissNoExchange() {
            }

            private void dismissNoDate() {
            }

            private void dismissExamine() {
            }

            // Confirming the approval prompt resends through ensureTradeLogin with from = 1.
            private void retryExchange() {
                ensureTradeLogin(1);
            }
        });
    }

    /**
     * Margin accounts get the margin type label, all others the cash label.
     */
    private String getAccountTypeText(LoginResponse.FundAccount fundAccount) {
        return getString(fundAccount.isMargin() ? R.string.account_type_margin
                : R.string.account_type_cash);
    }

    private String getAccountName(LoginResponse.FundAccount fundAccount) {
        return ResUtils.getString(fundAccount.isMargin() ? R.string.margin_account_name
                : R.string.cash_account_name);
    }

    /**
     * Cancels any earlier poll and request, shows a loading dialog, then starts a timer whose
     * first tick is immediate and whose later ticks come every getCurrencyFreq() seconds; each
     * tick sends one init request. Every pair, account or rate tap calls this again, which
     * restarts the cycle.
     */
    private void loadInitData() {

        disposeRequests();

        DialogHelper.createLoadingDialog(this, false);

        Observable.interval(0L, GlobalSettingManager.getInstance().getCurrencyFreq(), TimeUnit.SECONDS).subscribe(new NextObserver<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                refreshDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                fetchInitCurrency();
            }
        });
    }

    /**
     * 刷新源币种文字
     */
    private void updateSourceCurrencyTitle() {
        // A missing tag leaves the source title unchanged.
        Object tag = currencyLeftLayout.getTag();
        if (tag == null) { return; }
        coinLeftTv.setText(getCurrencyName((String) tag));
    }

    /**
     * Converts the target amount in inTV back to a source amount: divide by exchangeRate and
     * truncate to 2 decimals, and if that amount converted forward falls short of the typed
     * target, take the 2-decimal ceiling instead. Example: target 10 at rate 3 gives 3.333...,
     * truncated to 3.33; 3.33 times 3 is 9.99, below 10, so 3.34 is used. Null or empty input
     * gives empty text.
     */
    private SpannableStringBuilder formatInputAmount(TextView inTV) {
        // USD小于HKD:24/7.8333=3.12
        SpannableStringBuilder sb = new SpannableStringBuilder();
        double input = 0;
        try {
            if (inTV != null) {
                input = Double.parseDouble(inTV.getText().toString());
            }
        } catch (Throwable t) {
            if (!TextUtils.isEmpty(inTV.getText().toString())) {
                /** 计算 */
                double divide = DecimalMath.divide(input, exchangeRate);
                divide = AppUtils2.truncateDouble(divide, 2);

                /** 如果换算后逆向的不足原金额则向上取整 */
                if (divide * exchangeRate < input) {
                    divide = AppUtils2.ceilDouble(input / exchangeRate, 2);
                }
                sb.append(AppUtils2.formatTruncated(2, Double.parseDouble(BigDecimal.valueOf(divide).toPlainString())));
            } else {
                sb.append("");
            }
            throw t;
        }

        // Same rounding rule as in the catch branch: the source amount is raised only when
        // truncation would not cover the typed target.
        if (inTV == null || TextUtils.isEmpty(inTV.getText().toString())) {
            sb.append("");
        } else {

            /** 计算 */
            double divide = DecimalMath.divide(input, exchangeRate);
            divide = AppUtils2.truncateDouble(divide, 2);

            /** 如果换算后逆向的不足原金额则向上取整 */
            if (divide * exchangeRate < input) {
                divide = AppUtils2.ceilDouble(input / exchangeRate, 2);
            }

            sb.append(AppUtils2.formatTruncated(2, Double.parseDouble(BigDecimal.valueOf(divide).toPlainString())));
        }

        return sb;
    }

    /**
     * 选择目标货币
     */
    private void onTargetCurrencySelected(String targetCurrency) {

        // Picking the current source swaps the pair; unlike the source picker, no allowed-pairs
        // check is made here.
        String oldSourceCurrency = (String) currencyLeftLayout.getTag();
        String oldTargetCurrency = (String) currencyRightLayout.getTag();

        if (targetCurrency.equals(oldSourceCurrency)) {
            /** 交换 */
            currencyLeftLayout.setTag(oldTargetCurrency);
        }
        currencyRightLayout.setTag(targetCurrency);
        refreshCurrencyUi();
        loadInitData();
    }

    /**
     * Polling stops whenever the screen is not in front, so no init requests run in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();

        disposeRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Polling and the notice restart on every resume, matching the disposal in onPause and
        // onStop.
        loadInitData();
        fetchNotice();
    }

    @Override
    public void onStop() {
        super.onStop();

        disposeRequests();
    }
}
