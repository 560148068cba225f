/*
 * Shows an option's buy-side and sell-side profit and loss charts, plus a pricing calculator. The
 * calculator sends strike, price, volatility, rate, day count and exercise style to a server and
 * displays the returned theoretical price and Greeks. Option data comes from the
 * StockDetailViewModel shared with the enclosing StockDetailFragment, while quoteInfo must be
 * handed in through setQuoteInfo before the view is built so the calculator gets wired. Charts
 * load once on first visibility, then reload per side when the user picks a price type or overlay
 * choice from the shared popup. Those choices live in the tags of the four selector views, which
 * the tip methods and the popup read back.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fentalor.stock.databinding.FragmentOptionAnalyzeBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.view.option.OptionPopupWindow
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.LimitDatePickView
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.option.OptionAnalyzeHttpLoader
import com.yx.basic.model.http.api.option.request.OptionProfitLossRequest
import com.yx.basic.model.http.api.option.request.OptionProfitLossRequest.RequestBean
import com.yx.basic.model.http.api.option.response.OptionCalculatorResp
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.secu.info.OptionInfo

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import app.ui.dialog2.InputDialog
import app.trade.dialogs.QuoteValueUtils
import app.trade.dialogs.formatScaled
import app.trade.dialogs.isNullOrZero
import com.yx.basic.common.rx.NextObserver
import com.trello.rxlifecycle4.android.FragmentEvent
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.cryptos.DateUtil
import util.DateUtils
import app.util2.AppUtils2
import io.reactivex.rxjava3.disposables.Disposable
import com.fentalor.stock.R

/**
 * mViewBinding is assigned in initBaseView, and every view access in this class goes through the
 * binding getter that reads it.
 */
class OptionAnalyzeFragment : BaseBindModelFragment<FragmentOptionAnalyzeBinding, StockDetailViewModel>() {

    /**
     * Set only through setQuoteInfo; when still null at initBaseView the calculator listeners are
     * not attached, and marketDate falls back to today.
     */
    private var quoteInfo: QuoteInfo? = null
    /**
     * Created on the first popup request and reused for all four selector views, with its callback
     * replaced on each show.
     */
    private var popupWindow: OptionPopupWindow? = null
    /**
     * Holds the subscription of the latest calculator request so the next recalculate can cancel
     * it while it is still waiting out its delay or in flight.
     */
    private var disposable: Disposable? = null
    /**
     * Serves the profit and loss queries from both loadProfitLoss and queryProfitLoss.
     */
    private val httpLoader = OptionAnalyzeHttpLoader()
    /**
     * One request object shared by the initial two-bean load and the single-side reloads; its
     * beans are set again before every send.
     */
    private val profitLossRequest = OptionProfitLossRequest()

    // Separate loader used only for the option calculator requests
    private val calcHttpLoader by lazy { OptionAnalyzeHttpLoader() }

    /**
     * Non-null view of mViewBinding, usable only after initBaseView has bound it.
     */
    private val binding: FragmentOptionAnalyzeBinding
        get() = mViewBinding

    /**
     * Must run before initBaseView for the calculator to be set up, since initBaseView checks
     * quoteInfo only once.
     */
    fun setQuoteInfo(info: QuoteInfo?) {
        quoteInfo = info
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Bound before any listener is set, because every line below reaches views through
        // binding.
        mViewBinding = FragmentOptionAnalyzeBinding.bind(view)
        // All four selectors open the same popup; showOverlayPopup picks the list by anchor id,
        // with tvTypeBuy and tvTypeSell for price types and tvBuyType and tvSellType for overlay
        // choices.
        binding.tvTypeBuy.setOnClickListener { showOverlayPopup(it) }
        binding.tvBuyType.setOnClickListener { showOverlayPopup(it) }
        binding.tvTypeSell.setOnClickListener { showOverlayPopup(it) }
        binding.tvSellType.setOnClickListener { showOverlayPopup(it) }
        binding.buyStateLayout.setEmptyText(R.string.option_chart_no_data)
        binding.sellStateLayout.setEmptyText(R.string.option_chart_no_data)
        // loadProfitLoss returns early unless layoutLossProfit is visible, so this lets the first
        // load run.
        binding.layoutLossProfit.visibility = View.VISIBLE
        binding.tvBottomDesc.visibility = View.VISIBLE

        if (quoteInfo != null) {
            initOptionViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val optionName: String?
        val optionInfo: OptionInfo? = mViewModel.stock.optionInfo
        // call_put_flag 1 means a call; anything else, including a missing optionInfo, shows the
        // put label.
        optionName = if (optionInfo?.call_put_flag == 1) {
            ResUtils.getString(R.string.call_option_1)
        } else {
            ResUtils.getString(R.string.put_option_1)
        }
        binding.tvOptionTypeBuy.text = optionName
        binding.tvOptionTypeSell.text = optionName
        val info = mViewModel.stock.optionInfo
        // Unit labels keep their layout text when optionInfo is absent.
        if (info != null) {
            val text = ResUtils.getFormattedString(R.string.option_unit_stock, info.contractSize)
            binding.tvBuyUnit.text = text
            binding.tvSellUnit.text = text
        }
        // The selector tags are still unset here, so both sides start with the no-overlay tips.
        binding.tvBuyAdvantage.text = getAdvantageTip(0)
        binding.tvBuyWeakness.text = getDeficiencyTip(0)
        binding.tvSellAdvantage.text = getAdvantageTip(1)
        binding.tvSellWeakness.text = getDeficiencyTip(1)
    }

    private var initialized = false
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // The flag makes the two-sided profit and loss load run only the first time the page
        // becomes visible; later reloads come from popup selections.
        if (visible && !initialized) {
            initialized = true
            loadProfitLoss()
        }
    }

    override fun initViewModel(): StockDetailViewModel {
        // The search starts at this fragment's parent, so the view model is scoped to the nearest
        // StockDetailFragment ancestor and shared with it. If none is found, parent ends as null
        // and the view model is scoped to this fragment.
        var parent: Fragment? = this
        while (parent != null) {
            parent = parent.parentFragment
            if (parent is StockDetailFragment) {
                break
            }
        }
        return ViewModelProvider(parent ?: this).get(StockDetailViewModel::class.java)
    }

    private fun initOptionViews() {
        // recalculate returns early while this root is hidden, so the fills below then only set
        // field text.
        binding.calculatorLayout.root.isVisible = false
        // The calculator starts from the market date, and defaultDateTv restores that date.
        val date = DateUtil.formatDateToStr(marketDate, "yyyy/MM/dd")
        showExpireDays(date)
        fillImpliedVolatility()
        fillRiskFreeRate()
        // Each fill writes its field through setText, which also reaches recalculate through the
        // field's watcher.
        refreshQuotePrice()
        binding.calculatorLayout.run {
            titleTv.setOnSafeClick {
                CommonWebViewActivity.startWithTitleAndUrl(
                    requireContext(), "",
                    UrlUtils.buildMainUrl("/webapp/market/generator.html?key=OptionPriceCalculator")
                )
            }
            dateTv.setOnSafeClick {
                // The picker needs an upper bound, so without a parsable expiry date the tap does
                // nothing.
                val endDate = expDate ?: return@setOnSafeClick
                // The picker spans from the market date to expiry, starts at the date now shown,
                // and on confirm routes the chosen date through DateCallback to showExpireDays.
                showDatePicker(
                    this.text.toString(),
                    marketDate,
                    endDate,
                    DateCallback(this@OptionAnalyzeFragment)
                )
            }
            // Resets the calculation date to the market date, which also redraws the day count and
            // recalculates.
            defaultDateTv.setOnSafeClick { showExpireDays(DateUtil.formatDateToStr(marketDate, "yyyy/MM/dd")) }
            priceInputEt.filters = QuoteValueUtils.createPriceFilters()
            // afterTextChanged fires for both user typing and setText calls, so programmatic fills
            // also reach recalculate.
            priceInputEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    recalculate()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Refills the price field from the quote, replacing what the user typed when the quote
            // has a nonzero price.
            latestPriceTv.setOnSafeClick { refreshQuotePrice() }
            // Two decimal places for volatility and rate, matching the two-decimal text the fill
            // methods write.
            ivInputEt.filters = QuoteValueUtils.createDecimalFilters(2)
            ivInputEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    recalculate()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Refills volatility from quote data; does nothing when the quote has no implied
            // volatility.
            latestIvTv.setOnSafeClick { fillImpliedVolatility() }
            rateInputEt.filters = QuoteValueUtils.createDecimalFilters(2)
            rateInputEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    recalculate()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Refills the rate from quote data; does nothing when that rate is null or zero.
            defaultRateTv.setOnSafeClick { fillRiskFreeRate() }
        }
    }

    // Trading day of the market status, falling back to today
    private val marketDate: Date
        get() = DateUtil.generateDate(
            quoteInfo?.market_status_info?.run { time.toString().substring(0, 8) },
            "yyyyMMdd"
        ) ?: Calendar.getInstance().time

    /**
     * Takes the first eight characters of the option's expDate value as yyyyMMdd; null when
     * optionInfo is absent or generateDate returns null.
     */
    private val expDate: Date?
        get() = DateUtil.generateDate(
            quoteInfo?.stock?.optionInfo?.let { it.expDate.toString().substring(0, 8) },
            "yyyyMMdd"
        )

    /**
     * Counts days from the date shown in dateTv, not from marketDate, to expiry. It is 0 when
     * either date fails to parse.
     */
    private val daysToExpire: Long
        get() {
            val expDate = expDate
            val marketDate = DateUtil.generateDate(
                binding.calculatorLayout.dateTv.text.toString(),
                "yyyy/MM/dd"
            )
            // Both dates are passed to daysBetween as yyyy-MM-dd strings, after being parsed from
            // their own formats.
            return if (expDate == null || marketDate == null) {
                0
            } else DateUtils.daysBetween(
                DateUtil.formatDateToStr(marketDate, "yyyy-MM-dd"),
                DateUtil.formatDateToStr(expDate, "yyyy-MM-dd")
            )
        }

    /**
     * dateTv must be set before reading daysToExpire, because that property parses the date back
     * out of dateTv. Only the first occurrence of the day count in the formatted string is
     * coloured. If the count is absent, the text is shown uncoloured.
     */
    private fun showExpireDays(date: String) {
        binding.calculatorLayout.dateTv.text = date
        val numberOfDays = daysToExpire
        val text = ResUtils.getFormattedString(R.string.after_num_days_expire, numberOfDays)!!
        // With numberOfDays 12 the search is for "12", and the span covers the two characters
        // starting at its index.
        val index = text.indexOf(numberOfDays.toString())
        val builder = SpannableStringBuilder(text)
        if (index >= 0) {
            val color = ResUtils.getColor(R.color.textColorDefault)
            builder.setSpan(
                ForegroundColorSpan(color),
                index,
                index + numberOfDays.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.calculatorLayout.expiredDateTv.text = builder
        // Recalculates because the day count is one of the calculator inputs.
        recalculate()
    }

    /**
     * Builds a new bottom-anchored, full-width dialog on each call; nothing is kept between calls.
     */
    private fun showDatePicker(date: String, minDate: Date, maxDate: Date, callback: (String) -> Unit) {
        val dialog = InputDialog.createBuilder(requireActivity())
            .setLayoutRes(R.layout.order_valid_date_selector)
            .setCancelable2(true)
            .create()
        val attributes = dialog.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.windowAnimations = R.style.bottom_dialog_anim_style
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val pickView = dialog.findViewById<LimitDatePickView>(R.id.date_picker_view)
        // Limits selection to the range passed in, which for the calculator runs from the market
        // date to expiry.
        pickView.setDateRange(minDate, maxDate)
        pickView.setCyclic(false)
        // An empty date leaves the picker at its own default position.
        if (!TextUtils.isEmpty(date)) {
            pickView.setCurrentDate(DateUtil.generateDate(date, "yyyy/MM/dd"))
        }
        pickView.setTextStyle(
            ResUtils.getColorStateList(requireContext(), R.color.selector_textcolor_date_dark),
            14,
            ResUtils.getColor(R.color.dividerColor)
        )
        dialog.findViewById<View>(R.id.cancel_tv).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.confirm_tv).setOnClickListener {
            // The chosen date goes back in the same yyyy/MM/dd form that dateTv holds and
            // daysToExpire parses.
            callback(DateUtil.formatDateToStr(pickView.getCurrentDate(), "yyyy/MM/dd"))
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint("CheckResult")
    private fun refreshQuotePrice() {
        // Nothing to fill without quote data.
        val info = quoteInfo ?: return
        updatePriceInput(info)
    }

    private fun fillRiskFreeRate() {
        if (quoteInfo != null) {
            // The rate is multiplied by 100 and rounded half-up to two places, e.g. 0.0235 becomes
            // "2.35".
            val rate: Double? = quoteInfo?.quote_data?.optionData?.riskFreeInterestRate
            // A null or zero rate leaves the field as it is.
            if (!rate.isNullOrZero()) {
                val rateValue = rate ?: return
                setRateText(
                    BigDecimal.valueOf(rateValue)
                        .multiply(BigDecimal("100"))
                        .setScale(2, RoundingMode.HALF_UP)
                        .toPlainString()
                )
            }
        }
    }

    private fun setRateText(rate: String) {
        binding.calculatorLayout.rateInputEt.setText(rate)
        binding.calculatorLayout.rateInputEt.clearFocus()
        // setText above already reached recalculate through the watcher; this second call disposes
        // that pending subscription and starts a fresh request.
        recalculate()
    }

    private fun fillImpliedVolatility() {
        // Unlike the rate, volatility is written unscaled, only fixed to two decimals.
        val iv = quoteInfo?.quote_data?.optionData?.implied_volatility ?: return
        setVolatilityText(AppUtils2.formatFixed(2, iv))
    }

    private fun setVolatilityText(rate: String) {
        binding.calculatorLayout.ivInputEt.setText(rate)
        binding.calculatorLayout.ivInputEt.clearFocus()
        recalculate()
    }

    /**
     * Gathers the inputs and shows dashes if any is missing; otherwise it sends one calculator
     * request after a 500 ms delay.
     */
    private fun recalculate() {
        if (!binding.calculatorLayout.root.isVisible) {
            return
        }
        val strikePrice = quoteInfo?.stock?.optionInfo?.strikePrice
        val price = binding.calculatorLayout.priceInputEt.text.toString().toDoubleOrNull()
        val volatility = binding.calculatorLayout.ivInputEt.text.toString().toDoubleOrNull()
        val riskFreeRate = binding.calculatorLayout.rateInputEt.text.toString().toDoubleOrNull()
        val isCall = quoteInfo?.stock?.optionInfo?.call_put_flag == 1
        // One is added to the day count, so a calculation date equal to expiry is sent as 1 day.
        val daysToExpire = daysToExpire + 1
        // exerciseStyle 2 sets the isAmerica flag; any other value, or a missing optionInfo,
        // clears it.
        val isAmerica = quoteInfo?.stock?.optionInfo?.exerciseStyle == 2
        if (strikePrice == null || price == null || volatility == null || riskFreeRate == null) {
            clearCalculation()
            return
        }
        // doOnSubscribe sits after delaySubscription, so the stored disposable exists as soon as
        // subscribe runs. Disposing it during the 500 ms delay means a burst of edits sends only
        // the last request.
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        // Strike and price are scaled by 10,000 and truncated to Long, e.g. 12.5 becomes 125000;
        // volatility and rate go as typed.
        getHttpLoader().requestOptionCal(
            (strikePrice * 10_000L).toLong(),
            (price * 10_000L).toLong(),
            volatility,
            riskFreeRate,
            isCall,
            daysToExpire,
            isAmerica
        ).delaySubscription(500, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .doOnSubscribe { this.disposable = it }
            .doOnError { clearCalculation() }
            .subscribe { resp ->
                val data = resp.data
                // A response without data is treated like a failure and clears the results.
                if (data != null) {
                    applyCalculation(data)
                } else {
                    clearCalculation()
                }
            }
    }

    /**
     * The calculator loader is created lazily on its first use here.
     */
    private fun getHttpLoader(): OptionAnalyzeHttpLoader {
        return calcHttpLoader
    }

    /**
     * Resets the theoretical price, its change and all five Greek fields to dashes.
     */
    private fun clearCalculation() {
        showTheoreticalPrice(null)
        binding.calculatorLayout.run {
            deltaTv.text = "--"
            gammaTv.text = "--"
            vegaTv.text = "--"
            thetaTv.text = "--"
            rhoTv.text = "--"
        }
    }

    private fun applyCalculation(calculatorResp: OptionCalculatorResp) {
        // theoretical_price comes on the same 10,000 scale as the request prices; e.g. 123456
        // becomes 12.3456 and then 12.346 after half-up rounding to three places.
        val price: Double? = calculatorResp.theoretical_price?.run {
            BigDecimal.valueOf(toDouble()).divide(
                BigDecimal("10000")
            ).setScale(3, RoundingMode.HALF_UP).toDouble()
        }
        showTheoreticalPrice(price)
        binding.calculatorLayout.run {
            // Greeks are shown to three decimals as returned, with no rescaling.
            deltaTv.text = calculatorResp.delta.formatScaled(3)
            gammaTv.text = calculatorResp.gamma.formatScaled(3)
            vegaTv.text = calculatorResp.vega.formatScaled(3)
            thetaTv.text = calculatorResp.theta.formatScaled(3)
            rhoTv.text = calculatorResp.rho.formatScaled(3)
        }
    }

    private fun updatePriceInput(info: QuoteInfo) {
        // A null or zero price keeps the current field text, but the calculation still reruns.
        val price: Double? = QuoteValueUtils.getPrice(info)
        if (!price.isNullOrZero()) {
            // Formats with the quote's price_base decimals.
            binding.calculatorLayout.priceInputEt.setText(price.formatScaled(info.price_base))
            binding.calculatorLayout.priceInputEt.clearFocus()
        }
        recalculate()
    }

    private fun showTheoreticalPrice(price: Double?) {
        // Falls back to three decimals when quoteInfo is missing.
        binding.calculatorLayout.priceTv.text = price.formatScaled(quoteInfo?.price_base ?: 3)
        val basePrice: Double? = QuoteValueUtils.getPrice(quoteInfo)
        // The change against the quoted price needs both a nonzero base and a theoretical price;
        // otherwise dashes are shown in the colour for zero.
        if (basePrice.isNullOrZero() || price == null) {
            binding.calculatorLayout.rateTv.text = "--"
            binding.calculatorLayout.rateTv.setTextColor(QuoteTextFormatter.getSignColor(0.0))
        } else {
            val base = BigDecimal.valueOf(basePrice!!)
            // The change is (price - base) / base rounded to four places, then scaled to percent;
            // e.g. price 12.6 and base 12 give 0.0500, shown as "5.00%" and coloured by its sign.
            val rate: BigDecimal = BigDecimal.valueOf(price).subtract(base).divide(
                base,
                4,
                RoundingMode.HALF_UP
            ).multiply(BigDecimal("100"))
            binding.calculatorLayout.rateTv.text = AppUtils2.formatFixed(2, rate.toDouble()) + "%"
            binding.calculatorLayout.rateTv.setTextColor(QuoteTextFormatter.getSignColor(rate.toDouble()))
        }
    }

    /**
     * type 0 is the buy side and 1 is the sell side. A TRUE tag on the matching type view selects
     * the overlay text. A null string from ResUtils throws here.
     */
    private fun getDeficiencyTip(type: Int): String {
        val isCallOption = mViewModel.stock.optionInfo?.call_put_flag == 1
        val tip = if (isCallOption) {
            if (type == 0) {
                if (java.lang.Boolean.TRUE == binding.tvBuyType.tag) ResUtils.getString(R.string.call_buy_overlay_deficiency_tip) else ResUtils.getString(
                    R.string.call_buy_no_deficiency_tip
                )
            } else {
                if (java.lang.Boolean.TRUE == binding.tvSellType.tag) ResUtils.getString(R.string.call_sell_overlay_deficiency_tip) else ResUtils.getString(
                    R.string.call_sell_no_deficiency_tip
                )
            }
        } else {
            if (type == 0) {
                if (java.lang.Boolean.TRUE == binding.tvBuyType.tag) ResUtils.getString(R.string.put_buy_overlay_deficiency_tip) else ResUtils.getString(
                    R.string.put_buy_no_deficiency_tip
                )
            } else {
                if (java.lang.Boolean.TRUE == binding.tvSellType.tag) ResUtils.getString(R.string.put_sell_overlay_deficiency_tip) else ResUtils.getString(
                    R.string.put_sell_no_deficiency_tip
                )
            }
        }
        return tip!!
    }

    /**
     * Mirrors getDeficiencyTip with the advantage strings. Type 0 reads tvBuyType's tag and any
     * other type reads tvSellType's, and only a Boolean TRUE tag selects the overlay wording.
     */
    private fun getAdvantageTip(type: Int): String {
        val isCallOption = mViewModel.stock.optionInfo?.call_put_flag == 1
        val tip = if (isCallOption) {
            if (type == 0) {
                if (java.lang.Boolean.TRUE == binding.tvBuyType.tag) ResUtils.getString(R.string.call_buy_overlay_advantage_tip) else ResUtils.getString(
                    R.string.call_buy_no_advantage_tip
                )
            } else {
                if (java.lang.Boolean.TRUE == binding.tvSellType.tag) ResUtils.getString(R.string.call_sell_overlay_advantage_tip) else ResUtils.getString(
                    R.string.call_sell_no_advantage_tip
                )
            }
        } else {
            if (type == 0) {
                if (java.lang.Boolean.TRUE == binding.tvBuyType.tag) ResUtils.getString(R.string.put_buy_overlay_advantage_tip) else ResUtils.getString(
                    R.string.put_buy_no_advantage_tip
                )
            } else {
                if (java.lang.Boolean.TRUE == binding.tvSellType.tag) ResUtils.getString(R.string.put_sell_overlay_advantage_tip) else ResUtils.getString(
                    R.string.put_sell_no_advantage_tip
                )
            }
        }
        return tip!!
    }

    /**
     * The one popup window is reused; its callback is reassigned each time so a selection is
     * routed to the anchor that opened it.
     */
    private fun showOverlayPopup(anchor: View) {
        val popup: OptionPopupWindow = (
                popupWindow ?: (OptionPopupWindow(mActivity)).also {
                    popupWindow = it
                }
                )

        popup.setCallback { position, item ->
            onPopupSelected(
                anchor,
                position,
                item
            )
        }

        // Overlay lists have two entries, with index 0 meaning no overlay. For a call, the buy
        // side offers selling overlay stock and the sell side offers buying it; a put reverses
        // this.
        if (anchor.id == binding.tvBuyType.id) {
            popup.setData(
                listOf(
                    ResUtils.getString(R.string.no_overlay_stock),
                    if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
                        ResUtils.getString(R.string.sell_overlay_stock)
                    } else {
                        ResUtils.getString(R.string.buy_overlay_stock)
                    }
                )
            )
            // The Boolean tag written by onPopupSelected restores the previous choice; an unset
            // tag selects index 0.
            popup.selectedIndex = if (binding.tvBuyType.tag as? Boolean == true) 1 else 0
            popup.mode = 1
        } else if (anchor.id == binding.tvSellType.id) {
            popup.setData(
                listOf(
                    ResUtils.getString(R.string.no_overlay_stock),
                    if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
                        ResUtils.getString(R.string.buy_overlay_stock)
                    } else {
                        ResUtils.getString(R.string.sell_overlay_stock)
                    }
                )
            )
            popup.selectedIndex = if (binding.tvSellType.tag as? Boolean == true) 1 else 0
            popup.mode = 1
        } else {
            // Any other anchor is a price-type selector; both share this four-entry list, and the
            // chosen position becomes the priceType sent to the server.
            popup.setData(
                listOf(
                    ResUtils.getString(R.string.present_price),
                    ResUtils.getString(R.string.stall_buy_price),
                    ResUtils.getString(R.string.stall_sell_price),
                    ResUtils.getString(R.string.middle_price)
                )
            )
            popup.mode = 0
            popup.selectedIndex = (
                if (anchor.id == binding.tvTypeBuy.id) {
                    // The Int tag holds the last chosen index, defaulting to 0 when unset.
                    binding.tvTypeBuy.tag as? Int ?: 0
                } else {
                    binding.tvTypeSell.tag as? Int ?: 0
                }
            )
        }

        popup.showAsDropDown(anchor)
    }

    /**
     * Stores the choice in the anchor's tag, refreshes that side's tips from the updated tag,
     * relabels the anchor and requeries that side. Each query combines the price type from
     * tvTypeBuy or tvTypeSell with the overlay flag from tvBuyType or tvSellType.
     */
    private fun onPopupSelected(anchor: View, position: Int, item: String) {
        var priceType = position
        val tradingType: Int
        val isOverlay: Boolean
        // Price-type pick: the position is the price type, and the overlay flag is read from the
        // sibling tag, defaulting to false.
        if (anchor.id == binding.tvTypeBuy.id) {
            binding.tvTypeBuy.tag = position
            isOverlay = binding.tvBuyType.tag as? Boolean ?: false
            binding.tvBuyAdvantage.text = getAdvantageTip(0)
            binding.tvBuyWeakness.text = getDeficiencyTip(0)
            tradingType = 0
        } else if (anchor.id == binding.tvBuyType.id) {
            priceType = binding.tvTypeBuy.tag as? Int ?: 0
            isOverlay = (position == 1)
            // The tag is written before the tip calls because those calls read it.
            binding.tvBuyType.tag = isOverlay
            binding.tvBuyAdvantage.text = getAdvantageTip(0)
            binding.tvBuyWeakness.text = getDeficiencyTip(0)
            tradingType = 0
        } else if (anchor.id == binding.tvTypeSell.id) {
            binding.tvTypeSell.tag = position
            isOverlay = binding.tvSellType.tag as? Boolean ?: false
            binding.tvSellAdvantage.text = getAdvantageTip(1)
            binding.tvSellWeakness.text = getDeficiencyTip(1)
            tradingType = 1
        } else {
            priceType = binding.tvTypeSell.tag as? Int ?: 0
            isOverlay = (position == 1)
            binding.tvSellType.tag = isOverlay
            binding.tvSellAdvantage.text = getAdvantageTip(1)
            binding.tvSellWeakness.text = getDeficiencyTip(1)
            tradingType = 1
        }
        (anchor as? TextView)?.text = item
        queryProfitLoss(priceType, tradingType, isOverlay)
    }

    /**
     * Observer for single-side reloads: type 0 updates the buy state layout and any other value
     * the sell one. It holds the fragment directly to reach its binding and showProfitLossOf.
     */
    private class ProfitLossCallback(
        private val type: Int,
        private val fragment: OptionAnalyzeFragment
    ) :
        NextObserver<BaseResponse<OptionProfitLossResponse>>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            if (type == 0) {
                fragment.binding.buyStateLayout.showEmpty()
            } else {
                fragment.binding.sellStateLayout.showEmpty()
            }
        }

        override fun onNext(t: BaseResponse<OptionProfitLossResponse>) {
            super.onNext(t)
            // A null or empty list shows the empty state for this side only.
            if (t.data?.list == null || t.data?.list?.isEmpty() == true) {
                if (type == 0) {
                    fragment.binding.buyStateLayout.showEmpty()
                } else {
                    fragment.binding.sellStateLayout.showEmpty()
                }
            } else {
                if (type == 0) {
                    fragment.binding.buyStateLayout.showContent()
                } else {
                    fragment.binding.sellStateLayout.showContent()
                }
                // Data is routed to the charts by each item's tradingType, not by this callback's
                // type.
                t.data?.let {
                    fragment.showProfitLossOf(it)
                }
            }
        }
    }

    /**
     * Queries both sides in one request with default settings: price type 0 and no overlay.
     */
    private fun loadProfitLoss() {
        // Skips the query when the profit and loss layout is not visible.
        if (binding.layoutLossProfit.visibility != View.VISIBLE) {
            return
        }
        val buyRequestBean: RequestBean = RequestBean()
        buyRequestBean.market = mViewModel.stock.market
        buyRequestBean.code = mViewModel.stock.code
        buyRequestBean.priceType = 0
        buyRequestBean.tradingType = 0
        buyRequestBean.setOverlayStock(false)

        val sellRequestBean: RequestBean = RequestBean()
        sellRequestBean.market = mViewModel.stock.market
        sellRequestBean.code = mViewModel.stock.code
        sellRequestBean.priceType = 0
        sellRequestBean.tradingType = 1
        sellRequestBean.setOverlayStock(false)

        profitLossRequest.setRequestBeans(
            listOf(
                buyRequestBean,
                sellRequestBean
            )
        )
        // The subscription lasts until the view is destroyed. An error or empty list puts both
        // sides in the empty state; otherwise both show content before the charts are filled.
        httpLoader.queryOptionProfitLoss(profitLossRequest)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object :
                NextObserver<BaseResponse<OptionProfitLossResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.buyStateLayout.showEmpty()
                    binding.sellStateLayout.showEmpty()
                }

                override fun onNext(t: BaseResponse<OptionProfitLossResponse>) {
                    super.onNext(t)
                    if (t.data?.list.isNullOrEmpty()) {
                        binding.buyStateLayout.showEmpty()
                        binding.sellStateLayout.showEmpty()
                        return
                    } else {
                        binding.buyStateLayout.showContent()
                        binding.sellStateLayout.showContent()
                    }
                    t.data?.let { showProfitLossOf(it) }
                }
            })
    }

    /**
     * Builds one bean for the chosen side and sends it through the shared request object;
     * ProfitLossCallback then updates only that side's state layout.
     */
    private fun queryProfitLoss(priceType: Int, type: Int, isOverlayStock: Boolean) {
        val requestBean: RequestBean = RequestBean()
        requestBean.market = mViewModel.stock.market
        requestBean.code = mViewModel.stock.code
        requestBean.priceType = priceType
        requestBean.tradingType = type
        requestBean.setOverlayStock(isOverlayStock)

        profitLossRequest.setRequestBean(requestBean)
        httpLoader.queryOptionProfitLoss(profitLossRequest).compose(bindToLifecycle())
            .subscribe(ProfitLossCallback(type, this))
    }

    /**
     * Items with tradingType 0 fill the buy chart and any other value the sell chart; both charts
     * also receive the call/put flag, which may be null.
     */
    private fun showProfitLossOf(data: OptionProfitLossResponse) {
        data.list?.forEach {
            if (it.tradingType == 0) {
                binding.buyChartView.setData(
                    it,
                    mViewModel.stock.optionInfo?.call_put_flag
                )
            } else {
                binding.sellChartView.setData(
                    it,
                    mViewModel.stock.optionInfo?.call_put_flag
                )
            }
        }
    }

    /**
     * Function object given to showDatePicker; it redraws the expiry line and recalculates for the
     * picked date.
     */
    private class DateCallback(private val fragment: OptionAnalyzeFragment) :
        Function1<String, Unit> {
        override fun invoke(dateTime: String) {
            fragment.showExpireDays(dateTime)
        }
    }
}
