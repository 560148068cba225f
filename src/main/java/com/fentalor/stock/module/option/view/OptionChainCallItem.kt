/*
 * Shows one option's call-side quote as nine child items inflated into this view. Each bindData
 * call passes the same data, null included, to every child, so all nine fields show one snapshot.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutChainCallItemBinding
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainCallItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: LayoutChainCallItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    init {
        inflate(context, R.layout.layout_chain_call_item, this)
        // The binding is made over this view after inflate has added the layout's children to it,
        // so it must come after the inflate call.
        binding = LayoutChainCallItemBinding.bind(this)
    }

    fun bindData(data: OptionChainData?) {
        binding.nowItem.bindData(data)
        binding.rocItem.bindData(data)
        binding.bidItem.bindData(data)
        binding.volumeItem.bindData(data)
        binding.changeItem.bindData(data)
        binding.askItem.bindData(data)
        binding.turnoverItem.bindData(data)
        binding.openItem.bindData(data)
        binding.volatilityItem.bindData(data)
    }
}
