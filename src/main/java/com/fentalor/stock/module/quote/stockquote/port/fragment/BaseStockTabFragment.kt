/*
 * Tab pages under a stock detail page that reuse a view the parent has cached under tabId instead
 * of inflating a new one. On reuse, initBaseView runs on the cached view and super.onCreateView is
 * skipped.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.yx.basic.base.BaseFragment
import com.yx.basic.utils.log.AppLogger

abstract class BaseStockTabFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view the parent detail page has cached for this tab, if any
        val pagerViewCache = (parentFragment as StockDetailFragment?)?.viewCache
        if (pagerViewCache != null) {
            val viewMap = pagerViewCache.views
            val view = viewMap[tabId]
            if (view != null) {
                AppLogger.logDebug(TAG, "onCreateView:复用视图,子tab缓冲池:" + viewMap)
                initBaseView(view)
                return view
            }
        }

        AppLogger.logDebug(TAG, "onCreateView:新建视图")
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Key into the parent's view cache, so it must be unique among sibling tabs.
     */
    abstract val tabId: Int
}
