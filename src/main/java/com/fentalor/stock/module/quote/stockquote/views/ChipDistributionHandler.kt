/*
 * Holds the current stock and opens web pages from a clicked view's context: the chip distribution
 * page for anyone, and the market quotes page only for a logged-in user, who otherwise gets the
 * login screen.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.view.View
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock

/**
 * @Description : 处理筹码分布相关的业务逻辑
 *                负责：
 *                - 打开筹码分布WebView
 *                - 打开交易页面WebView
 */
class ChipDistributionHandler {

    /**
     * Set through setStock and read only by openMarketQuotes, for its market parameter.
     */
    private var stock: Stock? = null

    /**
     * 设置当前股票数据
     */
    fun setStock(stock: Stock?) {
        this.stock = stock
    }

    /**
     * 打开筹码分布页面
     */
    fun openChipDistribution(view: View) {
        val url = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Chip_Distribution&intel_source=1")

        CommonWebViewActivity.startWithTitleAndUrl(
            view.context,
            "",
            url
        )
    }

    /**
     * 打开报价页面，未登录时跳转登录
     */
    fun openMarketQuotes(view: View) {
        if (SingleManager.getUserInfo().isLogin) {

            // The stock's market is appended after the URL fragment as a market query parameter,
            // and falls back to hk when no stock or market is set.
            CommonWebViewActivity.startWithTitleAndUrl(
                view.context,
                "",
                UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") +
                        "?market=${stock?.market ?: "hk"}"
            )
        } else {
            LoginActivity.start(view.context)
        }
    }
}
