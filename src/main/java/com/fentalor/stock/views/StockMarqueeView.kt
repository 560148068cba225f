/*
 * Shows a single-line, flipping ticker of IPO list entries inside a FrameLayout. The init block
 * adds a full-size MarqueeView, configures its item factory in initMarquee, and then loads a
 * one-item placeholder list. setData can use the lateinit factory only because initMarquee runs
 * first. Each item becomes a right-aligned, auto-sized text view, and tapping any item counts as a
 * click on this whole view.
 */
package com.fentalor.stock.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.model.optstock.api.response.IPOCenterResponse
import app.util2.ValueUtils

class StockMarqueeView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    private val marqueeHolder = lazy {
        MarqueeView<View, IPOCenterResponse.IpoListBean>(context)
    }
    val marquee: MarqueeView<View, IPOCenterResponse.IpoListBean> by marqueeHolder
    private lateinit var marqueeFactory: MarqueeFactory<View, IPOCenterResponse.IpoListBean>

    init {
        // -1 is MATCH_PARENT for both sizes, so the marquee fills this container.
        addView(marquee, LayoutParams(-1, -1))
        initMarquee()

        // default text
        setData(mutableListOf(IPOCenterResponse.IpoListBean().apply {
            this.stockName = ResUtils.getString(R.string.havent)
        }))
    }

    private fun onMarqueeItemClick(view: View, data: IPOCenterResponse.IpoListBean, position: Int) {
        performClick()
    }

    private fun initMarquee() {
        // This is the interval between item flips, but flipping itself is started only by setData
        // when there is more than one item.
        marquee.setFlipInterval(3000)
        marqueeFactory = object : MarqueeFactory<View, IPOCenterResponse.IpoListBean>(context) {
            @SuppressLint("RestrictedApi")
            override fun generateMarqueeItemView(data: IPOCenterResponse.IpoListBean): View {
                return AppCompatTextView(this@StockMarqueeView.context).apply {
                    setLines(1)
                    setTextColor(ResUtils.getColor(R.color.colorAccent))
                    // The text shrinks in 1 sp steps from 12 sp down to 8 sp so that it fits the
                    // single line.
                    setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, TypedValue.COMPLEX_UNIT_SP)

                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    // Entries without a stock name show "--".
                    text = data.stockName ?: "--"
                }
            }
        }
        marquee.setMarqueeFactory(marqueeFactory)
        marquee.setOnItemClickListener(::onMarqueeItemClick)
    }

    fun setData(data: List<IPOCenterResponse.IpoListBean>) {
        // A list that ValueUtils reports as empty is ignored, so the previous items, at first the
        // placeholder, stay on screen and decide whether flipping runs.
        if (ValueUtils.isNotEmpty(data)) {
            marqueeFactory.setData(data)
        }
        if (marqueeFactory.getData().size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
    }
}
