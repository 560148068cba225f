/*
 * Finds the tab layout, view pager and refresh layout in the given view once, when the object is
 * built, and keeps them for reuse; each id must be present in that view.
 */
package com.fentalor.stock.cryptos

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fentalor.stock.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class StockDetailHolder(val view: View) {
    var tabLayout: TabLayout = view.findViewById(R.id.stock_tab_layout)
    val stockViewPager: ViewPager = view.findViewById(R.id.stock_view_pager)
    val smartRefreshLayout: SmartRefreshLayout = view.findViewById(R.id.stock_srl)
}
