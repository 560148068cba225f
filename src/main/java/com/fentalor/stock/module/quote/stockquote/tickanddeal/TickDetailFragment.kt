/*
 * Shows a stock's tick-by-tick trades in a RecyclerView fed by a TickDealViewModel that is shared
 * at activity scope. onViewCreated gets the ViewModel and builds the list, then observes three
 * LiveData streams: the tick list drives updateTickList, quote availability triggers loadTicks,
 * and the state drives the state layout. Loading is also triggered by the reload button and by a
 * pull down at the top of the list. Before each list swap, restoreScrollPosition rewrites the
 * layout manager's saved anchor so the view either stays on the same rows or jumps to the last
 * row.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTickDetailBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.data.TickData

/**
 *
 * 逐笔明细
 *
 */
class TickDetailFragment : BaseBindFragment<FragmentTickDetailBinding>() {

    private lateinit var viewModel: TickDealViewModel
    /**
     * Read lazily from the arguments and falls back to 0 when there are none; it is handed to the
     * adapter in setupRecyclerView.
     */
    private val marketStatus: Int by lazy { arguments?.getInt("key_market_status", 0) ?: 0 }

    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapter: TickDetailAdapter

    override fun getLayoutId(): Int = R.layout.fragment_tick_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.logDebug(TAG,"onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the hosting activity means every fragment that asks this activity for
        // TickDealViewModel gets the same instance. The cast throws if the host is not a
        // FragmentActivity.
        viewModel = ViewModelProvider(
            mActivity as FragmentActivity
        )[TickDealViewModel::class.java]

        // The fallback of 1 applies only when arguments is null; a bundle that lacks the key
        // yields Bundle's default of 0.
        viewModel.tickProMode = arguments?.getInt("key_session_type") ?: 1
        // This must run before the observers below are registered, because updateTickList reads
        // the lateinit adapter and layout manager.
        setupRecyclerView()
        mViewBinding.stateLayout.setOnReloadListener {
            viewModel.loadTicks()
        }

        viewModel.getTickListLiveData().observe(viewLifecycleOwner) {
            updateTickList(it)
        }

        viewModel.getQuoteAvailableLiveData().observe(viewLifecycleOwner) {
            it?.let {
                // A null or false value is ignored; only true starts a load.
                if (it) viewModel.loadTicks()
            }
        }

        viewModel.getStateLiveData().observe(viewLifecycleOwner) {
            updateLoadingState(it)
        }

        mViewBinding.dateLayout.setOnClickListener {
            val url = String.format("/webapp/market/generator.html?key=TICKER_TYPE210923&intel_source=1")
            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl(url))
        }
        mViewBinding.tvDirection.setOnClickListener {
            val url = String.format("/webapp/market/generator.html?key=BS-Itemized&intel_source=1")
            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl(url))
        }

        // The exchange column shows only for a US stock when both user-permission checks pass.
        mViewBinding.tvExchange.visibility =
            if (viewModel.stock.isUSStock && SingleManager.getUserInfo().hasUsNationPermission() &&
                (SingleManager.getUserInfo().isAllUSQuoteAccess())
            ) View.VISIBLE else View.GONE

    }

    private fun updateLoadingState(integer: Int?) {

        // Only tradeType 0 drives the state layout. Values 1 and 3 show content, 2 shows the error
        // view, and any other value, including null, leaves the layout unchanged.
        if (viewModel.tradeType != 0) return

        when (integer) {
            1 -> {
                mViewBinding.stateLayout.showContent()
            }

            2 -> {
                mViewBinding.stateLayout.showError()
            }

            3 -> {
                mViewBinding.stateLayout.showContent()
            }

        }
    }

    private fun setupRecyclerView() {
        // Keeps up to 30 spare holders of view type 0, so rows are reused during frequent full
        // rebinds.
        mViewBinding.tickDetailRecyclerView.recycledViewPool.setMaxRecycledViews(0, 30)
        linearLayoutManager = LinearLayoutManager(mActivity)
        mViewBinding.tickDetailRecyclerView.layoutManager = linearLayoutManager
        val itemDecoration = TickItemDecoration()
        mViewBinding.tickDetailRecyclerView.addItemDecoration(itemDecoration)
        adapter = TickDetailAdapter(mActivity)
        adapter.marketStatus = marketStatus
        mViewBinding.tickDetailRecyclerView.adapter = adapter
        mViewBinding.tickDetailRecyclerView.addOnScrollListener(object :
            TickViewPullDownListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state goes to the ViewModel as well as to the pull-down detection
                // in super.
                viewModel.setLoadState(newState)
            }

            override fun onPullDown() {
                val currentState = viewModel.getStateLiveData().value
                // A pull down reloads unless the state is exactly 0; a null state also reloads.
                if (currentState == null || currentState != 0) {
                    viewModel.loadTicks()
                }

            }

        })
    }

    private fun updateTickList(list: List<TickData>?) {
        // The animation is stopped on every update, including a null or empty list, which
        // otherwise leaves the adapter untouched.
        mViewBinding.animationLayout.stop()
        if (!list.isNullOrEmpty()) {
            if (viewModel.tradeType != 0) return

            // canScrollVertically(1) is true when rows remain below. So isPullDown is false only
            // when the list already sits at its bottom.
            val isPullDown = mViewBinding.tickDetailRecyclerView.canScrollVertically(1)
            // This must run before tickList is replaced, because restoreScrollPosition finds the
            // old first row's key in the old adapter list.
            restoreScrollPosition(list, isPullDown)
            adapter.tickList = list
            adapter.notifyDataSetChanged()
            if (viewModel.pushSource) {
                // The colour flash plays only for pushed updates seen at the bottom, signed by the
                // direction of the last and newest row.
                if (!isPullDown) {
                    val latestItem = list.last()
                    val direction = latestItem.direct
                    val sign = TickDetailAdapter.signOf(direction)
                    mViewBinding.animationLayout.playGradientAnimation(sign)
                }

            }

        }
    }


    /**
     * 方向上页面的滚动恢复的作用,需要尽量恢复到刷新之前的节点
     */
    private fun restoreScrollPosition(
        list: List<TickData>,
        isPullDown: Boolean
    ) {
        try {
            var deltaPosition = 0
            // deltaPosition is where the old first row now sits. For example, if three ticks were
            // prepended, the old first key is found at index 3, and an anchor of 10 becomes 13,
            // keeping the same rows on screen. It stays 0 for an empty adapter and becomes -1 when
            // the key is gone.
            if (adapter.tickList.isNotEmpty()) {
                val latestItem = adapter.tickList[0]
                val key = latestItem.key
                deltaPosition = -1
                for (i in list.indices) {
                    if (list[i].key == key) {
                        deltaPosition = i
                        break
                    }
                }
            }


            val mPendingScrollPositionField = LinearLayoutManager::class.java
                .getDeclaredField("mPendingScrollPosition")
            mPendingScrollPositionField.isAccessible = true
            //记录原始位置
            val restoreState = linearLayoutManager.onSaveInstanceState() as LinearLayoutManager.SavedState

            val s = LinearLayoutManager.SavedState::class.java
            val mAnchorPositionField = s.getDeclaredField("mAnchorPosition")
            mAnchorPositionField.isAccessible = true
            val oldPosition = mAnchorPositionField.getInt(restoreState)
            AppLogger.logDebug("逐笔", "oldPosition=$oldPosition")

            AppLogger.logDebug("逐笔", "deltaPosition=$deltaPosition")
            if (!isPullDown) {
                // 列表已到底部时, 定位到最后一条
                mAnchorPositionField[restoreState] = list.size - 1
            } else {
                // 否则保持刷新前的位置
                mAnchorPositionField[restoreState] = oldPosition + deltaPosition
            }

            // Feeding the edited state back makes the next layout pass start at the new anchor.
            linearLayoutManager.onRestoreInstanceState(restoreState)

        } catch (ex: Exception) {
            // If any reflective step fails, it is only logged; the list still updates without a
            // scroll adjustment.
            AppLogger.logException("$TAG", ex)
        }
    }

    companion object {
        /**
         * marketStatus ends up on the adapter, and sessionType becomes the ViewModel's
         * tickProMode.
         */
        fun newInstance(marketStatus: Int, sessionType: Int): TickDetailFragment {
            val bundle = Bundle()
            bundle.putInt("key_market_status", marketStatus)
            bundle.putInt("key_session_type", sessionType)
            val tickDetailFragment = TickDetailFragment()
            tickDetailFragment.setArguments(bundle)

            return tickDetailFragment
        }
    }
}
