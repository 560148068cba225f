/*
 * Shows the stock-detail title bar: stock name and code, a status line, an optional price line,
 * and labels that appear once their stubs are shown. It also handles back, search and share
 * actions. Once a StockDetailViewModel is passed to observeViewModel, its quote and margin-ratio
 * LiveData drive the text through quoteObserver and marginObserver; the host context must be a
 * LifecycleOwner for these observers. Horizontal swipes are intercepted and reported through
 * toggleConsumer to switch stocks, and scrolling swaps the ViewFlipper's two children. Share
 * captures the title and the page, then adds a generated footer with a QR code, merges all three
 * bitmaps and hands the result to the snapshot tools' cache.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SnapshotStockDetailBinding
import com.fentalor.stock.databinding.ViewStockTitleBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.StockQuoteListener
import com.fentalor.stock.module.trade.api.response.MarginRatioResp
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.BitmapHelper
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.ui.dialog2.InputDialog
import app.util2.UIUtil
import extensions.getSecurityTypeName
import app.quote.calc.setTextIfChanged
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.abs
import app.quote.MarginRatioPopup
import app.quote.RoundLabelSpan
import qrcode.QrCodeUtil
import app.quote.format.QuoteTextUtil.getChangeColorValue
import app.quote.format.QuoteTextUtil.getChangeText
import app.quote.format.QuoteTextUtil.getMarketStatusText
import app.quote.format.QuoteTextUtil.getNowPriceText
import app.quote.format.QuoteTextUtil.getQuoteTimeText
import app.quote.format.QuoteTextUtil.getRocText
import app.quote.format.QuoteTextUtil.getStockNameOrDefault
import app.quote.format.QuoteTextUtil.getStockNameText
import app.quote.format.QuoteTextUtil.getStockSuffix
import app.quote.format.QuoteTextUtil.getUsMarketNote
import app.quote.format.QuoteTextUtil.isIpoPeriod
import io.reactivex.rxjava3.core.Observable
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.yx.basic.base.SchedulerProvider

class StockTitleView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), StockQuoteListener {
    private val tag = "StockTitleView"
    /**
     * The platform's minimum distance in pixels for a move to count as a drag. Both touch handlers
     * compare horizontal travel against it.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The down position is recorded by both onInterceptTouchEvent and onTouchEvent. Once a gesture
     * is intercepted, onTouchEvent never sees its ACTION_DOWN.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    var viewModel: StockDetailViewModel? = null
        set(viewModel) {
            // Each assignment, including the one made in observeViewModel, resets the header to
            // the new stock through attachStock.
            field = viewModel
            attachStock(viewModel?.stock)
        }
    /**
     * Receives true for a swipe to the left and false for a swipe to the right.
     */
    var toggleConsumer: ((Boolean) -> Unit)? = null

    @GreyType
    private var greyMarket: Int = 1

    /**
     * Moves quoteObserver from the LiveData of the previous grey type to the LiveData of the new
     * one. An equal value does nothing, so the observer is never registered twice.
     */
    fun setGreyType(@GreyType greyType: Int) {
        val preValue = greyMarket
        if (preValue != greyType) {
            viewModel?.selectQuoteLiveData(preValue)
                ?.removeObserver(quoteObserver)
            greyMarket = greyType
            // The cast throws ClassCastException if the view's context is not a LifecycleOwner.
            viewModel?.selectQuoteLiveData(greyType)
                ?.observe(context as LifecycleOwner, quoteObserver)
        }
    }

    @SuppressLint("InflateParams")
    private val shareClickListener = OnClickListener {
        // The page snapshot below needs StockDetailActivity, so a share click on any other host is
        // ignored.
        if (context !is StockDetailActivity) {
            return@OnClickListener
        }
        viewModel?.stock?.let { stock ->
            val snapshotTools = SingleManager.getSnapshotTools()
            // The title is captured with the back, share and search buttons hidden, so the image
            // shows only the stock header.
            val titleBitmap = snapshotTools.captureViewHiding(
                this@StockTitleView,
                binding.stockBackIv,
                binding.stockShareTv,
                binding.stockSearchIv
            )
            val pageBitmap = (context as StockDetailActivity).snapshot()
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val userInfo = SingleManager.getUserInfo()
            // The footer is 80dp tall for a logged-in user, whose footer carries an avatar and
            // nickname, and 60dp for a logged-out user.
            val heightSpec = if (userInfo.isLogin) {
                View.MeasureSpec.makeMeasureSpec(UIUtil.dpToPx(80F), View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(UIUtil.dpToPx(60F), View.MeasureSpec.EXACTLY)
            }

            val snapshotBinding = SnapshotStockDetailBinding.bind(
                LayoutInflater.from(context as StockDetailActivity)
                    .inflate(R.layout.snapshot_stock_detail, null, false)
            )

            if (!userInfo.isLogin) {
                // ViewStub.inflate() needs the stub to still have a parent. The check stops it
                // from being inflated a second time.
                if (snapshotBinding.noUserStub.parent != null) {
                    snapshotBinding.noUserStub.inflate()
                }
                // For a logged-out user the footer is rendered straight away with a 50dp QR code,
                // because no avatar has to load.
                generateSnapshotQr(
                    snapshotBinding.root,
                    stock,
                    snapshotTools,
                    widthSpec,
                    heightSpec,
                    titleBitmap,
                    pageBitmap,
                    context,
                    50F
                )
            } else {
                if (snapshotBinding.userStub.parent != null) {
                    snapshotBinding.userStub.inflate()
                }
                if (userInfo.avatar.isNullOrEmpty()) {
                    snapshotBinding.root.findViewById<ImageView>(R.id.image_avatar)
                        .setImageResource(R.drawable.avatar_default)
                } else {
                    ImageLoadUtil.loadWithResourcePlaceholder(
                        context,
                        userInfo.avatar,
                        snapshotBinding.root.findViewById(R.id.image_avatar),
                        R.drawable.avatar_default
                    )
                }

                snapshotBinding.root.findViewById<TextView>(R.id.text_nick_name).text =
                    userInfo.nickname

                // Loads the circular avatar off the main thread. A null bitmap becomes an error,
                // and after onError the emitter ignores the following onComplete.
                Observable.create<Bitmap> {
                    ImageLoadUtil.loadBitmapWithTransform(
                        context,
                        userInfo.avatar,
                        CircleCrop()
                    )?.also { bitmap ->
                        it.onNext(bitmap)
                    } ?: it.onError(
                        NullPointerException("bitmap is null")
                    )
                    it.onComplete()
                }.subscribeOn(SchedulerProvider.io())
                    .observeOn(RxSchedulers.mainThread())
                    .doOnTerminate {
                        snapshotBinding.root.findViewById<TextView>(R.id.text_nick_name).text =
                            userInfo.nickname
                        // The footer and merged image are produced here, once the avatar load has
                        // finished or failed.
                        generateSnapshotQr(
                            snapshotBinding.root,
                            stock,
                            snapshotTools,
                            widthSpec,
                            heightSpec,
                            titleBitmap,
                            pageBitmap,
                            context,
                            60F
                        )
                    }.subscribe(
                        AvatarSuccessHandler(snapshotBinding),
                        AvatarErrorHandler(snapshotBinding)
                    )
            }
        }
    }

    /**
     * The layout is inflated with this view as parent. The findViewById calls below depend on it,
     * so this property has to stay above them.
     */
    private val binding = ViewStockTitleBinding.inflate(LayoutInflater.from(context), this)

    private val stockNameView: TextView = findViewById(R.id.stock_name_tv)
    private val stockCodeView: TextView = findViewById(R.id.stock_code_tv)
    private val stockStatusView: TextView = findViewById(R.id.stock_status_tv)

    private lateinit var priceView: TextView
    /**
     * The price line is inflated lazily. priceView stays uninitialized until the inflate listener
     * in init assigns it, which is why it is checked with isInitialized.
     */
    private val priceViewStub: ViewStub = findViewById(R.id.stock_price_view_stub)
    private lateinit var marginView: TextView
    private val marginViewStub: ViewStub = findViewById(R.id.margin_view_stub)
    private val shortSelfViewStub: ViewStub = findViewById(R.id.short_self_view_stub)
    private lateinit var dailyMarginView: TextView
    private val dailyMarginViewStub: ViewStub = findViewById(R.id.daily_margin_view_stub)

    private lateinit var hsgtView: ImageView
    private val hsgtViewStub: ViewStub = findViewById(R.id.hsgt_view_stub)

    private val flipper: ViewFlipper = findViewById(R.id.stock_flipper)

    /**
     * Holds the most recently shown popup, so release can dismiss it and quoteObserver can push
     * new prices into it.
     */
    private var labelPopWin: MarginRatioPopup? = null
    /**
     * One span is created and then reused, with only its label text changed on later quotes.
     */
    private var permissionSpan: RoundLabelSpan? = null

    // Switches the title between its two children once the content has been scrolled
    val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        if (flipper.isFlipping) {
            return@OnScrollChangeListener
        }
        val displayedChild: Int = flipper.displayedChild
        // Child 0 is shown at the top of the content and child 1 once it has scrolled. The
        // displayedChild checks keep a repeated scroll position from flipping again.
        if (scrollY > 0 && displayedChild == 0) {
            flipper.setInAnimation(context, R.anim.in_bottom)
            flipper.setOutAnimation(context, R.anim.out_top)
            flipper.showNext()
        } else if (scrollY <= 0 && displayedChild == 1) {
            flipper.setInAnimation(context, R.anim.in_top)
            flipper.setOutAnimation(context, R.anim.out_bottom)
            flipper.showPrevious()
        }
    }

    init {
        binding.stockBackIv.setOnClickListener {
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
        // Marquee lets a long name scroll. The popup check in showLabelPopWin reads the ellipsis
        // count of this line.
        stockNameView.ellipsize = TextUtils.TruncateAt.MARQUEE
        stockNameView.setOnClickListener {
            showLabelPopWin()
        }
        stockCodeView.setOnClickListener {
            showLabelPopWin()
        }
        stockStatusView.setOnClickListener {
            showStatusDetailDialog()
        }
        priceViewStub.setOnInflateListener { _, view ->
            priceView = view as TextView
            // A freshly inflated price view is filled at once from the current quote instead of
            // waiting for the next update.
            notifyPriceChanged(viewModel?.selectQuoteLiveData(greyMarket)?.value)
        }
        shortSelfViewStub.setOnInflateListener { _, view ->
            view.setOnClickListener {
                showLabelPopWin()
            }
        }
        marginViewStub.setOnInflateListener { _, view ->
            marginView = view as TextView
            marginView.setOnClickListener {
                showLabelPopWin()
            }
        }
        dailyMarginViewStub.setOnInflateListener { _, view ->
            dailyMarginView = view as TextView
            dailyMarginView.setOnClickListener {
                showLabelPopWin()
            }
        }
        hsgtViewStub.setOnInflateListener { _, view ->
            hsgtView = view as ImageView
            hsgtView.setOnClickListener {
                showLabelPopWin()
            }
        }

        binding.stockShareTv.setOnClickListener(shareClickListener)
        binding.stockSearchIv.setOnClickListener {
            // Search opens only after a stock has been attached.
            if (viewModel != null && viewModel?.stock != null) {
                SearchAllActivity.launch(context)
            }
        }
    }

    /**
     * A null argument leaves the current bindings untouched. Otherwise both observers are removed
     * from the old model before they are added to the new one, so no LiveData keeps a second copy.
     */
    fun observeViewModel(viewModel: StockDetailViewModel?) {
        viewModel ?: return
        this.viewModel?.selectQuoteLiveData(greyMarket)?.removeObserver(quoteObserver)
        this.viewModel?.marginRatioLiveData?.removeObserver(marginObserver)
        // This assignment runs the setter, which calls attachStock and clears the header before
        // the new LiveData delivers.
        this.viewModel = viewModel
        this.viewModel?.selectQuoteLiveData(greyMarket)
            ?.observe(context as LifecycleOwner, quoteObserver)
        this.viewModel?.marginRatioLiveData?.observe(context as LifecycleOwner, marginObserver)
    }

    fun release() {
        if (labelPopWin?.isShowing == true) {
            labelPopWin?.dismiss()
        }
    }

    /**
     * Clearing the animations first makes the switch back to child 0 instant, without a
     * transition.
     */
    fun flipperRestore() {
        if (flipper.displayedChild != 0) {
            flipper.setInAnimation(null)
            flipper.setOutAnimation(null)
            flipper.displayedChild = 0
        }
    }

    @SuppressLint("SetTextI18n")
    fun attachStock(stock: Stock?) {
        stockNameView.text = stock?.let { getStockNameOrDefault(it) }
        stockCodeView.text = stock?.let { getStockSuffix(it) }
        // The status and price lines fall back to the default placeholder text and the flat colour
        // until a quote arrives.
        stockStatusView.setText(R.string.stock_value_default)
        if (::priceView.isInitialized) {
            priceView.setText(R.string.stock_value_default)
            priceView.setTextColor(ResUtils.getColor(R.color.flat))
        }
        // Setting GONE hides the margin, daily margin and hsgt labels of the previous stock.
        marginViewStub.visibility = View.GONE
        dailyMarginViewStub.visibility = View.GONE
        hsgtViewStub.visibility = View.GONE
    }

    // Takes over mostly horizontal moves so that a swipe can switch the stock
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        AppLogger.logDebug(tag, "onInterceptTouchEvent;event=$event")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.touchDownX = event.x
                this.touchDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // downDiffY holds the horizontal travel and moveDiffY the vertical travel. For
                // example, with a slop of 8px, a move of -20px in x and 5px in y is intercepted,
                // and the children get ACTION_CANCEL.
                val downDiffY = event.x - touchDownX
                val moveDiffY = event.y - touchDownY
                if (abs(downDiffY) > touchSlop && abs(downDiffY) > abs(moveDiffY)) {
                    return true
                }
            }

            else -> {}
        }
        // Every other case falls through to the default handling, so taps and vertical drags still
        // reach the children.
        return super.onInterceptTouchEvent(event)
    }

    // A horizontal swipe to the left shows the next stock, to the right the previous one
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        AppLogger.logDebug(tag, "onTouchEvent;event=$event")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.touchDownX = event.x
                this.touchDownY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // diffY is the horizontal travel here and diffX the vertical travel. A negative
                // value means the finger moved left, which selects the next stock.
                val diffY = event.x - touchDownX
                val diffX = event.y - touchDownY
                if (abs(diffY) > touchSlop && abs(diffY) > abs(diffX)) {
                    toggleNextStock(diffY < 0F)
                }
            }

            else -> {}
        }
        // Returning true keeps this view receiving the rest of a gesture that no child consumed,
        // so ACTION_UP can arrive.
        return true
    }

    private fun toggleNextStock(isNext: Boolean) {
        toggleConsumer?.invoke(isNext)
    }

    private val marginObserver = Observer<MarginRatioResp> {
        // The margin label is shown only when the first entry has a positive mortgageRatio, and a
        // null ratio counts as 0. An empty list or a ratio of 0.0 gives GONE, while 0.3 gives
        // VISIBLE. Making a ViewStub VISIBLE inflates it and runs the listener set in init.
        marginViewStub.visibility =
            if (it.list.isNotEmpty() && (it.list[0].mortgageRatio ?: 0.0) > 0.0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun notifyPriceChanged(quoteInfo: QuoteInfo?) {
        if (::priceView.isInitialized) {
            // The price, change and rate of change are joined with spaces. setTextIfChanged is
            // used so that an update only sets the text when the string differs.
            priceView.setTextIfChanged("${getNowPriceText(quoteInfo)} ${getChangeText(quoteInfo)} ${getRocText(quoteInfo)}")
            priceView.setTextColor(getChangeColorValue(quoteInfo))
        }
    }

    private val quoteObserver = Observer<QuoteInfo> { quoteInfo ->
        stockNameView.setTextIfChanged(getStockNameText(quoteInfo))
        stockCodeView.setTextIfChanged(getStockSuffix(quoteInfo?.stock))

        val securityTypeName = getSecurityTypeName(viewModel?.stock)
        val marketStatusText = getMarketStatusText(quoteInfo)
        val quoteTimeText = getQuoteTimeText(quoteInfo)
        val usMarketNotes = getUsMarketNote(quoteInfo)
        // The delay tip appears only for quote_level 0, and never during an IPO period: 15 minutes, 10 for SG stocks.
        val delayTipText = if (quoteInfo.quote_level == 0 && !isIpoPeriod(quoteInfo))
            ResUtils.getFormattedString(R.string.stock_tip_delay, if (quoteInfo.stock?.isSGStock == true) 10 else 15) else ""


        // Without a security type name the status is plain text. Otherwise the name is placed
        // first and wrapped in a rounded label span that covers exactly its own characters.
        if (securityTypeName.isNullOrEmpty()) {
            stockStatusView.setTextIfChanged("$marketStatusText $quoteTimeText $usMarketNotes $delayTipText")
        } else {
            val attachedMessage =
                "$securityTypeName $marketStatusText $quoteTimeText $usMarketNotes $delayTipText"
            val span = SpannableString(attachedMessage)
            if (permissionSpan != null) {
                permissionSpan?.setLabelText(securityTypeName)
            } else {
                val strokeColor = ResUtils.getColor(R.color.klineDividerColor)
                val textColor = ResUtils.getColor(R.color.title_quote_permission_color)
                permissionSpan = RoundLabelSpan(strokeColor, textColor, securityTypeName)
            }
            span.setSpan(
                permissionSpan,
                0,
                securityTypeName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The span is assigned every time instead of through setTextIfChanged, so the label
            // always gets redrawn.
            stockStatusView.text = span
        }

        notifyPriceChanged(quoteInfo)

        // An open popup is refreshed with each new quote, and a dismissed one is left alone.
        labelPopWin?.let {
            if (it.isShowing) {
                it.bindPrice(quoteInfo)
            }
        }
    }

    private fun showLabelPopWin() {
        // A truncated first line of the name, or any visible label stub, means the popup adds
        // information. Otherwise tapping does nothing.
        val isMoreTxt = (stockNameView.layout?.getEllipsisCount(0) ?: 0) > 0
        if (!isMoreTxt && marginViewStub.visibility != VISIBLE &&
            shortSelfViewStub.visibility != VISIBLE && dailyMarginViewStub.visibility != VISIBLE &&
            hsgtViewStub.visibility != VISIBLE
        ) {
            return
        }
        // The popup is built from quoteInfoLiveData's current value, so nothing opens until a
        // quote has arrived. Each call creates a new popup and replaces the reference in
        // labelPopWin.
        viewModel?.quoteInfoLiveData?.value?.let {
            val popup = MarginRatioPopup(context, true)
            popup.bindQuote(it, viewModel?.marginRatioLiveData?.value)
            popup.showAsDropDown(this)
            labelPopWin = popup
        }
    }

    private fun showStatusDetailDialog() {
        if (context !is Activity) return
        // The dialog opens only when the status line is truncated. Showing it for text that is
        // already fully visible would add nothing.
        if (stockStatusView.layout == null || stockStatusView.layout.getEllipsisCount(0) == 0) {
            return
        }
        val securityTypeName = getSecurityTypeName(viewModel?.stock)
        val statusContent = stockStatusView.text.toString()
        // The security type label is removed, so the dialog shows only the market status, time and
        // notes.
        val msgContent = statusContent.replace(securityTypeName.orEmpty(), "")
        InputDialog.createBuilder(context as Activity)
            .setMessage(msgContent)
            .setTitle(null)
            .setGravity(Gravity.CENTER)
            .create()
            .show()
    }

    private fun generateSnapshotQr(
        binding: View,
        stock: Stock,
        snapshotTools: BitmapHelper,
        widthSpec: Int,
        heightSpec: Int,
        titleBitmap: Bitmap,
        pageBitmap: Bitmap?,
        context: Context?,
        qrSize: Float
    ) {
        // The QR code encodes a URL built from the stock id. The shortened form is used when the
        // request succeeds.
        val detailUrl = StockDetailActivity.buildRecruitUrl(stock.id)
        StockUtils.shortenUrl(detailUrl)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                QrCodeSubscriber(
                    detailUrl, binding, qrSize, this, snapshotTools, widthSpec,
                    heightSpec, titleBitmap, pageBitmap
                )
            )
    }

    /**
     * Used as the avatar load's error callback: any failure puts the default avatar back.
     */
    private class AvatarErrorHandler(private val binding: SnapshotStockDetailBinding) :
        Consumer<Any> {
        override fun accept(value: Any) {
            val it = value as Throwable
            binding.root.findViewById<ImageView>(R.id.image_avatar)
                .setImageResource(R.drawable.avatar_default)
        }
    }

    /**
     * Places the loaded circular avatar bitmap into the footer.
     */
    private class AvatarSuccessHandler(private val binding: SnapshotStockDetailBinding) :
        Consumer<Any> {
        override fun accept(value: Any) {
            val it = value as Bitmap
            binding.root.findViewById<ImageView>(R.id.image_avatar).setImageBitmap(it)
        }
    }

    /**
     * Renders the QR code and assembles the final share image on the main thread. It falls back to
     * the full URL when shortening fails.
     */
    private class QrCodeSubscriber(
        private val mUrl: String,
        private val mBinding: View,
        private val qrSize: Float,
        private val mRoot: StockTitleView,
        private val mTools: BitmapHelper,
        private val mWidthSpec: Int,
        private val mHeightSpec: Int,
        private val mTitleBitmap: Bitmap,
        private val mPageBitmap: Bitmap?,
    ) :
        NextObserver<String>() {
        override fun onNext(newUrl: String) {
            renderQrCode(newUrl)
        }

        override fun onError(it: Throwable) {
            renderQrCode(mUrl)
        }

        private fun renderQrCode(url: String) {
            val mQrCode: ImageView = mBinding.findViewById(R.id.mQrCode)
            var qrWidth =
                mQrCode.layoutParams.width
            // A width of zero or less, such as MATCH_PARENT or WRAP_CONTENT, gives no pixel size,
            // so qrSize in dp is used instead. For example, qrSize 60F gives UIUtil.dpToPx(60F).
            if (qrWidth <= 0) {
                qrWidth = UIUtil.dpToPx(qrSize)
            }
            AppLogger.logVerbose(
                "StockTitleView",
                "QrCode Width = $qrWidth"
            )
            // The app logo is passed in to be drawn on the QR code.
            val bitmap = QrCodeUtil.createQrCode(
                url,
                qrWidth,
                BitmapFactory.decodeResource(mRoot.resources, R.mipmap.logo)
            )
            mQrCode.setImageBitmap(bitmap)
            // The QR image has to be set before this capture, or the footer would be captured
            // without it. The footer is measured at the title width and the height chosen in the
            // share handler.
            val contentBitmap = mTools.captureView(mBinding, mWidthSpec, mHeightSpec)
            // The bitmaps are passed title first, then the page, then the footer. mPageBitmap may
            // be null.
            val result =
                mTools.mergeVertical(mTitleBitmap, mPageBitmap, contentBitmap)
            mTools.setCache(result)
        }
    }

}
