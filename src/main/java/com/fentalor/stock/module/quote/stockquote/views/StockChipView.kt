/*
 * Shows chip-distribution figures for a stock together with a level-upgrade prompt. Texts and
 * visibilities live in a StockChipData object bound to the layout, and a ChipDistributionHandler
 * is bound as the layout's handlers and given the current stock. parseData fills the four figures
 * from one list entry. updateStock shows the upgrade group and hides the arrow, and
 * dismissLevelGuide reverses that.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockChipBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import app.quote.format.QuoteTextUtil

class StockChipView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * The binding is inflated lazily with attachToParent true, and its first access in init means
     * the layout is inflated during construction.
     */
    private val binding by lazy {
        ViewStockChipBinding.inflate(LayoutInflater.from(this@StockChipView.context), this, true)
    }

    init {
        // 初始化数据
        binding.data = StockChipData()
        binding.handlers = ChipDistributionHandler()
    }

    fun dismissLevelGuide() {
        binding.data?.run {
            arrowVisibility.set(View.VISIBLE)
            levelGroupVisibility.set(View.GONE)
        }
    }

    /**
     * Each of the four texts is formatted by QuoteTextUtil from the same entry and set into the
     * bound data object, so the layout shows the new values without any direct view access.
     */
    fun parseData(chipData: ChipDistributionData.ListData) {
        binding.data?.run {
            winRate.set(QuoteTextUtil.getWinnerRateText(chipData))
            average.set(QuoteTextUtil.getAvgCostText(chipData))
            support.set(QuoteTextUtil.getSupPositionText(chipData))
            pressure.set(QuoteTextUtil.getPressPositionText(chipData))
        }
    }

    fun updateStock(stock: Stock) {
        binding.handlers?.setStock(stock)

        binding.data?.run {
            // A permission value of exactly 6 selects the refer variant of the explanation text,
            // and every other value gets the default text.
            if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 6) {
                binding.secondText.text = ResUtils.getString(R.string.chip_distribution_level_content_refer)
            } else {
                binding.secondText.text = ResUtils.getString(R.string.chip_distribution_level_content)
            }
            // This always shows the upgrade group and hides the arrow, undoing any earlier
            // dismissLevelGuide.
            arrowVisibility.set(View.GONE)
            levelGroupVisibility.set(View.VISIBLE)
            // Logged-in users see the upgrade label, and everyone else sees the login label.
            levelBtnText.set(
                if (SingleManager.getUserInfo().isLogin)
                    ResUtils.getString(R.string.chip_distribution_level_upgrade)
                else
                    ResUtils.getString(R.string.go_to_login)
            )
        }
    }

}
