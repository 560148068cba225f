/*
 * Landscape data panel that shows one of two grids of quote fields. bindTradeData fills the
 * time-share grid (handicapView) from a QuotePoint and hides the K-line grid. bindQuoteState fills
 * the K-line grid (handicapViewAlt) from a KLinePoint and hides the time-share grid. Each bind
 * returns at once when no stock is set, then builds the grid's labels, then writes values coloured
 * by sign. useFormattedName is set from the market status in bindQuoteState and decides whether
 * the K-line grid carries an extra row for post-market volume and amount.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.kline.KLinePoint;
import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;
import app.util2.UIUtil;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AbstractQuoteEventView;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import quote.QuotePoint;

public class CrossSuspendLandLayout extends AbstractQuoteEventView {

    public CrossSuspendLandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays out the time-share grid as five columns. Row 0 holds price, change, volume and two
     * empty placeholders; row 1 holds average price, rate of change and turnover amount. Padding
     * is reapplied on every call, but labels are added only once.
     */
    private void setupTimeHeaders() {
        timeText.setPadding(UIUtil.dpToPx(12.0F), UIUtil.dpToPx(8.0F), 0, 0);
        // Any existing cell means the labels are already in place, so returning here keeps
        // repeated binds from appending a second set of labels.
        if (handicapView.getItemCount() > 0) {
            return;
        }
        handicapView.setColumnCount(5);
        handicapView.addCellRes(R.string.price);
        handicapView.addCellRes(R.string.optionalStockManager_change);
        handicapView.addCellRes(R.string.stock_detail_vol);
        handicapView.addEmptyCell();
        handicapView.addEmptyCell();
        handicapView.addCellRes(R.string.average_price);
        handicapView.addCellRes(R.string.optionalStockManager_roc);
        handicapView.addCellRes(R.string.stock_detail_sum_trade);
    }

    /**
     * Lays out the K-line grid. With the post-market row shown, the bottom margin, top padding and
     * vertical spacing shrink from 8 dp to 4 dp and the horizontal spacing from 18 dp to 16 dp, so
     * the extra row fits. Example: a US STM stock bound with market status 9 takes the 4 dp branch
     * and expects 12 cells.
     */
    private void setupKlineHeaders() {
        boolean isUsPostMarket = (stock.isStmStock() && useFormattedName);
        if (isUsPostMarket) {
            ((ViewGroup.MarginLayoutParams)handicapViewAlt.getLayoutParams()).setMargins(UIUtil.dpToPx(12.0F), 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(4.0F));
            timeText.setPadding(UIUtil.dpToPx(12.0F), UIUtil.dpToPx(4.0F), 0, 0);
            handicapViewAlt.setItemSpacing(UIUtil.dpToPx(16.0F), UIUtil.dpToPx(4.0F));
        } else {
            ((ViewGroup.MarginLayoutParams)handicapViewAlt.getLayoutParams()).setMargins(UIUtil.dpToPx(12.0F), 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(8.0F));
            timeText.setPadding(UIUtil.dpToPx(12.0F), UIUtil.dpToPx(8.0F), 0, 0);
            handicapViewAlt.setItemSpacing(UIUtil.dpToPx(18.0F), UIUtil.dpToPx(8.0F));
        }
        // Same condition as isUsPostMarket: ten cells for two full rows, twelve when the two
        // post-market labels are added.
        int n =(useFormattedName && stock.isStmStock()) ? 12 : 10;
        // Labels are rebuilt only when the cell count differs from the expected layout.
        if (handicapViewAlt.getItemCount() == n) {
            return;
        }
        handicapViewAlt.setColumnCount(5);
        handicapViewAlt.addCellRes(R.string.open_price);
        handicapViewAlt.addCellRes(R.string.stock_detail_high);
        handicapViewAlt.addCellRes(R.string.optionalStockManager_change);
        handicapViewAlt.addCellRes(R.string.index_vol);
        handicapViewAlt.addCellRes(R.string.stock_detail_turnover);
        handicapViewAlt.addCellRes(R.string.close_price);
        handicapViewAlt.addCellRes(R.string.stock_detail_low);
        handicapViewAlt.addCellRes(R.string.optionalStockManager_roc);
        handicapViewAlt.addCellRes(R.string.index_turnover);
        // Pads row 1 to five columns, so the post-market labels start at row 2, column 0.
        handicapViewAlt.addEmptyCell();
        if (isUsPostMarket) {
            handicapViewAlt.addCellRes(R.string.stockdetail_post_volume);
            handicapViewAlt.addCellRes(R.string.stockdetail_post_anount);
        }
    }

    /**
     * Fills the time-share grid from a trade point, shows it and hides the K-line grid. Price and
     * change share one colour, taken from the sign of change.
     */
    @Override
    public void bindTradeData(QuotePoint info, int marketStatus) {
        if (stock == null) {
            return;
        }
        super.bindTradeData(info, marketStatus);
        setupTimeHeaders();
        handicapView.setVisibility(VISIBLE);
        handicapViewAlt.setVisibility(GONE);

        // Cells 3 and 4 of row 0 are the empty placeholders from setupTimeHeaders.
        handicapView.setCellVisibilityAt(0, 3, View.INVISIBLE);
        handicapView.setCellVisibilityAt(0, 4, View.INVISIBLE);
        int color = StockUtils.getPriceColor(info.change);
        handicapView.setCellValueWithColor(0, 0, AppUtils2.formatOrDash(getPriceBase(), info.price), color);
        handicapView.setCellValueWithColor(0, 1, AppUtils2.formatSignedFixed(getPriceBase(), info.change), color);
        // US options show volume in the option contract unit; every other stock uses the stock
        // unit string.
        handicapView.setCellValue(0, 2, ResUtils.getFormattedString(stock != null && stock.isUSStockOpt() ? R.string.option_chain_unit : R.string.stock_unit_str, QuoteTextFormatter.formatAmount(info.volume)));

        handicapView.setCellValue(1, 0, AppUtils2.formatFixed(getPriceBase(), info.avgPrice));
        // Rate of change is written with two decimals and a percent sign, coloured by its own
        // sign.
        handicapView.setCellValueWithColor(1, 1, AppUtils2.formatSignedFixed(2, info.roc) + "%", StockUtils.getPriceColor(info.roc));
        handicapView.setCellValue(1, 2, QuoteTextFormatter.formatAmount(info.amount));
        // The amount cell's visibility and the volume label are reset first, because an earlier HK
        // index stock may have changed them on this reused grid.
        handicapView.setCellVisibilityAt(1, 2, View.VISIBLE);
        handicapView.setCellLabelRes(0, 2, R.string.stock_detail_vol);
        if (stock != null) {
            // A US index hides the amount cell entirely (GONE). An HK index instead puts the
            // amount in row 0's volume slot, relabels it and leaves row 1's amount cell as an
            // invisible gap.
            if (stock.isUSStock()) {
                handicapView.setCellVisibilityAt(1, 2, stock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (stock.isHKStock() && stock.isIndexStock()) {
                handicapView.setCellVisibilityAt(1, 2, View.INVISIBLE);
                handicapView.setCellLabelRes(0, 2, R.string.stock_detail_sum_trade);
                handicapView.setCellValue(0, 2, QuoteTextFormatter.formatAmount(info.amount));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cross_land_data;
    }

    /**
     * The two grids are inherited fields that are assigned only here, by id, after the base class
     * has initialised its views.
     */
    @Override
    protected void initViews(Context context){
        super.initViews(context);
        handicapView = findViewById(R.id.time_handicap_view);
        handicapViewAlt = findViewById(R.id.kline_handicap_view);
    }

    /**
     * Fills the K-line grid from a K-line point. Open, high, close and low are each coloured by
     * their difference from the previous close. Example: open 10.5 with preClose 10.0 gives
     * getPriceColor(0.5), the colour for a rise.
     */
    @Override
    public void bindQuoteState(KLinePoint info, int marketStatus) {
        if (stock == null) {
            return;
        }
        // Must be set before setupKlineHeaders and the post-market block below, because both read
        // it.
        useFormattedName = marketStatus >= 7 ;
        super.bindQuoteState(info, marketStatus);
        setupKlineHeaders();
        handicapViewAlt.setVisibility(VISIBLE);
        handicapView.setVisibility(GONE);
        int color = StockUtils.getPriceColor(info.open - info.preClose);
        handicapViewAlt.setCellValueWithColor(0, 0, AppUtils2.formatOrDash(getPriceBase(), info.open), color);
        handicapViewAlt.setCellValueWithColor(0, 1, AppUtils2.formatOrDash(getPriceBase(), info.high), StockUtils.getPriceColor(info.high - info.preClose));
        handicapViewAlt.setCellValueWithColor(0, 2, AppUtils2.formatSignedFixed(getPriceBase(), info.change), StockUtils.getPriceColor(info.change));
        // Volume uses the option contract unit for US options and the stock detail unit otherwise,
        // filled in through String.format.
        String message = String.format(ResUtils.getString(stock != null && stock.isUSStockOpt() ? R.string.option_chain_unit : R.string.stock_detail_unit), QuoteTextFormatter.formatAmount(info.volume));
        handicapViewAlt.setCellValue(0, 3, message);
        String txt = AppUtils2.formatFixed(2, info.turnoverRate) + "%";
        handicapViewAlt.setCellValue(0, 4, txt);

        handicapViewAlt.setCellValueWithColor(1, 0, AppUtils2.formatOrDash(getPriceBase(), info.close), StockUtils.getPriceColor(info.close - info.preClose));
        handicapViewAlt.setCellValueWithColor(1, 1, AppUtils2.formatOrDash(getPriceBase(), info.low), StockUtils.getPriceColor(info.low - info.preClose));
        handicapViewAlt.setCellValueWithColor(1, 2, AppUtils2.formatSignedFixed(2, info.roc) + "%", StockUtils.getPriceColor(info.roc));
        handicapViewAlt.setCellValue(1, 3, QuoteTextFormatter.formatAmount(info.amount));
        // The turnover-rate cell written just above is made invisible here; the amount cell's
        // visibility and the volume label are reset before the market-specific overrides below.
        handicapViewAlt.setCellVisibilityAt(0, 4, View.INVISIBLE);
        handicapViewAlt.setCellVisibilityAt(1, 3, View.VISIBLE);
        handicapViewAlt.setCellLabelRes(0, 3, R.string.stock_detail_vol);
        if (stock != null) {
            // Same market rules as bindTradeData, shifted one column: a US index hides amount
            // (GONE), and an HK index moves amount into the volume cell.
            if (stock.isUSStock()) {
                handicapViewAlt.setCellVisibilityAt(1, 3, stock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (stock.isHKStock() && stock.isIndexStock()) {
                handicapViewAlt.setCellVisibilityAt(1, 3, View.INVISIBLE);
                handicapViewAlt.setCellLabelRes(0, 3, R.string.stock_detail_sum_trade);
                handicapViewAlt.setCellValue(0, 3, QuoteTextFormatter.formatAmount(info.amount));
            }
            // Row 2 exists only when setupKlineHeaders built the twelve-cell layout, which happens
            // under this same condition.
            if (stock.isStmStock() && useFormattedName) {
                String postVol = ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatAmount(info.postVolume));
                handicapViewAlt.setCellValue(2, 0, postVol);

                handicapViewAlt.setCellValue(2, 1, QuoteTextFormatter.formatAmount(info.postAmount));
            }
        }
    }

    @Override
    public void setQuoteInfo(QuoteInfo info) {
        super.setQuoteInfo(info);
    }
}
