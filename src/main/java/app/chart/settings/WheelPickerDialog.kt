/*
 * Shows a full-width dialog at the bottom of the screen with one wheel of string options, and
 * reports the chosen index. The constructor inflates the layout, wires Cancel and Confirm, styles
 * the wheel and sets up the window. After that, showItems shows the dialog and then installs a new
 * adapter and the starting selection. Confirm passes the wheel's current index to the callback, if
 * there is one, and closes. Cancel or a touch outside closes without calling it.
 */
package app.chart.settings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gamma.sec.hk.R
import com.fentalor.stock.databinding.DialogWheelBinding
import com.fentalor.stock.utils.ResUtils
import callback.Callback
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter

class WheelPickerDialog(ctx: Context, private var callback: Callback<Int>?) : Dialog(ctx) {

    private val context: Context = ctx
    private val binding: DialogWheelBinding

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogWheelBinding.inflate(inflater)
        setContentView(binding.root)

        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClicked(it) }
        binding.wheelOptions.apply {
            setGradientEnable(false)
            setSelectionDivider(ColorDrawable(ResUtils.getColor(R.color.qx)))
        }

        setupWindow()
    }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onConfirmClicked(view: View) {
        // The index refers to the list from the latest showItems call, so callers map it back
        // through that same list.
        callback?.onResult(binding.wheelOptions.currentItem)
        dismiss()
    }

    private fun setupWindow() {
        setCanceledOnTouchOutside(true)
        window?.apply {
            val lp = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // The constructor's context must be an Activity, or this cast throws
            // ClassCastException while the dialog is being built.
            ownerActivity = this@WheelPickerDialog.context as Activity
            setWindowAnimations(R.style.ym)
        }
    }

    private fun createAdapter(list: List<String>): ArrayWheelAdapter<String> {
        return ArrayWheelAdapter<String>(context, list.toTypedArray()).apply {
            setTextColor(ResUtils.getColor(R.color.rl))
            setTextSize(16)
            setSelectedTextColor(ResUtils.getColor(R.color.r9))
            setSelectedTextSize(16)
            setItemResource(R.layout.ta)
            setItemTextResource(R.id.fqp)
            font = ResUtils.getFont(R.font.q)
        }
    }

    /**
     * Each call builds a new adapter, so one dialog can be reused with different lists; i is the
     * starting selection.
     */
    fun showItems(data: List<String>, i: Int) {
        super.show()

        val adapter = createAdapter(data)
        binding.wheelOptions.viewAdapter = adapter
        binding.wheelOptions.currentItem = i
    }
}
