/*
 * A bottom action bar for a stock or crypto detail screen. It turns clicks on the watch, notice,
 * warrant, option and trade buttons into login prompts, account checks, dialogs or new screens.
 * The bar reads everything from a BaseDetailViewModel that is attached through updateViewModel,
 * and the bottomBarLiveData observer then sets which buttons show and how the trade button looks.
 * Trade entry always follows the same order: log in first, then check whether dealing is allowed,
 * then make sure an account is open, and only then call toTrade. A PopupWindow menu offers normal,
 * smart and option trade. Its rows close the menu before they run their action.
 */
package com.fentalor.stock.cryptos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.optional.StockAddTip
import app.misavex.GotoIntentResolver
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockBottomBarCryptosBinding
import com.fentalor.stock.module.option.OptionChainActivity
import com.fentalor.stock.module.quote.market.view.ETFRankListActivity
import com.fentalor.stock.module.quote.warrant.WarrantActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.NoOpReporter
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.base.ActivityResultListener
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock

/**
 * Inflates its own layout into itself. The context must be a BaseActivity that is also a
 * LifecycleOwner, because the code casts it to both without a check when it observes LiveData and
 * starts activities for a result.
 */
class StockBottomView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * Passing this as the parent attaches the inflated bar views straight to the LinearLayout.
     */
    private val binding = ViewStockBottomBarCryptosBinding.inflate(LayoutInflater.from(context), this)
    private val menuPopup = PopupWindow(context)
    private val addTip = StockAddTip(context as RxAppCompatActivity, null)
    /**
     * Holds the stock, quote, IPO and bottom-bar data. It stays null until updateViewModel gets a
     * non-null model, and until then most click handlers return early.
     */
    private var viewModel: BaseDetailViewModel? = null
    /**
     * These are rows of the popup menu, looked up once in init. The bottom-bar observer then shows
     * or hides the smart and option rows.
     */
    private var commonTrade: View? = null
    private var smartTrade: View? = null
    private var optionTrade: View? = null

    private fun clickUSOptionsOpenAccount() {
    }

    private fun clickCFDOpenAccount() {
    }

    /**
     * Each guard falls through to the next: the stock and IPO info must be present, then a
     * logged-out user is sent to login, and a user without an account is sent to open one. Only an
     * opened account reaches the subscription page. For example, exchangeType 0 with stockCode
     * "00700" builds "...subscription-information?exchangeType=0&stockCode=00700".
     */
    private fun clickIpo() {
        if (viewModel?.stock != null) {
            val ipoInfo = viewModel?.ipoLiveData?.value
            if (ipoInfo != null) {
                if (SingleManager.getUserInfo().isLogin) {
                    if (SingleManager.getUserInfo().isOpenedAccount) {
                        val s: String = String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s", ipoInfo.exchangeType.toString(), ipoInfo.stockCode)
                        CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl(s))
                    } else {
                        OpenAccountActivity.startOpenAccount(context)
                    }
                } else {
                    LoginActivity.start(context)
                }
            }
        }
    }

    private fun clickOpenAccount() {
        GotoIntentResolver.canOpen(context, "fentaLor-goto://main_trade_cryptos")
    }

    /**
     * Runs the trade entry for the normal trade button and the menu. It needs a stock, an Activity
     * context and a loaded quote, and returns quietly if any of them is missing.
     */
    private fun clickTrade(fractionalTrade: Boolean, shortSellingTrade: Boolean) {
        val stock = viewModel?.stock ?: return
        if (context !is Activity) return
        val activity = context as BaseActivity
        val quoteInfo = viewModel?.quoteInfoLiveData?.value ?: return

        //判断交易禁闭
        val canDeal = getCanDeal(quoteInfo)
        // The dealing flag and message are worked out before the login check, so the login result
        // callback uses these values and does not re-read the quote.
        val noDealMsg = quoteInfo.getNoDealMsg()
        if (!SingleManager.getUserInfo().isLogin) {
            // A logged-out user is sent to login for a result. Only RESULT_OK carries on into
            // toTrade, and any other result drops the click.
            activity.startActivityForResult(Intent(context, LoginActivity::class.java), ActivityResultListener<CryptoDetailActivity> { baseActivity: CryptoDetailActivity?, requestCode: Int, resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK) toTrade(canDeal, noDealMsg, fractionalTrade = fractionalTrade, shortSellingTrade = shortSellingTrade)
            })
            return
        }

        if (!canDeal) {
            // Only HS stocks outside both GGT_SZ and GGT_SH get a dialog whose second button still
            // lets the user trade. In that case toTrade is called with true, which overrides the
            // block.
            if (stock.isHSStock() && !stock.isGGT_SZ && !stock.isGGT_SH) {
                DialogHelper.showTwoButtonDialog(activity, "", noDealMsg, ResUtils.getString(R.string.i_know), null, ResUtils.getString(R.string.continue_trade), { toTrade(true, noDealMsg, fractionalTrade = fractionalTrade, shortSellingTrade = shortSellingTrade) }, false)
                return
            }
            // Every other blocked stock ends here. If the message is empty, nothing is shown at
            // all.
            if (noDealMsg.isNotEmpty()) DialogHelper.showMessageDialogSimple(activity, "", noDealMsg, null)
            return
        }

        // A missing account flag may just be out of date, so user info is refreshed first. toTrade
        // then checks the flag again and sends the user to open an account if it is still false.
        if (!SingleManager.getUserInfo().isOpenedAccount) {
            LoginUtils.refreshUserInfoAggregation(activity, object : LoginUtils.UserInfoCallback {
                override fun onSucceeded() {
                    toTrade(true, noDealMsg, fractionalTrade = fractionalTrade, shortSellingTrade = shortSellingTrade)
                }

                override fun onFailed(code: Int, msg: String) {
                    // On failure the error is only passed to the reporter, so the click ends with
                    // no feedback on screen.
                    NoOpReporter.report(this, code, msg)
                }
            })
            return
        }
        toTrade(true, noDealMsg, fractionalTrade = fractionalTrade, shortSellingTrade = shortSellingTrade)
    }

    /**
     * Has an effect only for a logged-out user, who is sent to login. A logged-in click does
     * nothing here.
     */
    private val noticeClickListener = OnClickListener {
        viewModel?.stock ?: return@OnClickListener
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(context)
        }
    }
    private val etfClickListener = OnClickListener {
        viewModel?.stock?.let { ETFRankListActivity.launch(context, it) }
    }
    private val tradeClickListener = OnClickListener {

        // The action code comes from the latest bottom-bar model. A null model or code falls into
        // the else branch, which only prompts a logged-out user to log in.
        val dealBtnAction = viewModel?.bottomBarLiveData?.value?.dealBtnAction
        when (dealBtnAction) {
            0 -> {
                // Action 0 trades at once only when the model does not ask for the trade popup.
                val showTradePop = viewModel?.bottomBarLiveData?.value?.showTradePop == true
                if (!showTradePop) {
                    clickTrade(false, false)
                }
            }

            2 -> {
                clickOpenAccount()
            }

            3 -> {
                clickUSOptionsOpenAccount()
            }

            4 -> {
                clickCFDOpenAccount()
            }

            // Action 5 only explains that the stock is not Shariah compliant. The observer also
            // greys the button text for this action.
            5 -> {
                (context as? BaseActivity)?.let { activity ->
                        DialogHelper.showMessageDialogSimple(activity, "", ResUtils.getString(R.string.not_shariah_compliant_stocks_tips), null)
                }
            }

            else -> {
                if (!SingleManager.getUserInfo().isLogin) {
                    LoginActivity.start(context)
                }
            }
        }
    }
    private val warrantClickListener = OnClickListener {
        // For HK warrants and CBBCs the underlying stock comes from the quote's warrant data, so
        // the list opens for that stock and not for the warrant itself.
        val stock = if (viewModel?.stock?.isHKWarrant() == true || viewModel?.stock?.isHKCbbc() == true)
            viewModel?.quoteInfoLiveData?.value?.quote_data?.warrantData?.relative_stock_data?.stock
        else
            viewModel?.stock
        if (stock == null) {
            // If there is no stock, the warrant list opens for the "hk" market with no stock code.
            WarrantActivity.start(context as Activity, null, "hk", null, 0)
            return@OnClickListener
        }
        WarrantActivity.start(context as Activity, stock.code, stock.market, null, 0)
    }
    private val bondClickListener = OnClickListener {
        CommonWebViewActivity.startWithTitleAndUrl(context, ResUtils.getString(R.string.bind), UrlUtils.buildMainUrl("/wealth/fund/index.html#/home"))
    }
    private val monthClickListener = OnClickListener {
        val stock = viewModel?.stock ?: return@OnClickListener
        val market = AccountInvoker.getMarketFlag(stock.market)
        CommonWebViewActivity.startWithTitleAndUrl(context, ResUtils.getString(R.string.bind), UrlUtils.buildMainUrl("/webapp/market/monthly.html#/edit/" + stock.code + "/" + market))
    }

    /**
     * The flow is to log in for a result, then refresh user info when the US option quote
     * permission is below 2, then open the chain. Permission 2 or higher goes straight to the
     * chain.
     */
    private val optionChainClickListener = OnClickListener {
        if (!SingleManager.getUserInfo().isLogin) {
            val intent = Intent(context, LoginActivity::class.java)
            (context as BaseActivity).startActivityForResult(intent, ActivityResultListener<BaseActivity> { _: BaseActivity?, _: Int, resultCode: Int, _: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    toOptionChain()
                }
            })
            return@OnClickListener
        }
        if (SingleManager.getUserInfo().usoQuotePermission < 2) {
            // onSucceeded opens the chain even if the refreshed permission is still below 2. Only
            // the failure path stops.
            LoginUtils.refreshUserInfoAggregation(context as BaseActivity, object : LoginUtils.UserInfoCallback {
                override fun onSucceeded() {
                    toOptionChain()
                }

                override fun onFailed(code: Int, msg: String) {
                    NoOpReporter.report(this, code, msg)
                }
            })
        } else {
            toOptionChain()
        }
    }
    /**
     * Kept internal so it can be called after login or refresh completes.
     */
    internal fun toOptionChain() {
        val stock = viewModel?.stock ?: return
        // For a US option that has a related stock, the chain of that stock is shown. Any other
        // stock opens its own chain.
        if (stock.isUSStockOpt && stock.optionInfo?.relative_stock != null) {
            OptionChainActivity.start(context, stock.optionInfo?.relative_stock!!)
            return
        }
        OptionChainActivity.start(context, stock)
    }
    /**
     * Each click flips the watch state based on whether the watch-list manager already holds the
     * stock. The group number comes from the market: "hk" is 1, "us" is 2, "sz" and "sh" are 3,
     * and anything else is 0.
     */
    private val likeClickListener = OnClickListener {
        val stock = viewModel?.stock ?: return@OnClickListener
        val manager = SingleManager.getOptStockManager()
        val isAdd = manager.containsStock(stock)
        // group of the watch list the stock belongs to, by market
        val group = when (stock.market) {
            "hk" -> 1
            "us" -> 2
            "sz", "sh" -> 3
            else -> 0
        }
        if (isAdd) {
            manager.addStockWithRefresh(group, stock)
            binding.stockLikeTv.isSelected = false
        } else {
            // When the watch list is full, the add is skipped quietly and the icon stays
            // unselected.
            if (SingleManager.getOptStockManager().isStockLimitReached) {
                return@OnClickListener
            }
            manager.addStock(group, stock)
            binding.stockLikeTv.isSelected = true
        }
    }
    private val aiOrderClickListener = OnClickListener {
        smartTrade()
    }

    /**
     * Wires the visible buttons and builds the trade menu popup. The view ids must exist in both
     * the bar binding and dialog_trade_menu_layout.
     */
    init {
        binding.stockWarrantTv.setOnClickListener(warrantClickListener)
        binding.stockTradeView.setOnClickListener(tradeClickListener)
        binding.stockNoticeTv.setOnClickListener(noticeClickListener)
        binding.stockOptionTv.setOnClickListener(optionChainClickListener)
        binding.stockLikeTv.setOnClickListener(likeClickListener)
        val menuLayout = LayoutInflater.from(context).inflate(R.layout.dialog_trade_menu_layout, this, false)
        // The transparent background lets the popup close on an outside touch, and the full-width
        // container click also closes it.
        menuPopup.setBackgroundDrawable(ResUtils.getDrawable(R.color.transparent))
        menuPopup.contentView = menuLayout
        menuPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup fills the screen above the bar: screen height minus bar height, status bar and
        // navigation bar. For example, 2400 − 150 − 80 − 120 gives 2050 px.
        menuPopup.height = DensityUtils.getScreenHeight(context) - resources.getDimensionPixelSize(R.dimen.stock_bottom_bar_height) - DensityUtils.getStatusBarHeight(context) - DensityUtils.getNavigationBarHeight(context as Activity)
        // Shows the trade text again when the menu closes, reversing what the observer does while
        // the menu is showing.
        menuPopup.setOnDismissListener {
            binding.stockTradeTv.visibility = View.VISIBLE
        }
        menuLayout.findViewById<View>(R.id.container).setOnClickListener { v: View? ->
            menuPopup.dismiss()
        }
        // Each menu row closes the popup first, so the screen it starts does not open behind the
        // menu.
        commonTrade = menuLayout.findViewById(R.id.trade_layout)
        commonTrade?.setOnClickListener {
            menuPopup.dismiss()
            clickTrade(false, false)
        }
        smartTrade = menuLayout.findViewById(R.id.smart_trade_layout)
        smartTrade?.setOnClickListener {
            menuPopup.dismiss()
            aiOrderClickListener.onClick(it)
        }
        optionTrade = menuLayout.findViewById(R.id.option_trade_layout)
        optionTrade?.setOnClickListener {
            menuPopup.dismiss()
            optionChainClickListener.onClick(it)
        }
    }

    /**
     * Smart trade skips the dealing check and always calls toTrade with canTrade true. Login still
     * comes first, and on RESULT_OK it carries on.
     */
    private fun smartTrade() {
        val stock = viewModel?.stock ?: return
        if (context !is Activity) return
        val activity = context as BaseActivity
        if (!SingleManager.getUserInfo().isLogin) {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), ActivityResultListener<CryptoDetailActivity> { _, _, resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) toTrade(canTrade = true, smartTrade = true)
            })
            return
        }
        // Only an opened account on a stock that is not HS goes straight through. HS stocks and
        // unopened accounts refresh user info first.
        if (SingleManager.getUserInfo().isOpenedAccount && !stock.isHSStock) {
            toTrade(canTrade = true, smartTrade = true)
        } else {
            LoginUtils.refreshUserInfoAggregation(activity, object : LoginUtils.UserInfoCallback {
                override fun onSucceeded() {
                    toTrade(canTrade = true, smartTrade = true) }

                override fun onFailed(code: Int, msg: String) {
                    NoOpReporter.report(this, code, msg)
                }
            })
        }
    }

    /**
     * Needs an Activity context, or it returns without showing anything.
     */
    private fun showMarginOpenDialog(stock: Stock) {
        val activity = context as? Activity ?: return
        val dialog = InputDialog.createBuilder(activity).setLayoutRes(R.layout.dialog_open_daily_margin).create()
        val tvUpdate = dialog.findViewById<TextView>(R.id.tv_update)
        val layoutUpdate = dialog.findView<View>(R.id.layout_update)
        val tvOpen = dialog.findViewById<TextView>(R.id.tv_open)
        dialog.findView<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        // The upgrade and open buttons are set from the margin state for the stock's market. With
        // no margin account, only upgrade is enabled. With margin but no intraday account, only
        // open is enabled and upgrade shows an "updated" mark. If the user has both, neither
        // branch runs and the layout keeps its default state.
        if (!SingleManager.getUserInfo().isMarginAccount(stock.market)) {
            tvUpdate.setText(R.string.chip_distribution_level_upgrade)
            tvUpdate.setTextColor(Color.WHITE)
            layoutUpdate.setBackgroundResource(R.drawable.bg_btn_dialog_on)
            tvUpdate.setCompoundDrawables(null, null, null, null)
            layoutUpdate.isEnabled = true
            tvOpen.isEnabled = false
        } else if (!SingleManager.getUserInfo().isIntradayAccount(stock.market)) {
            tvUpdate.setText(R.string.updated)
            layoutUpdate.setBackgroundResource(R.color.transparent)
            tvUpdate.setTextColor(ResUtils.getColor(R.color.textColorPrimary))
            ResUtils.setRightDrawableRes(context, tvUpdate, R.drawable.ic_updated, UIUtil.dpToPx(20f), UIUtil.dpToPx(20f))
            layoutUpdate.isEnabled = false
            tvOpen.isEnabled = true
        }
        // The listeners are attached either way. The enabled flags set above decide which of them
        // can be clicked.
        layoutUpdate.setOnClickListener {
            val url = UrlUtils.buildMainUrl("/account/margin/index.html")
            CommonWebViewActivity.startWithTitleAndUrl(context, "", url)
            dialog.dismiss()
        }
        tvOpen.setOnClickListener {
            val market = AccountInvoker.getMarketFlag(stock.market)
            val url = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Day_Margin_Introduction $market")
            CommonWebViewActivity.startWithTitleAndUrl(context, "", url)
            dialog.dismiss()
        }
        val tvIntro = dialog.findViewById<TextView>(R.id.tv_margin_intro)
        // Setting flags this way replaces all of the paint's flags with the underline flag only.
        tvIntro.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        tvIntro.setOnClickListener {
            val url = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Day_Margin_Introduction ")
            CommonWebViewActivity.startWithTitleAndUrl(context, "", url)
        }

        var stockName: String = ""
        // The stock type goes into both titles: HK, then US, and any other stock counts as HS.
        stockName = if (stock.isHKStock) {
            ResUtils.getString(R.string.hk_stock)
        } else if (stock.isUSStock) {
            ResUtils.getString(R.string.us_stock)
        } else {
            ResUtils.getString(R.string.hs_stock)
        }
        (dialog.findView(R.id.tv_title_1) as TextView).text = ResUtils.getFormattedString(R.string.margin_trade_open_tips_1, stockName)
        (dialog.findView(R.id.tv_title_2) as TextView).text = ResUtils.getFormattedString(R.string.margin_trade_open_tips_2, stockName)
        dialog.show()
    }

    /**
     * Uses the stock from the loaded quote, not viewModel.stock, and returns if no quote is loaded
     * yet.
     */
    private fun startTradeActivity(fractionalTrade: Boolean, shortSellingTrade: Boolean) {
        val activity = context as BaseActivity
        val stock: Stock? = viewModel?.quoteInfoLiveData?.value?.stock
        if (stock == null) return
        TradeOrderActivity.launchForStock(activity, stock)
    }

    /**
     * Refreshes the watch icon at once for the new stock, because the bottom-bar observer does not
     * set the selection.
     */
    private fun setViewModel(viewModel: BaseDetailViewModel?) {
        this.viewModel = viewModel
        refreshLikeStatus(viewModel?.stock)
    }

    /**
     * Applies each bottom-bar model to the buttons. A null model is ignored and the current state
     * is kept.
     */
    private val bottomBarObserver = Observer<StockBottomBarModel?> { bar ->
        bar ?: return@Observer

        binding.stockLikeTv.visibility = if (bar.showWatch) View.VISIBLE else View.GONE

        binding.stockNoticeTv.visibility = if (bar.showNotify) View.VISIBLE else View.GONE
        binding.stockNoticeTv.setCompoundDrawablesWithIntrinsicBounds(0, bar.noticeIcon, 0, 0)

        binding.stockTradeTv.setText(bar.dealBtnText)
        binding.stockTradeTv.setBackgroundResource(bar.dealBtnBg)
        // The text colour follows the action code: action 5 uses the disabled colour and all
        // others use white.
        binding.stockTradeTv.setTextColor(if (bar.dealBtnAction == 5) ResUtils.getColor(R.color.buttonDisabledTextColor) else ResUtils.getColor(R.color.white))

        binding.stockTradeView.visibility = if (bar.showDealBtn) View.VISIBLE else View.GONE

        // The trade text stays hidden while the menu popup is open. The popup's dismiss listener
        // shows it again.
        if (menuPopup.isShowing()) {
            binding.stockTradeTv.visibility = GONE
        } else {
            binding.stockTradeTv.visibility = VISIBLE
        }

        // The option and share buttons are always hidden, whatever the model says.
        binding.stockOptionTv.visibility = View.GONE

        binding.stockWarrantTv.visibility = if (bar.warrant) View.VISIBLE else View.GONE
        binding.stockShareTv.visibility = View.GONE

        // Menu rows are shown per model. The common trade row is never hidden here.
        smartTrade?.visibility = if (bar.aiOrder) View.VISIBLE else View.GONE
        optionTrade?.visibility = if (bar.showOptionTrade) View.VISIBLE else View.GONE
    }

    private fun dismissMenuDialog() {
        if (menuPopup.isShowing()) menuPopup.dismiss()
    }

    /**
     * The watch state can change on other screens, so it is read again on attach and when the
     * window becomes visible.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshLikeStatus(viewModel?.stock)
    }

    //页面切换回泰
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Refreshes only when both the window and this bar are visible, so hidden bars skip the
        // lookup.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) refreshLikeStatus(viewModel?.stock)
    }

    /**
     * Reads the manager's current state, so calling it again is harmless. A null stock leaves the
     * icon unchanged.
     */
    fun refreshLikeStatus(stock: Stock?) {
        if (stock == null) return
        val isAdd = SingleManager.getOptStockManager().containsStock(stock)
        binding.stockLikeTv.isSelected = isAdd
    }

    /**
     * Should be called when the host screen goes away, so the menu popup is not left showing over
     * a finished activity.
     */
    fun release() {
        dismissMenuDialog()
    }

    private fun getChildVisibility(): Int {
        var count = 0
        for (i in 0 until this.childCount) {
            val childAt = getChildAt(i)
            if (childAt != null && childAt.visibility == View.VISIBLE) {
                count++
            }
        }
        return count
    }

    /**
     * A null model is ignored and the current one is kept. The old model's LiveData is unobserved
     * before the switch so that it can no longer drive this bar. The new one is observed with the
     * host's lifecycle, so updates stop when that lifecycle is destroyed.
     */
    fun updateViewModel(model: BaseDetailViewModel?) {
        if (model != null) {
            viewModel?.bottomBarLiveData?.let {
                it.removeObserver(bottomBarObserver)
            }
            setViewModel(model)
            viewModel?.bottomBarLiveData?.let {
                it.observe(context as LifecycleOwner, bottomBarObserver)
            }
        }
    }

    /**
     * The last gate before a trade screen. A blocked trade shows its message if there is one, and
     * a missing account sends the current activity to account opening. Only an unblocked,
     * non-smart trade on a stock that is not FX reaches startTradeActivity. Callers may pass
     * canTrade true to skip the dealing check.
     */
    fun toTrade(canTrade: Boolean, noDealMsg: String = "", smartTrade: Boolean = false, fractionalTrade: Boolean = false, shortSellingTrade: Boolean = false) {
        if (context !is Activity) return
        val activity = context as BaseActivity
        val stock = viewModel?.stock ?: return
        //不能交易，风险告知
        if (!canTrade) {
            if (noDealMsg.isNotEmpty()) DialogHelper.showMessageDialogSimple(activity, "", noDealMsg, null)
            return
        }
        // 账号是否开通
        if (!SingleManager.getUserInfo().isOpenedAccount) {
            // Uses the application's current activity rather than this view's context to start
            // account opening.
            OpenAccountActivity.startOpenAccount(BaseApplication.getCurrentActivity())
            return
        }
        //是否为智能交易
        if (smartTrade) {
            if (context is CryptoDetailActivity) {
                val webAi = context as CryptoDetailActivity
            }
        } else {
            //进入交易页面
            if (!stock.isFXStock) {
                startTradeActivity(fractionalTrade, shortSellingTrade)
            }
        }
    }

    data class TradeType(
        val type: Int,
        val text: String,
        val icon: Int
    )
}
