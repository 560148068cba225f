/*
 * Supplies an ItemWarrantTypeView's binding on demand: invoking it inflates ItemWarrantTypeBinding
 * with the view's context, into that view.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.view.LayoutInflater
import com.fentalor.stock.databinding.ItemWarrantTypeBinding

internal class WarrantTypeBindingLazy(private val view: ItemWarrantTypeView) : Function0<ItemWarrantTypeBinding> {
    override fun invoke(): ItemWarrantTypeBinding {
        return ItemWarrantTypeBinding.inflate(LayoutInflater.from(view.context), view)
    }
}
