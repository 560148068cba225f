/*
 * Shows four chip distribution figures for a stock, which parseData fills from one ListData entry.
 * It also offers a help icon that opens a web page and a level guide overlay that showLevelGuide
 * reveals and dismissLevelGuide hides. Click handling depends on the user's login state, read at
 * click time: logged-out users are sent to the login screen, and logged-in users can open the chip
 * detail screen for viewModel's stock until showLevelGuide replaces that handler.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockChipCryptosBinding
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

class StockChipView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    /**
     * The two-argument inflate adds the layout's views directly to this ConstraintLayout, so no
     * extra wrapper view is created.
     */
    private val mViewBinding = ViewStockChipCryptosBinding.inflate(LayoutInflater.from(context), this)

    var viewModel: BaseDetailViewModel? = null

    init {
        setBackgroundColor(ResUtils.getColor(context, R.color.colorForeground))
        mViewBinding.helpIcon.setOnSafeClick {
            CommonWebViewActivity.startWithTitleAndUrl(
                context, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Chip_Distribution&intel_source=1")
            )
        }
        // For a logged-in user this opens the detail screen only when viewModel holds a stock and
        // the quote permission for that stock's market is not 0; otherwise the click ends
        // silently. A logged-out user is sent to login instead.
        mViewBinding.levelGuideButton.setOnSafeClick {
            if (SingleManager.getUserInfo().isLogin) {
                val stock = viewModel?.stock ?: return@setOnSafeClick
                if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 0) {
                    return@setOnSafeClick
                }
                ChipDetailActivity.launch(context, stock)
            } else {
                LoginActivity.start(context)
            }
        }
    }

    fun parseData(chipData: ChipDistributionData.ListData) {
        mViewBinding.profitRatioText.text = getProfitRatioText(chipData)
        mViewBinding.averageText.text = getAverageText(chipData)
        mViewBinding.supportText.text = getSupportText(chipData)
        mViewBinding.pressureText.text = getPressureText(chipData)
    }

    /**
     * The button text is chosen once, from the login state at call time. Both buttons are then
     * pointed at updatePermissions, which replaces the detail-screen listener that init set on
     * levelGuideButton.
     */
    fun showLevelGuide() {
        mViewBinding.levelGuideLayout.visibility = VISIBLE
        if (SingleManager.getUserInfo().isLogin) {
            mViewBinding.goLoginButton.text = ResUtils.getString(R.string.chip_distribution_level_upgrade)
        } else {
            mViewBinding.goLoginButton.text = ResUtils.getString(R.string.go_to_login)
        }
        mViewBinding.levelGuideButton.setOnClickListener { updatePermissions() }
        mViewBinding.goLoginButton.setOnClickListener { updatePermissions() }
    }

    private fun updatePermissions() {
        if (SingleManager.getUserInfo().isLogin) {
        } else {
            LoginActivity.start(context)
        }
    }

    fun dismissLevelGuide() {
        mViewBinding.levelGuideLayout.visibility = GONE
    }
}
