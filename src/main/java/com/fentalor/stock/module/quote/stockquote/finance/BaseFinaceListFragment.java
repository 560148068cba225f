/*
 * Abstract base for a finance summary screen with three panels: income figures, balance-sheet
 * figures and cash-flow figures. getBundleData resolves the stock. initBaseView then binds every
 * panel's views and calls the subclass's refreshData, which fills the bound TextViews through
 * setNumberText and setPercentText. Each panel is a StateLayout with its own empty text, a unit
 * label, and a clickable header that opens the matching web detail page for the stock. The bind
 * methods read secuId, so getBundleData must have run before initBaseView. refresh() from
 * Refreshable simply reruns refreshData.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.Stock;

import com.jakewharton.rxbinding4.view.RxView;

import app.quote.calc.NumberFormatter;
import app.quote.calc.QuoteTextFormatter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import refresh.Refreshable;

import app.util2.AppUtils2;

public abstract class BaseFinaceListFragment extends BaseFragment implements Refreshable {
    protected StateLayout profitLayout;
    protected TextView profitUnit, profitYear, totalRevenuesYoy, totalRevenues, grossProfitYoy, grossProfit,
            grossMarginYoy, grossMargin, netIncomeYoy, netIncome, netIncomeMarginYoy,
            netIncomeMargin, roaYoy, roa, roeYoy, roe, epsYoy, eps, profitSelect;

    protected StateLayout liabilityLayout;
    protected TextView liabilityUnit, liabilityYear, totalCurrentAssetsYoy, totalCurrentAssets, totalCurrentLiabilitiesYoy, totalCurrentLiabilities,
            currentRatioYoy, currentRatio, totalAssetsYoy, totalAssets, totalLiabilitiesYoy, totalLiabilities,
            liabilitiesRatioYoy, liabilitiesRatio, totalEquityYoy, totalEquity, liabilitySelect;

    protected StateLayout cashLayout;
    protected TextView cashUnit, cashYear,
            cashFromOperationsYoy, cashFromOperations, cashFromInvestingYoy, cashFromInvesting,
            cashFromFinancingYoy, cashFromFinancing, netChangeInCashYoy, netChangeInCash, cashSelect;

    /**
     * Stock that every panel refers to. It is set in getBundleData from the KEY_STOCK argument and
     * is used to build the three detail URLs.
     */
    protected Stock secuId;


    @Override
    protected void getBundleData(){
        super.getBundleData();
        // getArguments is null when the fragment was created without a bundle; secuId then stays
        // null and reaches the fallback below.
        if (getArguments() != null) {
            secuId = getArguments().getParcelable("KEY_STOCK");
        }
        // A missing or null KEY_STOCK argument falls back to a fixed hk stock. This keeps secuId
        // non-null when the bind methods build their detail URLs from secuId.getId().
        if (secuId == null) {
            secuId = Stock.newStock("hk", "HSI");
        }
    }

    /**
     * Returns true when NumberFormatter.isValid rejects d. Callers read true as "nothing to show"
     * and print "--" instead of a number.
     */
    public boolean isValidValue(double d) {
        return !NumberFormatter.isValid(d);
    }

    /**
     * Views are bound before refreshData, so the subclass finds every panel field set when it
     * starts writing values into them.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        bindProfitView(view);
        bindLiabilityView(view);
        bindCashView(view);
        refreshData();
    }

    /**
     * Only the entering transition gets the left_in_right animation. Returning null for the exit
     * leaves the default fragment transition in place.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(mActivity, R.anim.left_in_right);
        } else {
            return null;
        }
    }

    protected abstract void refreshData();

    /**
     * Writes "--" for values that isValidValue flags. Otherwise it writes the value with two fixed
     * decimals and a percent sign, so 12.5 shows as 12.50%.
     */
    public void setPercentText(double value, TextView textView) {
        if (isValidValue(value)) {
            textView.setText("--");
        } else {
            textView.setText(AppUtils2.formatFixed(2, value) + "%");
        }
    }

    /**
     * Binds the balance-sheet panel, where each metric has a value view and a matching Yoy view.
     * The URL is built once here from secuId with type=balance and is captured by the click
     * observer.
     */
    protected void bindLiabilityView(View view) {
        liabilityLayout = view.findViewById(R.id.state_liability_layout);
        liabilityLayout.setEmptyText(R.string.has_no_liability);
        String url = UrlUtils.buildMainUrl("/webapp/market/finance.html?symbol=" + (secuId.getId()) + "&type=balance");
        // throttleFirst keeps only the first tap in any 500 ms window, so a quick double tap opens
        // the detail page once.
        RxView.clicks(view.findViewById(R.id.ll_liability))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit event) {
                        super.onNext(event);
                        CommonWebViewActivity.startWithTitleAndUrl(getContext(),
                                getString(R.string.financial_detail), url);
                    }
                });
        liabilityUnit = view.findViewById(R.id.tv_liability_current_ype);//单位
        // The unit label is filled from resource strings at bind time, before any data arrives.
        liabilityUnit.setText(ResUtils.getFormattedString(R.string.unit_str, ResUtils.getString(R.string.stock_value_default)));

        liabilityYear = view.findViewById(R.id.tv_liability_year);

        totalCurrentAssetsYoy = view.findViewById(R.id.tv_total_current_assets_yoy);//总流动资产
        totalCurrentAssets = view.findViewById(R.id.total_current_assets);

        totalCurrentLiabilitiesYoy = view.findViewById(R.id.tv_total_current_liabilities_yoy);//总流动负债
        totalCurrentLiabilities = view.findViewById(R.id.tv_total_current_liabilities);

        currentRatioYoy = view.findViewById(R.id.tv_current_ratio_yoy);//流动比
        currentRatio = view.findViewById(R.id.tv_current_ratio);

        totalAssetsYoy = view.findViewById(R.id.tv_total_assets_yoy);//总资产
        totalAssets = view.findViewById(R.id.tv_total_assets);

        totalLiabilitiesYoy = view.findViewById(R.id.tv_total_liabilities_yoy);//总负债
        totalLiabilities = view.findViewById(R.id.tv_total_liabilities);

        liabilitiesRatioYoy = view.findViewById(R.id.tv_liabilities_ratio_yoy);//资产负债率
        liabilitiesRatio = view.findViewById(R.id.tv_liabilities_ratio);

        totalEquityYoy = view.findViewById(R.id.tv_total_equity_yoy);//根据总股总权
        totalEquity = view.findViewById(R.id.tv_total_equity);

        liabilitySelect = view.findViewById(R.id.tv_liability_select);
    }

    /**
     * Refreshable entry point; it reloads through the same refreshData path that initBaseView uses
     * on first display.
     */
    @Override
    public void refresh() {
        refreshData();
    }

    /**
     * Uses the same "--" rule as setPercentText, but valid values go through
     * QuoteTextFormatter.formatAmount and get no percent sign.
     */
    public void setNumberText(double value, TextView textView) {
        if (isValidValue(value)) {
            textView.setText("--");
        } else {
            textView.setText(QuoteTextFormatter.formatAmount(value));
        }
    }

    /**
     * Binds the income panel, which has the same shape as the balance panel. It links to the
     * type=income detail page and holds revenue, profit, margin, return and per-share metrics.
     */
    protected void bindProfitView(View view) {
        profitLayout = view.findViewById(R.id.state_profit_layout);
        profitLayout.setEmptyText(R.string.has_no_profit);
        String url = UrlUtils.buildMainUrl("/webapp/market/finance.html?symbol=" + (secuId.getId()) + "&type=income");
        RxView.clicks(view.findViewById(R.id.ll_profit))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit event) {
                        super.onNext(event);
                        CommonWebViewActivity.startWithTitleAndUrl(getContext(),
                                getString(R.string.financial_detail), url);
                    }
                });

        profitUnit = view.findViewById(R.id.tv_profit_current_type);//单位
        profitUnit.setText(ResUtils.getFormattedString(R.string.unit_str, ResUtils.getString(R.string.stock_value_default)));

        profitYear = view.findViewById(R.id.tv_profit_year);

        totalRevenuesYoy = view.findViewById(R.id.tv_total_revenues_yoy);//总收入
        totalRevenues = view.findViewById(R.id.tv_total_revenues);

        grossProfitYoy = view.findViewById(R.id.tv_gross_profit_yoy);//毛利
        grossProfit = view.findViewById(R.id.tv_gross_profit);

        grossMarginYoy = view.findViewById(R.id.tv_gross_margin_yoy);//毛利率
        grossMargin = view.findViewById(R.id.tv_gross_margin);

        netIncomeYoy = view.findViewById(R.id.tv_net_income_yoy);//净收入
        netIncome = view.findViewById(R.id.tv_net_income);

        netIncomeMarginYoy = view.findViewById(R.id.tv_net_income_margin_yoy);//净收入利润率
        netIncomeMargin = view.findViewById(R.id.tv_net_income_margin);

        roaYoy = view.findViewById(R.id.tv_roa_yoy);//资源回报率
        roa = view.findViewById(R.id.tv_roa);

        roeYoy = view.findViewById(R.id.tv_roe_yoy);//股权回报率
        roe = view.findViewById(R.id.tv_roe);

        epsYoy = view.findViewById(R.id.tv_eps_yoy);//摊薄每股收益
        eps = view.findViewById(R.id.tv_eps);

        profitSelect = view.findViewById(R.id.tv_profit_select);

    }


    /**
     * Binds the cash-flow panel the same way, with the type=cashflow detail page and four flow
     * metrics.
     */
    protected void bindCashView(View view) {
        cashLayout = view.findViewById(R.id.state_cash_layout);
        cashLayout.setEmptyText(R.string.has_no_cash);
        String url = UrlUtils.buildMainUrl("/webapp/market/finance.html?symbol=" + (secuId.getId()) + "&type=cashflow");
        RxView.clicks(view.findViewById(R.id.ll_cash))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit event) {
                        super.onNext(event);
                        CommonWebViewActivity.startWithTitleAndUrl(getContext(),
                                getString(R.string.financial_detail), url);
                    }
                });
        cashUnit = view.findViewById(R.id.tv_cash_current_ype);//单位
        cashUnit.setText(ResUtils.getFormattedString(R.string.unit_str, ResUtils.getString(R.string.stock_value_default)));
        cashYear = view.findViewById(R.id.tv_cash_year);

        cashFromOperationsYoy = view.findViewById(R.id.tv_cash_from_operations_yoy);//经营业务产生的现金流
        cashFromOperations = view.findViewById(R.id.tv_cash_from_operations);

        cashFromInvestingYoy = view.findViewById(R.id.tv_cash_from_investing_yoy);//投资产生的现金流
        cashFromInvesting = view.findViewById(R.id.tv_cash_from_investing);

        cashFromFinancingYoy = view.findViewById(R.id.tv_cash_from_financing_yoy);//融资产生的现金流
        cashFromFinancing = view.findViewById(R.id.tv_cash_from_financing);

        netChangeInCashYoy = view.findViewById(R.id.tv_net_change_in_cash_yoy);//现金期初期末净变化
        netChangeInCash = view.findViewById(R.id.tv_net_change_in_cash);

        cashSelect = view.findViewById(R.id.tv_cash_select);

    }
}
