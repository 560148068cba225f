/*
 * Holds the "more" row of a list: it sets the label from resources and, on a click through
 * setOnSafeClick, runs the optional action. With a null action the click does nothing.
 */
package com.fentalor.stock.module.trade.hold.view

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutAccountMoreBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder

class MoreHolder(viewBinding: LayoutAccountMoreBinding, val action: Runnable?) :  HVSRecyclerViewHolder (viewBinding.root){

    init {
        viewBinding.tvMore.text  = ResUtils.getString(R.string.hold_more_title)
        viewBinding.root.setOnSafeClick{
            action?.run()

        }
    }

}
