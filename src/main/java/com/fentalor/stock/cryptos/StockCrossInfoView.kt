/*
 * Floating info panel shown for a chart crosshair, with two panels stacked in one layout.
 * setCrossKlineData shows only stockKInfoView and passes it the node. setCrossSeltaLixData shows
 * only the cell grid in stockTInfoView and formats the node's price, change, volume, average, roc
 * and amount into it. Both setters call the base class in between, and the grid's content then
 * depends on mStock: FX stocks get dashes for volume, average and amount, and index stocks in the
 * US and HK branches have the amount cell hidden or moved.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockCrossBinding
import com.fentalor.stock.module.quote.stockquote.views.HandicapView
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.util2.AppUtils2

class StockCrossInfoView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCrossFloatLayout(context, set, defStyleAttr) {

    private val binding by lazy { ViewStockCrossBinding.bind(this) }
    private val stockTInfoView: HandicapView
        get() = binding.tInfoView
    val stockKInfoView: StockKInfoView
        get() = binding.kInfoView

    var mPriceBase = -1

    /**
     * Register this on a QuoteInfo LiveData; every emitted value is handed to attachStock.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        attachStock(it)
    }

    private fun isFx(): Boolean {
        // A null mStock counts as not FX, so its cells are formatted normally.
        return mStock?.isFXStock ?: false
    }

    /**
     * The labels are added in the order that setCrossSeltaLixData fills values by (row, column):
     * price (0,0), change (0,1), volume (1,0), average (1,1), roc (2,0), amount (2,1).
     */
    init {
        stockTInfoView.addCellRes(R.string.price)
        stockTInfoView.addCellRes(R.string.optionalStockManager_change)
        stockTInfoView.addCellRes(R.string.stock_detail_vol)
        stockTInfoView.addCellRes(R.string.average_price)
        stockTInfoView.addCellRes(R.string.optionalStockManager_roc)
        stockTInfoView.addCellRes(R.string.stock_detail_sum_trade)
        // Both panels start hidden; the first crosshair setter to run decides which one appears.
        stockKInfoView.visibility = GONE
        stockTInfoView.visibility = GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.view_stock_cross
    }

    override fun setCrossKlineData(node: KLineNode?, style: Int) {
        stockKInfoView.visibility = VISIBLE
        stockTInfoView.visibility = GONE
        // Styles of 7 and above set mIsNotMinK. The flag is assigned before delegating, so it is
        // already current while super.setCrossKlineData runs.
        mIsNotMinK = style >= 7
        super.setCrossKlineData(node, style)
        stockKInfoView.setKlinePoint(mStock, style, node, 2)
    }

    override fun setCrossSeltaLixData(node: SeltaLixNode?, style: Int) {

        stockKInfoView.visibility = GONE
        stockTInfoView.visibility = VISIBLE
        super.setCrossSeltaLixData(node, style)
        // A null node still swaps the panels and reaches the base class, but it leaves the
        // previous cell values on screen.
        if (node == null) {
            return
        }
        stockTInfoView.setCellValueWithColor(
            0, 0, AppUtils2.formatOrDash(2, node.mPrice),
            StockUtils.getPriceColor(node.mChange),
        )
        stockTInfoView.setCellValueWithColor(
            0, 1, AppUtils2.formatSignedFixed(2, node.mChange),
            StockUtils.getPriceColor(node.mChange),
        )
        // For non-FX stocks the volume gets the option unit when mStock is a US option, and the
        // stock unit in every other case, including a null mStock.
        stockTInfoView.setCellValue(
            1, 0,
            if (isFx()) "--" else QuoteUtil.formatNumWithUnitKeep2Decimal(node.mVolume) + if (mStock != null && mStock.isUSStockOpt) ResUtils.getString(R.string.option_unit) else ResUtils.getString(
                R.string.stock_unit,
            ),
        )
        stockTInfoView.setCellValue(
            1, 1,
            if (isFx()) "--" else AppUtils2.formatFixed(2, node.mAvg),
        )
        // Roc is written even for FX stocks. It is coloured from its own sign and gets a percent
        // sign appended.
        stockTInfoView.setCellValueWithColor(2, 0, AppUtils2.formatSignedFixed(2, node.mRoc) + "%", StockUtils.getPriceColor(node.mRoc))
        stockTInfoView.setCellValue(
            2, 1,
            if (isFx()) "--" else QuoteUtil.formatNumWithUnitKeep2Decimal(node.mAmount),
        )
        // The label and visibility of these cells are restored on every call, because the HK index
        // branch below changes them and the same view is reused across crosshair moves.
        stockTInfoView.setCellVisibilityAt(2, 1, View.VISIBLE)
        stockTInfoView.setCellLabelRes(1, 0, R.string.stock_detail_vol)
        if (mStock != null) {
            // US index stocks drop the amount cell entirely with GONE. HK index stocks keep its
            // space with INVISIBLE and show the amount in the volume slot instead, relabelled as
            // sum trade.
            if (mStock.isUSStock) {
                if (mStock.isIndexStock) {
                    stockTInfoView.setCellVisibilityAt(2, 1, View.GONE)
                }
            } else if (mStock.isHKStock) {
                if (mStock.isIndexStock) {
                    stockTInfoView.setCellVisibilityAt(2, 1, View.INVISIBLE)
                    stockTInfoView.setCellLabelRes(1, 0, R.string.stock_detail_sum_trade)
                    stockTInfoView.setCellValue(1, 0, QuoteUtil.formatNumWithUnitKeep2Decimal(node.mAmount))
                }
            }
        }
    }
}
