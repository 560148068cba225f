/*
 * Shows the crosshair quote values in portrait, with the K-line grid built once in initAttrs and
 * filled by setCrossKlineData, and the time-share grid filled by setCrossSeltaLixData; each fill
 * shows its own grid and hides the other. Volume and amount here are formatted with
 * QuoteTextFormatter.formatAmount. State shared with the base class (mStock, mIsNotMinK and the
 * two grids) persists across calls, so each fill re-applies the visibility and labels that
 * market-specific branches change. The post-session row is switched on or off on each call rather
 * than rebuilt.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;

import app.quote.calc.QuoteTextFormatter;

import app.util2.AppUtils2;

public class CryptoCrossSuspendPortLayout extends BaseCrossFloatLayout {
    protected Guideline mOrderGuideLine;

    /**
     * Unlike the two constructors below, this one leaves the background colour unchanged.
     */
    public CryptoCrossSuspendPortLayout(Context context) {
        super(context);
    }

    public CryptoCrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResUtils.getColor(R.color.floatBackground));
    }

    public CryptoCrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ResUtils.getColor(R.color.floatBackground));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cross_port_data;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTimeHandicapView = findViewById(R.id.time_handicap_view);
        mKlineHandicapView = findViewById(R.id.kline_handicap_view);
        //开盘，最高，涨跌    收盘，最低，涨跌幅
        //成交量  成交额 换手率
        //盘后成交量 盘后成交额
        mKlineHandicapView.setColumnCount(3);
        mKlineHandicapView.addCellRes(R.string.open_price);
        mKlineHandicapView.addCellRes(R.string.stock_detail_high);
        mKlineHandicapView.addCellRes(R.string.optionalStockManager_change);
        mKlineHandicapView.addCellRes(R.string.close_price);
        mKlineHandicapView.addCellRes(R.string.stock_detail_low);
        mKlineHandicapView.addCellRes(R.string.optionalStockManager_roc);
        mKlineHandicapView.addCellRes(R.string.stock_detail_vol);
        mKlineHandicapView.addCellRes(R.string.stock_detail_sum_trade);
        mKlineHandicapView.addCellRes(R.string.stock_detail_turnover);
        mKlineHandicapView.addCellRes(R.string.stockdetail_post_volume);
        mKlineHandicapView.addCellRes(R.string.stockdetail_post_anount);

        mOrderGuideLine = (Guideline) findViewById(R.id.guide_line);
    }


    @Override
    public void setCrossKlineData(KLineNode kLineNode, int ktype) {
        if (null == mStock) {
            return;
        }

        // Set before the base call. A ktype of 7 or more counts as non-minute and enables the
        // post-session row below.
        mIsNotMinK = ktype >= 7 ? true : false;
        super.setCrossKlineData(kLineNode, ktype);
        mKlineHandicapView.setVisibility(View.VISIBLE);
        mTimeHandicapView.setVisibility(View.GONE);
        //开盘，最高，涨跌  收盘，最低，涨跌幅
        //成交量(币)   成交额 换手率
        //盘后成交量 盘后成交额

        // 行1   开盘
        mKlineHandicapView.setCellValueWithColor(0, 0, AppUtils2.formatOrDash(getPriceBase(kLineNode.mOpen), kLineNode.mOpen), StockUtils.getPriceColor(kLineNode.mOpen - kLineNode.mPClose));
        // 最高
        mKlineHandicapView.setCellValueWithColor(0, 1, AppUtils2.formatOrDash(getPriceBase(kLineNode.mHigh), kLineNode.mHigh), StockUtils.getPriceColor(kLineNode.mHigh - kLineNode.mPClose));
        // 涨跌
        mKlineHandicapView.setCellValueWithColor(0, 2, AppUtils2.formatSignedFixed(getPriceBase(kLineNode.mChange), kLineNode.mChange),
                StockUtils.getPriceColor(kLineNode.mChange));
        //行2
        // 收盘
        mKlineHandicapView.setCellValueWithColor(1, 0, AppUtils2.formatOrDash(getPriceBase(kLineNode.mClose), kLineNode.mClose), StockUtils.getPriceColor(kLineNode.mClose - kLineNode.mPClose));
        // 最低
        mKlineHandicapView.setCellValueWithColor(1, 1, AppUtils2.formatOrDash(getPriceBase(kLineNode.mLow), kLineNode.mLow), StockUtils.getPriceColor(kLineNode.mLow - kLineNode.mPClose));
        // 涨跌幅
        mKlineHandicapView.setCellValueWithColor(1, 2, AppUtils2.formatSignedFixed(2, kLineNode.mRoc) + "%", StockUtils.getPriceColor(kLineNode.mRoc));

        //行3
        //成交量 成交额 换手率
        mKlineHandicapView.setCellValue(2, 0,
                QuoteTextFormatter.formatAmount(kLineNode.mVolume));
        mKlineHandicapView.setCellValue(2, 1, QuoteTextFormatter.formatAmount(kLineNode.mAmount));
        mKlineHandicapView.setCellValue(2, 2, AppUtils2.formatFixed(2, kLineNode.mTurnoverRate) + "%");
        // Turnover at (2,2) is hidden on every call. Cell (2,1) and the (2,0) label are reset
        // because the HK-index branch below changes them and the grid keeps that state.
        mKlineHandicapView.setCellVisibilityAt(2, 2, View.GONE);
        mKlineHandicapView.setCellVisibilityAt(2, 1, View.VISIBLE);
        mKlineHandicapView.setCellLabelRes(2, 0, R.string.stock_detail_vol);

        //行4
        //盘后 盘后 - -
        if (mStock != null) {
            if (mStock.isUSStock()) {
                if (mStock.isIndexStock()) {
                    // For a US index the amount cell is removed; other US stocks keep the visible
                    // state set above.
                    mKlineHandicapView.setCellVisibilityAt(2, 1, View.GONE);
                }
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                // For an HK index the amount cell keeps its space but is hidden, and its value
                // moves into (2,0) under the amount label.
                mKlineHandicapView.setCellVisibilityAt(2, 1, View.INVISIBLE);
                mKlineHandicapView.setCellLabelRes(2, 0, R.string.stock_detail_sum_trade);
                mKlineHandicapView.setCellValue(2, 0,
                        QuoteTextFormatter.formatAmount(kLineNode.mAmount));
            }
            // Row 3 is shown only for an Stm stock at a non-minute ktype; otherwise both cells are
            // GONE, so the row collapses. Post volume is wrapped in the unit_amount format string.
            if (mStock.isStmStock() && mIsNotMinK) {
                mKlineHandicapView.setCellVisibilityAt(3, 0, View.VISIBLE);
                mKlineHandicapView.setCellVisibilityAt(3, 1, View.VISIBLE);
                mKlineHandicapView.setCellValue(3, 0,
                        ResUtils.getFormattedString(R.string.unit_amount,
                                QuoteTextFormatter.formatAmount(kLineNode.mPostVolume)));
                mKlineHandicapView.setCellValue(3, 1, QuoteTextFormatter.formatAmount(kLineNode.mPostAmount));
            } else {
                mKlineHandicapView.setCellVisibilityAt(3, 0, View.GONE);
                mKlineHandicapView.setCellVisibilityAt(3, 1, View.GONE);
            }
        }

    }

    @Override
    public void setCrossSeltaLixData(SeltaLixNode seltaLixNode, int ktype) {
        super.setCrossSeltaLixData(seltaLixNode, ktype);
        mTimeHandicapView.setVisibility(View.VISIBLE);
        mKlineHandicapView.setVisibility(View.GONE);
        //行1
        //最新价格 涨跌
        mTimeHandicapView.setCellValueWithColor(0, 0, AppUtils2.formatOrDash(getPriceBase(seltaLixNode.mPrice), seltaLixNode.mPrice), StockUtils.getPriceColor(seltaLixNode.mChange));
        // The price cell is coloured by the sign of the change, not by the price. The volume cell
        // after the change gets option_unit for a US option and stock_unit otherwise, including
        // when mStock is null.
        mTimeHandicapView.setCellValueWithColor(0, 1, AppUtils2.formatSignedFixed(getPriceBase(seltaLixNode.mChange), seltaLixNode.mChange), StockUtils.getPriceColor(seltaLixNode.mChange));
        //成交量
        mTimeHandicapView.setCellValue(0, 2,
                QuoteTextFormatter.formatAmount(seltaLixNode.mVolume) + ResUtils.getString(mStock != null && mStock.isUSStockOpt() ? R.string.option_unit : R.string.stock_unit));
        //行2
        //均价 涨跌幅 成交额
        mTimeHandicapView.setCellValue(1, 0, AppUtils2.formatFixed(getPriceBase(seltaLixNode.mAvg), seltaLixNode.mAvg));
        mTimeHandicapView.setCellValueWithColor(1, 1, AppUtils2.formatSignedFixed(2, seltaLixNode.mRoc) + "%", StockUtils.getPriceColor(seltaLixNode.mRoc));
        mTimeHandicapView.setCellValue(1, 2, QuoteTextFormatter.formatAmount(seltaLixNode.mAmount));
        // Cell (1,2) and the (0,2) label are reset here because the HK-index branch below alters
        // them and that state carries over between calls.
        mTimeHandicapView.setCellVisibilityAt(1, 2, View.VISIBLE);
        mTimeHandicapView.setCellLabelRes(0, 2, R.string.stock_detail_vol);

        if (mStock != null) {
            if (mStock.isUSStock()) {
                if (mStock.isIndexStock()) {
                    mTimeHandicapView.setCellVisibilityAt(1, 2, View.GONE);
                }
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                mTimeHandicapView.setCellVisibilityAt(1, 2, View.INVISIBLE);
                mTimeHandicapView.setCellLabelRes(0, 2, R.string.stock_detail_sum_trade);
                mTimeHandicapView.setCellValue(0, 2,
                        QuoteTextFormatter.formatAmount(seltaLixNode.mAmount));
            }
        }
    }
}
