/*
 * Adapts stock-picker results into rows whose index columns scroll horizontally. Each row holder
 * inflates one IndexItem per ItemsBean when it is created, then hands the bound stock to each of
 * those columns on every bind. When the user's quote permission for the market is 1 and exactly 20
 * stocks are loaded, a 21st row of view type 1 is added. That row shows a "more" prompt leading to
 * an upgrade dialog. Mode 2 shows selection check marks, and row taps are reported through
 * onItemClick by adapter position.
 */
package com.fentalor.stock.module.quote.syrorex

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.dialog2.InputDialog
import com.fentalor.stock.R
import com.fentalor.stock.databinding.StockPickResultListItemBinding
import com.fentalor.stock.module.quote.syrorex.view.IndexItem
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse

class SyroRexResultAdapter(context: Context, datas: ArrayList<QueryResponse.StockItem>,
                               val items: List<ItemsBean>, private val market: String
) : HVSRecyclerAdapter<QueryResponse.StockItem>(context, datas, R.layout.stock_pick_result_list_item, R.id.scroll_layout) {

    /**
     * Invoked with the adapterPosition of the tapped stock row; while it is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * A value of 2 makes bindItem show the check mark reflecting stock.selected; any other value
     * hides it.
     */
    var mode : Int = 1
    override fun getItemCount(): Int {

        // Example: with permission 1 and 20 stocks the count is 21, and the prompt sits at
        // position 20. With 19 or 25 stocks, no extra row is added.
        var count = dataList?.size?:0
        if (SingleManager.getUserInfo().getQuotePermission(market)==1 && count == 20) {
            count = 21
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Position 20 gets type 1 only under permission 1, matching the extra row that
        // getItemCount adds.
        return if (SingleManager.getUserInfo().getQuotePermission(market)==1){
            if (position == 20){
                1
            } else {
                super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        // Type 1 inflates the check-more layout into a BmpViewHolder; all other types are left to
        // the base adapter.
        return if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_check_more, parent, false)
            BmpViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    }

    override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        return RankItemViewHolder(itemView)
    }

    override fun getItem(position: Int): QueryResponse.StockItem? {
        // The bounds check makes positions past the data, such as the prompt row at 20, return
        // null instead of throwing.
        return if (position < 0 || position >= (dataList?.size ?: 0)) null else dataList!![position]

    }


    inner class BmpViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView) {
        init {
            // Tapping tv_more shows a dialog whose confirm action opens the quotes web page. The
            // adapter's context must be an Activity, or the cast throws.
            setOnSafeClick(itemView.findViewById<TextView>(R.id.tv_more)) {

                InputDialog.createBuilder(context as Activity)
                    .setTitle("")
                    .setMessage(ResUtils.getString(R.string.stock_pick_bmp_tips))
                    .setConfirmText(ResUtils.getString(R.string.upgrade_now_1))
                    .setConfirmListener {
                        CommonWebViewActivity.startWithTitleAndUrl(context,"",UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index"))
                    }
                    .setCancelText(ResUtils.getString(R.string.stock_picker_level_cancel))
                    .setMessageGravity(Gravity.START)
                    .create()
                    .show()

            }
        }

    }

    inner class RankItemViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView) {
        private val binding: StockPickResultListItemBinding by lazy {
            StockPickResultListItemBinding.bind(itemView)
        }

        /**
         * Index columns are added once per holder, in the order of items, so every rebind reuses
         * the same column set.
         */
        init{
            val layout = binding.scrollLayout

            for (item in items) {
                val child = inflater.inflate(R.layout.stock_pick_index,layout, false)
                val view = child as IndexItem
                view.bind(item)
                layout.addView(view)
            }

            setOnSafeClick(itemView) {
                    onItemClick?.invoke(adapterPosition)
            }

        }
        override fun bindItem(position: Int, data: Any?) {
            super.bindItem(position, data)
            val stock:QueryResponse.StockItem? = data as? QueryResponse.StockItem
            if (stock != null){
                // Example: code "00700" with market "hk" gives "00700.HK", with the market
                // uppercased in the default locale.
                val marketName = stock.market.uppercase(java.util.Locale.getDefault())
                val text = String.format("%s.%s", stock.code, marketName)
                binding.stockNameTv.text = stock.name
                binding.stockCodeTv.text = text
                // The delay label depends on the permission for the stock's own market, and is
                // shown only when that permission is 0.
                binding.tvDelay.visibility = if (SingleManager.getUserInfo().getQuotePermission(stock.market)==0) View.VISIBLE else View.GONE

                binding.ivCheck.visibility = if (mode==2) View.VISIBLE else View.GONE
                binding.ivCheck.isSelected = stock.selected
            } else {
                binding.stockNameTv.text = "--"
                binding.tvDelay.visibility =  View.GONE
            }
            // Every IndexItem column receives the stock, including when it is null, so each column
            // decides what to show for missing data.
            val childCount = binding.scrollLayout.childCount
            for (index in 0 until  childCount) {
                val child = binding.scrollLayout.getChildAt(index)
                (child as? IndexItem)?.setData(stock)
            }
        }

    }

}
