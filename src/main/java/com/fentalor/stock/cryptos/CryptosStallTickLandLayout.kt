/*
 * Landscape order book and tick view for crypto, built from the crypto stall and tick adapters.
 * setFiveStall first decides whether the view shows at all: it needs crypto quote data and a
 * market quote permission above 1. When the quote data is there but the view must not show, it
 * hides itself and any FrameLayout parent. When it shows, it passes the previous close to both
 * adapters and builds a one-level ask/bid list from the position quote.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData
import app.util2.AppUtils2
import java.util.ArrayList
import kotlin.math.min

class CryptosStallTickLandLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HkStallTickLandLayout(context, attrs, defStyle) {

    override fun getStallAdapter(context: Context): FiveStallAdapter = CryptosStallAdapter(context)

    override fun getTickAdapter(context: Context): TickTradeAdapter = CryptosTickLandAdapter(context)

    override fun setFiveStall(info: QuoteInfo?) {
        // With no crypto quote data this is false and the block below is skipped, so nothing is
        // hidden and no stall data is set.
        mIsShowing = info?.cryptos_quote_data != null
        info?.cryptos_quote_data?.let {
            mPClosePrice = AppUtils2.parseDoubleOrZero(it.pclose)
            mTickAdapter.setClosePrice(mPClosePrice, info.price_base)
            // A permission level of 1 or lower hides the book even when data exists.
            if (mIsShowing && SingleManager.getUserInfo()
                    .getQuotePermission(mStock.getMarket()) <= 1
            ) {
                mIsShowing = false
            }
            if (!mIsShowing) {
                if ((parent != null) && (parent is FrameLayout)) {
                    val parent_fl = parent as FrameLayout
                    parent_fl.visibility = GONE
                }
                visibility = GONE
            }
        }
        if (mIsShowing) {
            if (info?.cryptos_quote_data != null) {
                mStallAdapter.setClosePrice(mPClosePrice, info.price_base)
            }
            // Only a CryptosPositionQuoteData with a non-empty position_list replaces
            // mFiveStallList; otherwise the previous list stays.
            if (QuoteUtil.getValidPositionQuote(info) is CryptosPositionQuoteData) {
                val positionQuote = QuoteUtil.getValidPositionQuote(info) as CryptosPositionQuoteData
                positionQuote.position_list.takeIf { !it.isNullOrEmpty() }?.apply {
                    mFiveStallList = ArrayList()
                    // 卖档插入到列表头部，买档追加到尾部
                    for (i in 0 until min(this.size, 1)) {
                        val posData = this[i]
                        val bid = BaseTickLayout.FiveStallBean(posData.bid_price, posData.bid_size)
                        val ask = BaseTickLayout.FiveStallBean(posData.ask_price, posData.ask_size)
                        mFiveStallList.add(bid)
                        mFiveStallList.add(0, ask)
                    }
                    // Tells the adapter there is 1 level, matching the single ask/bid pair built
                    // above.
                    mStallAdapter.setBusinessNumber(1)
                    mStallAdapter.setDataList(mFiveStallList)
                }
            }
        }
    }
}
