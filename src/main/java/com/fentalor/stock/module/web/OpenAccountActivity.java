/*
 * Shows the account-opening page at a fixed URL and, in every build, turns off file access and
 * file-URL access while keeping content access on.
 */
package com.fentalor.stock.module.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.yx.basic.common.UrlUtils;
import com.yx.basic.utils.log.AppLogger;

public class OpenAccountActivity extends CommonWebViewActivity {


    /**
     * Skips the base initData, so the url and title extras in the intent are ignored.
     */
    @Override
    protected void initData() {
        AppLogger.logDebug(TAG, "init");
        url = UrlUtils.buildMainUrl("/acct/open-account-hk/apply.html#/");
        getIntent().putExtra("key_close_btn_visible", true);
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();

        WebSettings settings = webView.getSettings();
        // Applied after super, so these override the base class's release-build check whatever the
        // url or build.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
    }


    public static void startOpenAccount(Context context) {
        context.startActivity(new Intent(context, OpenAccountActivity.class));
    }
}
