/*
 * Lists the kinds of stock alert a user can choose, grouped under section titles, and passes the
 * chosen kind on. initBaseData builds items from fixed condition codes, marks as selected the one
 * matching the passed conditionType, and disables those named in the passed filter. initBaseView
 * binds titles and types to two row layouts and adds TypeItemDecoration. A click either hands the
 * code back as a result, when key_condition_mode is positive, or opens WarningSetActivity; in both
 * cases this screen then closes.
 */
package com.fentalor.stock.module.quote.stockquote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.base.BaseRecyclerActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.quote.domainmodel.model.Stock
import app.model.WarningTitle
import app.model.WarningType
import app.model.WarningUtils
import app.util2.UIUtil

class WaringTypeActivity : BaseRecyclerActivity() {

    private lateinit var adapter: SlimAdapter

    /**
     * With no stock extra, a stock built by Stock.newStock from a fixed code is used, so stock is
     * never null.
     */
    private val stockLazy = lazy {
        intent.getParcelableExtra<Stock>(StockWarningActivity.extraStockId) ?: Stock.newStock("hk00700")
    }
    private val stock: Stock get() = stockLazy.value
    private val conditionTypeLazy = lazy { intent.getIntExtra("key_condition_type", 0) }
    private val conditionType: Int get() = conditionTypeLazy.value
    private val filterLazy = lazy { intent.getIntArrayExtra("key_condition_filter") ?: intArrayOf() }
    private val filter: IntArray get() = filterLazy.value
    /**
     * start never writes "key_condition_mode", so screens opened through start or launch read -1
     * and take the WarningSetActivity path on click.
     */
    private val modeLazy = lazy { intent.getIntExtra("key_condition_mode", -1) }
    private val conditionMode: Int get() = modeLazy.value

    /**
     * WarningTitle and WarningType entries in display order; TypeItemDecoration reads the same
     * list to place its dividers.
     */
    private val items = ArrayList<Any>()
    override fun initBaseData() {
        super.initBaseData()
        // Rows appear in insertion order, not code order, so 55 comes before 53 and 56 before 54.
        items.add(WarningTitle(ResUtils.getString(R.string.stock_price_remind)))
        items.add(WarningType(1))
        items.add(WarningType(2))
        items.add(WarningType(3))
        items.add(WarningType(4))
        items.add(WarningType(5))
        items.add(WarningType(6))

        items.add(WarningTitle(ResUtils.getString(R.string.stock_handicap_remind)))
        items.add(WarningType(50))
        items.add(WarningType(51))
        items.add(WarningType(52))
        items.add(WarningType(55))
        items.add(WarningType(53))
        items.add(WarningType(56))
        items.add(WarningType(54))

        items.add(WarningTitle(ResUtils.getString(R.string.stock_event_remind)))
        items.add(WarningType(15).apply { setMultiSelect(false) })
        // Type 18 is only offered for HK stocks whose type1 is 1
        if (stock.isHKStock && stock.type1 == 1) {
            items.add(WarningType(18).apply { setMultiSelect(false) })
        }

        items.add(WarningTitle(ResUtils.getString(R.string.stock_signal_remind)))
        items.add(WarningType(16).apply { setMultiSelect(false) })
        items.add(WarningType(17).apply { setMultiSelect(false) })

        items.add(WarningTitle(ResUtils.getString(R.string.stock_insight_remind)))
        items.add(WarningType(11).apply { setMultiSelect(false) })
        items.add(WarningType(12).apply { setMultiSelect(false) })
        items.add(WarningType(13).apply { setMultiSelect(false) })
        items.add(WarningType(14).apply { setMultiSelect(false) })

        // Runs after every row exists, including the optional type 18, so each type gets its
        // selected and enabled flags from the extras.
        items.filterIsInstance<WarningType>().forEach {
            it.isSelected = WarningUtils.isEqual(conditionType, it.conditionType)
            it.enabled = WarningUtils.isNotInList(it.conditionType, filter)
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        setTitleRes(R.string.warning_type)
        recyclerView.layoutManager = LinearLayoutManager(this@WaringTypeActivity)
        recyclerView.addItemDecoration(TypeItemDecoration(items))
        adapter = SlimAdapter.create()
                .register(R.layout.item_warning_title, WarningTitle::class.java) { data, injector ->
                    injector.text(R.id.tv_name, data.title)
                }
                .register(R.layout.item_warning_type, WarningType::class.java) { data, injector ->
                    injector.text(R.id.tv_name, data.label)
                    // INVISIBLE keeps the check mark's space reserved on rows that are not
                    // selected.
                    injector.visibility(R.id.iv_select, if (data.isSelected == true) View.VISIBLE else View.INVISIBLE)
                    injector.findViewById<ImageView>(R.id.iv_logo).setImageDrawable(data.icon)
                    // A null enabled flag counts as enabled.
                    injector.itemView.isEnabled = data.enabled ?: true
                    injector.itemView.setOnClickListener {
                        if (conditionMode > 0) {
                            // The activity's own intent is reused as the result, so the caller
                            // gets back the extras it sent plus the chosen condition type.
                            intent.putExtra("key_condition_type", data.conditionType)
                            setResult(Activity.RESULT_OK, intent)
                        } else {
                            // The filter is spread back into varargs so the next screen receives
                            // the same excluded codes.
                            WarningSetActivity.launch(this@WaringTypeActivity, stock, data.conditionType, *filter)
                        }
                        finish()
                    }
                    // The label mirrors the enabled state just set on the row.
                    injector.setEnabled(R.id.tv_name, injector.itemView.isEnabled)
                }
                .attachTo(recyclerView)
                .updateData(items)
    }

    override fun getLayoutId(): Int = R.layout.activity_recycler_view

    class TypeItemDecoration constructor(private val items: List<Any>) : RecyclerView.ItemDecoration() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        init {
            paint.color = ResUtils.getColor(R.color.dividerColor)
        }
        private val margin = UIUtil.dpToPx(12f)

        /**
         * Only a type row followed by another type row gets a 1dp bottom offset. With a title at
         * 0, types at 1 to 6 and a title at 7, rows 1 to 5 get it and row 6 does not, so no
         * divider sits above a title.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val childPos = parent.getChildAdapterPosition(view)
            if (childPos < items.size && items[childPos] is WarningType && childPos + 1 < items.size && items[childPos + 1] is WarningType) {
                outRect.set(0, 0, 0, UIUtil.dpToPx(1.0f))
            }
        }

        /**
         * Rows are found by the bottom offset getItemOffsets gave them, and the gap below each is
         * filled with the divider color, inset by margin on both sides.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val layoutManager = parent.layoutManager ?: return
            val linearLayoutManager = layoutManager as LinearLayoutManager
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val height = layoutManager.getBottomDecorationHeight(child)
                if (height > 0) {
                    c.drawRect(Rect(child.left + margin, child.bottom, child.right - margin, child.bottom + height), paint)
                }
            }
        }

    }

    companion object {

        /**
         * type becomes the preselected code, and filter lists the codes shown disabled.
         */
        fun start(context: Context, stock: Stock, type: Int = 0, vararg filter: Int) {
            val starter = Intent(context, WaringTypeActivity::class.java)
            starter.putExtra(StockWarningActivity.extraStockId, stock)
            starter.putExtra("key_condition_type", type)
            starter.putExtra("key_condition_filter", filter)
            context.startActivity(starter)
        }

        @JvmStatic
        fun launch(context: Context, stock: Stock, vararg filter: Int) {
            start(context, stock, filter = filter)
        }
    }
}
