/*
 * Supplies an ItemWarrantTrendView's binding on demand: invoking it inflates
 * ItemWarrantTrendBinding with the view's context, into that view.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.view.LayoutInflater
import com.fentalor.stock.databinding.ItemWarrantTrendBinding

internal class WarrantTrendBindingLazy(private val view: ItemWarrantTrendView) : Function0<ItemWarrantTrendBinding> {
    override fun invoke(): ItemWarrantTrendBinding {
        return ItemWarrantTrendBinding.inflate(LayoutInflater.from(view.context), view)
    }
}
