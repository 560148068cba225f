/*
 * Shows a fixed marketing page in a CommonWebViewFragment, replacing any url argument.
 */
package com.fentalor.stock.module.web;

import com.yx.basic.common.UrlUtils;

public class DynamicFragment extends CommonWebViewFragment {

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData, so a key_url argument is overwritten while key_title is kept.
        url = UrlUtils.buildMainUrl("/webapp/marketing/dynamic-sundrying-hk.html");
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        onLoadingChanged(false);
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }
}
