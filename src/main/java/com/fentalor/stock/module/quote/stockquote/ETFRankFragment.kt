/*
 * Shows the ETF rank list on a stock detail page. Before the base list loads, getBundleData finds
 * the enclosing StockDetailFragment, reads the stock from its shared StockDetailViewModel, and
 * passes the market, plate code and stock id through initialization. onViewCreated then reads the
 * market back from the arguments to set rank readiness and label the about-ETF header, and refresh
 * just reloads the ranks.
 */
package com.fentalor.stock.module.quote.stockquote

import com.fentalor.stock.cryptos.StockDetailViewModel
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.StockRankListFragment
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.constant.ConstCode
import refresh.Refreshable

class ETFRankFragment : StockRankListFragment(), Refreshable {

    override fun getBundleData() {
        // Walk up to the enclosing StockDetailFragment to share its view model
        var fragment: Fragment? = this
        // The loop moves to the parent before testing, so this fragment is never matched itself.
        // It stops at the first StockDetailFragment, or at the root where fragment becomes null;
        // in that case no view model is used and the bundle stays empty.
        do {
            fragment = fragment?.parentFragment
        } while (fragment != null && fragment !is StockDetailFragment)
        val viewModel: StockDetailViewModel? = if (fragment !=null) ViewModelProvider(fragment).get(StockDetailViewModel::class.java) else null
        val bundle = Bundle()
        viewModel?.let {
            it.stock?.let {
                bundle.putString("key_market", it.market)
                // Plate code choice: HSCEI and HSTECH get their own ETF lists and any other hk
                // stock gets the HSI list. A US index with code X gets "IndexEtf_X", and
                // everything else falls back to the EBK00102 second-level code.
                bundle.putString(
                    "platecode",
                    when (it.code) {
                        //恒生国企指数
                        "HSCEI" -> ConstCode.getEtfStocksCode("HSCEI")
                        //恒生科技指数
                        "HSTECH" -> ConstCode.getEtfStocksCode("HSTECH")
                        //香港ETP
                        else -> if (it.market == "hk") ConstCode.getEtfStocksCode("HSI") else if(it.isUSStock && it.isIndexStock) "IndexEtf_"+it.code else  ConstCode.getEtfSecondConsCode(
                            "EBK00102"
                        )
                    }
                )
                bundle.putString("stockid", it.id)
            }
        }
        initialization(bundle)
        super.getBundleData()
    }

    override fun refresh() {
        loadRanks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rank readiness is set before super.onViewCreated runs, and only for the "us" market.
        // With no arguments the comparison is false.
        setRankReady(arguments?.getString("key_market") == "us")
        super.onViewCreated(view, savedInstanceState)
        val market = arguments?.getString("key_market") ?: ""
        val marketName = when (market) {
            "hk" -> ResUtils.getString(R.string.hk_stock)
            "hs" -> ResUtils.getString(R.string.hs_stock)
            "us" -> ResUtils.getString(R.string.us_stock)
            else -> ""
        }
        val layoutAboutEtf = view.findViewById<View>(R.id.layout_about_etf)
        layoutAboutEtf.visibility = View.VISIBLE
        layoutAboutEtf.findViewById<TextView>(R.id.text_market_etf).text = "$marketName ETF"
        layoutAboutEtf.findViewById<View>(R.id.image_about_etf).setOnClickListener {
            CommonWebViewActivity.startWithTitleAndUrl(requireContext(), "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=ETF01&intel_source=1"))
        }
    }
}
