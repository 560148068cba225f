/*
 * A dropdown popup for picking a sort field (tvRoc, tvChange, tvThisYear) and a sort order (none,
 * ascending, descending), reporting each pick through a SortCallback. The two picks live in
 * selectedField and selectedOrder. Each click updates one of them, repaints every button through
 * refreshButtonStates, then passes both values to the callback. Picking a field keeps the popup
 * open, while picking an order also dismisses it. Showing as a dropdown calls
 * DensityUtils.setDimAlpha with 0.6, and every dismissal calls it again with 1.0.
 */
package app.cyvino

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.gamma.sec.hk.R
import com.fentalor.stock.databinding.LayoutPopupCyviNoBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.DensityUtils

/**
 * The context must be an Activity, because the dismiss listener casts it to one.
 */
class OptionSortPopup @JvmOverloads constructor(
    context: Context,
    styleRes: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PopupWindow(context, attrs, defStyleAttr) {

    private val binding: LayoutPopupCyviNoBinding

    /**
     * The defaults are the CHANGE field with no order. Field and order codes share the values 1
     * and 2, so the two arguments must never be swapped.
     */
    private var selectedField = SORT_FIELD_CHANGE
    private var selectedOrder = SORT_NONE

    /**
     * Stays null until setCallback is called, so clicks before then only repaint the buttons.
     */
    private var callback: SortCallback? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.g2, null)
        // binding must exist before the refreshButtonStates call below, which reads its views.
        binding = LayoutPopupCyviNoBinding.bind(contentView)

        // Resets the 0.6 set in showAsDropDown on every dismissal, including outside touches
        // allowed by isOutsideTouchable.
        setOnDismissListener { DensityUtils.setDimAlpha(context as Activity?, 1.0f) }
        isFocusable = true
        isOutsideTouchable = true

        // Paints the default CHANGE/NONE state, so the popup looks right even if setSelection is
        // never called.
        refreshButtonStates()

        // Field buttons leave the popup open so an order can still be chosen, but the callback
        // already fires with the current order.
        binding.tvRoc.setOnClickListener {
            selectedField = SORT_FIELD_RATE
            notifyCallback()
        }

        binding.tvChange.setOnClickListener {
            selectedField = SORT_FIELD_CHANGE
            notifyCallback()
        }

        binding.tvThisYear.setOnClickListener {
            selectedField = SORT_FIELD_THIS_YEAR
            notifyCallback()
        }

        // Order buttons report the choice first and then close the popup.
        binding.flSortNone.setOnClickListener {
            selectedOrder = SORT_NONE
            notifyCallback()
            dismiss()
        }

        binding.flSortAsc.setOnClickListener {
            selectedOrder = SORT_ASC
            notifyCallback()
            dismiss()
        }

        binding.flSortDesc.setOnClickListener {
            selectedOrder = SORT_DESC
            notifyCallback()
            dismiss()
        }
    }

    /**
     * Fires on every click, even when the value did not change, and passes both current
     * selections.
     */
    private fun notifyCallback() {
        refreshButtonStates()
        callback?.onSortChanged(selectedField, selectedOrder)
    }

    /**
     * Repaints from state alone. The selected field gets background aw and text q6, the other two
     * get af and ra. The selected order's icon gets he, the rest get hx. A value that matches no
     * branch leaves that group's previous look unchanged.
     */
    private fun refreshButtonStates() {
        when (selectedField) {
            SORT_FIELD_CHANGE -> {
                binding.tvRoc.setBackgroundResource(R.color.af)
                binding.tvChange.setBackgroundResource(R.color.aw)
                binding.tvThisYear.setBackgroundResource(R.color.af)

                binding.tvRoc.setTextColor(ResUtils.getColor(R.color.ra))
                binding.tvChange.setTextColor(ResUtils.getColor(R.color.q6))
                binding.tvThisYear.setTextColor(ResUtils.getColor(R.color.ra))
            }

            SORT_FIELD_RATE -> {
                binding.tvRoc.setBackgroundResource(R.color.aw)
                binding.tvChange.setBackgroundResource(R.color.af)
                binding.tvThisYear.setBackgroundResource(R.color.af)

                binding.tvRoc.setTextColor(ResUtils.getColor(R.color.q6))
                binding.tvChange.setTextColor(ResUtils.getColor(R.color.ra))
                binding.tvThisYear.setTextColor(ResUtils.getColor(R.color.ra))
            }

            SORT_FIELD_THIS_YEAR -> {
                binding.tvRoc.setBackgroundResource(R.color.af)
                binding.tvChange.setBackgroundResource(R.color.af)
                binding.tvThisYear.setBackgroundResource(R.color.aw)

                binding.tvRoc.setTextColor(ResUtils.getColor(R.color.ra))
                binding.tvChange.setTextColor(ResUtils.getColor(R.color.ra))
                binding.tvThisYear.setTextColor(ResUtils.getColor(R.color.q6))
            }
        }

        when (selectedOrder) {
            SORT_NONE -> {
                binding.ivSortNone.setBackgroundResource(R.drawable.he)
                binding.ivSortAsc.setBackgroundResource(R.drawable.hx)
                binding.ivSortDesc.setBackgroundResource(R.drawable.hx)
            }

            SORT_ASC -> {
                binding.ivSortNone.setBackgroundResource(R.drawable.hx)
                binding.ivSortAsc.setBackgroundResource(R.drawable.he)
                binding.ivSortDesc.setBackgroundResource(R.drawable.hx)
            }

            SORT_DESC -> {
                binding.ivSortNone.setBackgroundResource(R.drawable.hx)
                binding.ivSortAsc.setBackgroundResource(R.drawable.hx)
                binding.ivSortDesc.setBackgroundResource(R.drawable.he)
            }
        }
    }

    /**
     * Restores a saved selection without calling the callback. For example, setSelection(11, 2)
     * highlights tvThisYear and ivSortDesc.
     */
    fun setSelection(sortField: Int, sortOrder: Int) {
        selectedField = sortField
        selectedOrder = sortOrder
        refreshButtonStates()
    }

    fun setCallback(sortCallback: SortCallback) {
        callback = sortCallback
    }

    /**
     * Both dropdown overloads set 0.6 before showing, matched by the 1.0 reset in the dismiss
     * listener. Here the cast uses the content view's context.
     */
    override fun showAsDropDown(anchor: View) {
        DensityUtils.setDimAlpha(contentView.context as Activity, 0.6f)
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        DensityUtils.setDimAlpha(contentView.context as Activity, 0.6f)
        super.showAsDropDown(anchor, xoff, yoff)
    }

    companion object {

        const val SORT_FIELD_CHANGE: Int = 2

        const val SORT_FIELD_RATE: Int = 1

        const val SORT_FIELD_THIS_YEAR: Int = 11

        const val SORT_NONE: Int = 0

        const val SORT_ASC: Int = 1

        const val SORT_DESC: Int = 2
    }

    /**
     * As a fun interface, it lets a lambda be passed straight to setCallback.
     */
    fun interface SortCallback {

        fun onSortChanged(sortField: Int, sortOrder: Int)
    }
}
