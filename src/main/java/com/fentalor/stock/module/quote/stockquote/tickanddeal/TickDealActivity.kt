/*
 * Shows a stock's tick-by-tick trades and its deal statistics as two ViewPager pages kept in step
 * with a pair of radio buttons, both backed by one activity-scoped TickDealViewModel. Callers
 * launch it through start, which packs the stock, initial page, grey type, market status and
 * session into intent extras. initBaseView reads the stock into the view model and then builds the
 * pager. Switching tabs or swiping pages tells the view model which subscription to drop and which
 * data to load, while onResume and onPause start and stop the realtime subscription.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTickDealBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType

class TickDealActivity : BaseBindActivity<ActivityTickDealBinding>() {

    companion object {
        /**
         * A position of 1 opens on the deal-statistics page and any other value opens on the tick
         * page; initViewModel and setupViewPager read the other arguments back under the same
         * extra keys.
         */
        @JvmStatic
        fun start(
            context: Context,
            stock: Stock,
            position: Int = 0,//position 1 资金明细
            @GreyType type: Int = 1,
            marketStatus: Int = 0,
            session: Int = 0
        ) {
            val intent = Intent(context, TickDealActivity::class.java)
            intent.putExtra("key_stock", stock)
            intent.putExtra("key_position", position)
            intent.putExtra("key_grey_type", type)
            intent.putExtra("key_market_status", marketStatus)
            intent.putExtra("key_session_type", session)
            context.startActivity(intent)
        }

        /**
         * Same as start, with session left at its default of 0.
         */
        @JvmStatic
        fun startWithoutSession(
            context: Context,
            stock: Stock,
            position: Int,
            @GreyType type: Int,
            marketStatus: Int
        ) {
            start(context, stock, position, type, marketStatus)
        }
    }

    /**
     * Assigned only by initViewModel, so reading it before that succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TickDealViewModel

    /**
     * Returns false when the intent carries no stock, so the caller can finish the activity before
     * anything touches viewModel; the grey type falls back to 1, matching the default in start.
     */
    private fun initViewModel(): Boolean {
        val stock = intent.getParcelableExtra<Stock>("key_stock") ?: return false
        val greyType = intent.getIntExtra("key_grey_type", 1)
        viewModel = ViewModelProvider(this).get(TickDealViewModel::class.java)
        viewModel.initStock(stock, greyType)
        //设置了数据绑定，vm和view Lifecycle
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        return true
    }

    private fun setupViewPager() {
        // US stock options get a single tick page with no deal tab. They return before any radio
        // or page listener is attached, so none of the load and dispose calls below run for them.
        if (viewModel.stock.isUSStockOpt){
            mViewBinding.rbDeal.visibility = View.GONE
            val tabList = listOf<Fragment>(TickDetailFragment())
            mViewBinding.viewPager.adapter =
                TickDealAdapter(
                    supportFragmentManager, tabList
                )
            return
        }
        mViewBinding.rbTick.setText(
            if (viewModel.stock.isHSStock) {
                R.string.tick_detail_hs
            } else {
                R.string.tick_detail
            }
        )

        // Both extras fall back to 0 when they are absent from the intent.
        val session = intent.getIntExtra("key_session_type", 0)
        val marketStatus = intent.getIntExtra("key_market_status", 0)
        val tabList = listOf<Fragment>(
            TickDetailFragment.newInstance(marketStatus, session),
            DealStaticsFragment.newInstance(session)
        )
        mViewBinding.viewPager.adapter = TickDealAdapter(
            supportFragmentManager, tabList
        )

        //RadioGroup点击事件
        mViewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            mViewBinding.viewPager.setCurrentItem(if (checkedId == R.id.rb_tick) 0 else 1)
            // Leaving the tick tab drops only the tick subscription, while returning to it calls
            // disposeAll; the checked button grows to 16sp and the other shrinks to 14sp.
            when (checkedId) {
                R.id.rb_deal -> {
                    viewModel.disposeTickSubscription()
                    mViewBinding.rbTick.textSize = 14f
                    mViewBinding.rbDeal.textSize = 16f
                    mViewBinding.viewPager.currentItem = 1
                }
                R.id.rb_tick -> {
                    viewModel.disposeAll()
                    mViewBinding.rbTick.textSize = 16f
                    mViewBinding.rbDeal.textSize = 14f
                    mViewBinding.viewPager.currentItem = 0
                }
            }
        }

        //看是否要显示默认资金明细
        val position = intent.getIntExtra("key_position", 0)
        // Checking rb_deal runs the radio listener set just above, which moves the pager to page 1
        // and drops the tick subscription.
        if (position == 1)mViewBinding.radioGroup.check(R.id.rb_deal)
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The raw scroll state is stored in tradeType on every change. When the pager
                // comes to rest, the other page's subscriptions are dropped and the current page's
                // data is loaded; while dragging or settling, both are dropped so neither page
                // updates mid-swipe.
                viewModel.tradeType = state
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mViewBinding.viewPager.currentItem == 0) {
                        viewModel.disposeAll()
                        viewModel.loadTicks()
                    } else {
                        viewModel.disposeTickSubscription()
                        viewModel.loadDealStatics()
                    }
                } else {
                    viewModel.disposeTickSubscription()
                    viewModel.disposeAll()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Swiping keeps the radio buttons in step; checking a button here also runs the radio
            // listener, which points the pager at the page it is already on.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mViewBinding.rbTick.textSize = 16f
                    mViewBinding.rbDeal.textSize = 14f
                    mViewBinding.radioGroup.check(R.id.rb_tick)
                } else {
                    mViewBinding.rbTick.textSize = 14f
                    mViewBinding.rbDeal.textSize = 16f
                    mViewBinding.radioGroup.check(R.id.rb_deal)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun initBaseView() {
        super.initBaseView()
        // Without a stock in the intent, the activity closes at once and the view setup below is
        // skipped.
        if (!initViewModel()) {
            finish()
            return
        }
        mViewBinding.ivBack.setOnClickListener { onBackPressed() }
        setupViewPager()
    }

    override fun onPause() {
        super.onPause()
        // Paired with loadRealtime in onResume, so the realtime feed runs only while the screen is
        // in the foreground.
        viewModel.disposeRealtimeSubscription()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadRealtime()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tick_deal
    }
}
