/*
 * Offers three mutually exclusive option filters (all, call and put) plus a settings icon, and
 * reports each choice through one listener. Clicks and setDefaultSelectedType both go through
 * selectTab, which marks the chosen text view as selected before notifying the listener. The
 * settings icon only notifies and never changes which filter is selected.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.databinding.OptionChainTabBinding

/**
 * Description:Option chain tab layout
 */
class OptionChainTabLayout(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding: OptionChainTabBinding
    /**
     * Set this before calling setDefaultSelectedType if the default choice should also be
     * reported; a null listener simply drops events.
     */
    var mListener: OnTabSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        binding = OptionChainTabBinding.inflate(LayoutInflater.from(context), this, true)
        bindClicks()
    }

    private fun bindClicks() {
        binding.tvAll.setOnClickListener(this)
        binding.tvCall.setOnClickListener(this)
        binding.tvPut.setOnClickListener(this)
        binding.chainTypeIcon.setOnClickListener(this)
    }

    /**
     * Each tab is compared with the given view, so exactly one of the three ends up selected and
     * the other two are cleared.
     */
    private fun updateSelection(v: View) {
        binding.tvAll.isSelected = v == binding.tvAll
        binding.tvCall.isSelected = v == binding.tvCall
        binding.tvPut.isSelected = v == binding.tvPut
    }

    private fun selectTab(v: View, tab: TabType) {
        updateSelection(v)
        mListener?.onTabSelected(tab)
    }

    override fun onClick(v: View) {
        if (v == binding.tvAll) {
            selectTab(v, TabType.ALL_TYPE)
        } else if (v == binding.tvCall) {
            selectTab(v, TabType.CALL_UP)
        } else if (v == binding.tvPut) {
            selectTab(v, TabType.PUT_DOWN)
        } else if (v == binding.chainTypeIcon) {
            mListener?.onTabSelected(TabType.CHAIN_SETTINGS)
        }
    }

    /**
     * CHAIN_SETTINGS falls into the empty branch, so it neither selects a tab nor notifies the
     * listener.
     */
    fun setDefaultSelectedType(type: TabType) {
        when (type) {
            TabType.ALL_TYPE -> {
                selectTab(binding.tvAll, type)
            }

            TabType.CALL_UP -> {
                selectTab(binding.tvCall, type)
            }

            TabType.PUT_DOWN -> {
                selectTab(binding.tvPut, type)
            }

            else -> {}
        }
    }


    /**
     * Codes run from 0 to 3 in declaration order.
     */
    enum class TabType(val code: Int) {
        `ALL_TYPE`(0), `CALL_UP`(1), `PUT_DOWN`(2), `CHAIN_SETTINGS`(3),
    }


    interface OnTabSelectedListener {
        fun onTabSelected(tab: TabType)
    }
}
