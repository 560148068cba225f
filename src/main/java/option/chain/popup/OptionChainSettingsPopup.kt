/*
 * A dialog that shows one OptionConditionLayout per column, where the user picks one option in
 * each column and gets the picks back on save. The constructor first calls the subclass hooks to
 * fill the span, title, option and selected-index arrays, then builds one layout per column from
 * those arrays. Save copies each layout's checked index into selectedIndexes and sends the
 * matching option pairs to onSelected. Cancel pushes selectedIndexes back into the layouts, so
 * unsaved picks are dropped.
 */
package option.chain.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import callback.Callback
import com.gamma.sec.hk.R
import com.fentalor.stock.databinding.PopupOptionChainSettingsBinding
import com.fentalor.stock.module.option.view.OptionConditionLayout
import com.fentalor.stock.utils.setOnSafeClick
import dialog.BindingDialog
import kotlin.Pair

abstract class OptionChainSettingsPopup(
    ctx: Context,
    val columnCount : Int,
    val onSelected: Callback<List<Pair<Int, String>>>?
) : BindingDialog<PopupOptionChainSettingsBinding>(ctx) {

    private val context = ctx
    private val titles = arrayOfNulls<String>(columnCount)

    val selectedIndexes = IntArray(columnCount)
    /**
     * Every column starts with a span of 4, which stays in place unless a subclass overrides
     * initSpans.
     */
    private val spans = IntArray(columnCount) {4}
    val options = Array<ArrayList<Pair<Int, String>>>(columnCount) { ArrayList() }

    init {
        // These hooks run from the base constructor, before any subclass property initializers.
        // They must fill the arrays before createConditionLayouts reads them.
        initSpans(spans,columnCount)
        initTitles(titles,columnCount)
        initOptions(options, columnCount)
        initSelectedIndexes(selectedIndexes,columnCount)

        createConditionLayouts()
        setupButtons()
    }

    private fun setupButtons() {
        binding.saveTv.setOnSafeClick {
            val list = ArrayList<Pair<Int, String>>()

            for (index in 0 until columnCount) {

                // The child at position index is that column's layout, because
                // createConditionLayouts adds exactly one per column in index order.
                selectedIndexes[index] = (binding.conditionLayout.getChildAt(index) as OptionConditionLayout).checked
                // The checked index must be valid for that column's option list. For example, a
                // checked value of 2 sends the third pair.
                list.add(options[index][selectedIndexes[index]])

            }

            onSelected?.onResult(list)

            dismiss()
        }

        binding.cancelTv.setOnSafeClick {
            // Restores the last saved indexes into the layouts, so reopening the dialog does not
            // show changes that were cancelled.
            for (index in 0 until columnCount) {
                (binding.conditionLayout.getChildAt(index) as OptionConditionLayout).checked = selectedIndexes[index]
            }
            dismiss()
        }
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        window?.run {
            setWindowAnimations(R.style.ym)
        }
        // Touching outside the dialog or pressing back dismisses it without calling onSelected, so
        // selectedIndexes is left unchanged.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun showWithSelection(height : Int) {
        // Each layout is refreshed before the dialog becomes visible.
        setHeight(height)

        var count = binding.conditionLayout.childCount
        if(count > 0) {
            for (i in 0 until count) {
                (binding.conditionLayout.getChildAt(i) as OptionConditionLayout).refresh()
            }
        }

        super.show()
    }

    protected open fun createConditionLayouts() {

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        for (index in 0 until columnCount) {
            // The tag is the column index, and the initial checked value comes from
            // selectedIndexes as the hooks set it.
            val layout =
                OptionConditionLayout(context = getContext(), title = titles[index], tag = index, span = spans[index], data = options[index], checked = selectedIndexes[index])
            binding.conditionLayout.addView(layout, params)
        }

    }

    abstract fun initTitles(titles: Array<String?>, count : Int)

    abstract fun initSelectedIndexes(selectedIndexes: IntArray, count: Int)

    open fun initSpans(spans: IntArray, count: Int) {

    }

    abstract fun initOptions(options: Array<ArrayList<Pair<Int, String>>>, count: Int)
}
