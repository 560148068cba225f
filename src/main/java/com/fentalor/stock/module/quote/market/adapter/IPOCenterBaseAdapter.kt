/*
 * Base for RecyclerView adapters that keep an untyped item list and an optional item callback;
 * subclasses supply the view types, holders and binding.
 */
package com.fentalor.stock.module.quote.market.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class IPOCenterBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any?>? = null
    private var itemCallback: ((Any) -> Unit)? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

   /**
    * Unlike replaceItems, this does not notify RecyclerView.
    */
   protected  fun setItems(items: List<Any?>?) {
        this.items = items
    }

    fun setItemCallback(itemCallback: ((Any) -> Unit)?) {
        this.itemCallback = itemCallback
    }

    protected fun getItems(): List<Any?>? {
        return items
    }

    fun getItemCallback(): ((Any) -> Unit)? {
        return itemCallback
    }

    open fun replaceItems(items: List<Any?>?) {
        this.items = items
        notifyDataSetChanged()
    }
}
