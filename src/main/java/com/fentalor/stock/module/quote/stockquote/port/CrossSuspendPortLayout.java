/*
 * Floating quote panel with two three-column grids, only one of them shown at a time.
 * bindTradeData fills the first grid from a QuotePoint: price, change, volume, average price,
 * change rate and amount. bindQuoteState fills the second grid from a KLinePoint: open, high,
 * change, close, low, rate, volume, amount, turnover, and post-market volume and amount. initViews
 * must run before either bind method, because it looks up both grids and adds the cell labels
 * whose order the bind methods' (row, column) indices follow. Each bind call makes its own grid
 * visible, hides the other, and then applies overrides for US and HK index stocks.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AbstractQuoteEventView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;

import app.kline.KLinePoint;
import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;
import quote.QuotePoint;

public class CrossSuspendPortLayout extends AbstractQuoteEventView {

    /**
     * Gives the panel the floatBackground colour resource as its background.
     */
    public CrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResUtils.getColor(R.color.floatBackground));
    }

    @Override
    public void bindTradeData(QuotePoint quotePoint, int marketStatus) {
        // The superclass binds the point first. getPriceBase() goes in the slot where the rate
        // cells pass a fixed 2, so prices use the stock's own precision while percentages always
        // use two places.
        super.bindTradeData(quotePoint, marketStatus);

        // Showing this grid and hiding the other keeps the trade view and the K-line view mutually
        // exclusive. bindQuoteState does the reverse.
        handicapView.setVisibility(VISIBLE);
        handicapViewAlt.setVisibility(GONE);
        // Price and change are both coloured by the sign of the change. For example, a change of
        // -0.15 gives both cells the colour getPriceColor returns for a negative value.
        handicapView.setCellValueWithColor(0, 0,
                AppUtils2.formatOrDash(getPriceBase(), quotePoint.price),
                StockUtils.getPriceColor(quotePoint.change));
        handicapView.setCellValueWithColor(0, 1,
                AppUtils2.formatSignedFixed(getPriceBase(), quotePoint.change),
                StockUtils.getPriceColor(quotePoint.change));
        // Volume gets the option unit for US options and the stock unit otherwise. The null check
        // lets this run before any stock is set.
        handicapView.setCellValue(0, 2,
                QuoteTextFormatter.formatAmount(quotePoint.volume) + (stock != null && stock.isUSStockOpt() ? ResUtils.getString(R.string.option_unit) : ResUtils.getString(R.string.stock_unit)));

        handicapView.setCellValue(1, 0,
                AppUtils2.formatFixed(getPriceBase(), quotePoint.avgPrice));
        handicapView.setCellValueWithColor(1, 1,
                AppUtils2.formatSignedFixed(2, quotePoint.roc) + "%",
                StockUtils.getPriceColor(quotePoint.roc));
        handicapView.setCellValue(1, 2,
                QuoteTextFormatter.formatAmount(quotePoint.amount));

        // The default state is restored on every call because the same view is rebound as the
        // stock changes. Without this, an HK index's hidden amount cell and relabelled volume cell
        // would carry over to the next stock.
        handicapView.setCellVisibilityAt(1, 2, VISIBLE);
        handicapView.setCellLabelRes(0, 2, R.string.stock_detail_vol);
        if (stock != null) {
            if (stock.isUSStock()) {
                if (stock.isIndexStock()) {
                    // A US index has no amount cell; GONE removes it from the layout.
                    handicapView.setCellVisibilityAt(1, 2, GONE);
                }
            } else if (stock.isHKStock()) {
                if (stock.isIndexStock()) {
                    // An HK index keeps the amount slot's space with INVISIBLE. It shows the
                    // traded amount in row 0, column 2, under the sum-trade label, in place of
                    // volume.
                    handicapView.setCellVisibilityAt(1, 2, INVISIBLE);
                    handicapView.setCellLabelRes(0, 2, R.string.stock_detail_sum_trade);
                    handicapView.setCellValue(0, 2,
                            QuoteTextFormatter.formatAmount(quotePoint.amount));
                }
            }
        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        handicapView = findViewById(R.id.time_handicap_view);
        handicapViewAlt = findViewById(R.id.kline_handicap_view);
        // Labels are added three per row in row order. The six trade labels form rows 0 and 1. The
        // eleven K-line labels form rows 0 to 3, with row 3 holding only two cells, matching the
        // (row, column) pairs the bind methods use.
        handicapView.setColumnCount(3);
        handicapView.addCellRes(R.string.price);
        handicapView.addCellRes(R.string.optionalStockManager_change);
        handicapView.addCellRes(R.string.stock_detail_vol);
        handicapView.addCellRes(R.string.average_price);
        handicapView.addCellRes(R.string.optionalStockManager_roc);
        handicapView.addCellRes(R.string.stock_detail_sum_trade);

        handicapViewAlt.setColumnCount(3);
        handicapViewAlt.addCellRes(R.string.open_price);
        handicapViewAlt.addCellRes(R.string.stock_detail_high);
        handicapViewAlt.addCellRes(R.string.optionalStockManager_change);
        handicapViewAlt.addCellRes(R.string.close_price);
        handicapViewAlt.addCellRes(R.string.stock_detail_low);
        handicapViewAlt.addCellRes(R.string.optionalStockManager_roc);
        handicapViewAlt.addCellRes(R.string.stock_detail_vol);
        handicapViewAlt.addCellRes(R.string.stock_detail_sum_trade);
        handicapViewAlt.addCellRes(R.string.stock_detail_turnover);
        handicapViewAlt.addCellRes(R.string.stockdetail_post_volume);
        handicapViewAlt.addCellRes(R.string.stockdetail_post_anount);
    }

    @Override
    public void bindQuoteState(KLinePoint kLinePoint, int marketStatus) {
        // Without a stock nothing is bound, not even the superclass state, so the grid keeps its
        // previous content.
        if (stock == null)
            return;

        // This is assigned before the superclass call, so any use of it during that call, and the
        // post-market check below, see the value for this market status.
        useFormattedName = marketStatus >= 7;

        super.bindQuoteState(kLinePoint, marketStatus);

        handicapViewAlt.setVisibility(VISIBLE);
        handicapView.setVisibility(GONE);
        // Open, high, close and low are coloured by their distance from the previous close. For
        // example, an open of 10.20 against a preClose of 10.00 passes +0.20 and gets the same
        // colour as a positive change.
        handicapViewAlt.setCellValueWithColor(0, 0,
                AppUtils2.formatOrDash(getPriceBase(), kLinePoint.open),
                StockUtils.getPriceColor(kLinePoint.open - kLinePoint.preClose));
        handicapViewAlt.setCellValueWithColor(0, 1,
                AppUtils2.formatOrDash(getPriceBase(), kLinePoint.high),
                StockUtils.getPriceColor(kLinePoint.high - kLinePoint.preClose));
        handicapViewAlt.setCellValueWithColor(0, 2,
                AppUtils2.formatSignedFixed(getPriceBase(), kLinePoint.change),
                StockUtils.getPriceColor(kLinePoint.change));

        handicapViewAlt.setCellValueWithColor(1, 0,
                AppUtils2.formatOrDash(getPriceBase(), kLinePoint.close),
                StockUtils.getPriceColor(kLinePoint.close - kLinePoint.preClose));
        handicapViewAlt.setCellValueWithColor(1, 1,
                AppUtils2.formatOrDash(getPriceBase(), kLinePoint.low),
                StockUtils.getPriceColor(kLinePoint.low - kLinePoint.preClose));
        handicapViewAlt.setCellValueWithColor(1, 2,
                AppUtils2.formatSignedFixed(2, kLinePoint.roc) + "%",
                StockUtils.getPriceColor(kLinePoint.roc));

        // Volume is placed into a formatted string resource: the option-chain unit for US options,
        // the amount unit otherwise.
        handicapViewAlt.setCellValue(2, 0,
                ResUtils.getFormattedString(stock != null && stock.isUSStockOpt() ?
                        R.string.option_chain_unit : R.string.unit_amount, QuoteTextFormatter.formatAmount(kLinePoint.volume)));
        handicapViewAlt.setCellValue(2, 1,
                QuoteTextFormatter.formatAmount(kLinePoint.amount));
        handicapViewAlt.setCellValue(2, 2,
                AppUtils2.formatFixed(2, kLinePoint.turnoverRate) + "%");

        // These defaults are reapplied on every call. The turnover cell is filled above but stays
        // hidden for every stock, and the amount cell is made visible again before the market
        // overrides run.
        handicapViewAlt.setCellVisibilityAt(2, 2, GONE);
        handicapViewAlt.setCellVisibilityAt(2, 1, VISIBLE);
        handicapViewAlt.setCellLabelRes(2, 0, R.string.stock_detail_vol);
        if (stock != null) {
            if (stock.isUSStock()) {
                if (stock.isIndexStock()) {
                    handicapViewAlt.setCellVisibilityAt(2, 1, GONE);
                }
            } else if (stock.isHKStock()) {
                if (stock.isIndexStock()) {
                    handicapViewAlt.setCellVisibilityAt(2, 1, INVISIBLE);
                    handicapViewAlt.setCellLabelRes(2, 0, R.string.stock_detail_sum_trade);
                    handicapViewAlt.setCellValue(2, 0,
                            QuoteTextFormatter.formatAmount(kLinePoint.amount));
                }
            }

            // The post-market row (cells 3,0 and 3,1) appears only when isStmStock() is true and
            // useFormattedName holds. In every other case it is hidden, so an earlier stock's row
            // does not linger.
            if (stock.isStmStock() && useFormattedName) {
                handicapViewAlt.setCellVisibilityAt(3, 0, VISIBLE);
                handicapViewAlt.setCellVisibilityAt(3, 1, VISIBLE);
                handicapViewAlt.setCellValue(3, 0,
                        ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatAmount(kLinePoint.postVolume)));
                handicapViewAlt.setCellValue(3, 1,
                        QuoteTextFormatter.formatAmount(kLinePoint.postAmount));
            } else {
                handicapViewAlt.setCellVisibilityAt(3, 0, GONE);
                handicapViewAlt.setCellVisibilityAt(3, 1, GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cross_port_data;
    }
}
