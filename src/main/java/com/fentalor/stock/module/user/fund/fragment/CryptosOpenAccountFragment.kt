/*
 * Loads the crypto account-opening web page into the shared web view fragment, calls gone() on the
 * title layout after the base web setup, and turns the immersive status bar off.
 */
package com.fentalor.stock.module.user.fund.fragment

import com.fentalor.stock.module.web.CommonWebViewFragment
import com.fentalor.stock.utils.gone
import com.yx.basic.common.UrlUtils

/**
 * 加密货币开户
 */
class CryptosOpenAccountFragment : CommonWebViewFragment() {

    override fun initData() {
        super.initData()
        url = UrlUtils.buildMainUrl("/hqzx/market/open-account-crypto.html#/")
    }

    override fun initWebSettings() {
        super.initWebSettings()
        titleLayout.gone()
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }
}
