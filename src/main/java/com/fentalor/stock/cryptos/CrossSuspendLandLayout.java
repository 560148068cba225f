/*
 * Shows, in landscape, the quote values under a chart crosshair in one of two label grids: a
 * time-share grid filled by setCrossSeltaLixData and a K-line grid filled by setCrossKlineData,
 * each call making its own grid visible and hiding the other. attachStock lays out the labels of
 * both grids from the stock's type. setCrossKlineData first sets mIsNotMinK from ktype, then
 * initKlineView adjusts the K-line grid's spacing and label count before the cells are written.
 * The grids, mStock and mIsNotMinK live in the base class and persist between crosshair moves, so
 * each fill resets the cells that an earlier market-specific branch may have hidden or relabelled.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.util2.AppUtils2;
import app.util2.UIUtil;

public class CrossSuspendLandLayout extends BaseCrossFloatLayout {
    public CrossSuspendLandLayout(Context context) {
        super(context);
    }

    public CrossSuspendLandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossSuspendLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain views with ids time_handicap_view and kline_handicap_view, which
        // initAttrs looks up.
        return R.layout.layout_cross_land_data_cryptos;
    }

    @Override
    public void attachStock(QuoteInfo info) {
        // The base attach runs before the labels are built, because initHandicapView reads
        // mStock.isStmStock().
        super.attachStock(info);
        initHandicapView();
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        // Both grid fields are assigned here, and the other methods dereference them without null
        // checks, so these layout ids must resolve.
        mTimeHandicapView = findViewById(R.id.time_handicap_view);
        mKlineHandicapView = findViewById(R.id.kline_handicap_view);
    }

    private void initHandicapView() {
        // The do/while(false) blocks act as breakable scopes. The return in the first one skips
        // the K-line block as well, while the break in the second ends only that block.
        do {
            // 分时格子已初始化时，K线格子也不再初始化
            if (mTimeHandicapView.getItemCount() > 0) {
                return;
            }
            //现价，涨跌，成交量，空；均价，涨跌幅，成交额
            mTimeHandicapView.setColumnCount(4);
            // Four columns with an empty fourth cell give row 0 = price, change, volume, blank and
            // row 1 = average price, roc, amount, so cell (1,0) written in setCrossSeltaLixData is
            // the average price.
            mTimeHandicapView.addCellRes(R.string.price);
            mTimeHandicapView.addCellRes(R.string.optionalStockManager_change);
            mTimeHandicapView.addCellRes(R.string.stock_detail_vol);
            mTimeHandicapView.addEmptyCell();
            mTimeHandicapView.addCellRes(R.string.average_price);
            mTimeHandicapView.addCellRes(R.string.optionalStockManager_roc);
            mTimeHandicapView.addCellRes(R.string.stock_detail_sum_trade);
        } while (false);

        do {
            if (mKlineHandicapView.getItemCount() > 0) {
                break;
            }
            //开盘，最高，涨跌，成交量；收盘，最低，涨跌幅，成交额
            mKlineHandicapView.setColumnCount(4);
            // Eight labels in four columns make two rows: (0,3) is volume and (1,3) is amount,
            // matching the indexes used in setCrossKlineData.
            mKlineHandicapView.addCellRes(R.string.open_price);
            mKlineHandicapView.addCellRes(R.string.stock_detail_high);
            mKlineHandicapView.addCellRes(R.string.optionalStockManager_change);
            mKlineHandicapView.addCellRes(R.string.stock_detail_vol);
            mKlineHandicapView.addCellRes(R.string.close_price);
            mKlineHandicapView.addCellRes(R.string.stock_detail_low);
            mKlineHandicapView.addCellRes(R.string.optionalStockManager_roc);
            mKlineHandicapView.addCellRes(R.string.stock_detail_sum_trade);
            // Here the two post-session labels depend only on isStmStock and not on ktype, which
            // gives 10 cells; initKlineView later compares the count with what the current ktype
            // needs.
            if (mStock.isStmStock()) {
                mKlineHandicapView.addCellRes(R.string.stockdetail_post_volume);
                mKlineHandicapView.addCellRes(R.string.stockdetail_post_anount);
            }
        } while (false);
    }

    private void initKlineView() {
        // With the post-session third row (Stm stock and non-minute K-line) the grid is tightened
        // to 4dp gaps and 16dp items; otherwise it uses 8dp gaps and 18dp items.
        if (mStock.isStmStock() && mIsNotMinK) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mKlineHandicapView.getLayoutParams();
            // Margins are changed on the existing layout params object in place: 12dp left, 83dp
            // right, and a bottom gap that follows the branch.
            lp.setMargins(UIUtil.dpToPx(12.0F), 0, UIUtil.dpToPx(83.0F), UIUtil.dpToPx(4.0F));

            // The time label's top padding tracks the grid's top gap (4dp here, 8dp below) so the
            // two stay aligned.
            mTvTime.setPadding(UIUtil.dpToPx(12.0F), UIUtil.dpToPx(4.0F), 0, 0);

            mKlineHandicapView.setMarginTop(UIUtil.dpToPx(4.0F));
            mKlineHandicapView.setItemHeight(UIUtil.dpToPx(16.0F));
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mKlineHandicapView.getLayoutParams();
            lp.setMargins(UIUtil.dpToPx(12.0F), 0, UIUtil.dpToPx(83.0F), UIUtil.dpToPx(8.0F));

            mTvTime.setPadding(UIUtil.dpToPx(12.0F), UIUtil.dpToPx(8.0F), 0, 0);

            mKlineHandicapView.setMarginTop(UIUtil.dpToPx(8.0F));
            mKlineHandicapView.setItemHeight(UIUtil.dpToPx(18.0F));
        }

        // The expected cell count is 10 with the post-session row and 8 without; for example, an
        // Stm stock at ktype 7 needs 10. When the grid already holds that count, the labels are
        // kept and the method returns.
        if (mIsNotMinK && mStock.isStmStock()) {
            if (mKlineHandicapView.getItemCount() == 10) {
                return;
            }
        } else {
            if (mKlineHandicapView.getItemCount() == 8) {
                return;
            }
        }

        //开盘，最高，涨跌，成交量；收盘，最低，涨跌幅，成交额
        mKlineHandicapView.setColumnCount(4);
        // Reached only when the count differs from the expected one. The labels are then added in
        // the same order as in initHandicapView, so the cell indexes used in setCrossKlineData
        // still match.
        mKlineHandicapView.addCellRes(R.string.open_price);
        mKlineHandicapView.addCellRes(R.string.stock_detail_high);
        mKlineHandicapView.addCellRes(R.string.optionalStockManager_change);
        mKlineHandicapView.addCellRes(R.string.stock_detail_vol);
        mKlineHandicapView.addCellRes(R.string.close_price);
        mKlineHandicapView.addCellRes(R.string.stock_detail_low);
        mKlineHandicapView.addCellRes(R.string.optionalStockManager_roc);
        mKlineHandicapView.addCellRes(R.string.stock_detail_sum_trade);
        if (mStock.isStmStock() && mIsNotMinK) {
            mKlineHandicapView.addCellRes(R.string.stockdetail_post_volume);
            mKlineHandicapView.addCellRes(R.string.stockdetail_post_anount);
        }
    }

    @Override
    public void setCrossKlineData(KLineNode kLineNode, int ktype) {
        // Without a stock nothing is written, since the branches below read mStock's market flags.
        if (null == mStock) {
            return;
        }

        // Must be set before initKlineView, which reads it for spacing and label count. A ktype of
        // 7 or more sets it; 6, for example, clears it.
        mIsNotMinK = ktype >= 7 ? true : false;
        super.setCrossKlineData(kLineNode, ktype);
        // Runs after the base call and before any cell is written, so the grid has the right
        // number of cells for the row-2 writes.
        initKlineView();
        mKlineHandicapView.setVisibility(View.VISIBLE);
        // In the price cells below, open, high, close and low are coloured by their difference
        // from mPClose. For example, a high of 10.5 over a previous close of 10.0 passes +0.5 to
        // getPriceColor. Change and roc are coloured by their own sign.
        mTimeHandicapView.setVisibility(View.GONE);

        // 开盘
        mKlineHandicapView.setCellValueWithColor(0, 0, AppUtils2.formatOrDash(getPriceBase(kLineNode.mOpen), kLineNode.mOpen), StockUtils.getPriceColor(kLineNode.mOpen - kLineNode.mPClose));
        // 最高
        mKlineHandicapView.setCellValueWithColor(0, 1, AppUtils2.formatOrDash(getPriceBase(kLineNode.mHigh), kLineNode.mHigh), StockUtils.getPriceColor(kLineNode.mHigh - kLineNode.mPClose));
        // 涨跌
        mKlineHandicapView.setCellValueWithColor(0, 2, AppUtils2.formatSignedFixed(getPriceBase(kLineNode.mChange), kLineNode.mChange),
                StockUtils.getPriceColor(kLineNode.mChange));
        //成交量
        if (mStock.isFXStock()) {
            // FX stocks show a dash instead of a formatted volume, and likewise for amount at
            // (1,3).
            mKlineHandicapView.setCellValue(0, 3,
                    "--");
        } else {
            mKlineHandicapView.setCellValue(0, 3,
                    QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mVolume));
        }
        // 换手率
        mKlineHandicapView.setCellValue(0, 4, AppUtils2.formatFixed(2, kLineNode.mTurnoverRate) + "%");

        // 收盘
        mKlineHandicapView.setCellValueWithColor(1, 0, AppUtils2.formatOrDash(getPriceBase(kLineNode.mClose), kLineNode.mClose), StockUtils.getPriceColor(kLineNode.mClose - kLineNode.mPClose));
        // 最低
        mKlineHandicapView.setCellValueWithColor(1, 1, AppUtils2.formatOrDash(getPriceBase(kLineNode.mLow), kLineNode.mLow), StockUtils.getPriceColor(kLineNode.mLow - kLineNode.mPClose));
        // 涨跌幅
        mKlineHandicapView.setCellValueWithColor(1, 2, AppUtils2.formatSignedFixed(2, kLineNode.mRoc) + "%", StockUtils.getPriceColor(kLineNode.mRoc));
        //成交额
        if (mStock.isFXStock()) {
            mKlineHandicapView.setCellValue(1, 3, "--");
        } else {
            mKlineHandicapView.setCellValue(1, 3, QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mAmount));
        }
        // The amount cell and the volume label are reset on every call, because the HK-index
        // branch below hides (1,3) and relabels (0,3), and the grid keeps that state for the next
        // stock or crosshair move.
        mKlineHandicapView.setCellVisibilityAt(1, 3, View.VISIBLE);
        mKlineHandicapView.setCellLabelRes(0, 3, R.string.stock_detail_vol);
        if (mStock != null) {
            if (mStock.isUSStock()) {
                // US indexes remove the amount cell (GONE); other US stocks show it.
                mKlineHandicapView.setCellVisibilityAt(1, 3, mStock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                // HK indexes keep the amount cell's space (INVISIBLE) but move amount into the
                // volume slot, relabelling (0,3) and overwriting its value with mAmount.
                mKlineHandicapView.setCellVisibilityAt(1, 3, View.INVISIBLE);
                mKlineHandicapView.setCellLabelRes(0, 3, R.string.stock_detail_sum_trade);
                mKlineHandicapView.setCellValue(0, 3,
                        QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mAmount));
            }
            // Row 2 exists only in the 10-cell layout that initKlineView builds for this same
            // condition. Post volume is wrapped in the unit_amount format string.
            if (mStock.isStmStock() && mIsNotMinK) {
                mKlineHandicapView.setCellValue(2, 0,
                        ResUtils.getFormattedString(R.string.unit_amount,
                                QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mPostVolume)));
                mKlineHandicapView.setCellValue(2, 1, QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mPostAmount));
            }
        }
    }

    @Override
    public void setCrossSeltaLixData(SeltaLixNode seltaLixNode, int ktype) {
        super.setCrossSeltaLixData(seltaLixNode, ktype);
        // Always restores 8dp top padding, undoing the 4dp that the compact K-line layout may have
        // set.
        mTvTime.setPadding(UIUtil.dpToPx(12.0F), UIUtil.dpToPx(8.0F), 0, 0);
        mTimeHandicapView.setVisibility(View.VISIBLE);
        mKlineHandicapView.setVisibility(View.GONE);
        //现价
        mTimeHandicapView.setCellValueWithColor(0, 0, AppUtils2.formatOrDash(getPriceBase(seltaLixNode.mPrice), seltaLixNode.mPrice), StockUtils.getPriceColor(seltaLixNode.mChange));
        //涨跌
        mTimeHandicapView.setCellValueWithColor(0, 1, AppUtils2.formatSignedFixed(getPriceBase(seltaLixNode.mChange), seltaLixNode.mChange), StockUtils.getPriceColor(seltaLixNode.mChange));
        //成交量
        if (mStock.isFXStock()) {
            // FX stocks show dashes for volume, average price and amount.
            mTimeHandicapView.setCellValue(0, 2, "--");
        } else {
            mTimeHandicapView.setCellValue(0, 2,
                    QuoteUtil.formatNumWithUnitKeep2Decimal(seltaLixNode.mVolume));
        }
        //均价
        if (mStock.isFXStock()) {
            mTimeHandicapView.setCellValue(1, 0, "--");
        } else {
            mTimeHandicapView.setCellValue(1, 0, AppUtils2.formatFixed(getPriceBase(seltaLixNode.mAvg), seltaLixNode.mAvg));
        }
        //涨跌幅
        mTimeHandicapView.setCellValueWithColor(1, 1, AppUtils2.formatSignedFixed(2, seltaLixNode.mRoc) + "%", StockUtils.getPriceColor(seltaLixNode.mRoc));
        //成交额
        if (mStock.isFXStock()) {
            mTimeHandicapView.setCellValue(1, 2, "--");
        } else {
            mTimeHandicapView.setCellValue(1, 2, QuoteUtil.formatNumWithUnitKeep2Decimal(seltaLixNode.mAmount));
        }
        // This is the same reset as in the K-line path: cell (1,2) and label (0,2) are restored
        // before the HK-index branch may change them.
        mTimeHandicapView.setCellVisibilityAt(1, 2, View.VISIBLE);
        mTimeHandicapView.setCellLabelRes(0, 2, R.string.stock_detail_vol);

        if (mStock != null) {
            if (mStock.isUSStock()) {
                mTimeHandicapView.setCellVisibilityAt(1, 2, mStock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                // For an HK index, the amount cell keeps its space but is hidden, and (0,2) shows
                // the amount under the amount label, or a dash for FX.
                mTimeHandicapView.setCellVisibilityAt(1, 2, View.INVISIBLE);
                mTimeHandicapView.setCellLabelRes(0, 2, R.string.stock_detail_sum_trade);
                if (mStock.isFXStock()) {
                    mTimeHandicapView.setCellValue(0, 2, "--");
                } else {
                    mTimeHandicapView.setCellValue(0, 2,
                            QuoteUtil.formatNumWithUnitKeep2Decimal(seltaLixNode.mAmount));
                }
            }
        }
    }
}
