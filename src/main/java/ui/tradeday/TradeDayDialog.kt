/*
 * Shows trade days in a dialog whose container is two thirds of the screen height, and reports the
 * tapped day. The constructor builds the dialog and binds the adapter; show loads the list and
 * opens it. Highlighting and click filtering both read selectedIndex.
 */
package ui.tradeday

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gamma.sec.hk.R
import com.fentalor.stock.module.quote.api.response.TradeDayResponse
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter

import app.ui.dialog2.InputDialog
import app.util2.UIUtil

class TradeDayDialog(
    private var activity: Activity,
    private var tradeDays: List<TradeDayResponse.TradeDay>,
    onSelect: ((data: TradeDayResponse.TradeDay) -> Unit)?
) {
    /**
     * Starts at 0, so the first row is highlighted and tapping it does nothing until another row
     * is picked.
     */
    private var selectedIndex: Int = 0
    private val dialog: InputDialog = InputDialog.createBuilder(activity).setLayoutRes(R.layout.bn).setCancelable2(true).create()
    private val adapter: SlimAdapter

    init {
        dialog.findView<android.view.View>(com.yx.basic.R.id.container).apply {
            // Uses integer math, so a screen 1920 pixels high gives a container 1280 pixels high.
            layoutParams = layoutParams.apply { height = UIUtil.getScreenHeight(activity) * 2 / 3 }
        }
        val recyclerView = (dialog.findViewById<RecyclerView>(R.id.l47) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        adapter = SlimAdapter.create()
            .register(R.layout.te, TradeDayResponse.TradeDay::class.java) { data, holder ->
                holder.text(R.id.lo0, "${data.date} ${data.name}")
                holder.textColor(R.id.lo0, ResUtils.getColor(if (selectedIndex == holder.adapterPosition) R.color.lt else R.color.w5))
                holder.clicked(R.id.lo0) {
                    // A new row is recorded, reported and closes the dialog; tapping the current
                    // row is ignored and the dialog stays open.
                    if (selectedIndex != holder.adapterPosition) {
                        selectedIndex = holder.adapterPosition
                        onSelect?.invoke(data)
                        dialog.dismiss()
                    }
                }
            }.attachTo(recyclerView)
    }

    fun show() {
        adapter.updateData(tradeDays)
        dialog.show()
    }


}
