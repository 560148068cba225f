/*
 * Shows the title bar of a crypto detail screen: the name, code, trading status and price of the
 * stock held by a BaseDetailViewModel. Setting viewModel only resets the texts to placeholders.
 * Live updates come from quoteInfoObserver, which updateViewModel or setGreyType registers on the
 * view model's quote LiveData with the context as LifecycleOwner. The price line exists only after
 * its ViewStub is inflated. A scroll listener flips a two-child ViewFlipper as content scrolls.
 * Horizontal swipes are reported through toggleConsumer, and tapping the name, code or icon opens
 * a margin popup that release dismisses.
 */
package com.fentalor.stock.cryptos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewStub
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewCryptoTitleBinding
import com.fentalor.stock.module.quote.stockquote.views.StockQuoteListener
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.ui.dialog2.InputDialog
import app.quote.MarginRatioPopup
import app.quote.format.QuoteTextUtil
import extensions.getSecurityTypeName
import app.quote.calc.setTextIfChanged

class StockTitleView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), StockQuoteListener {

    private val tag: String = "StockTitleView"

    /**
     * The setter only calls attachStock; it does not subscribe to quote updates.
     */
    var viewModel: BaseDetailViewModel? = null
        set(value) {
            field = value
            attachStock(value?.stock)
        }


    /**
     * The minimum finger travel, in pixels, before a move counts as a horizontal swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val binding: ViewCryptoTitleBinding =
        ViewCryptoTitleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Initialised after binding, which has already inflated the layout into this view, so the
     * lookup finds the child.
     */
    private val stockNameTv: TextView = findViewById(R.id.stock_name_tv)
    private val stockCodeTv: TextView
    private val stockStatusTv: TextView
    private val stockPriceViewStub: ViewStub
    /**
     * Stays null until the stub inflates, so every use of it is null-safe.
     */
    private var stockPriceTv: TextView? = null
    private val filpper: ViewFlipper


    init {

        @Suppress("DEPRECATION")
        stockNameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
        stockCodeTv = findViewById(R.id.stock_code_tv)
        stockStatusTv = findViewById(R.id.stock_status_tv)

        stockPriceViewStub = findViewById(R.id.stock_price_view_stub)

        // Fills the price with the current quote as soon as the stub inflates, instead of waiting
        // for the next LiveData update.
        stockPriceViewStub.setOnInflateListener { _, inflated ->
            stockPriceTv = inflated as TextView
            notifyPriceChanged(viewModel?.quoteInfoLiveData?.value)
        }
        filpper = findViewById(R.id.stock_flipper)

        binding.stockBackImage.setOnClickListener {
            if (context is Activity) (context as Activity).onBackPressed()
        }
        findViewById<View>(R.id.quote_cryptos_iv).setOnClickListener { showLabelPopWin() }
        stockNameTv.setOnClickListener { showLabelPopWin() }
        stockCodeTv.setOnClickListener { showLabelPopWin() }
        stockStatusTv.setOnClickListener { showStatusDetailDialog() }
    }

    /**
     * Does nothing before the stub is inflated. Otherwise it joins the current price, the change
     * and the change rate with single spaces, and colours the text by the quote.
     */
    private fun notifyPriceChanged(quote: QuoteInfo?) {
        stockPriceTv?.let {
            it.setTextIfChanged(getNowPriceText(quote) + " " + quote.getChangePriceText() + " " + quote.getRocRateText())
            stockPriceTv?.setTextColor(
                QuoteTextUtil.getCryptosChangeColor(
                    quote
                )
            )
        }
    }

    /**
     * Opens only when a quote is available. The popup is kept so the observer can refresh its
     * price and release can dismiss it.
     */
    private fun showLabelPopWin() {
        viewModel?.quoteInfoLiveData?.value?.let {
            MarginRatioPopup(context, true).apply {
                bindQuote(it, null)
                showAsDropDown(this@StockTitleView)
            }.apply {
                stockLabelPopWin = this
            }
        }
    }

    private var stockLabelPopWin: MarginRatioPopup? = null

    private fun showStatusDetailDialog() {
        if (context !is Activity) return
        // A TextView has no layout before its first layout pass, so taps before then are ignored.
        stockStatusTv.layout ?: return
        // Opens the dialog only when the first status line is ellipsized, that is, when the full
        // text is not visible.
        if (stockStatusTv.layout.getEllipsisCount(0) == 0) return
        val secursityName = getSecurityTypeName(viewModel?.stock)
        InputDialog.createBuilder(context as Activity).setMessage(
            stockStatusTv.text.toString().replace(secursityName!!, "")
        ).setHint(null).setGravity(Gravity.CENTER).create().show()
    }

    @SuppressLint("SetTextI18n")
    fun attachStock(stock: Stock?) {
        stockNameTv.text = stock?.getStockNameText()
        stockCodeTv.text = getCodeMarketText(stock)
        stockStatusTv.setText(R.string.stock_value_default)
        stockPriceTv?.setText(R.string.stock_value_default)
        stockPriceTv?.setTextColor(ResUtils.getColor(R.color.flat))
    }

    /**
     * Ignores events while the flipper is auto-flipping, and handles only children 0 and 1.
     * Scrolling below the top (for example scrollY 40) on child 0 slides child 1 up into view.
     * Returning to scrollY 0 or less on child 1 slides child 0 back down.
     */
    val scrollListener: NestedScrollView.OnScrollChangeListener = NestedScrollView.OnScrollChangeListener { v,
                                                                                                            scrollX,
                                                                                                            scrollY,
                                                                                                            oldScrollX,
                                                                                                            oldScrollY ->
        if (filpper.isFlipping) return@OnScrollChangeListener
        val currentIndex = filpper.displayedChild
        if (scrollY > 0 && currentIndex == 0) {
            filpper.setInAnimation(context, R.anim.in_bottom)
            filpper.setOutAnimation(context, R.anim.out_top)
            filpper.showNext()
        } else if (scrollY <= 0 && currentIndex == 1) {
            filpper.setInAnimation(context, R.anim.in_top)
            filpper.setOutAnimation(context, R.anim.out_bottom)
            filpper.showPrevious()
        }
    }


    /**
     * Clears the animations first so that returning to child 0 happens instantly.
     */
    fun flipperRestore() {
        val displayedChild = filpper.displayedChild
        if (displayedChild != 0) {
            filpper.inAnimation = null
            filpper.outAnimation = null
            filpper.displayedChild = 0
        }
    }

    private var downX = 0f
    private var downY = 0f

    /**
     * Records the down point. Once a move travels further horizontally than the slop and further
     * than vertically, this view takes the gesture from its clickable children. For example, with
     * a slop of 24, dx 30 and dy 10 are intercepted, but dx 30 and dy 40 are not.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        AppLogger.logDebug(tag, "onInterceptTouchEvent;event=$event")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        AppLogger.logDebug(tag, "onTouchEvent;event=$event")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    toggleNextStock(dx < 0)
                }
            }
        }
        return true
    }

    /**
     * Receives true for the next stock and false for the previous one.
     */
    var toggleConsumer: ((Boolean) -> Unit)? = null
    private fun toggleNextStock(next: Boolean) {
        toggleConsumer?.invoke(next)
    }

    fun release() {
        stockLabelPopWin?.let {
            if(it.isShowing)it.dismiss()
        }
    }

    @GreyType
    private var greyMarket = 1

    private var roundBackgroundColorSpan: RoundBackgroundColorSpan? = null
    /**
     * A call with the current value returns early. Otherwise the observer is removed and added
     * again, which delivers the latest quote once the owner is active. The context is cast to
     * LifecycleOwner, so any other context throws.
     */
    fun setGreyType(@GreyType market: Int) {
        if (greyMarket == market) return
        viewModel?.quoteInfoLiveData?.removeObserver(quoteInfoObserver)
        greyMarket = market
        viewModel?.quoteInfoLiveData?.observe(context as LifecycleOwner, quoteInfoObserver)
    }

    private val quoteInfoObserver = Observer<QuoteInfo> { quote ->
        stockNameTv.setTextIfChanged(getStockNameText(quote))
        stockCodeTv.setTextIfChanged(getCodeMarketText(quote?.stock))

        val status = quote.getStockStatusText()
        val text = quote.getStockTimeText()
        // The label text is empty, so the plain status text is shown
        if ("".length == 0) {
            // The status and the time are joined with a space and end with " UTC".
            stockStatusTv.setTextIfChanged("$status $text UTC")
        } else {
            val value = " $status $text UTC"
            val spannable = SpannableString(value)

            if (roundBackgroundColorSpan == null) {
                roundBackgroundColorSpan = RoundBackgroundColorSpan(
                    ResUtils.getColor(R.color.klineDividerColor),
                    ResUtils.getColor(R.color.title_quote_permission_color),
                    ""
                )
            } else {
                roundBackgroundColorSpan?.labelText = ""
            }

            spannable.setSpan(roundBackgroundColorSpan, 0, "".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stockStatusTv.text = spannable
        }

        notifyPriceChanged(quote)

        // The open popup's price is updated with each new quote, so the observer requires a
        // non-null quote here.
        if (stockLabelPopWin?.isShowing == true) {
            stockLabelPopWin?.bindPrice(quote!!)
        }
    }

    /**
     * A null view model is ignored. The observer is removed from the old LiveData before the swap
     * so that the old quotes stop writing into this view. The assignment runs the setter, which
     * resets the texts to placeholders before the new observer is registered.
     */
    fun updateViewModel(newViewModel: BaseDetailViewModel?) {
        if (newViewModel == null) return
        viewModel?.quoteInfoLiveData?.removeObserver(quoteInfoObserver)
        viewModel = newViewModel
        viewModel?.quoteInfoLiveData?.observe(
            context as LifecycleOwner, quoteInfoObserver
        )
    }
}
