/*
 * Shows up to three price-type choices (bid, ask, latest) on a keyboard panel and hands the tapped
 * item to the callback. setData fills the labels and stores the list. Click handlers look up the
 * same positions in the stored list. The panel stays hidden until a non-empty list arrives.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import app.util2.UIUtil
import app.trade.dialogs.TradeDialogs.PriceTypeItem

class KeyboardPriceTypeView(context: Context, val callback: (PriceTypeItem) -> Unit) : ConstraintLayout(context) {

    private val bidTvLazy = lazy {
        findViewById<TextView>(R.id.bid_tv)
    }

    private val bidTv by bidTvLazy

    private val askTvLazy = lazy {
        findViewById<TextView>(R.id.ask_tv)
    }

    private val askTv by askTvLazy

    private val latestTvLazy = lazy {
        findViewById<TextView>(R.id.latest_tv)
    }

    private val latestTv by latestTvLazy

    /**
     * Positions 0, 1 and 2 map to bid, ask and latest. The list is null until setData gets a
     * non-empty list.
     */
    private var priceTypes: List<PriceTypeItem>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.keyboard_price_type, this, true)
        visibility = View.GONE
        val dp12 = UIUtil.dpToPx(12f)
        setPadding(dp12, dp12, dp12, dp12)

        setBackground(ResUtils.getDrawable(R.color.colorForeground_light))

        setOnSafeClick(bidTv) {
            // A tap on a slot past the list's end does nothing. Example: with two items, tapping
            // latest finds no index 2, and its label is null.
            priceTypes?.let {
                it.getOrNull(0)?.run {
                    callback(this)
                }
            }
        }

        setOnSafeClick(askTv) {
            priceTypes?.let {
                it.getOrNull(1)?.run {
                    callback(this)
                }
            }
        }

        setOnSafeClick(latestTv) {
            priceTypes?.let {
                it.getOrNull(2)?.run {
                    callback(this)
                }
            }
        }
    }

    fun setData(priceTypes: List<PriceTypeItem>?) {

        // An early return hides the panel but keeps any list stored earlier, so old entries stay
        // mapped to the buttons.
        if (priceTypes.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE

        bidTv.text = priceTypes.getOrNull(0)?.text
        askTv.text = priceTypes.getOrNull(1)?.text
        latestTv.text = priceTypes.getOrNull(2)?.text

        this.priceTypes = priceTypes

        bidTv.setTextColor(context.resources.getColor(R.color.dialogTextColor))

        askTv.setTextColor(context.resources.getColor(R.color.dialogTextColor))

        latestTv.setTextColor(context.resources.getColor(R.color.dialogTextColor))
    }

}
