/*
 * Opens a two-level order list. The static starters put the market, order type, account code and
 * optional stock and date filters into the Intent. initBaseData turns them into one or two
 * AllTradeOrderFragment pages (trade orders, then condition orders), and initBaseView binds those
 * pages to the pager and the tab strip. The page list is shared by the pager adapter and by the
 * lazy tab titles, so it has to be filled before the titles are first read, or the title count
 * stays fixed at whatever size the list had then.
 */
package com.fentalor.stock.module.trade.order

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.feature.FeatureType
import app.listener.ChartMarker
import app.listener.QuoteMarker
import app.trade.CurrencyAsset
import app.trade.MoneyTypes
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAllOrderBinding
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import quote.config.FeatureChecks

/**
 * Display all order in an activity
 */
class AllOrderActivity : BaseBindActivity<ActivityAllOrderBinding>(),
    ChartMarker, QuoteMarker {
    companion object {
        /**
         * Like startWithMarket, but also passes the market codes whose accounts may appear;
         * without this extra, initBaseData allows only the single market.
         */
        fun startWithFilter(
            context: Context,
            market: String,
            filterMarkets: List<String>,
            orderType: OrderType,
            assetAccount: CurrencyAsset,
        ) {
            val intent = Intent(context, AllOrderActivity::class.java)
            // The ordinal is also the starting pager index, read back in getBundleData.
            intent.putExtra("key_order_type", orderType.ordinal)
            intent.putExtra("key_account_type", assetAccount.code)
            intent.putExtra("KEY_MARKET", market)
            intent.putExtra(
                "KEY_FILTER_MARKETS",
                filterMarkets.toTypedArray()
            )
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithMarket(
            context: Context,
            market: String,
            orderType: OrderType,
            assetAccount: CurrencyAsset,
        ) {
            val intent = Intent(context, AllOrderActivity::class.java)
            intent.putExtra("key_order_type", orderType.ordinal)
            intent.putExtra("key_account_type", assetAccount.code)
            intent.putExtra("KEY_MARKET", market)
            context.startActivity(intent)
        }

        /**
         * Sends no market extra, so the screen falls back to "hk" and only the HKD trade account
         * and the HK condition account can qualify. The stock id and any non-null date values
         * reach the preselected account's record page.
         */
        @JvmStatic
        fun startWithStock(
            context: Context, orderType: OrderType,
            assetAccount: CurrencyAsset, stockId: String,
            dateFlag: String?,
            startDate: String?,
            endDate: String?
        ) {
            val intent = Intent(context, AllOrderActivity::class.java)
            intent.putExtra("key_order_type", orderType.ordinal)
            intent.putExtra("key_account_type", assetAccount.code)
            intent.putExtra("key_stock_id", stockId)
            // Null values are not stored, and getStringExtra returns null for them later.
            dateFlag?.let { intent.putExtra("key_date_flag", it) }
            startDate?.let { intent.putExtra("key_start_date", it) }
            endDate?.let { intent.putExtra("key_end_date", it) }
            context.startActivity(intent)
        }
    }

    /**
     * Declaration order matters: ORDER is 0 and SMART_ORDER is 1, matching the trade page and the
     * condition page in the pager.
     */
    enum class OrderType {
        ORDER,
        SMART_ORDER,
    }

    /**
     * With no market extra, as from startWithStock, the market is "hk".
     */
    private val market: String by lazy {
        intent.getStringExtra("KEY_MARKET") ?: "hk"
    }

    /**
     * Tab titles, matched to pages by position. The condition-order title appears only when
     * initBaseData added the condition page.
     */
    private val filterMarkets: Array<String>
            by lazy {
                // Computed once, at first read in initBaseView, from the page count at that
                // moment.
                if (fragments.size > 1) {
                    arrayOf(
                        ResUtils.getString(R.string.trade_order),
                        ResUtils.getString(R.string.condition_order)
                    )
                } else {
                    arrayOf(
                        ResUtils.getString(R.string.trade_order)
                    )
                }
            }
    /**
     * Pages in tab order, filled by initBaseData: index 0 is the trade-order page, and index 1, if
     * present, is the condition-order page.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Reads the activity's page list on each call instead of holding a copy.
     */
    private val pagerAdapter =
        object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return this@AllOrderActivity.fragments.size
            }

            override fun getItem(i: Int): Fragment {
                return this@AllOrderActivity.fragments[i]
            }
        }

    /**
     * Maps the order type to a page. For example, SMART_ORDER (ordinal 1) opens on the condition
     * tab, and a missing extra gives 0, the trade tab.
     */
    override fun getBundleData() {
        val type = intent.getIntExtra(
            "key_order_type",
            0
        )
        mViewBinding.viewPager.currentItem = type
    }

    override fun initBaseData() {
        // This local holds allowed market codes and shadows the tab-title property of the same
        // name. For example, a missing extra with market "us" gives ["us"].
        val filterMarkets = intent.getStringArrayExtra("KEY_FILTER_MARKETS")
            ?: arrayOf(market)
        // Trade order
        val stockAccounts = mutableListOf<CurrencyAsset>()
        // A crypto market offers only the crypto account, and only when its feature is on; the
        // allowed-code list is not checked.
        if (MarketUtils.isCryptoMarket(market)) {
            if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_OSL)) {
                stockAccounts.add(MoneyTypes.crypto())
            }
        } else {
            // Each stock account needs both its feature check and its market code ("hk", "us",
            // "hs", "usoption") in the allowed list. The order in which accounts are added here
            // becomes the order of their sub-pages.
            if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_HK) && filterMarkets.contains(
                    "hk"
                )
            ) {
                stockAccounts.add( MoneyTypes.hkd())
            }
            if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_US) && filterMarkets.contains(
                    "us"
                )
            ) {
                stockAccounts.add( MoneyTypes.usd())
            }
            if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_CN) && filterMarkets.contains(
                    "hs"
                )
            ) {
                stockAccounts.add( MoneyTypes.cny())
            }
            if (FeatureChecks.hasAllFeatures(FeatureType.OPTION_ACCOUNT_OPEN) && filterMarkets.contains(
                    "usoption"
                )) {
                stockAccounts.add(MoneyTypes.usOption())
            }
        }
        // Defaults to the HKD code; the fragment preselects the listed account with this code.
        var accountType = intent.getIntExtra(
            "key_account_type",
            MoneyTypes.hkd().code
        )
        // The trade-order page is added even when no account qualified.
        fragments.add(
            AllTradeOrderFragment.newInstance(
                stockAccounts,
                accountType,
                false,
                intent.getStringExtra("key_stock_id"),
                intent.getStringExtra("key_date_flag"),
                intent.getStringExtra("key_start_date"),
                intent.getStringExtra("key_end_date")
            )
        )
        // Smart order
        val conditionAccounts = mutableListOf<CurrencyAsset>()
        // Condition accounts depend on feature-strategy flags keyed by market code and cover only
        // HKD, USD and CNY.
        if (SingleManager.getFeatureStrategy().isFlagEnabled("hk") && filterMarkets.contains(
                "hk"
            )
        ) {
            conditionAccounts.add( MoneyTypes.hkd())
        }
        if (SingleManager.getFeatureStrategy().isFlagEnabled("us") && filterMarkets.contains(
                "us"
            )
        ) {
            conditionAccounts.add( MoneyTypes.usd())
        }
        if (SingleManager.getFeatureStrategy().isFlagEnabled("hs") && filterMarkets.contains(
                "hs"
            )
        ) {
            conditionAccounts.add( MoneyTypes.cny())
        }
        // The condition page is added only when some condition account qualified and the market is
        // not crypto, so the pager has one or two pages.
        if (conditionAccounts.isNotEmpty() && !MarketUtils.isCryptoMarket(
                market
            )
        ) {
            fragments.add(
                AllTradeOrderFragment.newInstance(
                    conditionAccounts,
                    accountType,
                    true,
                    intent.getStringExtra("key_stock_id"),
                    intent.getStringExtra("key_date_flag"),
                    intent.getStringExtra("key_start_date"),
                    intent.getStringExtra("key_end_date")
                )
            )
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        // Keeps every page loaded; this line also computes the lazy titles, so the page list must
        // be filled by now.
        mViewBinding.viewPager.offscreenPageLimit = filterMarkets.size
        mViewBinding.viewPager.adapter = pagerAdapter
        // Titles and pages are matched by position, so both must have the same count.
        mViewBinding.tabLayout.setViewPager(
            mViewBinding.viewPager, filterMarkets
        )
    }

    /**
     * Plain-text filter entry; it copies the enabled and header flags onto the inherited
     * FilterItem fields.
     */
    class TextFilter(
        val text: String, enabled: Boolean,
        header: Boolean
    ) :
        OrderFilterPop.FilterItem() {
        init {
            this.enabled = enabled
            this.header = header
        }
    }

    /**
     * Filter entry that stores the key path as the inherited label, along with any payload and its
     * initial selected state; text is kept only on this subclass.
     */
    class KeyedFilter(
        val text: String,
        keyPath: String,
        payload: Any?,
        selected: Boolean
    ) :
        OrderFilterPop.FilterItem() {
        init {
            label = keyPath
            this.payload = payload
            this.selected = selected
        }
    }
}
