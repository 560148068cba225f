/*
 * Supplies a StockItem2's binding on demand: invoking it inflates ItemStockInfo2Binding with that
 * item's context, into that item.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.view.LayoutInflater
import com.fentalor.stock.databinding.ItemStockInfo2Binding

internal class StockItemBindingLazy(private val stockItem: StockItem2) : Function0<ItemStockInfo2Binding> {
    override fun invoke(): ItemStockInfo2Binding {
        return ItemStockInfo2Binding.inflate(LayoutInflater.from(stockItem.context), stockItem)
    }
}
