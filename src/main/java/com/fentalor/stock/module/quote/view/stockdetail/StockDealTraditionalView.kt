/*
 * Shows a stock's order book: the best bid and ask prices on top and, below them, as many depth
 * rows as the selected grade, using DealStallAdapter and StallViewHolder. Each QuoteInfo passed to
 * quoteInfoObserver goes through onQuoteInfoChanged, which renders quotes above level 1 directly
 * and fetches one realtime snapshot for lower levels. setData then switches between the
 * permission-guide layout and the depth layout before handing the position list to the adapter. A
 * grade picked in the popup is saved per market and broadcast on the Rx bus, and both disposables
 * are released on detach.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemDealStallTraditionalBinding
import com.fentalor.stock.databinding.ViewStockDealTraditionalBinding
import com.fentalor.stock.module.quote.api.response.GuideSettingResponse
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.fixItemLayout.FixItemAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.ui.util.DialogHelper
import io.reactivex.rxjava3.disposables.Disposable
import app.event.StockDealGradeChange
import app.misavex.GotoIntentResolver
import app.util2.SharedPrefsHolder
import app.quote.calc.QuoteTextFormatter
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.ui.ViewHolder

class StockDealTraditionalView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    /**
     * Passing this layout as the parent attaches the inflated views straight to this view.
     */
    private val binding = ViewStockDealTraditionalBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Number of depth rows shown; the adapter's item count equals it, so it stays 0 and shows no
     * rows until a viewModel with a stock is set.
     */
    private var stallGrade: Int = 0

    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            value?.apply {
                stock?.let {
                    stallGrade = if (it.isHKStock() && SingleManager.getUserInfo().getQuotePermission(it.market) == 2) {
                        1
                    } else {
                        SharedPrefsHolder.getPrefs().getInt("key_stall_grade_" + it.market, 5)
                    }
                    binding.tvGrade.text = stallGrade.toString()
                }
            }
        }

    private var quoteDisposable: Disposable? = null
    /**
     * Holds the one-shot realtime fetch for low-level quotes; replaced on every such fetch and
     * disposed on detach.
     */
    private var realtimeDisposable: Disposable? = null

    /**
     * 没有权限不需要再重复发起请求
     */
    var needRequest = true

    /**
     * 是否展示了权限引导
     */
    private var permissionLimited = false

    /**
     * Created during init, when it is assigned to dealView.
     */
    private val dealAdapter: DealStallAdapter by lazy {
        DealStallAdapter(context)
    }

    private val gradeListener = BubbleListPopup.ItemSelectCallback<Int> { position, item ->
        onStallGradeSelected(
            position,
            item,
        )
    }

    /**
     * Built on the first showPopWin and reused, so it keeps the grade and quote info current at
     * that moment; a viewModel should be set before the first tap.
     */
    private val popupWindow: GradePopup by lazy {
        val levelInfo = viewModel?.quoteInfoLiveData?.value
        GradePopup(context, stallGrade, gradeListener).apply {
            setAlphaBack(true)
            updateGrades(levelInfo, true)
        }
    }

    /**
     * HK权限引导
     */
    private var guideSetting: GuideSettingResponse? = null

    /**
     * Callers register this on a LiveData of QuoteInfo; null values are ignored downstream.
     */
    val quoteInfoObserver = Observer<QuoteInfo?> {
        onQuoteInfoChanged(it)
    }

    init {
        needRequest = true

        // Both sides open the delay notice, which appears only while the delay labels are visible.
        binding.viewBidBg.setOnSafeClick {
            showDelayQuoteDialog()
        }
        binding.viewAskBg.setOnSafeClick {
            showDelayQuoteDialog()
        }
        binding.viewGrade.setOnSafeClick {
            showPopWin()
        }
        binding.dealView.adapter = dealAdapter
        // The context is cast to Activity in one branch, so this view must live in an Activity.
        binding.guideView.setOnSafeClick {
            // 权限
            if (permissionLimited && guideSetting != null) {
                // A null redirectMethod or any value other than 1 opens appLink in the browser;
                // only 1 resolves it in-app.
                if (guideSetting?.redirectMethod == null || guideSetting?.redirectMethod != 1) {
                    StockUtils.openUrlInBrowser(context, guideSetting?.appLink)
                } else {
                    GotoIntentResolver.canOpen(context, guideSetting?.appLink)
                }
            } else {
                // 开户
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(context)
                } else if (!SingleManager.getUserInfo().isOpenedAccount()) {
                    GotoIntentResolver.canOpen(context, "fentaLor-goto://main_trade")
                } else {
                    StockUtils.openMarketQuotes(context as Activity, "hk")
                }
            }
        }
    }

    private fun onQuoteInfoChanged(quoteInfo: QuoteInfo?) {
        if (quoteInfo == null) return
        // Level 1 or lower has no live depth here, so a single realtime snapshot is fetched
        // instead.
        if (quoteInfo.quote_level <= 1) {
            // Once a fetch has succeeded, later updates at this level are ignored; after an error
            // needRequest stays true, so the next update retries.
            if (!needRequest) return
            // A fetch still in flight is cancelled so two results cannot both reach setData.
            realtimeDisposable?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
            val stream = QuoteManager.buildRealtimeStream(quoteInfo.stock, 0, 0)
            // Subscription is turned off, so the stream yields a snapshot rather than a push feed.
            stream.setSubscribeEnable(false)
            realtimeDisposable = QuoteModelHelper.getQuoteManager()
                .maybeStream(stream)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                    {
                        setData(it.singleInfo)
                        needRequest = false
                    },
                    {
                        AppLogger.logError(TAG, it.message)
                    },
                )
        } else {
            setData(quoteInfo)
        }
    }

    /**
     * Rebuilds the depth rows for a newly chosen grade from the current live quote; the position
     * argument is not used.
     */
    private fun onStallGradeSelected(position: Int, item: Int) {
        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        binding.tvGrade.text = item.toString()
        // 十档行情
        val positionList: MutableList<PositionQuoteData.PositionItem> = ArrayList()
        val positionQuote = QuoteTextFormatter.getPositionQuote(quoteInfo)
        // The adapter always gets a fresh list, empty when the quote has no positions.
        if (!positionQuote?.position_list.isNullOrEmpty()) {
            positionList.addAll(positionQuote?.position_list!!)
        }
        stallGrade = item
        viewModel?.stock?.let {
            SharedPrefsHolder.getPrefs().putInt("key_stall_grade_" + it.market, stallGrade)
        }
        // During simple quote hours the close is the reference price; otherwise the previous close
        // is, and a missing value becomes 0.0.
        val close = if (quoteInfo != null && quoteInfo.isSimpleQuoteHours) {
            quoteInfo.getQuote_data()?.getClose() ?: 0.0
        } else {
            quoteInfo?.getQuote_data()?.getPclose() ?: 0.0
        }
        dealAdapter.updateData(item, quoteInfo?.price_base, close, positionList)

        // 发送档位变更事件
        SingleManager.getRxBus().post(StockDealGradeChange(item))
    }

    /**
     * Confirm action of the delay-quote dialog.
     */
    private fun goToHkTrade() {
        if (!SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(context)
        } else {
            StockUtils.openMarketQuotes(context as Activity, "hk")
        }
    }

    private fun noOp() {}

    override fun onDetachedFromWindow() {
        // Both subscriptions are dropped before the view goes so no callback writes to a detached
        // view.
        quoteDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        realtimeDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        super.onDetachedFromWindow()
    }

    private fun showDelayQuoteDialog() {
        // The delay label is visible only after setData ran with a level below 2.
        if (binding.textDelayAsk.visibility == VISIBLE) {
            DialogHelper.showMessageDialog(
                context as Activity,
                ResUtils.getString(R.string.bmp_delay_quote_info),
                ResUtils.getString(R.string.to_know),
                { goToHkTrade() },
                ResUtils.getString(R.string.cancel),
                { noOp() },
            )
        }
    }

    /**
     * 默认展示五档
     */
    private fun setData(quoteInfo: QuoteInfo?) {
        // Layout is decided by two checks in order; the second can override the first.
        if (quoteInfo == null) return
        val stock = quoteInfo.stock ?: return
        // 等级小于2展示延时报价的提示
        if (quoteInfo.quote_level < 2) {
            binding.guideView.visibility = VISIBLE
            binding.groupDeal.visibility = GONE
            binding.textDelayAsk.visibility = VISIBLE
            binding.textDelayBid.visibility = VISIBLE
            binding.tvBidPrice.textSize = 14f
            binding.tvAskPrice.textSize = 14f
            binding.tvLevelTips.text = ResUtils.getString(R.string.permission_hk_tip)
            permissionLimited = true
        } else {
            binding.groupDeal.visibility = VISIBLE
            binding.textDelayAsk.visibility = GONE
            binding.textDelayBid.visibility = GONE
            binding.tvBidPrice.textSize = 18f
            binding.tvAskPrice.textSize = 18f
            permissionLimited = false
        }
        // 港股lv2做特殊处理，需要展示【开户提示】
        if (stock.isHKStock && quoteInfo.quote_level == 2) {
            binding.guideView.visibility = VISIBLE
            binding.tvGrade.visibility = GONE
            binding.tvLevelTips.text = ResUtils.getString(R.string.permission_hk_lv2_tip)
            permissionLimited = true
        } else if (quoteInfo.quote_level >= 2) {
            binding.guideView.visibility = GONE
            binding.tvGrade.visibility = VISIBLE
            permissionLimited = false
        }
        // 十档行情
        val positionList: MutableList<PositionQuoteData.PositionItem> = ArrayList()
        val positionQuote = QuoteTextFormatter.getPositionQuote(quoteInfo)
        if (!positionQuote?.position_list.isNullOrEmpty()) {
            positionList.addAll(positionQuote?.position_list!!)
        }
        // The first row supplies the large top prices; with an empty list the previous text stays.
        val first = positionList.getOrNull(0)
        first?.apply {
            QuoteTextFormatter.setTextIfChanged(binding.tvBidPrice, QuoteTextFormatter.formatBidPrice(first, quoteInfo.price_base))
            val s = QuoteTextFormatter.formatAskPrice(first, quoteInfo.price_base)
            QuoteTextFormatter.setTextIfChanged(binding.tvAskPrice, s)
        }

        // 港股三档才展示委托队列
        dealAdapter.setShowVolume(stock.isHKStock && quoteInfo.quote_level == 3)
        // 简单行情时段使用收盘价，否则使用昨收
        val quoteData = quoteInfo.getQuote_data()
        val close = if (quoteInfo.isSimpleQuoteHours) {
            quoteData?.getClose() ?: 0.0
        } else {
            quoteData?.getPclose() ?: 0.0
        }
        // The saved grade sets the row count, not the list size.
        dealAdapter.updateData(stallGrade, quoteInfo.price_base, close, positionList)
    }

    /**
     * 显示档位选择弹窗
     */
    private fun showPopWin() {
        // With fewer than two grade options there is nothing to choose, so the popup stays closed.
        if (popupWindow.itemCount < 2) return
        popupWindow.showAsDropDown(binding.tvGrade)
    }

    /**
     * 十档深度适配器
     */
    class DealStallAdapter(context: Context) :
        FixItemAdapter<DealStallAdapter.StallViewHolder, PositionQuoteData.PositionItem>(context) {
        /**
         * Defaults apply until updateData runs; a missing price base becomes 2.
         */
        private var stallGradeLevel = 0
        private var priceBase = 2
        private var closePrice = 0.00
        private var showVolume = true

        override fun createViewHolder(viewGroup: ViewGroup): StallViewHolder {
            val itemBinding =
                ItemDealStallTraditionalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            return StallViewHolder(itemBinding)
        }

        override fun bindViewHolder(holder: StallViewHolder, position: Int, payload: Any?) {
            holder.bindItem(stallGradeLevel, priceBase, closePrice, showVolume, getItem(position))
        }

        /**
         * Row count is the grade even if fewer positions exist; bindItem accepts a null item.
         */
        override fun getItemCount(): Int {
            return stallGradeLevel
        }

        /**
         * Replaces all row state at once, then refreshes every row.
         */
        fun updateData(stallGrade: Int, pBase: Int?, close: Double, data: List<PositionQuoteData.PositionItem>) {
            stallGradeLevel = stallGrade
            priceBase = pBase ?: 2
            closePrice = close
            items = data
            notifyDataChanged()
        }

        fun setShowVolume(showVolume: Boolean) {
            this.showVolume = showVolume
        }

        class StallViewHolder(private val binding: ItemDealStallTraditionalBinding) :
            ViewHolder(binding.root) {
            /**
             * Per-holder cache of the last bound grade and item, used to skip unchanged writes.
             */
            private var lastGrade = 0
            private var lastItem: PositionQuoteData.PositionItem? = null

            fun bindItem(
                stallGradeLevel: Int,
                base: Int,
                close: Double,
                showVolume: Boolean,
                position: PositionQuoteData.PositionItem?
            ) {
                // Row height changes only when the grade changes: grade 1 gives 30dp, any other
                // grade 24dp.
                if (stallGradeLevel != lastGrade) {
                    val param = view.layoutParams
                    // 一档形式的view稍微高一些
                    param.height = if (stallGradeLevel == 1) {
                        DensityUtils.dpToPx(30f)
                    } else {
                        DensityUtils.dpToPx(24f)
                    }
                    view.layoutParams = param
                }

                if (position != null) {
                    // Colour follows the sign of price minus the reference price, e.g. bid 10.5
                    // against close 10.0 gives +0.5; a missing row uses the flat colour.
                    binding.tvBidPrice.setTextColor(StockUtils.getPriceColor(position.bid_price - close))
                    binding.tvAskPrice.setTextColor(StockUtils.getPriceColor(position.ask_price - close))
                } else {
                    binding.tvBidPrice.setTextColor(ResUtils.getColor(R.color.flat))
                    binding.tvAskPrice.setTextColor(ResUtils.getColor(R.color.flat))
                }

                // bidPrice
                val isSameBidPrice = QuoteTextFormatter.isSameBidPrice(lastItem, position)
                if (!isSameBidPrice) {
                    binding.tvBidPrice.text = QuoteTextFormatter.formatBidPrice(position, base)
                }
                // askPrice
                val isSameAskPrice = QuoteTextFormatter.isSameAskPrice(lastItem, position)
                if (!isSameAskPrice) {
                    binding.tvAskPrice.text =
                        QuoteTextFormatter.formatAskPrice(position, base)
                }
                // bidSize
                val isSameBidSize = QuoteTextFormatter.isSameBidSize(lastItem, position)
                if (!isSameBidSize) {
                    binding.tvBidSize.text = QuoteTextFormatter.formatBidSize(position)
                }
                // askSize
                val isSameAskSize = QuoteTextFormatter.isSameAskSize(lastItem, position)
                if (!isSameAskSize) {
                    binding.tvAskSize.text = QuoteTextFormatter.formatAskSize(position)
                }

                // bid order count
                val isSameBidOrderCount = QuoteTextFormatter.isSameBidOrderCount(lastItem, position)
                if (!isSameBidOrderCount) {
                    // "%3s" right-aligns to three characters, so a count "7" shows as "(  7)".
                    binding.tvBidOrderCount.text =
                        String.format("(%3s)", QuoteTextFormatter.formatBidOrderCount(position))
                }

                val isSameAskOrderCount = QuoteTextFormatter.isSameAskOrderCount(lastItem, position)
                if (!isSameAskOrderCount) {
                    binding.tvAskOrderCount.text =
                        String.format("(%3s)", QuoteTextFormatter.formatAskOrderCount(position))
                }

                // Visibility is set on every bind, because showVolume is not part of the cache.
                binding.tvBidOrderCount.visibility = if (showVolume) View.VISIBLE else View.GONE
                binding.tvAskOrderCount.visibility = if (showVolume) View.VISIBLE else View.GONE

                // Recorded only after all fields are written, so the next bind compares against
                // this one.
                lastItem = position
                lastGrade = stallGradeLevel
            }
        }
    }

    companion object {
        /**
         * Tag for the realtime-fetch error log.
         */
        private val TAG: String = StockDealTraditionalView::class.java.simpleName
    }
}
