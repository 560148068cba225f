/*
 * Builds a row holder whose view binding is created by reflection from the subclass's first type
 * argument, and offers a throttled whole-row click hook. The generic superclass must be
 * parameterized, since that cast sits outside the try.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.yx.basic.utils.log.AppLogger
import com.jakewharton.rxbinding4.view.clicks
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST", "LeakingThis")
open class IPOCenterBaseViewHolder<VB : ViewBinding, T : Any>(view: View) : RecyclerView.ViewHolder(view) {
    private val logTag = this::class.java.simpleName
    /**
     * Null when the reflective bind call fails; the exception is logged under the runtime class
     * name.
     */
    val binding: VB?

    init {
        // The binding class is the subclass's first type argument; its static bind(View) attaches it to the item view
        val type = javaClass.genericSuperclass as ParameterizedType
        val getBinding = type.actualTypeArguments[0] as Class<*>
        binding = try {
            val method = getBinding.getDeclaredMethod("bind", View::class.java)
            method.invoke(null, view) as VB
        } catch (e: Exception) {
            AppLogger.logException(logTag, e)
            null
        }
    }

    /**
     * No-op without a listener; otherwise each call adds another subscription on itemView, and
     * clicks within 500 ms of a delivered one are dropped.
     */
    fun bindClickListener(data: T, listener: ((Any) -> Unit)?) {
        if (listener == null) return
        itemView.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                listener.invoke(data)
            }
    }
}
