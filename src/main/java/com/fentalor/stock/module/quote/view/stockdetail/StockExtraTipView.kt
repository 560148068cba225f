/*
 * Shows extra quote panels on a stock detail page. Each panel sits in a ViewStub that is inflated
 * only when needed. Inflate listeners registered in init either pass the view model to the
 * inflated child view or cache the child's TextViews into nullable fields. Three LiveData
 * observers (quote, AH, ADR) are exposed for a caller to register, and each writes formatted text
 * and colors into those cached fields or the handicap layout. Updates that arrive before the
 * matching stub is inflated hit null fields and have no effect. Tapping a row opens the linked
 * stock's detail page, and tapping a label shows an explanatory dialog.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.Observer
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockAhTipsBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.SimpleHandicapLayout
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import com.brirotix.support.skin.widget.SkinCompatLinearLayout
import app.ui.dialog2.InputDialog
import app.feature.FeatureType
import app.quote.format.QuoteTextUtil

class StockExtraTipView(
    context: Context, attrs: AttributeSet?
) : SkinCompatLinearLayout(context, attrs) {
    /**
     * Inflating with this view as the parent attaches the layout's children here. The stub
     * properties below read binding while the view is being constructed, so inflation actually
     * happens during construction rather than on a later first use.
     */
    private val binding by lazy {
        ViewStockAhTipsBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Read at the moment a stub inflates and copied into that child view. Assigning a new model
     * after a child is inflated does not reach that child, so set this before any stub inflates.
     */
    var viewModel: StockDetailViewModel? = null
    /**
     * Assigned from outside this class and only used by onQuoteChanged. Nothing in this class
     * fills it from simpleHandicapStub.
     */
    var simpleHandicapLayout: SimpleHandicapLayout? = null

    // 点评
    var insightBriefView: InsightBriefView? = null
    /**
     * Stub properties are initialized in declaration order before init runs, so init can safely
     * register listeners on them.
     */
    var insightViewStub: ViewStub = binding.insightBriefStub

    // 联动
    var stockRelatedView: StockRelatedView? = null
    var relatedStockViewStub: ViewStub = binding.stockRelatedStub

    // 事件
    var stockEventView: StockEventView? = null
    var eventStockViewStub: ViewStub = binding.stockEventStub

    // 资讯
    var stockNewsView: StockNewsView? = null
    var stockMarqueeNewStub: ViewStub = binding.stockNewsStub

    // 金价
    var goldValueView: GoldValueView? = null
    val goldValueViewStub: ViewStub = binding.stockGoldValueStub

    /**
     * No inflate listener is registered for this stub, unlike the others.
     */
    val simpleHandicapStub: ViewStub = binding.simpleHandicapStub

    val postFixedStub: ViewStub = binding.postFixedStub
    val ahTipStub: ViewStub = binding.ahTipsStub
    val adrTipStub: ViewStub = binding.adrTipsStub
    val adrHViewStub: ViewStub = binding.adrHTipsStub

    /**
     * Listeners must be attached before anyone calls inflate() on a stub. Otherwise the matching
     * fields stay null and later observer updates for that panel do nothing.
     */
    init {
        dividerDrawable = ResUtils.getDrawable(R.drawable.divider)
        insightViewStub.setOnInflateListener(::bindInsightBrief)
        relatedStockViewStub.setOnInflateListener(::bindRelatedStock)
        eventStockViewStub.setOnInflateListener(::bindStockEvent)
        stockMarqueeNewStub.setOnInflateListener(::bindStockNews)
        goldValueViewStub.setOnInflateListener(::bindGoldValue)
        postFixedStub.setOnInflateListener(::bindPostFields)
        ahTipStub.setOnInflateListener(::bindAhFields)
        adrTipStub.setOnInflateListener(::bindAdrFields)
        adrHViewStub.setOnInflateListener(::bindAdrHFields)
    }

    /**
     * Null quote values are ignored, so the post fields and the handicap layout keep their last
     * text.
     */
    val quoteObserver: Observer<QuoteInfo> = Observer { quoteInfo ->
        onQuoteChanged(quoteInfo)
    }
    private fun onQuoteChanged(quoteInfo: QuoteInfo?) {
        quoteInfo?.let {
            simpleHandicapLayout?.setSimpleHandicap(it)
            setPostData(it)
        }
    }

    /**
     * Each target field is null until postFixedStub inflates, so calls made before that are
     * dropped. The next quote that arrives after inflation fills them in.
     */
    fun setPostData(quoteInfo: QuoteInfo) {
        postPrice?.text = QuoteTextFormatter.formatNow(quoteInfo)
        postPrice?.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo))
        postVolume?.text = QuoteTextFormatter.formatPostVolume(quoteInfo)
        postAmount?.text = QuoteTextFormatter.formatPostAmount(quoteInfo)
    }

    val ahObserver: Observer<AHStockData> = Observer { ahStockData ->
        updateAhViews(ahStockData)
    }

    /**
     * Price, change and change rate all take their color from the same getAhChangeColor result, so
     * they always show the same direction color.
     */
    private fun updateAhViews(ah: AHStockData?) {
        ah?.let {
            ahPrice?.setTextColor(QuoteTextUtil.getAhChangeColor(it))
            ahChange?.setTextColor(QuoteTextUtil.getAhChangeColor(it))

            ahPrice?.text = QuoteTextUtil.getAhNowText(it)
            ahChangeRate?.text = QuoteTextUtil.getAhRocText(it)
            ahChangeRate?.setTextColor(QuoteTextUtil.getAhChangeColor(it))
            ahChange?.text = QuoteTextUtil.getAhChangeText(it)
            premiumText?.text = QuoteTextUtil.getPremiumText(it)
        }
    }

    /** 打开AH对应股票 */
    private fun openAhStock(context: Context, view: View) {
        // Reads the LiveData value at tap time, so nothing is opened when no AH data or no linked
        // stock has loaded yet.
        val ah = viewModel?.ahLiveData?.value
        ah?.stock?.let {
            StockDetailActivity.startActivity(context, it)
        }
    }

    /** 打开ADR美股 */
    private fun openAdrStock(context: Context, view: View) {
        val adr = viewModel?.adrLiveData?.value
        adr?.stock?.let {
            StockDetailActivity.startActivity(context, it)
        }
    }

    /** 打开ADR-H对应股票 */
    private fun openAdrHStock(context: Context, view: View) {
        // Uses the current ADR LiveData value. No navigation happens when that value or its stock
        // is null.
        val adrh = viewModel?.adrLiveData?.value
        adrh?.stock?.let {
            StockDetailActivity.startActivity(context, it)
        }
    }

    /** 绑定点评 */
    private fun bindInsightBrief(viewStub: ViewStub?, inflateView: View?) {
        // The inflated layout root must be an InsightBriefView or this cast throws. The same
        // pattern applies to the four bind methods below.
        insightBriefView = inflateView as InsightBriefView
        insightBriefView?.viewModel = viewModel
    }

    /** 绑定资讯 */
    private fun bindStockNews(viewStub: ViewStub?, inflateView: View?) {
        stockNewsView = inflateView as StockNewsView
        stockNewsView?.viewModel = viewModel
    }

    /** 绑定联动 */
    private fun bindRelatedStock(viewStub: ViewStub?, inflateView: View?) {
        stockRelatedView = inflateView as StockRelatedView
        stockRelatedView?.viewModel = viewModel
    }

    /** 绑定事件 */
    private fun bindStockEvent(viewStub: ViewStub?, inflateView: View?) {
        stockEventView = inflateView as StockEventView
        stockEventView?.viewModel = viewModel
    }

    /** 绑定金价 */
    private fun bindGoldValue(viewStub: ViewStub?, inflateView: View?) {
        goldValueView = inflateView as GoldValueView
        goldValueView?.viewModel = viewModel
    }

    var ahTypeTv: TextView? = null
    private var ahPrice: TextView? = null
    private var ahChange: TextView? = null
    private var ahChangeRate: TextView? = null
    private var premiumText: TextView? = null

    /** 绑定AH */
    private fun bindAhFields(viewStub: ViewStub?, inflateView: View) {
        ahTypeTv = inflateView.findViewById(R.id.tv_ah_type)
        ahPrice = inflateView.findViewById(R.id.tv_ah_price)
        ahChange = inflateView.findViewById(R.id.tv_ah_change)
        ahChangeRate = inflateView.findViewById(R.id.tv_ah_change_rate)
        premiumText = inflateView.findViewById(R.id.tv_preium)
        // Tapping the premium label explains the premium. Tapping anywhere in the view_ah_tips
        // area opens the AH counterpart stock instead.
        inflateView.findViewById<View>(R.id.tv_preium_label).setOnClickListener {
            showPremiumTipsDialog(context, it)
        }
        inflateView.findViewById<View>(R.id.view_ah_tips).setOnClickListener {
            openAhStock(context, it)
        }
    }

    /**
     * Same null-ignoring pattern as quoteObserver. A single ADR value drives both the ADR row and
     * the ADR-H row.
     */
    val adrObserver: Observer<ADRHStockData> = Observer { adrStockData ->
        updateAdrViews(adrStockData)
    }

    // ADR
    private var adrChange: TextView? = null
    private var adrChangeRate: TextView? = null
    private var conversionPrice: TextView? = null

    private fun updateAdrViews(adr: ADRHStockData?) {
        adr?.let {
            // The quote is taken from the view model at update time rather than passed in, so it
            // may be null if no quote has arrived yet. It is passed on unchanged.
            val quoteInfo = viewModel?.quoteInfoLiveData?.value
            conversionPrice?.text = QuoteTextUtil.getConvPriceText(quoteInfo, it)
            adrChange?.text = QuoteTextUtil.getRelativeChangeText(quoteInfo, it)
            adrChangeRate?.text = QuoteTextUtil.getRelativeRocText(it)
            conversionPrice?.setTextColor(QuoteTextUtil.getRelativeChangeColor(it))
            adrChange?.setTextColor(QuoteTextUtil.getRelativeChangeColor(it))
            adrChangeRate?.setTextColor(QuoteTextUtil.getRelativeChangeColor(it))

            // The ADR-H row is filled only when the current stock is a US stock. Otherwise its
            // views keep whatever text they had before. These fields stay null until adrHViewStub
            // inflates.
            if (viewModel?.stock?.isUSStock == true) {
                adrHName?.text = QuoteTextUtil.getFormattedStockName(it)
                adrHPrice?.text = QuoteTextUtil.getAdrhNowText(it)
                adrHChangeRate?.text = QuoteTextUtil.getAdrhRocText(it)
                adrHPrice?.setTextColor(QuoteTextUtil.getAdrhChangeColor(it))
                adrHChangeRate?.setTextColor(QuoteTextUtil.getAdrhChangeColor(it))
                adrHTime?.text = QuoteTextUtil.getAdrhTimeText(it)
            }
        }
    }

    /** 绑定ADR */
    private fun bindAdrFields(viewStub: ViewStub?, inflateView: View) {
        adrChange = inflateView.findViewById(R.id.tv_adr_change)
        adrChangeRate = inflateView.findViewById(R.id.tv_adr_change_rate)
        conversionPrice = inflateView.findViewById(R.id.tv_conversion_price)
        // The label lookup is null-safe, so layouts without this label still bind. Inside run,
        // plain `context` would mean the label's own context, so the outer view's context is named
        // explicitly.
        inflateView.findViewById<View>(R.id.tv_conversion_price_label)?.run {
            setOnClickListener {
                showAdrTipsDialog(this@StockExtraTipView.context, it)
            }
        }
        // A tap anywhere on the inflated ADR row opens the ADR stock.
        inflateView.setOnClickListener {
            openAdrStock(context, it)
        }
        // When the NEWS_US feature is unsupported, the row is hidden right after inflation. Its
        // fields are still cached and updated, but nothing shows.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.NEWS_US)) {
            inflateView.visibility = GONE
        }
    }

    private var adrHName: TextView? = null
    private var adrHPrice: TextView? = null
    private var adrHChangeRate: TextView? = null
    private var adrHTime: TextView? = null

    /** 绑定ADR-H */
    private fun bindAdrHFields(viewStub: ViewStub?, inflateView: View) {
        adrHName = inflateView.findViewById(R.id.tv_adr_h_name)
        adrHPrice = inflateView.findViewById(R.id.tv_adr_h_price)
        adrHChangeRate = inflateView.findViewById(R.id.tv_adr_h_change_rate)
        adrHTime = inflateView.findViewById(R.id.tv_adr_h_time)

        // A tap anywhere on the ADR-H row opens the linked stock.
        inflateView.setOnClickListener {
            openAdrHStock(context, it)
        }
    }

    /**
     * The context is cast to Activity, so this throws if the view is hosted with a non-Activity
     * context. The message text comes from stock_detail_premium_tips.
     */
    private fun showPremiumTipsDialog(context: Context, view: View) {
        InputDialog.createBuilder((context as Activity))
            .setTitle("")
            .setMessage(ResUtils.getString(R.string.stock_detail_premium_tips))
            .setConfirmText(ResUtils.getString(R.string.i_know))
            .setCancelText("")
            .setMessageGravity(Gravity.CENTER)
            .create()
            .show()
    }

    /**
     * Same dialog shape as the premium tip. Only the message resource, stock_detail_adr_tips,
     * differs.
     */
    private fun showAdrTipsDialog(context: Context, view: View) {
        InputDialog.createBuilder((context as Activity))
            .setTitle("")
            .setMessage(ResUtils.getString(R.string.stock_detail_adr_tips))
            .setConfirmText(ResUtils.getString(R.string.i_know))
            .setCancelText("")
            .setMessageGravity(Gravity.CENTER)
            .create()
            .show()
    }


    /**
     * Filled only by bindPostFields and read by setPostData.
     */
    private var postPrice: TextView? = null
    private var postVolume: TextView? = null
    private var postAmount: TextView? = null

    /** 绑定PostFixed视图字段 */
    private fun bindPostFields(viewStub: ViewStub?, inflateView: View) {
        // After these are set, the next quoteObserver update fills the post price, volume and
        // amount. No quote is replayed at inflation time.
        postPrice = inflateView.findViewById(R.id.tv_post_price)
        postVolume = inflateView.findViewById(R.id.tv_post_volume)
        postAmount = inflateView.findViewById(R.id.tv_post_amount)
    }
}
