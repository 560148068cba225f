/*
 * Renders the action bar at the bottom of a stock detail screen and routes its buttons to the
 * trade, watchlist, warrant, ETF, alert and IPO flows. bindViewModel supplies a
 * StockDetailViewModel whose bottomBarLiveData drives bottomBarObserver, which sets each button's
 * text, background, enabled state and visibility. Click handlers then read the same view model's
 * stock, quote and IPO data at tap time. The trade path runs onBottomBarClick, then checkAndTrade,
 * then checkTradePermission, then openTradeOrder, with login, authorization and market checks
 * along the way. The current grey-market type is kept in greyType, set by bindViewModel or by the
 * observer from getGreyMarketLiveData, and picks the quote feed that warrant lookups read.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.event.EmptyEvent1
import app.event.QuoteStyleChangedEvent
import app.misavex.GotoIntentResolver
import com.fentalor.stock.cryptos.StockBottomBarModel
import app.optional.StockAddTip
import order.OrderQuoteInfo
import app.quote.format.QuoteTextUtil
import app.ui.util.DialogHelper
import app.util2.SharedPrefsHolder
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockBottomBarBinding
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.quote.market.view.ETFRankListActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity
import com.fentalor.stock.module.quote.warrant.WarrantActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.AccountInvoker
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.base.ActivityResultListener
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.data.WarrantData
import com.yx.quote.domainmodel.model.secu.SecuID
import java.util.Locale

/**
 * The host context is cast to RxAppCompatActivity at construction, to LifecycleOwner in
 * bindViewModel and to BaseActivity in the trade paths, so the view must be inflated with an
 * activity that is all of these.
 */
class StockBottomView(
    context: Context, attr: AttributeSet
) : LinearLayout(context, attr) {

    /**
     * Stays null until bindViewModel is called; while it is null, every click handler returns
     * early or only prompts login.
     */
    private var viewModel :StockDetailViewModel? = null

    /**
     * Called only from bindViewModel, so the like button shows the new stock's watchlist state
     * right away instead of waiting for attach or visibility events.
     */
    private fun setViewModel(model: StockDetailViewModel?) {
        viewModel = model
        refreshOptStockState(model?.stock)
    }

    /**
     * Hands out the observer itself so the caller can register it on a grey-type LiveData; updates
     * then arrive through greyMarketObserver.
     */
    fun getGreyMarketLiveData(): Observer<Int> {
        return greyMarketObserver
    }

    /**
     * Inflating with this as the parent attaches the bar layout as children of this LinearLayout;
     * the init block below depends on the binding already existing.
     */
    private val binding = ViewStockBottomBarBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Built during construction from the cast context, so inflating the view with any other kind
     * of context throws ClassCastException here.
     */
    private val watchlistToast: StockAddTip = StockAddTip(context as RxAppCompatActivity, null)


    /**
     * Builds a web path from the stock code and the market flag returned by AccountInvoker, then
     * opens it on the main host under the bind title; does nothing without a bound stock.
     */
    private fun openMonthlyEdit(context: Context, view: View?) {
        val stock: Stock = viewModel?.stock ?: return
        val marketFlag = AccountInvoker.getMarketFlag(stock.market)
        val path = "/webapp/market/monthly.html#/edit/" + stock.code + "/" + marketFlag
        CommonWebViewActivity.startWithTitleAndUrl(
            context,
            ResUtils.getString(R.string.bind),
            UrlUtils.buildMainUrl(path)
        )
    }

    /**
     * 更新自选按钮状态
     */
    private fun refreshOptStockState(stock: Stock?) {
        if (stock == null) {
            return
        }
        // The selected state of the like button is what marks the stock as being in the watchlist;
        // attach and visibility events call this again so changes made on other screens show up.
        val inWatchlist = SingleManager.getOptStockManager().containsStock(stock)
        binding.stockLikeTv.isSelected = inWatchlist
    }


    private fun toggleQuoteType(view: View) {
        // When the preference is absent, the default depends on whether the app's version code
        // equals 26, so the direction of the first toggle differs between builds.
        val oldValue = SharedPrefsHolder.getPrefs().getBoolean(
            "key_user_quote_type", GlobalConfig.getVersionCode() != 26
        )
        SharedPrefsHolder.getPrefs().putBoolean("key_user_quote_type", !oldValue)
        // The icon reflects the new value: an old value of true means the style is now off and
        // shows the traditional icon, an old value of false shows the standard one.
        if (oldValue) {
            binding.quoteStyleTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_quote_traditional, 0, 0)
        } else {
            binding.quoteStyleTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_quote_standard, 0, 0)
        }
        // This view changes only its own icon; other quote views learn of the switch through this
        // bus event.
        SingleManager.getRxBus().post(QuoteStyleChangedEvent())
    }


    /**
     * Entry to the buy or sell flow: the trade button passes false and the condition-order button
     * passes true.
     */
    private fun checkAndTrade(sell: Boolean) {
        viewModel?.stock ?: return
        if (context !is Activity) {
            return;
        }
        val activity = context as BaseActivity
        // Needs loaded quote info, so a tap before the quote arrives does nothing.
        val quoteInfo = viewModel?.quoteInfoLiveData?.value?: return

        // Tradability and restriction text are computed once here and reused by the login
        // callback, so they reflect the quote at tap time, not after login.
        val tradable: Boolean = QuoteTextUtil.canTradeStockWithAccount(quoteInfo)
        val noDealMsg: String = QuoteTextUtil.getTradeRestrictionText(quoteInfo)
        if (!SingleManager.getUserInfo().isLogin) {
            activity?.startActivityForResult(
                Intent(context, LoginActivity::class.java),
                object : ActivityResultListener<StockDetailActivity?> {
                    override fun onActivityResult(
                        activity: StockDetailActivity?,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // -1 is Activity.RESULT_OK, so a cancelled login ends the flow silently.
                        if (resultCode == -1) {
                            checkTradePermission(tradable, noDealMsg, sell)
                        }
                    }
                })
        } else if (!tradable) {
            // An untradable stock with empty restriction text makes the tap do nothing.
            if (!TextUtils.isEmpty(noDealMsg)) {
                DialogHelper.showInfoDialog(activity, noDealMsg)
            }
        } else if (LoginUtils.isAuthRequired()) {
            checkTradePermission(true, noDealMsg, sell)
        } else {
            // When authorization is not required, user info is refreshed first and
            // checkTradePermission reads isAuthRequired again; on failure only the default
            // onFailed runs and the flow stops.
            LoginUtils.refreshUserInfoAggregation(activity, object : LoginUtils.UserInfoCallback {
                override fun onSucceeded() {
                    checkTradePermission(true, noDealMsg, sell)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
        }
    }

    private fun openIpoSubscription() {
        val model = viewModel ?: return
        model.stock ?: return
        // Requires an IPO value; for example, exchangeType "HK" and stockCode "01234" produce a
        // query of exchangeType=hk&stockCode=01234.
        val ipoGainInfo: IpoInfo = model.ipoLiveData?.value ?: return
        // A logged-out user is sent to login, and a logged-in user without an opened account is
        // sent to account opening.
        if (SingleManager.getUserInfo().isLogin) {
            if (SingleManager.getUserInfo().isOpenedAccount) {
                val context = context
                val exchangeType = ipoGainInfo.exchangeType.lowercase(Locale.getDefault())
                CommonWebViewActivity.startWithTitleAndUrl(
                    context, "",
                    UrlUtils.buildMainUrl(
                        String.format(
                            "/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s",
                            exchangeType, ipoGainInfo.stockCode
                        )
                    )
                )
            } else {
                OpenAccountActivity.startOpenAccount(context)
            }
        } else {
            LoginActivity.start(context)
        }
    }


    /**
     * The only place that renders bar state; a null emission leaves the last rendered state in
     * place.
     */
    private val bottomBarObserver = Observer<StockBottomBarModel?> { model ->
        if (model == null) return@Observer
        binding.quoteStyleTv.visibility = if (model.showQuoteStyle) View.VISIBLE else View.GONE
        binding.quoteStyleTv.setCompoundDrawablesWithIntrinsicBounds(0, model.quoteStyleResId, 0, 0)

        // The notice and monthly buttons are always hidden here, even though init wires click
        // listeners to them.
        binding.stockNoticeTv.visibility = View.GONE

        binding.stockTradeTv.setText(model.dealBtnText)
        binding.stockTradeView.setBackgroundResource(model.dealBtnBg)
        binding.stockTradeView.isEnabled = model.dealBtnEnable
        // showDealBtn controls the whole trade container; inside it the label is always shown and
        // the icon always hidden.
        binding.stockTradeView.visibility = if (model.showDealBtn) View.VISIBLE else View.GONE
        binding.stockTradeTv.visibility = View.VISIBLE
        binding.stockTradeIcon.visibility = View.GONE

        binding.stockMonthTv.visibility = View.GONE
        binding.stockBondTv.visibility = if (model.bond) View.VISIBLE else View.GONE
        binding.stockWarrantTv.visibility = if (model.warrant) View.VISIBLE else View.GONE
        binding.stockEtfLayout.visibility = if (model.etfBtn) View.VISIBLE else View.GONE

        binding.buyEtfFund.visibility = if (model.showNotify) View.VISIBLE else View.GONE

        // This button is wired to tradeListener, so tapping it starts the sell flow.
        binding.stockConditionOrderTv.visibility = if(model.showConditionDealBtn) VISIBLE else GONE

    }

    private fun openEtfRankList(context: Context, view: View?) {
        val stock = viewModel?.stock ?: return
        ETFRankListActivity.launch(context, stock)
    }

    /**
     * Always passes sell = true, unlike the main trade button, whose action comes from
     * dealBtnAction.
     */
    private fun onTradeClick(view: View?) {
        checkAndTrade(true)
    }

    /**
     * Posts the data-less EmptyEvent1 only once a stock is bound.
     */
    private fun postRefreshEvent(v: View?) {
        val model = viewModel ?: return
        model.stock ?: return
        SingleManager.getRxBus().post(EmptyEvent1())
    }

    private val warningListener = OnClickListener { view -> openStockWarning(context, view) }
    private val etfRankListener = OnClickListener { view -> openEtfRankList(context, view) }
    private val eventListener = OnClickListener { view -> postRefreshEvent(view) }
    /**
     * The main trade button's action is decided at click time from the latest dealBtnAction, not
     * when the bar was rendered.
     */
    private val bottomActionListener = OnClickListener { view ->
        onBottomBarClick(context, view)
    }

    private val tradeListener = OnClickListener { view -> onTradeClick(view) }

    /**
     * Opens the order screen with code 2 for a sell and 1 otherwise; returns silently if no quote
     * info has loaded.
     */
    private fun openTradeOrder(unusedFlag: Boolean, sell: Boolean) {
        val i = this.greyType
        val activity: BaseActivity? = (context as BaseActivity)
        val value = viewModel?.quoteInfoLiveData?.value
        if (value == null || activity == null) {
            return
        }

        // The full branch runs only when quote_data, stock and stock.info are all present;
        // otherwise it falls back to launching with the stock alone.
        if (value.quote_data != null && value.stock != null && value.stock.info != null) {
            var d = 0.0
            var change = 0.0
            var roc = 0.0
            // During simple-quote hours, simple_quote's now, change and roc take precedence over
            // quote_data's.
            if (value.isSimpleQuoteHours && value.simple_quote != null) {
                d = value.simple_quote.now
                change = value.simple_quote.change
                roc = value.simple_quote.roc
            } else if (value.quote_data != null) {
                d = value.quote_data.now
                change = value.quote_data.change
                roc = value.quote_data.roc
            }
            val orderQuoteInfo = OrderQuoteInfo()
            orderQuoteInfo.setNow(d)
            orderQuoteInfo.setChange(change)
            orderQuoteInfo.setRoc(roc)
            orderQuoteInfo.open = value.quote_data.open
            orderQuoteInfo.stc = value.stock.stc
            orderQuoteInfo.currency = value.stock.info.currency
            orderQuoteInfo.dailyMarginGearing = value.stock.dailyMarginGearing
            // For grey-market stocks, the current greyType is written into the stock object held
            // by the quote info before launch, so later readers of that quote see the new value.
            if (value.stock.isGrey_flag) {
                value.stock.setGrey_flag(i)
            }
            if (sell) {
                TradeOrderActivity.launch(activity, value.stock, 2)
            } else {
                TradeOrderActivity.launch(activity, value.stock, 1)
            }
        } else {
            val stock = value.stock ?: return
            if (sell) {
                TradeOrderActivity.launch(activity, stock, 2)
            } else {
                TradeOrderActivity.launch(activity, stock, 1)
            }
        }
    }

    private val optStockListener = OnClickListener { view -> toggleOptStock(view) }
    private val quoteTypeListener = OnClickListener { view -> toggleQuoteType(view) }

    private fun toggleOptStock(view: View?) {
        val stock = viewModel?.stock ?: return
        val optStockManager = SingleManager.getOptStockManager()
        val inWatchlist = optStockManager.containsStock(stock)
        // Watchlist group type by market code
        val type = when(stock.market) {
            "us" -> 2
            "hk" -> 1
            "hs" -> 3
            else -> 0
        }
        if (inWatchlist) {
            optStockManager.addStockWithRefresh(type, stock)
            watchlistToast.dismiss()
            DialogHelper.showErrorToastById(R.string.stock_remove)
            binding.stockLikeTv.isSelected = false
        } else {
            // Adding checks the watchlist cap first; at the cap it shows the over-max toast and
            // leaves the selection unchanged.
            if (SingleManager.getOptStockManager().isStockLimitReached) {
                DialogHelper.showErrorToastById(R.string.opt_stock_over_max)
                return
            }
            optStockManager.addStock(type, stock)
            // The tip is dismissed again on the removal path, so it never stays up after the stock
            // is taken out.
            watchlistToast.show(ResUtils.getString(R.string.all), stock)
            binding.stockLikeTv.isSelected = true
        }
    }

    private val noopListener = OnClickListener { view -> onNoopClick(view) }
    private val monthlyWebListener = OnClickListener { view -> openMonthlyEdit(context, view) }
    private val warrantListener = OnClickListener { view -> openWarrantList(context, view) }

    /**
     * Property initializers and this block run in declaration order, so it must stay below every
     * listener it registers; moved above them, it would register null listeners.
     */
    init {
        binding.stockTradeView.setOnClickListener(bottomActionListener)
        binding.stockConditionOrderTv.setOnClickListener(tradeListener)
        binding.stockWarrantTv.setOnClickListener(warrantListener)
        binding.stockBondTv.setOnClickListener(noopListener)
        binding.stockLikeTv.setOnClickListener(optStockListener)
        binding.stockMonthTv.setOnClickListener(monthlyWebListener)
        binding.stockNoticeTv.setOnClickListener(warningListener)
        binding.stockEtfLayout.setOnClickListener(etfRankListener)
        binding.quoteStyleTv.setOnClickListener(quoteTypeListener)
        binding.buyEtfFund.setOnClickListener(eventListener)
    }


    // Takes the new grey-market type only when it does not already contain the current one
    private val greyMarketObserver = Observer<Int> { integer ->
        if (integer and greyType != greyType) {
            setGreyType(integer)
        }
    }

    private fun onNoopClick(view: View?) {}

    private fun onBottomBarClick(context: Context, view: View?) {
        // The action is null when there is no view model or no bar state yet; then only a
        // logged-out user gets the login screen.
        val action: Int? = viewModel?.bottomBarLiveData?.value?.dealBtnAction
        if (action == null) {
            if (!SingleManager.getUserInfo().isLogin) {
                LoginActivity.start(context)
            }
        } else {
            // 0 starts the buy flow and 1 the IPO subscription; any other value only prompts login
            // for a logged-out user.
            when (action) {
                0 -> checkAndTrade(false)
                1 -> openIpoSubscription()
                else ->
                    if (!SingleManager.getUserInfo().isLogin) {
                        LoginActivity.start(context)
                    }
            }
        }
    }

    private fun openWarrantList(context: Context, view: View?) {
        // True when the bound stock is a Hong Kong warrant or CBBC.
        val found = (viewModel?.stock?.isHKWarrant()
                ?: false) || (viewModel?.stock?.isHKCbbc()
                ?: false)
        // Warrants and CBBCs open the list of their underlying stock
        val stock: SecuID? = if (found) {
            // Reads the quote from the feed for the current greyType; if it has no related stock,
            // the result is null.
            val warrantData: WarrantData? = viewModel?.selectQuoteLiveData(greyType)?.value?.quote_data?.warrantData
            warrantData?.relative_stock_data?.stock
        } else {
            viewModel?.stock
        }

        // Without a stock, the list opens for the hk market with no code.
        if (stock == null) {
            WarrantActivity.start(context as Activity, null, "hk", null, 0)
        } else {
            WarrantActivity.start(context as Activity, stock.code, stock.market, null, 0)
        }
    }



    fun tradeStock(stock: Stock, sell: Boolean) {
        openTradeOrder(false, sell)
    }

    /**
     * Public so it can be called again after login or after the user-info refresh; the untradable
     * branch mirrors the dialog in checkAndTrade.
     */
    fun checkTradePermission(tradable: Boolean, noDealMsg: String, sell: Boolean) {
        if (context !is Activity) {
            return
        }
        val activity = context as BaseActivity?
        val stock = viewModel?.stock ?: return
        if (!tradable) {
            if (!TextUtils.isEmpty(noDealMsg)) {
                activity?.let { DialogHelper.showInfoDialog(it, noDealMsg) }
            }
        } else if (!LoginUtils.isAuthRequired()) {
            // When authorization is not required, it only routes to the main trade page through
            // the goto link and never opens the order screen here.
            GotoIntentResolver.canOpen(activity, "fentaLor-goto://main_trade")
        } else {
            // US options on an index underlying are stopped with a dialog that offers the download
            // promo page; the return skips the normal order path.
            if (stock.isUSStockOpt) {
                val relativeStock = stock.optionInfo?.relative_stock
                 if (relativeStock?.isIndexStock ?: false) {
                     activity?.let {
                         DialogHelper.showTwoButtonDialog(
                             it,
                             "",
                             ResUtils.getString(R.string.us_index_option_trade_tip),
                             ResUtils.getString(R.string.go_to), {
                                 openDownloadPromo()
                             }, ResUtils.getString(R.string.cancel), null, false
                         )
                     }
                    return
                }
            }

            // HS stocks not marked as either GGT type get a dialog with the restriction text; only
            // the continue button opens the order screen, and the other button closes it without
            // action.
            if (stock.isHSStock && !stock.isGGT_SZ && !stock.isGGT_SH) {
                activity?.let {
                    DialogHelper.showTwoButtonDialog(
                        it,
                        "",
                        noDealMsg,
                        ResUtils.getString(R.string.i_know), {
                            onKnowClick()
                        },
                        ResUtils.getString(R.string.continue_trade), {
                            continueTrade(sell)
                        }, true
                    )
                }
            } else {
                tradeStock(stock, sell)
            }
        }
    }

    private fun continueTrade(sell: Boolean) {
        openTradeOrder(false, sell)
    }

    private fun onKnowClick() {
    }

    /**
     * The environment type is appended as the langType query value.
     */
    private fun openDownloadPromo() {
        StockUtils.openUrlInBrowser(
            context,
            "https://m.broker.example/promo/overseas/download.html?langType=" + GlobalConfig.getEnvironmentType()
        )
    }

    /**
     * Opens price alerts only for a logged-in user with a bound stock; otherwise it shows login or
     * does nothing.
     */
    private fun openStockWarning(context: Context, view: View?) {
        val stock: Stock = viewModel?.stock ?: return
        if (SingleManager.getUserInfo().isLogin) {
            StockWarningActivity.start(context, stock)
        } else {
            LoginActivity.start(context)
        }
    }

    /**
     * Removes the observer from the previous model before the swap, so the old LiveData stops
     * driving this bar. A null model keeps the current binding, but the grey type is still reset:
     * a null greyType becomes 1. Observation follows the context's lifecycle, so it must be a
     * LifecycleOwner.
     */
    fun bindViewModel(model: StockDetailViewModel?, @GreyType greyType: Int?) {
        if (model != null) {
            viewModel?.bottomBarLiveData?.removeObserver(bottomBarObserver)
            setViewModel(model)
            viewModel?.bottomBarLiveData?.observe(context as LifecycleOwner, bottomBarObserver)
        }
        setGreyType(if (greyType == null) 1 else greyType)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshOptStockState(viewModel?.stock)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Refreshes only when both the window and this view are visible, such as on return from a
        // screen where the stock was added to or removed from the watchlist.
        if (visibility == VISIBLE && this.visibility == VISIBLE) {
            refreshOptStockState(viewModel?.stock)
        }
    }

    /**
     * Starts at 1 until bindViewModel or the grey-market observer sets it.
     */
    @GreyType
    private var greyType: Int = 1

    fun release() {
    }

    fun setGreyType(@GreyType greyType: Int) {
        this.greyType = greyType
    }

}
