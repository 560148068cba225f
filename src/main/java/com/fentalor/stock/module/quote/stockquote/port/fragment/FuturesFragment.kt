package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.fentalor.stock.module.web.CommonWebViewFragment
import com.yx.basic.common.UrlUtils

/**
 * Web page that loads the index-futures page built from the main URL. It clears the loading state
 * once the web settings are applied and does not use an immersive status bar.
 */
class FuturesFragment : CommonWebViewFragment() {

    override fun initData() {
        super.initData()
        url = UrlUtils.buildMainUrl("/hqzx/smart/index-futures.html")
    }

    override fun initWebSettings() {
        super.initWebSettings()
        onLoadingChanged(false)
    }

    override fun isImmersiveStatusBar(): Boolean = false
}
