/*
 * A three-pill tab bar whose second and third labels and click codes depend on a mode value kept
 * in type. Construction inflates the layout into this view and wires the three click handlers.
 * setType swaps the labels, setOnTabClickListener registers the single receiver, and setTab
 * restyles a pill from outside without notifying anyone. Each click first reports a code to the
 * listener, then highlights the clicked pill blue and turns the other two gray.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchTabLayoutBinding
import com.fentalor.stock.utils.ResUtils

class SearchTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Only one listener is held. A later setOnTabClickListener call replaces it, and clicks before
     * any call only restyle the pills.
     */
    private var listener: OnTabClickListener? = null
    /**
     * The mode starts at 4, so until setType is called the codes are 0, 5 and 6 and the labels are
     * the post and live texts.
     */
    private var type = 4
    var mViewBinding: SearchTabLayoutBinding

    init {
        View.inflate(context, R.layout.search_tab_layout, this)
        // Binding to this view works because the inflate call above attached the layout's children
        // directly to it.
        mViewBinding = SearchTabLayoutBinding.bind(this)
        mViewBinding.tvTab1.setOnClickListener(this::onTab1Click)
        mViewBinding.tvTab2.setOnClickListener(this::onTab2Click)
        mViewBinding.tvTab3.setOnClickListener(this::onTab3Click)
    }

    /**
     * Reports 5 in mode 4 and 2 in mode 2. In any other mode nothing is reported, but the pill is
     * still highlighted.
     */
    private fun onTab2Click(view: View) {
        if (type == 4) {
            listener?.onTabClick(5)
        } else if (type == 2) {
            listener?.onTabClick(2)
        }
        updateTabStyles(mViewBinding.tvTab2)
    }

    private fun onTab3Click(view: View) {
        if (type == 4) {
            listener?.onTabClick(6)
        } else if (type == 2) {
            listener?.onTabClick(3)
        }
        updateTabStyles(mViewBinding.tvTab3)
    }

    /**
     * Reports 0 in every mode.
     */
    private fun onTab1Click(view: View) {
        listener?.onTabClick(0)
        updateTabStyles(mViewBinding.tvTab1)
    }

    /**
     * Only mode 4 gets the post and live labels. Every other value, not just 2, shows the ETF and
     * strategy labels.
     */
    private fun updateTabTexts() {
        if (type == 4) {
            mViewBinding.tvTab2.setText(R.string.search_tab_post)
            mViewBinding.tvTab3.setText(R.string.search_tab_live)
        } else {
            mViewBinding.tvTab2.setText(R.string.search_tab_etf)
            mViewBinding.tvTab3.setText(R.string.search_tab_strategy)
        }
    }

        /**
         * Highlights exactly one pill by comparing against the three bound views; any other view
         * changes nothing.
         */
        private fun updateTabStyles(view: TextView) {
            if (view == mViewBinding.tvTab1) {
                mViewBinding.tvTab1.setTextColor(ResUtils.getColor(R.color.white))
                mViewBinding.tvTab1.setBackgroundResource(R.drawable.bg_btn_blue_14)
                mViewBinding.tvTab2.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                mViewBinding.tvTab2.setBackgroundResource(R.drawable.bg_btn_gray_14)
                mViewBinding.tvTab3.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                mViewBinding.tvTab3.setBackgroundResource(R.drawable.bg_btn_gray_14)
            } else if (view == mViewBinding.tvTab2) {
                mViewBinding.tvTab2.setTextColor(ResUtils.getColor(R.color.white))
                mViewBinding.tvTab2.setBackgroundResource(R.drawable.bg_btn_blue_14)
                mViewBinding.tvTab1.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                mViewBinding.tvTab1.setBackgroundResource(R.drawable.bg_btn_gray_14)
                mViewBinding.tvTab3.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                mViewBinding.tvTab3.setBackgroundResource(R.drawable.bg_btn_gray_14)
            } else if (view == mViewBinding.tvTab3) {
                mViewBinding.tvTab3.setTextColor(ResUtils.getColor(R.color.white))
                mViewBinding.tvTab3.setBackgroundResource(R.drawable.bg_btn_blue_14)
                mViewBinding.tvTab2.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                mViewBinding.tvTab2.setBackgroundResource(R.drawable.bg_btn_gray_14)
                mViewBinding.tvTab1.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                mViewBinding.tvTab1.setBackgroundResource(R.drawable.bg_btn_gray_14)
            }
    }

    /**
     * Accepts both mode-2 and mode-4 codes, so 2 or 5 selects the second pill and 3 or 6 the
     * third. Any other value, including 0, leaves the styles unchanged, and the listener is never
     * called.
     */
    fun setTab(tab: Int) {
        when (tab) {
            2, 5 -> updateTabStyles(mViewBinding.tvTab2)
            3, 6 -> updateTabStyles(mViewBinding.tvTab3)
        }
    }

    /**
     * Only relabels; the current highlight is kept.
     */
    fun setType(type: Int) {
        this.type = type
        updateTabTexts()
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }

    interface OnTabClickListener {
        fun onTabClick(tab: Int)
    }
}
