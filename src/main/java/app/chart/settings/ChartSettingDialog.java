/*
 * Builds a bottom-anchored settings panel for one stock's chart from a single layout. Construction
 * reads the stored chart type, shape type and toggle values, sets them on the radio buttons and
 * check boxes, and only then attaches change listeners, so setting up the initial state raises no
 * events. After that, each user change writes its value to storage and posts a KLineRefreshEvent
 * tagged with requestCode on the shared RxBus. Card taps open the landscape, compare, settings or
 * market-quote screens, and most of them dismiss the panel. Reset restores the default values and
 * also posts a KLineResetEvent.
 */
package app.chart.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.gamma.sec.hk.R;
import com.fentalor.stock.cryptos.CryptoDetailActivity;
import com.fentalor.stock.cryptos.StockDetailLandActivity;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.kcompare.KCompareSelectActivity;
import com.fentalor.stock.module.quote.stockquote.KLineSettingActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.land.ChartsLandLayout;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.event.KLineRefreshEvent;
import event.KLineResetEvent;

import avgline.AvgLineConfig;

import app.quote.format.QuoteTextUtil;

import kline.settings.KLineSettingsRegistry;
import kline.settings.KlineCoreSettings;

import app.ui.dialog2.InputDialog;

import app.ui.util.DialogHelper;

import app.feature.FeatureType;

/**
 * K线设置面板
 */

public class ChartSettingDialog {
    /**
     * Cast to Activity for the dialog builder and the helper dialogs, so callers must pass an
     * Activity or those casts throw ClassCastException.
     */
    private final Context context;
    private final Stock stock;
    private InputDialog dialog;
    /**
     * Each of the three listener fields wraps a handler method, so one instance can be attached to
     * every button of its group.
     */
    @SuppressLint("NonConstantResourceId")
    private final CompoundButton.OnCheckedChangeListener chartTypeListener = (compoundButton, b) -> {
        onChartTypeChanged(compoundButton, b);
    };
    @SuppressLint("NonConstantResourceId")
    private final CompoundButton.OnCheckedChangeListener settingListener = (compoundButton, b) -> {
        onSettingChanged(compoundButton, b);
    };
    @SuppressLint("NonConstantResourceId")
    private final CompoundButton.OnCheckedChangeListener shapeListener = (compoundButton, b) -> {
        onShapeTypeChanged(compoundButton, b);
    };
    private RadioButton candleTypeRadio, lineTypeRadio, areaTypeRadio;
    private RadioButton fillShapeRadio, outlineShapeRadio, dashShapeRadio;
    private CheckBox priceLineCheck, extendedHoursCheck;
    private CheckBox companyActCheck; // 公司行动 notice
    private CheckBox fiveTsCheck; // 正常的5T线开关
    /**
     * Carried in every KLineRefreshEvent posted after a user change, identifying the caller's
     * request.
     */
    private int requestCode;
    /**
     * Field initializers run before the constructor body, so initDialog sees these stored values;
     * the shape type falls back to 0 when unset.
     */
    private int chartType = KLineSettingsRegistry.getAdjustedSettings().getAdjustType();
    private int shapeType = KlineCoreSettings.getStorage().getInt("key_shape_type", 0);

    public ChartSettingDialog(Context context, Stock stock, int requestCode) {
        this.context = context;
        this.stock = stock;
        this.requestCode = requestCode;
        // All views are found and wired here, so show() can be called right after construction.
        initDialog();
    }

    /**
     * Clears all three chart-type radios, so onChartTypeChanged can then re-check only the tapped
     * one and keep a single choice.
     */
    private void uncheckChartTypes() {
        candleTypeRadio.setChecked(false);
        lineTypeRadio.setChecked(false);
        areaTypeRadio.setChecked(false);
    }

    private void onDrawLineClick(View view) {
        openLandscape(true);
    }

    /**
     * Only a callback with checked true stores anything. It maps the tapped id to a type: l04
     * gives 1, l05 gives 0, and l06 re-checks the area radio and stores 2. A false callback only
     * clears the radios. CompoundButton does not re-notify listeners when setChecked runs on a
     * button that is already broadcasting, which keeps this re-checking from looping.
     */
    private void onChartTypeChanged(CompoundButton compoundButton, boolean checked) {
        uncheckChartTypes();
        if (checked) {
            switch (compoundButton.getId()) {
                case R.id.l04:
                    lineTypeRadio.setChecked(true);
                    chartType = 1;
                    break;
                case R.id.l05:
                    candleTypeRadio.setChecked(true);
                    chartType = 0;
                    break;
                case R.id.l06:
                    areaTypeRadio.setChecked(true);
                    chartType = 2;
                    break;
            }
            // flushIfChanged persists the new type before the refresh event goes out.
            KLineSettingsRegistry.getAdjustedSettings().setAdjustType(chartType);
            KLineSettingsRegistry.getAdjustedSettings().flushIfChanged();
            SingleManager.getRxBus().post(new KLineRefreshEvent(-1, requestCode));
        }
    }

    /**
     * Whichever box changed, all four current states are written, so storage matches the visible
     * boxes after any toggle.
     */
    private void onSettingChanged(CompoundButton compoundButton, boolean checked) {
        String settingType = compoundButton.getText().toString();
        KlineCoreSettings.getStorage().putBoolean("key_kline_price_line_open", priceLineCheck.isChecked());
        KlineCoreSettings.getStorage().putBoolean("key_kline_company_act_open", companyActCheck.isChecked());
        KlineCoreSettings.getStorage().putBoolean("key_line_five_ts_normal_open", fiveTsCheck.isChecked());
        // The extended-hours state is kept in AvgLineConfig instead of core storage.
        AvgLineConfig.INSTANCE.setExtendedHoursEnabled(extendedHoursCheck.isChecked());
        SingleManager.getRxBus().post(new KLineRefreshEvent(-1, requestCode));
    }

    /**
     * Shows an informational dialog built from two string resources. It is wired to the h6o view
     * in initSettingChecks.
     */
    private void showTipDialog(View view) {
        DialogHelper.dialog((Activity)context, null,
                ResUtils.getString(R.string.flx),
                ResUtils.getString(R.string.hxi),
                null,
                "",
                null,
                0,
                false,
                3);
    }

    /**
     * Hides the l9p section while the stored key_chart_type is 0 or 1 and shows it otherwise. For
     * example, after openMarketQuote writes 2, the section appears the next time it is built. A
     * shapeType outside 0 to 2 leaves no radio checked.
     */
    private void initShapeRadios() {
        View llModuleName = dialog.findViewById(R.id.l9p);
        if (SettingsCache.getSettings().getInt("key_chart_type", 0) <= 1) {
            llModuleName.setVisibility(View.GONE);
        } else {
            llModuleName.setVisibility(View.VISIBLE);
        }
        fillShapeRadio = dialog.findViewById(R.id.l5z);
        outlineShapeRadio = dialog.findViewById(R.id.l5i);
        dashShapeRadio = dialog.findViewById(R.id.l5y);
        switch (shapeType) {
            case 0:
                fillShapeRadio.setChecked(true);
                break;
            case 1:
                outlineShapeRadio.setChecked(true);
                break;
            case 2:
                dashShapeRadio.setChecked(true);
                break;
        }

        fillShapeRadio.setOnCheckedChangeListener(shapeListener);
        outlineShapeRadio.setOnCheckedChangeListener(shapeListener);
        dashShapeRadio.setOnCheckedChangeListener(shapeListener);
    }

    /**
     * A nonzero quote permission for the stock's market opens the landscape quote screen. It
     * reuses the detail activity's extras when called from StockDetailActivity, records chart type
     * 2, clears ChartsLandLayout.chipOff and dismisses. Without permission, a logged-out user goes
     * to login and a logged-in one goes to the quotes web page. Both of these paths leave the
     * panel open.
     */
    private void openMarketQuote() {
        if (SingleManager.getUserInfo().getQuotePermission(stock.getMarket()) != 0) {
            if (this.context instanceof StockDetailActivity) {
                Bundle bundle = ((StockDetailActivity) this.context).getIntentExtras();
                StockQuoteLandActivity.startActivity(this.context, bundle,true,false);
            } else {
                StockQuoteLandActivity.startActivity(this.context, stock, true, false);
            }

            SettingsCache.getSettings().putInt("key_chart_type", 2);
            ChartsLandLayout.chipOff = false;
            dialog.dismiss();
        } else {
            if (!SingleManager.getUserInfo().isLogin()) {
                LoginActivity.start(this.context);
            } else {
                // Any stock that is not a US stock gets the hk suffix.
                String USUrlSuffix = stock.isUSStock() ? "?market=us" : "?market=hk";
                CommonWebViewActivity.startWithTitleAndUrl(this.context, "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + USUrlSuffix);
            }
        }
    }

    /**
     * Each key has a default when unset: price line on, company action on, five-T off. Extended
     * hours is read from AvgLineConfig. Listeners are attached last, so the initial setChecked
     * calls post nothing.
     */
    private void initSettingChecks() {
        priceLineCheck = dialog.findViewById(R.id.l5d);
        boolean priceLineOpen = KlineCoreSettings.getStorage().getBoolean("key_kline_price_line_open", true);
        priceLineCheck.setChecked(priceLineOpen);
        boolean ysISOpen = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_ENTRY_EXIT);
        companyActCheck = dialog.findViewById(R.id.l5r);
        boolean storeCompanyActOpen = KlineCoreSettings.getStorage().getBoolean("key_kline_company_act_open", true);
        companyActCheck.setChecked(storeCompanyActOpen);

        fiveTsCheck = dialog.findViewById(R.id.a9);
        boolean storeFiveTsOpen = KlineCoreSettings.getStorage().getBoolean("key_line_five_ts_normal_open", false);
        fiveTsCheck.setChecked(storeFiveTsOpen);

        extendedHoursCheck = dialog.findViewById(R.id.a8);
        extendedHoursCheck.setChecked(AvgLineConfig.INSTANCE.isExtendedHoursEnabled());


        dialog.findViewById(R.id.h6o).setOnClickListener(this::showTipDialog);
        priceLineCheck.setOnCheckedChangeListener(settingListener);
        companyActCheck.setOnCheckedChangeListener(settingListener);
        fiveTsCheck.setOnCheckedChangeListener(settingListener);
        extendedHoursCheck.setOnCheckedChangeListener(settingListener);
    }

    private void onFullScreenClick(View view) {
        openLandscape(false);
    }

    /**
     * Crypto detail screens open StockDetailLandActivity with their own extras.
     * StockDetailActivity passes its extras to StockQuoteLandActivity, and any other context
     * passes the stock itself. showDrawline is true only from the draw-line card.
     */
    private void openLandscape(boolean showDrawline) {
        if (this.context instanceof StockDetailActivity) {
            Bundle bundle = ((StockDetailActivity) this.context).getIntentExtras();
            StockQuoteLandActivity.startActivity(this.context, bundle, true, showDrawline);
        } else if (this.context instanceof CryptoDetailActivity) {
            Bundle bundle = ((CryptoDetailActivity) this.context).getIntentExtras();
            StockDetailLandActivity.startActivity(this.context, bundle, true, showDrawline);
        } else {
            StockQuoteLandActivity.startActivity(this.context, stock, true, showDrawline);
        }

        dialog.dismiss();
    }

    private void onCompareClick(View view) {
        openCompare();
    }

    private void onSettingsClick(View view) {
        openKLineSettings();
    }

    /**
     * Follows the same clear-then-recheck pattern as onChartTypeChanged, but matches ids with
     * if/else and persists key_shape_type: l5z gives 0, l5i gives 1 and l5y gives 2.
     */
    private void onShapeTypeChanged(CompoundButton compoundButton, boolean checked) {
        uncheckShapeRadios();
        if (checked) {
            int id = compoundButton.getId();
            if (id == R.id.l5z) {
                fillShapeRadio.setChecked(true);

                shapeType = 0;
            } else if (id == R.id.l5i) {
                outlineShapeRadio.setChecked(true);

                shapeType = 1;
            } else if (id == R.id.l5y) {
                dashShapeRadio.setChecked(true);

                shapeType = 2;
            }

            KlineCoreSettings.getStorage().putInt("key_shape_type", shapeType);
            SingleManager.getRxBus().post(new KLineRefreshEvent(-1, requestCode));
        }
    }

    /**
     * Hides the fe section when the stored chart type is 0 or 1 or the stock is a crypto coin.
     * When resetToDefaults calls this again, the listeners are already attached, so re-checking
     * the radio for the new chartType can fire onChartTypeChanged. That stores the same value and
     * posts another refresh.
     */
    private void initChartTypeRadios() {
        View llModuleName = dialog.findViewById(R.id.fe);
        if (SettingsCache.getSettings().getInt("key_chart_type", 0) <= 1 || stock.isCryptosCoin()) {
            llModuleName.setVisibility(View.GONE);
        } else {
            llModuleName.setVisibility(View.VISIBLE);
        }
        candleTypeRadio = dialog.findViewById(R.id.l05);
        lineTypeRadio = dialog.findViewById(R.id.l04);
        areaTypeRadio = dialog.findViewById(R.id.l06);
        switch (chartType) {
            case 0:
                candleTypeRadio.setChecked(true);
                break;
            case 1:
                lineTypeRadio.setChecked(true);
                break;
            case 2:
                areaTypeRadio.setChecked(true);

                break;
        }

        candleTypeRadio.setOnCheckedChangeListener(chartTypeListener);
        lineTypeRadio.setOnCheckedChangeListener(chartTypeListener);
        areaTypeRadio.setOnCheckedChangeListener(chartTypeListener);
    }

    private void uncheckShapeRadios() {
        fillShapeRadio.setChecked(false);
        outlineShapeRadio.setChecked(false);
        dashShapeRadio.setChecked(false);
    }

    /**
     * Opens the full K-line settings screen and closes this panel.
     */
    private void openKLineSettings() {
        context.startActivity(new Intent(context, KLineSettingActivity.class));

        dialog.dismiss();
    }

    private void onChipClick(View view) {
        openMarketQuote();
    }

    private void onResetClick(View view) {
        showResetDialog();
    }

    /**
     * The confirm button runs resetToDefaults. Cancel leaves every setting unchanged.
     */
    private void showResetDialog() {
        DialogHelper.showTwoButtonDialog((Activity) context,
                "",
                ResUtils.getString(R.string.hrp),
                ResUtils.getString(R.string.sb),
                () -> {
                    resetToDefaults();
                },
                ResUtils.getString(R.string.nx),
                () -> {
                    // on click cancel, do nothing
                },
                false);
    }

    /**
     * The window is stretched to full width with content height and pinned to the bottom. The
     * three init methods run before any tap handler is wired, because the handlers dereference the
     * radio and check box fields they fill.
     */
    private void initDialog() {
        dialog = InputDialog.createBuilder((Activity) context)
                .setLayoutRes(R.layout.ck)
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); //可设置dialog的位置
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        initChartTypeRadios();
        initShapeRadios();
        initSettingChecks();
        dialog.findViewById(R.id.card_setting).setOnClickListener(this::onSettingsClick);
        dialog.findViewById(R.id.card_compare).setOnClickListener(this::onCompareClick);
        // The compare card is hidden without the compare feature or for crypto coins, and the chip
        // card is shown only when QuoteTextUtil allows chip distribution.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_KLINE_COMPARE) || stock.isCryptosCoin()) {
            dialog.findViewById(R.id.card_compare).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.card_chip).setOnClickListener(this::onChipClick);
        if (QuoteTextUtil.isChipDistributionEnabled(stock)){
            dialog.findViewById(R.id.card_chip).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.card_chip).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.iv_full_screen).setOnClickListener(this::onFullScreenClick);
        dialog.findViewById(R.id.xp).setOnClickListener(this::onDrawLineClick);
        // The draw-line card is hidden when the drawline feature is unsupported.
        if (!(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_DRAWLINE))){
            dialog.findViewById(R.id.xp).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.l5q).setOnClickListener(this::onResetClick);
    }

    /**
     * A null stock returns without dismissing. Crypto coins open the compare picker with a null id
     * instead of the stock's id.
     */
    private void openCompare() {
        if (stock == null) {
            return;
        }

        KCompareSelectActivity.start(context, stock.isCryptosCoin() ? null : stock.getId());

        dialog.dismiss();
    }

    /**
     * The chart type is reset to the default adjust type, flushed, and the radios are re-synced.
     * shapeType is set to 0 before initShapeRadios so the fill radio gets checked.
     */
    private void resetToDefaults() {
        chartType = KLineSettingsRegistry.getAdjustedSettings().getDefaultAdjustType();
        KLineSettingsRegistry.getAdjustedSettings().setAdjustType(chartType);
        KLineSettingsRegistry.getAdjustedSettings().flushIfChanged();
        initChartTypeRadios();
        shapeType = 0;
        KlineCoreSettings.getStorage().putInt("key_shape_type", 0);
        initShapeRadios();
        // These setChecked calls can fire settingListener, which already writes storage and posts
        // refreshes. The explicit writes below store the defaults whether or not any listener
        // fired.
        priceLineCheck.setChecked(true);
        companyActCheck.setChecked(true);
        extendedHoursCheck.setChecked(true);
        fiveTsCheck.setChecked(false);
        KlineCoreSettings.getStorage().putBoolean("key_kline_price_line_open", priceLineCheck.isChecked());
        KlineCoreSettings.getStorage().putBoolean("key_kline_company_act_open", companyActCheck.isChecked());
        AvgLineConfig.INSTANCE.setExtendedHoursEnabled(extendedHoursCheck.isChecked());
        KlineCoreSettings.getStorage().putBoolean("key_line_five_ts_normal_open", fiveTsCheck.isChecked());
        // This final refresh carries no requestCode and is followed by a KLineResetEvent.
        SingleManager.getRxBus().post(new KLineRefreshEvent(-1));
        SingleManager.getRxBus().post(new KLineResetEvent());
    }

    /**
     * Only displays the dialog that the constructor already built and wired.
     */
    public void show() {
        dialog.show();
    }

}
