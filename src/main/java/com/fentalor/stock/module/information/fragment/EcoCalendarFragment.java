/*
 * Shows the economic calendar web page in the shared web view fragment, with pull-to-refresh off
 * and a non-immersive status bar, and tells the page when its status changes.
 */
package com.fentalor.stock.module.information.fragment;

import com.fentalor.stock.module.web.CommonWebViewFragment;
import com.yx.basic.common.UrlUtils;

import app.jsbridge.JsActionUtil;

public class EcoCalendarFragment extends CommonWebViewFragment {
    private boolean notifiedOnce;

    @Override
    protected void initData() {
        super.initData();
        url = UrlUtils.buildMainUrl("/webapp/news/economic-calendar.html");
    }

    /**
     * The first call after a view is created only sets the flag; each later call invokes
     * window.onPageStatusChange in the page.
     */
    public void notifyPageStatusChange() {
        if (notifiedOnce) {
            JsActionUtil.invokeJsFunc(webView, "", "window.onPageStatusChange", null);
        }
        notifiedOnce = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next view's first call is skipped again.
        notifiedOnce = false;
    }

    @Override
    protected void initWebSettings() {
        super.initWebSettings();
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }
}
