/*
 * Hosts the option chain screen for one underlying stock. The stock arrives as an Intent extra, is
 * stored in OptionChainViewModel, and an OptionChainContainerFragment is placed in the container.
 * On each resume, a realtime quote stream for that stock is subscribed according to the user's
 * quote permission and ends at the next pause. Each update fills the header views and is published
 * as optionRelatedQuote. A new intent for a different stock resets the view model and swaps in a
 * fresh fragment, and the following onResume subscribes the new stock; touches in the header area
 * open option search.
 */
package com.fentalor.stock.module.option

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.optional.TextWidthUtils
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import app.setting.GlobalSettingManager
import util.NetworkUtils
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityOptionChainBinding
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.LoginUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.ActivityEvent
import app.ui.util.DialogHelper

class OptionChainActivity : BaseBindActivity<ActivityOptionChainBinding>() {

    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(OptionChainViewModel::class.java)
    }
    private var containerFragment: OptionChainContainerFragment? = null

    companion object Launcher {
        /**
         * Does nothing when OptionSearchActivity.checkTradePermission refuses. With clearTop, an
         * existing instance is brought forward and receives the stock through onNewIntent instead
         * of a new activity being created.
         */
        @JvmStatic
        fun start(context: Context, stock: Stock, clearTop: Boolean = false, fromTrade: Int? = 0) {
            if (!OptionSearchActivity.checkTradePermission(context)) {
                return
            }
            val intent = Intent(context, OptionChainActivity::class.java)
            intent.putExtra("key_stock", stock)
            intent.putExtra("from_trade", fromTrade)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Handle of the current quote stream, kept so subscribeQuote can dispose the earlier stream
     * before starting another.
     */
    private var subscription: Disposable? = null

    private val binding
        get() = mViewBinding as ActivityOptionChainBinding

    private var fromTrade = 0

    /* 实时行情 */
    private fun subscribeStream(stream: RealtimeStream, resendFreq: Int) {
        // Errors are logged, and a network toast is shown only when the device is offline. The
        // filter then drops every unsuccessful item, so onNext sees only successful updates. The
        // stream ends at the next pause through bindUntilEvent.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, resendFreq).filter {
            if (it.error != null) {
                AppLogger.logVerbose(logTag, "receive RealtimeStream error:" + it.error)
                if (!NetworkUtils.isNetworkAvailable(this@OptionChainActivity)) {
                    DialogHelper.showErrorToastNow(getString(R.string.network_error))
                }
            }
            it.isSuccessed
        }.compose(bindUntilEvent(ActivityEvent.PAUSE))
            .observeOn(RxSchedulers.mainThread()).subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    setSubscription(d)
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    // Updates without quote_data are ignored, leaving the header as it was.
                    if (stream.singleInfo != null) {
                        if (stream.singleInfo.quote_data != null) {
                            // The delay label shows only when quote_level is 0. The name is first
                            // set from QuoteTextUtil and then replaced by the stock's own name,
                            // truncated by TextWidthUtils, when that name is not empty.
                            stream.singleInfo.let { info ->
                                binding.tvDelay.visibility =
                                    if (info.quote_level != 0) View.GONE else View.VISIBLE
                                binding.tvStockName.text = QuoteTextUtil.getStockNameText(info)
                                if (!TextUtils.isEmpty(info.stock.name)) {
                                    binding.tvStockName.text =
                                        TextWidthUtils.truncateToWidthWithEllipsis(
                                            info.stock.name, 16, true
                                        )
                                }
                                // Published to the view model so every observer of
                                // optionRelatedQuote sees each update.
                                viewModel.optionRelatedQuote.value = info
                                binding.tvStockCode.text =
                                    "(" + QuoteTextUtil.getSecuCodeOrDefault(info) + ")"
                                binding.tvPrice.text = QuoteTextFormatter.formatNow(info)
                                binding.tvPrice.setTextColor(
                                    QuoteTextFormatter.getChangeSignColor(info)
                                )
                                binding.tvChange.text = QuoteTextFormatter.formatChange(info)
                                binding.tvChange.setTextColor(
                                    QuoteTextFormatter.getChangeSignColor(info)
                                )
                                binding.tvRoc.text = QuoteTextFormatter.formatRoc(info)
                                binding.tvRoc.setTextColor(QuoteTextFormatter.getQuoteRocColor(info))
                            }
                        }
                    }
                }
            })
    }


    private fun setSubscription(d: Disposable) {
        subscription = d
    }

    private val viewModel
        get() = viewModelLazy.value

    override fun getLayoutId(): Int = R.layout.activity_option_chain

    private fun onFilterClick(view: View) {
        // Refreshes user info with a loading indicator bound to this activity's lifecycle. The
        // callback then re-evaluates the banner with the fresh info and asks the fragment to
        // reload option dates.
        LoginUtils.refreshUserInfoWithLoading(
            this@OptionChainActivity,
            true,
            bindToLifecycle()
        ) {
            onFilterResult(it)
        }
    }

    private fun onFilterResult(it: Any?) {
        updateVipBanner()
        containerFragment?.loadOptionDates()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step, so later reads of the extras see this stock.
        setIntent(intent)
        val stock = intent?.getParcelableExtra<Stock>("key_stock")
        if (stock == null) {
            return
        }
        val localStock = viewModel.optionRelatedStock.value
        fromTrade = intent?.getIntExtra("from_trade", 0) ?: 0
        // The same stock id keeps the current fragment and data, and only fromTrade is refreshed.
        // For another stock, the old quote is cleared first so the header's data source holds
        // nothing from the previous underlying. commitAllowingStateLoss lets the swap run even
        // after state was saved.
        if (localStock?.id != stock.id) {
            viewModel.optionRelatedQuote.value = null
            viewModel.optionRelatedStock.value = stock
            val fragment = OptionChainContainerFragment.newInstance(true,fromTrade)
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragment_container_view,
                    fragment
                )
                commitAllowingStateLoss()
            }
            containerFragment = fragment
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        // Without a stock extra the screen has nothing to show, so it closes at once.
        val stock = intent?.getParcelableExtra<Stock>("key_stock")
        if (stock == null) {
            finish()
            return
        }
        fromTrade = intent?.getIntExtra("from_trade", 0) ?: 0
        // subscribeQuote in onResume reads the stock from here.
        viewModel.optionRelatedStock.value = stock
        binding.ivSearch.setOnClickListener(::onSearchClick)
        binding.quoteUsoLayout.setOnClickListener(::onFilterClick)
        val fragment = OptionChainContainerFragment.newInstance(true,fromTrade)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container_view, fragment)
            commit()
        }
        this.containerFragment = fragment
    }

    private fun onSearchClick(view: View) {
        OptionSearchActivity.lastSelectedStock = null
        OptionSearchActivity.startFromActivity(this@OptionChainActivity, fromTrade)
    }

    override fun onResume() {
        super.onResume()
        binding.tvStockName.setOnClickListener(::onPriceClick)
        binding.tvStockCode.setOnClickListener(::onStockInfoClick)
        // Runs on every resume because the previous stream was ended at pause.
        subscribeQuote()
        updateVipBanner()
    }

    private fun onStockInfoClick(view: View?) {
        StockDetailActivity.startActivity(this, viewModel.optionRelatedStock.value)
    }

    private fun onPriceClick(view: View?) {
        StockDetailActivity.startActivity(this, viewModel.optionRelatedStock.value)
    }

    private val logTag
        get() = TAG


    private fun cancelSubscription() {
        if (subscription != null && !subscription!!.isDisposed) {
            subscription?.dispose()
            subscription = null
        }
    }

    private fun subscribeQuote() {
        // Nothing is subscribed without a stock or with an empty id.
        val stock = viewModel.optionRelatedStock.value ?: return
        if (TextUtils.isEmpty(stock.id)) {
            return
        }
        cancelSubscription()
        val quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // Permission 2 or more builds the stream with level 3 for Hong Kong stocks and 2
        // otherwise, at the user's resend frequency. Permissions 0 and 1 build it with the
        // permission itself, turn subscribing off, and use the delayed-quote frequency or 0. Any
        // other value below 2 leaves no stream, because cancelSubscription already ran.
        if (quotePermission >= 2) {
            val stream: RealtimeStream =
                QuoteManager.buildRealtimeStream(
                    stock,
                    1,
                    if (stock.isHKStock) 3 else 2
                )
            subscribeStream(
                stream,
                GlobalSettingManager.getInstance().quotesResendFreq
            )
        } else {
            val stream =
                QuoteManager.buildRealtimeStream(stock, 1, quotePermission)
            when (quotePermission) {
                0 -> {
                    stream.isSubscribeEnable = false
                    subscribeStream(
                        stream,
                        GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
                    )
                }

                1 -> {
                    stream.isSubscribeEnable = false
                    subscribeStream(stream, 0)
                }
            }
        }
    }

    private fun updateVipBanner() {
        val userInfo = SingleManager.getUserInfo()
        // Tests the bit with mask 2: for example, status 3 gives 3 and 2 = 2, so canUse is true,
        // while status 1 gives 0.
        val canUse: Boolean = (userInfo.getExtendStatus() and 2) == 2
        if (QuoteTextUtil.isUsOptionUpgradeNeeded() && canUse) {
            binding.quoteUsoLayout.visibility = View.VISIBLE
        } else {
            binding.quoteUsoLayout.visibility = View.GONE
        }
    }

    /**
     * Header bounds are measured on the first touch and cached for the activity's lifetime. A
     * touch before layout would therefore cache values from unlaid-out views, and later size
     * changes are never seen.
     */
    private val leftEdgeLazy = lazy {
        UIUtil.getViewRect(binding.layoutStock)[2]
    }
    private val topEdgeLazy = lazy {
        UIUtil.getViewRect(binding.layoutStock)[1]
    }
    private val containerHeightLazy = lazy {
        binding.layoutStock.height
    }
    private val rightEdgeLazy = lazy {
        binding.ivSearch.width + UIUtil.dpToPx(12f)
    }

    private fun getLeftEdge(): Int {
        return leftEdgeLazy.value
    }

    private fun getTopEdge(): Int {
        return topEdgeLazy.value
    }

    private fun getContainerHeight(): Int {
        return containerHeightLazy.value
    }

    private fun getRightEdge(): Int {
        return rightEdgeLazy.value
    }

    // A touch inside the stock header area opens the option search
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is tested. x must lie strictly between the left edge and the screen
        // width minus ivSearch's width plus 12dp, so taps on ivSearch go to its own listener, and
        // y must lie within the header's height. The event still goes to super, so the views under
        // it handle it too.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val x = ev.x
            val y = ev.y
            val left = x > getLeftEdge() && x < (UIUtil.getScreenWidth(this) - getRightEdge())
            val top = y > getTopEdge() && y < getTopEdge() + getContainerHeight()
            if (left && top) {
                OptionSearchActivity.lastSelectedStock = null
                OptionSearchActivity.startFromActivity(this@OptionChainActivity, fromTrade);
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
