/*
 * Shows the subscription record page at a fixed URL in a CommonWebViewFragment.
 */
package com.fentalor.stock.module.web;

import com.yx.basic.common.UrlUtils;

/**
 * 港股认购记录
 */
public class HkSubscribeRecordWebFragment extends CommonWebViewFragment {
    @Override
    protected void initData() {
        super.initData();
        // String.format turns the path into ...subscription-record?exchangeType=0, which replaces
        // any key_url argument read by super.initData.
        url = UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0));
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
