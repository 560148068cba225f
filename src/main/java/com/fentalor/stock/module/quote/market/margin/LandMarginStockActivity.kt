/*
 * Shows one MarginStockFragment in a plain FrameLayout for the market in the "key_market" extra,
 * and falls back to "hk" when the extra is missing.
 */
package com.fentalor.stock.module.quote.market.margin

import android.widget.FrameLayout
import com.yx.basic.base.BaseActivity

/**
 * The marginable stocks of one market ("key_market") in landscape.
 */
class LandMarginStockActivity : BaseActivity() {

    override fun initContentView() {
        setContentView(FrameLayout(this).apply { id = android.R.id.primary })
    }

    override fun initBaseView() {
        super.initBaseView()
        // A fragment restored after recreation is already in the container, so this check stops a
        // second copy from being added on top of it.
        if (supportFragmentManager.findFragmentById(android.R.id.primary) == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.primary, MarginStockFragment.newInstance(intent.getStringExtra("key_market") ?: "hk"))
                .commitNowAllowingStateLoss()
        }
    }
}
