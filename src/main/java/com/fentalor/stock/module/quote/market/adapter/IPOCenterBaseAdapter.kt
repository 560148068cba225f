package com.fentalor.stock.module.quote.market.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class IPOCenterBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any?>? = null
    private var itemCallback: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

   /**
    * This does not notify the adapter, unlike replaceItems, so the caller has to refresh the rows
    * itself.
    */
   protected  fun setItems(items: List<Any?>?) {
        this.items = items
    }

    fun setItemCallback(itemCallback: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>?) {
        this.itemCallback = itemCallback
    }

    protected fun getItems(): List<Any?>? {
        return items
    }

    fun getItemCallback(): kotlin.jvm.functions.Function1<Any?, kotlin.Unit>? {
        return itemCallback
    }

    /**
     * A full notifyDataSetChanged rebinds every row, and no item animations run.
     */
    open fun replaceItems(items: List<Any?>?) {
        this.items = items
        notifyDataSetChanged()
    }
}
