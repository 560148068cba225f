/*
 * Supplies the tabbed pages of a stock detail screen to a ViewPager, with one page per
 * StockChildTab in fragments. Each tab's numeric type drives three lookups: the item id used to
 * reuse or rebuild its fragment, the position of an existing fragment after a data change, and the
 * page title. Every page is built as a StockDetailCryptosFragment for the stock's market and code.
 * Because of this, getItemPosition's other branches only match fragments of those other classes.
 */
package com.fentalor.stock.cryptos

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AnalyzeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.EtfProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.InlineProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NewsFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NoticeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.PlateConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.WarrantProfileFragment
import com.fentalor.stock.module.quote.warrant.WarrantFragment
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.Stock

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the other pages
 * created by the adapter stay at STARTED.
 */
class StockTabAdapter(
    fm: FragmentManager,
    val stock: Stock,
    var fragments: List<StockChildTab>,
    private val optionParams: Bundle? = null) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // The position is not consulted, so every page gets the same fragment type for this stock.
        return StockDetailCryptosFragment.newInstance(market = stock.market, code = stock.code)
    }

    /**
     * FragmentPagerAdapter tags its fragments by this id, so flipping the sign with the inflated
     * flag gives a different id. The adapter then builds a new fragment instead of reusing the
     * stored one. For example, type 801 gives 801 when inflated and -801 when not.
     */
    override fun getItemId(position: Int): Long {
        val data = fragments.get(position)
        return if(data.inflated) data.type.toLong() else -data.type.toLong()
    }

    /**
     * Maps the fragment's class to its tab type code and returns that code's index in fragments.
     * For example, with types [801, 100] a StockDetailCryptosFragment maps to 0 and a NewsFragment
     * to 1.
     */
    override fun getItemPosition(`object`: Any): Int {
        val codeArray = fragments.map { it.type }
        val position = when(`object`){
            is NewsFragment -> codeArray.indexOf(100)
            is NoticeFragment -> codeArray.indexOf(200)
            is AnalyzeFragment -> codeArray.indexOf(700)
            is FinanceFragment -> codeArray.indexOf(300)
            is ProfileFragment -> codeArray.indexOf(400)
            is AProfileFragment -> codeArray.indexOf(401)
            is WarrantProfileFragment -> codeArray.indexOf(500)
            is InlineProfileFragment -> codeArray.indexOf(501)
            is EtfProfileFragment -> codeArray.indexOf(503)
            is PlateConstituentFragment -> codeArray.indexOf(600)
            is ConstituentFragment -> codeArray.indexOf(601)
            is OptionChainContainerFragment -> codeArray.indexOf(900)
            is com.fentalor.stock.module.quote.warrant.WarrantFragment -> codeArray.indexOf(505)
            is StockDetailCryptosFragment -> codeArray.indexOf(801)
            else -> -2
        }

        // Both a missing code (indexOf gives -1) and an unknown class (-2) become POSITION_NONE,
        // so the ViewPager drops that page after notifyDataSetChanged.
        return if(position >= 0) position else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Types 800, 801 and 802 share the price title, and 600 and 601 share the constituents
        // title. Any unlisted type, such as 505, gets an empty title.
        return when (fragments[position].type) {
            100 -> ResUtils.getString(R.string.quote_tab_news)
            200 -> ResUtils.getString(R.string.stock_anouncement)
            300 -> ResUtils.getString(R.string.quote_tab_finance)
            601, 600 -> ResUtils.getString(R.string.stock_tab_constituents)
            // Type 900 is titled as an option chain only when the stock is a US stock option, and
            // as a product option otherwise.
            900 -> ResUtils.getString(if(stock.isUSStockOpt()) R.string.option_chain_tab else R.string.product_option)
            504 -> ResUtils.getString(R.string.warrant)
            700 -> ResUtils.getString(R.string.stock_detail_analysis)
            1100 -> ResUtils.getString(R.string.etf_all)
            800 -> ResUtils.getString(R.string.quote_price)
            801 -> ResUtils.getString(R.string.quote_price)
            802 -> ResUtils.getString(R.string.quote_price)
            in arrayOf(400, 401, 500, 501, 503) -> {
                ResUtils.getString(R.string.stock_brief)
            }
            else -> ""
        }
    }

    fun getStatsPageBtn(position: Int): String? {
        return null
    }
}
