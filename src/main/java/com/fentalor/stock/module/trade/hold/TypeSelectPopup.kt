/*
 * Shows a full-width popup that lists TypeBean entries as single-choice checkbox rows over a
 * dimmed backdrop. Tapping an unselected row marks it selected, clears every other row with a
 * different name, redraws the list, reports the row through callback and closes. Tapping the row
 * that is already selected only closes. Selection is kept by mutating the isSelected flags on the
 * caller's TypeBean objects in typeDatas.
 */
package com.fentalor.stock.module.trade.hold

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.CommonCheckboxItem
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimViewHolder

class TypeSelectPopup(
    private val context: Context,
    private val typeDatas: ArrayList<TypeBean>,
    private val callback: (TypeBean) -> Unit
) :
    PopupWindow(context) {

    /**
     * Kept so onTypeSelected can redraw the rows after changing flags. It stays null if the
     * RecyclerView already had an adapter.
     */
    private var adapter: SlimAdapter? = null

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val inflate = View.inflate(context, R.layout.end_order_pop_layout, null)
        val popContainer: ViewGroup = inflate.findViewById(R.id.container)
        val dimLayout = View(context)
        dimLayout.setBackgroundResource(R.color.half_transparent_dark)
        dimLayout.setOnClickListener { onDismissClick(this, it) }
        // Inserted at index 0 so it sits beneath the container's other children and fills the
        // space around them; a click on it dismisses the popup.
        popContainer.addView(
            dimLayout,
            0,
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val rvView: RecyclerView = inflate.findViewById(R.id.mRecyclerView)
        rvView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (rvView.adapter == null) {
            adapter = SlimAdapter.create()
                .register(R.layout.end_order_pop_item, TypeBean::class.java) { data, holder ->
                    bindType(this, data, holder)
                }
                .attachTo(rvView)
                .updateData(typeDatas)
        }
        inflate.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        contentView = inflate
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(ResUtils.getColor(R.color.half_transparent_dark)))
        // Focusable together with outside-touchable lets the window receive ACTION_OUTSIDE, which
        // the interceptor turns into a dismiss.
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor { _, event ->
            onTouchOutside(this, event)
        }
    }

    companion object {
        /**
         * With A selected and B not, tapping B sets B true and A false, redraws, calls back with B
         * and dismisses. Tapping A again just dismisses with no callback. Rows are cleared by
         * name, so another bean that shares B's name keeps its flag.
         */
        private fun onTypeSelected(data: TypeBean, view: TypeSelectPopup, v: View) {
            if (data.isSelected) {
                view.dismiss()
                return
            }
            data.isSelected = true
            view.typeDatas.forEach {
                if (it.name != data.name) {
                    it.isSelected = false
                }
            }
            view.adapter?.notifyDataSetChanged()
            view.callback.invoke(data)
            view.dismiss()
        }

        /**
         * Returns true only for ACTION_OUTSIDE, which consumes that event. Every other event
         * returns false and reaches the window normally.
         */
        private fun onTouchOutside(view: TypeSelectPopup, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                view.dismiss()
                return true
            }
            return false
        }

        private fun onDismissClick(view: TypeSelectPopup, dim: View) {
            view.dismiss()
        }

        /**
         * The click listener is reset on every bind, so a recycled holder always acts on its
         * current bean. Text colour and check state both follow isSelected.
         */
        private fun bindType(popup: TypeSelectPopup, data: TypeBean, holder: SlimViewHolder<*>) {
            holder.itemView.setOnClickListener {
                onTypeSelected(
                    data,
                    popup,
                    it
                )
            }
            val typeItemView = holder.findViewById<CommonCheckboxItem>(R.id.type_item)
            typeItemView.setBackgroundColor(0x00000000)
            typeItemView.titleTv.text = data.name
            if (data.isSelected) {
                typeItemView.titleTv.setTextColor(ResUtils.getColor(R.color.textColorPrimary))
            } else {
                typeItemView.titleTv.setTextColor(ResUtils.getColor(R.color.textColorSecond))
            }
            typeItemView.setChecked(data.isSelected)
        }
    }

    /**
     * equals and hashCode include the mutable isSelected, so toggling selection changes a bean's
     * equality and hash. A bean stored in a hash-based collection before the toggle may not be
     * found after it.
     */
    class TypeBean(val name: String, val typeValue: Int, var isSelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypeBean) return false

            if (name != other.name) return false
            if (typeValue != other.typeValue) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + typeValue
            result = 31 * result + (if (isSelected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "TypeBean(name=$name, typeValue=$typeValue, select=$isSelected)"
        }
    }


}
