/*
 * Abstract vertical LinearLayout that inflates the shared hold layout straight into itself, sets
 * up the horizontally and vertically scrollable RecyclerView with a linear layout manager and an
 * adapter the subclass supplies, and prepares the title row's tags. The title container reports
 * sort changes to this view only after setSortEnable(true). This base class declares datas and
 * sortDatas as HoldInfo lists but never fills them itself.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.databinding.LayoutCommonHoldBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.utils.HVScrollUtils
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter

abstract class BaseHoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LandTitleContainer.StateChangeListener {
    protected val viewBinding: LayoutCommonHoldBinding =
        LayoutCommonHoldBinding.inflate(LayoutInflater.from(context), this)
    protected var hide = false
    val datas = arrayListOf<HoldInfo>()
    protected val sortDatas = arrayListOf<HoldInfo>()
    protected var sortType = -1
        get() {
            return field
        }
        set(value) {
            field = value
        }
    protected var currentSort: Int = 0
        set(value) {
            field = value
        }

    init {
        orientation = VERTICAL
        viewBinding.recyclerView.apply {
            HVScrollUtils.setup(this)
            layoutManager = LinearLayoutManager(context)
            // getHVSAdapter is called from this base init block, which runs before any subclass
            // property initializers, so an implementation cannot rely on its own properties being
            // set yet.
            adapter = getHVSAdapter()
        }
        viewBinding.recyclerViewTitle.titleContainer.initTags()
    }

    abstract fun getHVSAdapter(): HVSRecyclerAdapter<Any?>

    fun setSortEnable(isEnable: Boolean) {
        viewBinding.recyclerViewTitle.nameTv.isEnabled = isEnable
        viewBinding.recyclerViewTitle.tvValueAndAmount.isEnabled = isEnable
        // The title sort state is reset on every call, whether sorting is being enabled or
        // disabled.
        viewBinding.recyclerViewTitle.titleContainer.updateSortState(-1, 0)
        viewBinding.recyclerViewTitle.titleContainer.changeListener =
            if (isEnable) this else null
    }
}
