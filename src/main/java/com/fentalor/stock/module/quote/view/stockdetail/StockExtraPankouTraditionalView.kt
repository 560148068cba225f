/*
 * Lays out a stock's traditional order-book cells in a FixItemLayout. StockModelFactory picks a
 * processor from the stock, and rebuildItems makes one empty QuoteCell for each model ID that
 * processor returns. On each QuoteInfo update the processor fills those cells, and then the whole
 * list goes to the adapter. Setting viewModel resets both the processor and the cells, while a
 * quote update rebuilds the cells only when the stock needs a different processor class.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.fentalor.stock.databinding.ItemTraditionalPankouBinding
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.views.fixItemLayout.FixItemAdapter
import com.fentalor.stock.views.fixItemLayout.FixItemLayout
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import quote.hk.StockModelFactory
import app.ui.ViewHolder
import app.quote.cell.CellActions
import app.quote.cell.QuoteCell

//传统盘口
class StockExtraPankouTraditionalView(context: Context, attr: AttributeSet) :
    FixItemLayout(context, attr) {

    private var pankouProcessor: CellActions? = null // 盘口数据处理器
    private var levels: IntArray = IntArray(0) // 档位模型ID
    /**
     * Insertion order follows the model IDs, so the adapter shows cells in the order
     * computeModelIds returns them.
     */
    private val pankouItems: LinkedHashMap<Int, QuoteCell> = linkedMapOf() // 盘口模型数据
    private val pankouAdapter: TraditionalPankouAdapter2 by lazy { TraditionalPankouAdapter2(context) }

    init {
        setAdapter(pankouAdapter)
    }

    // 数据更新监听
    val quoteInfoObserver = Observer<QuoteInfo> {
        // 根据股票类型更新对应的盘口处理器
        if (it?.stock != null) {
            val processor = StockModelFactory.createModel(it?.stock)
            //如果两次model不同
            if (pankouProcessor?.javaClass != processor.javaClass) {
                pankouProcessor = processor
                rebuildItems()
            }
        }

        // 更新盘口数据
        pankouProcessor?.processData(it, pankouItems)
        updateAdapter(it)
    }


    var viewModel: StockDetailViewModel? = null
        set(value) {
            // Stored first, because rebuildItems reads the level from this view model.
            field = value
            pankouProcessor = StockModelFactory.createModel(value?.stock)
            rebuildItems()
            // Shows the new, still empty cells until the first quote comes in.
            updateAdapter(null)
        }

    /**
     * 重新生成盘口项模型
     */
    private fun rebuildItems() {
        // With no processor, the previous cells and levels stay as they are.
        pankouProcessor?.let { processor ->
            levels = processor.computeModelIds(viewModel?.level ?: 0, 5, true)
            pankouItems.clear()
            levels.forEach { modelId ->
                pankouItems[modelId] = QuoteCell(modelId)
            }
        }
    }

    /**
     * 更新Adapter
     */
    private fun updateAdapter(quoteInfo: QuoteInfo?) {
        // Copies all cells in map order; the quoteInfo argument is not read.
        val items = pankouItems.values.toList()
        pankouAdapter.setItems(items)
    }


    class TraditionalPankouAdapter2(context: Context) :
        FixItemAdapter<TraditionalPankouAdapter2.PankouViewHolder, QuoteCell>(context) {
        override fun createViewHolder(parent: ViewGroup): PankouViewHolder {
            val binding = ItemTraditionalPankouBinding
                .inflate(LayoutInflater.from(context), parent, false)
            return PankouViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun bindViewHolder(holder: PankouViewHolder?, position: Int, payload: Any?) {
            holder?.bind(getItem(position))
        }

        class PankouViewHolder(private val binding: ItemTraditionalPankouBinding) : ViewHolder(binding.root) {
            fun bind(item: QuoteCell?) {
                // A null item leaves the row's texts as they were.
                item?.let {
                    binding.titleText.text = it.title
                    binding.valueText.text = it.value
                }
            }
        }
    }
}
