/*
 * Shows a stock's tick-and-deal data on its own screen, opened through start with the stock and an
 * initial tab index as extras. initBaseView builds a TickDealViewModel from the stock extra, fills
 * the header, and keeps the price, change and change-rate views in step with its quote LiveData.
 * It then sets up a two-page ViewPager, buy/sell and percent, whose radio tabs and pages keep each
 * other selected. Realtime loading is requested in onResume and the subscription is disposed in
 * onPause.
 */
package com.fentalor.stock.module.quote.stockquote

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEconomicBinding
import com.fentalor.stock.module.quote.stockquote.adapter.EconomicTabAdapter
import com.fentalor.stock.module.quote.stockquote.port.fragment.EconomicBuySellFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.EconomicPercentFragment
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel
import com.yx.basic.base.BaseBindActivity
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.quote.calc.QuoteTextFormatter

class EconomicActivity : BaseBindActivity<ActivityEconomicBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, stock: Stock, position: Int) {
            val intent = Intent(context, EconomicActivity::class.java)
            intent.putExtra("KEY_STOCK", stock)
            intent.putExtra("key_position", position)
            context.startActivity(intent)
        }
    }


    lateinit var viewModel: TickDealViewModel

    override fun getLayoutId() = R.layout.activity_economic

    val buySellFragment = EconomicBuySellFragment()

    private val percentFragment = EconomicPercentFragment()

    @SuppressLint("DefaultLocale")
    override fun initBaseView() {
        super.initBaseView()
        // Without a stock extra there is nothing to show, so the activity closes before the view
        // model is ever assigned.
        if (!initViewModel()) {
            finish()
            return
        }
        mViewBinding.tvStockName.text = viewModel.stock.name
        mViewBinding.tvStockCode.text = "${viewModel.stock.code}.${viewModel.stock.market.uppercase(java.util.Locale.getDefault())}"
        mViewBinding.ivBack.setOnClickListener { onBackPressed() }
        setupViewPager()

    }

    private fun initViewModel(): Boolean {
        val stock: Stock = intent.getParcelableExtra("KEY_STOCK") ?: return false
        viewModel = ViewModelProvider(this).get(TickDealViewModel::class.java)
        viewModel.initStock(stock)
        // The observer is tied to this activity's lifecycle, and each QuoteInfo it delivers
        // repaints the header price block.
        viewModel.getQuoteInfoLiveData().observe(this) {  quoteInfo: QuoteInfo ->
            renderQuoteInfo(quoteInfo)
        }
        return true
    }

    private fun renderQuoteInfo(quoteInfo: QuoteInfo) {
        mViewBinding.tvPrice.run {
            // The price uses the change-sign colour, while change and change rate both use the roc
            // colour.
            text = QuoteTextFormatter.formatNow(quoteInfo)
            setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo))
        }
        mViewBinding.tvRoc.run {
            text = QuoteTextFormatter.formatChange(quoteInfo)
            setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo))
        }
        mViewBinding.tvRocRate.run {
            text = QuoteTextFormatter.formatRoc(quoteInfo)
            setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo))
        }
    }

    private fun setupViewPager() {
        val fragmentList = createFragments()
        val adapter = EconomicTabAdapter(supportFragmentManager, fragmentList)
        mViewBinding.viewpager.adapter = adapter
        // A tab click enlarges the selected label to 16 and shrinks the other to 14, then moves
        // the pager to page 0 or 1 to match.
        mViewBinding.economicRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_buy_sell -> {
                    mViewBinding.radioBuySell.textSize = 16f
                    mViewBinding.radioPercent.textSize = 14f
                    mViewBinding.viewpager.setCurrentItem(0)
                }
                R.id.radio_percent -> {
                    mViewBinding.radioBuySell.textSize = 14f
                    mViewBinding.radioPercent.textSize = 16f
                    mViewBinding.viewpager.setCurrentItem(1)
                }
            }
        }
        // The initial tab is checked after the radio listener is set, so the check also moves the
        // pager. For example, key_position 1 shows the percent page.
        val itemPosition = intent.getIntExtra("key_position", 0)
        if (itemPosition == 1) {
            mViewBinding.economicRadioGroup.check(R.id.radio_percent)
        } else {
            mViewBinding.economicRadioGroup.check(R.id.radio_buy_sell)
        }
        mViewBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping mirrors the tab logic in reverse: the page index checks the matching radio
            // button, so the labels and tabs follow the pager.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mViewBinding.radioBuySell.textSize = 16f
                    mViewBinding.radioPercent.textSize = 14f
                    mViewBinding.economicRadioGroup.check(R.id.radio_buy_sell)
                } else {
                    mViewBinding.radioBuySell.textSize = 14f
                    mViewBinding.radioPercent.textSize = 16f
                    mViewBinding.economicRadioGroup.check(R.id.radio_percent)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The raw scroll state is forwarded to the buy/sell fragment on every change. Once
                // scrolling settles on page 0, that fragment's lists are refreshed with
                // updateLists.
                buySellFragment.suppressUpdate = state
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mViewBinding.viewpager.currentItem == 0) {
                        buySellFragment.updateLists()
                    }
                }
            }
        })
    }


    /**
     * Both pages take the view model's stock. They are also held as fields so the pager callbacks
     * can reach buySellFragment directly. The returned order fixes page 0 as buy/sell and page 1
     * as percent.
     */
    private fun createFragments(): List<Fragment> {
        val bundle = Bundle()
        bundle.putParcelable("KEY_STOCK", viewModel.stock)
        bundle.putInt("KEY_GRADE", 10)
        buySellFragment.initialization(bundle)


        val percentBundle = Bundle()
        percentBundle.putParcelable("KEY_STOCK", viewModel.stock)
        percentFragment.initialization(percentBundle)
        percentBundle.putInt("KEY_LIMIT", -1)


        return listOf(
            buySellFragment,
            percentFragment
        )
    }

    override fun onPause() {
        super.onPause()
        // This pairs with loadRealtime in onResume: the subscription is dropped whenever the
        // activity leaves the foreground and requested again when it returns.
        viewModel.disposeRealtimeSubscription()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadRealtime()
    }

}
