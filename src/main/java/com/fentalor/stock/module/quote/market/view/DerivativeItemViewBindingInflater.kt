/*
 * Supplies a DerivativeItemViewBinding on demand by inflating the layout with the view's context
 * and attaching it directly to that view.
 */
package com.fentalor.stock.module.quote.market.view

import android.view.LayoutInflater

import com.fentalor.stock.databinding.DerivativeItemViewBinding

internal class DerivativeItemViewBindingInflater(
    private val view: DerivativeItemView
) : () -> DerivativeItemViewBinding {

    override fun invoke(): DerivativeItemViewBinding {
        return DerivativeItemViewBinding.inflate(LayoutInflater.from(view.context), view, true)
    }
}
