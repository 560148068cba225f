/*
 * Builds the quick-action menu for a market from lazily created MenuItem2 entries. When tapped,
 * each entry opens a trade screen or a web page keyed to the current market code. buildItems
 * chooses which entries appear from feature flags and the user's accounts, and takes a shorter
 * crypto path for crypto markets. visibleItems trims that list to five slots, and sortedItems
 * orders it by position. updateFromAssets can switch the current market and rewrites the
 * market-code list in the companion object, which every instance shares; because click handlers
 * read the market at tap time, a later update changes where existing items lead.
 */
package pen

import android.app.Activity
import com.gamma.sec.hk.R
import com.fentalor.stock.module.quote.market.NewStockCenterActivity
import com.fentalor.stock.module.trade.FundAllocationActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.exchange.CurrencyExchangeActivity
import com.fentalor.stock.module.trade.hold.EndOrderActivity
import com.fentalor.stock.module.trade.hold.MoreActivity
import com.fentalor.stock.module.trade.order.AllOrderActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock
import quote.config.FeatureChecks
import app.feature.FeatureType
import app.model2.MenuItem2
import model.secutype.Pair2
import app.trade.MoneyTypes
import app.trade.dialogs.RightsNavigator

/**
 * activity is the context for every launch, and market only seeds currentMarket, which can change
 * afterwards.
 */
class MarketActivityMenu(val activity: Activity, market: String) {

    /**
     * Mutable: updateFromAssets may replace it, and every click lambda below reads this property
     * when tapped instead of capturing the constructor value.
     */
    private var currentMarket = market

    /**
     * NONE mode does no locking, so these lazy items should be first read from a single thread.
     * Once built, the same MenuItem2 instance is reused by every buildItems call.
     */
    val buyMenu: MenuItem2 by lazy(LazyThreadSafetyMode.NONE) {
        val buyName=ResUtils.getString(R.string.f9l)
        MenuItem2(buyName,
            R.drawable.v_, "", 100) {
            // The option market trades through the us market code, matched ignoring case, so
            // USOption also becomes us.
            val mk = if ("usoption".equals(currentMarket, ignoreCase = true)) "us" else currentMarket
            TradeOrderActivity.launch(activity,Stock.newStock(mk,""), 0)
        }
    }

    val openAccountOrderMenu 
            by lazy(LazyThreadSafetyMode.NONE) {
                val orderName=ResUtils.getString(R.string.qh)
                MenuItem2(  orderName,
                R.drawable.e5, "", 101) {
            // This when is case-sensitive, unlike the buy item, and any unlisted code falls back
            // to CNY: cryptoosl gives crypto, while an unknown code or an upper-case HK gives CNY.
            AllOrderActivity.startWithFilter(activity, currentMarket, currentMarkets(),
                AllOrderActivity.OrderType.ORDER,
                when (currentMarket) {
                "us" -> MoneyTypes.usd()
                "hk" -> MoneyTypes.hkd()
                    "sh", "sz",
                    "hs" -> MoneyTypes.cny()
                    "usoption" -> MoneyTypes.usOption()
                    "cryptohash", "cryptobn",
                    "cryptoosl" -> MoneyTypes.crypto()
                    else -> MoneyTypes.cny()
            })
        }
    }

    val depositMenu by lazy(LazyThreadSafetyMode.NONE) {
        val title=ResUtils.getString(R.string.ffv)
        MenuItem2( 
            title,
            R.drawable.ne,
        "",
        200
    ) {
        // The page title uses the same string resource as the menu label, and the URL is built
        // from a path with UrlUtils.buildMainUrl.
        CommonWebViewActivity.startWithTitleAndUrl(
            activity, ResUtils.getString(R.string.ffv), UrlUtils.buildMainUrl(
                "/transaction/open-account-sg/deposit.html#/"))
    } }

    val withdrawMenu by lazy (LazyThreadSafetyMode.NONE){
        val title=ResUtils.getString(R.string.l3b)
        MenuItem2 ( title,
        R.drawable.r6,
        "",
        201
    ) {
        CommonWebViewActivity.startWithTitleAndUrl(
            activity, ResUtils.getString(R.string.l3b), UrlUtils.buildMainUrl(
                "/transaction/open-account-sg/withdraw.html#/"))
    } }

    val currencyExchangeMenu by lazy(LazyThreadSafetyMode.NONE) { 
        val title=ResUtils.getString(R.string.ffz)
        MenuItem2( 
        title,
        R.drawable.cq,
        "",
        202
    ) {
        // Passes the market as it is at tap time, so the exchange screen follows any update made
        // by updateFromAssets.
        CurrencyExchangeActivity.start(activity, currentMarket)
    } }

    val convertionMenu by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.l3i),
            R.drawable.ch, "", 301) {
            CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.l3i), UrlUtils.buildMainUrl("/acct/open-account/conversion.html#"))
        }
    }

    val iPOMenu by lazy(LazyThreadSafetyMode.NONE){ 
        val title=ResUtils.getString(R.string.l3r)
        MenuItem2(
        title,
        R.drawable.ps,
        "",
        300
    ) {
        NewStockCenterActivity.start(activity)
    } }

    val marketMenu by lazy (LazyThreadSafetyMode.NONE){ 
        //资金流向
        val cFlow=ResUtils.getString(R.string.l3w)
        MenuItem2(cFlow,
        R.drawable.c_,
        "",204) {
            // Crypto markets add a type=crypto query pair next to the currency code. Other markets
            // send only the currency code derived from currentMarket.
            if(MarketUtils.isCryptoMarket(currentMarket)) {
                CommonWebViewActivity.startWithTitleAndUrl(
                    activity,ResUtils.getString(R.string.l3w),
                    UrlUtils.buildMainUrl(
                        "/webapp/market/capital-flow.html",
                        Pair2("currencyType", AccountInvoker.getCurrencyCode(currentMarket)),
                        Pair2("type","crypto")
                    )
                )
            } else {
                CommonWebViewActivity.startWithTitleAndUrl(
                    activity,ResUtils.getString(R.string.l3w),
                    UrlUtils.buildMainUrl("/webapp/market/capital-flow.html",
                Pair2("currencyType",
                    AccountInvoker.getCurrencyCode(
                    currentMarket)))) }
        } }

    val fundsMenu by lazy(LazyThreadSafetyMode.NONE){
        val title=ResUtils.getString(R.string.hfm)
        MenuItem2(
        title,
        R.drawable.x6,
        "",
        203
    ) {
        FundAllocationActivity.startActivity(activity, currentMarket)
    } }

    /**
     * visibleItems puts this entry in the fifth slot whenever more than five items are built;
     * buildItems never adds it itself.
     */
    val moreMenu by lazy(LazyThreadSafetyMode.NONE){
        val title=ResUtils.getString(R.string.hbs)
        MenuItem2(
        title,
        R.drawable.n1,
        "",
        0
    ) {
        MoreActivity.launch(activity, currentMarket)
    } }

    val endOrderMenu by lazy(LazyThreadSafetyMode.NONE){
        // Spaces in the label become line breaks so each word sits on its own line under the icon.
        MenuItem2(ResUtils.getString(R.string.h4x).replace(" ","\n"),
        R.drawable.p3,
        "",
        400
    ) {
        EndOrderActivity.start(activity)
    } }

    val commissionConfirmMenu by lazy (LazyThreadSafetyMode.NONE){ 
        MenuItem2(ResUtils.getString(R.string.hog).replace(" ","\n"), R.drawable.pf, "", 401) {
        RightsNavigator.start(activity, currentMarket)
        }
    }

    val additionalMenu by lazy(LazyThreadSafetyMode.NONE){ 
        MenuItem2(ResUtils.getString(R.string.fq),
        R.drawable.vz, "", 402) {
        CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.fq), UrlUtils.buildMainUrl("/hqzx/market/additional-account.html#/"))
        }
    }

    val bankAccountMenu by lazy(LazyThreadSafetyMode.NONE){ 
        MenuItem2( ResUtils.getString(R.string.kf), 
        R.drawable.hf6, "", 405) {
        CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.kf), UrlUtils.buildMainUrl("/acct/transaction/bank-account.html#/"))
    } }

    val piMenu by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2( ResUtils.getString(R.string.l3d),
            R.drawable.xu, "", 403) {
            CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.l3d), UrlUtils.buildMainUrl("/acct/professional-investor/profession.html#/"))
        }
    }

    // Deposit and withdrawal pages for the fund accounts of business types 400 and 300
    val depositFund400 by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.hfa),
            R.drawable.x7, "", 205) {
            // The fund account is looked up at tap time, so account changes made after the item
            // was built are still picked up.
            val businessType = Pair2.create("accountBusinessType", "400")
            val fundAccount = Pair2.create("fundAccount",
                SingleManager.getUserInfo().findFundAccountByBusinessType("400"))
            CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.hfa),
                UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/", businessType, fundAccount))
        }
    }

    val withdrawFund400 by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.hfv),
            R.drawable.x8, "", 206) {
            val businessType = Pair2.create("accountBusinessType", "400")
            val fundAccount = Pair2.create("fundAccount",
                SingleManager.getUserInfo().findFundAccountByBusinessType("400"))
            CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.hfv),
                UrlUtils.buildMainUrl("/transaction/open-account-sg/withdraw.html#/", businessType, fundAccount))
        }
    }

    val depositFund300 by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.l50),
            R.drawable.e1, "", 207) {
            val businessType = Pair2.create("accountBusinessType", "300")
            val fundAccount = Pair2.create("fundAccount",
                SingleManager.getUserInfo().findFundAccountByBusinessType("300"))
            CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.l50),
                UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/", businessType, fundAccount))
        }
    }

    val withdrawFund300 by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.l5t),
            R.drawable.e3, "", 208) {
            val businessType = Pair2.create("accountBusinessType", "300")
            val fundAccount = Pair2.create("fundAccount",
                SingleManager.getUserInfo().findFundAccountByBusinessType("300"))
            CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.l5t),
                UrlUtils.buildMainUrl("/transaction/open-account-sg/withdraw.html#/", businessType, fundAccount))
        }
    }

    val riskMenu by lazy(LazyThreadSafetyMode.NONE) { 
        // Only the label is split onto lines; the web page title below keeps the original spaces.
        MenuItem2(ResUtils.getString(R.string.le6).replace(" ","\n"),
        R.drawable.em,
        "",
        404) {
        CommonWebViewActivity.startWithTitleAndUrl(activity, ResUtils.getString(R.string.le6), UrlUtils.buildMainUrl("/hqzx/market/risk-assessment.html"))
    } }

    val stockDividend by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.f0_),
            R.drawable.hdb,
            "",
            502) {
            CommonWebViewActivity.startWithTitleAndUrl(
                activity,
                ResUtils.getString(R.string.f0_),
                UrlUtils.buildMainUrl("/webapp/hz-stock/dividend-selection.html#/ "))
        }
    }

    val rightsIssues by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(ResUtils.getString(R.string.le2),
            R.drawable.hes,
            "",
            501) {
            CommonWebViewActivity.startWithTitleAndUrl(
                activity,
                ResUtils.getString(R.string.le2),
                UrlUtils.buildMainUrl("/webapp/hz-stock/action-rights-issues.html"))
        }
    }

    /**
     * Opens the identity confirmation statement page in the web view.
     */
    private val confirmIdentity by lazy(LazyThreadSafetyMode.NONE) {
        MenuItem2(
            ResUtils.getString(R.string.l45),
            R.drawable.pm,
            "",
            499
        ) {
            CommonWebViewActivity.startWithTitleAndUrl(
                activity, ResUtils.getString(R.string.l45),
                UrlUtils.buildMainUrl("/webapp/statement/confirm-identity.html")
            )
        }
    }

    /**
     * marketCodes lives in the companion, so only an instance created while the list is empty
     * seeds it. Later instances leave an existing list untouched, even if it holds another market.
     */
    init {
        if (currentMarkets().isEmpty()) {
            currentMarkets().add(currentMarket)
        }
    }

    /**
     * A null response returns early and leaves both currentMarket and the shared list unchanged.
     */
    fun updateFromAssets(ar: AssetsResponse?) {
        if (ar == null ) {
            return
        }
        val assetKindList = ar.assetKindDetailList
        // When an HKD asset of kind 2 exists, currentMarket stays as it is; only its absence lets
        // the fallback below change it.
        var matchedAsset = assetKindList?.find { it.assetKind == 2 && it.currency=="HKD"}

        // Without an HKD asset of kind 2, the market follows the first asset of kind 2, 3 or 4
        if (matchedAsset== null) {
            matchedAsset  = assetKindList?.find { arrayOf(2,3,4).contains(it.assetKind) }
            if (matchedAsset !=null) {
                // Currencies other than USD, HKD and CNY leave currentMarket unchanged. Example:
                // assets [kind 3 USD, kind 2 CNY] have no HKD kind 2, the first kind 2–4 match is
                // kind 3 USD, so the market becomes usoption.
                when (matchedAsset.currency) {
                    "USD" -> currentMarket = when (matchedAsset.assetKind) {
                        2 -> "us"
                        3 -> "usoption"
                        4 -> "cryptoosl"
                        else -> "us"
                    }
                    "HKD" -> currentMarket = "hk"
                    "CNY" -> currentMarket = "hs"
                }
            }
        }

        // The shared list is rebuilt from every asset of kind 2, 3 or 4, keeping list order and
        // duplicates; the example above gives [usoption, hs]. A null asset list yields just
        // currentMarket. A non-null list with no kind 2–4 asset leaves the shared list empty,
        // because filter returns an empty list and the elvis is never reached.
        currentMarkets().clear()
        currentMarkets().addAll(
            assetKindList?.filter { arrayOf(2, 3, 4).contains(it.assetKind) }
                ?.map {
                    // Here a USD asset of kind 4 maps to us, and any currency other than USD or
                    // HKD maps to hs.
                    when(it.currency) {
                        "USD" -> if (it.assetKind == 3) "usoption" else "us"
                        "HKD" -> "hk"
                        else -> "hs"
                    }
                } ?: listOf<String>(currentMarket))
    }

    val visibleItems:List<MenuItem2>
        get() {
            // The list is rebuilt on each read, so feature flags and account data are checked
            // again every time.
            val items = buildItems()
            val ar= mutableListOf<MenuItem2>()
            when {
                // Shows at most five slots. With more than five items, the first four are shown
                // and moreMenu fills the fifth, so nine built items give four plus more. Exactly
                // five items are shown as they are, without moreMenu.
                items.size > 5 -> {
                    ar.addAll(items.subList(0,4))
                    ar.add(moreMenu)
                }
                else -> {
                    ar.addAll(items)
                }
            }
            return ar
        }

    val sortedItems:List<MenuItem2>
        get() {
            val items = buildItems()
            // sortedWith is stable, so items with equal position keep their build order.
            return items.sortedWith(ItemComparator())
        }

    private fun buildItems():List<MenuItem2> {
        // The order of additions here decides which four entries visibleItems shows before
        // moreMenu. Adding an item early pushes a later one behind the more entry.
        return if (MarketUtils.isCryptoMarket(currentMarket)) buildCryptoItems() else {
            val ar= mutableListOf<MenuItem2>()
            ar.add(buyMenu)
            ar.add(openAccountOrderMenu)
            if (FeatureChecks.hasAllFeatures(FeatureType.DEPOSIT_ICON)) {
                ar.add(depositMenu)
            }
            if (SingleManager.getFeatureStrategy().hasAnyFeature(FeatureType.IPO_HK_CASH, FeatureType.IPO_HK_MARGIN, FeatureType.IPO_HK_ECM)) {
                ar.add(iPOMenu)
            }
            ar.add(marketMenu)
            if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_TRANSFERFUND)) {
                val accounts = SingleManager.getUserInfo().accountStatusInfoList
                // Elvis binds tighter than >, so this reads (size ?: 0) > 1. The funds entry needs
                // at least two non-crypto accounts, and a null list counts as zero.
                if (accounts?.filterNot { it.isCrypto() }?.size ?: 0 > 1) ar.add(fundsMenu)
            }
            if (FeatureChecks.hasAllFeatures(FeatureType.INTO_STOCK_CN) || FeatureChecks.hasAllFeatures(FeatureType.INTO_STOCK_US)) { ar.add(convertionMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_STATEMENT)) { ar.add(endOrderMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_COMMISSION)) { ar.add(commissionConfirmMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.WITHDRAW_ICON)) { ar.add(withdrawMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.CURRENCY_EXCHANGE)) { ar.add(currencyExchangeMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.ACCOUNT_PI)) { ar.add(piMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.ACCOUNT_ADDACCT)) { ar.add(additionalMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_MYBANKACCOUNT)) { ar.add(bankAccountMenu) } 
            // Each business-type entry needs the matching business type and the same DEPOSIT_ICON
            // or WITHDRAW_ICON flag that gates the general deposit and withdraw items.
            val containFund400 = SingleManager.getUserInfo().containBusinessTypeInList("400")
            val containFund300 = SingleManager.getUserInfo().containBusinessTypeInList("300")
            if (FeatureChecks.hasAllFeatures(FeatureType.DEPOSIT_ICON)) {
                if (containFund400) { ar.add(depositFund400) }
                if (containFund300) { ar.add(depositFund300) }
            }
            if (FeatureChecks.hasAllFeatures(FeatureType.WITHDRAW_ICON)) {
                if (containFund400) { ar.add(withdrawFund400) }
                if (containFund300) { ar.add(withdrawFund300) }
            }
            if (FeatureChecks.hasAllFeatures(FeatureType.RISK_ASSESSMENT)) { ar.add(riskMenu) }
            if (FeatureChecks.hasAllFeatures(FeatureType.COMPANY_RIGHTS_ISSUES)) { ar.add(rightsIssues) }
            if (FeatureChecks.hasAllFeatures(FeatureType.COMPANY_STOCK_DIVIDEND)) { ar.add(stockDividend) }
            return ar
        }
    }

    /**
     * Buy and order are always added; funds, commission, capital flow and risk follow, the flagged
     * ones only when their feature is on. Unlike the non-crypto path, every account, crypto or
     * not, counts toward the more-than-one rule for funds.
     */
    private fun buildCryptoItems():List<MenuItem2> {
        val ar= mutableListOf<MenuItem2>()
        ar.add(buyMenu)
        ar.add(openAccountOrderMenu)
        if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_TRANSFERFUND)) {
            val accountCount = SingleManager.getUserInfo().accountStatusInfoList?.size ?: 0
            if (accountCount > 1) ar.add(fundsMenu)
        }
        if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_COMMISSION)) { ar.add(commissionConfirmMenu) }
        ar.add(marketMenu)
        if (FeatureChecks.hasAllFeatures(FeatureType.RISK_ASSESSMENT)) { ar.add(riskMenu) }
        return ar
    }

    /**
     * Returns the market code as it stands after any updateFromAssets call.
     */
    fun currentMarket() = currentMarket
    companion object {

        /**
         * Shared by every instance, and returned to callers as a mutable list, so code outside
         * this class can change it as well.
         */
        private val marketCodes= mutableListOf<String>()

        @JvmStatic
        fun currentMarkets() = marketCodes
    }

    /**
     * Sorts ascending by position using compareValues.
     */
    private class ItemComparator: Comparator<MenuItem2> {
        override fun compare(o1: MenuItem2, o2: MenuItem2)
            = compareValues(o1.position, o2.position)
    }

}
