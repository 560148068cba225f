/*
 * Opens the conversion web page, optionally filtered by a market extra, and adds a title-bar
 * button that opens ConversionStockLogActivity.
 */
package com.fentalor.stock.module.web;

import android.text.TextUtils;
import android.view.View;

import com.fentalor.stock.R;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.utils.log.AppLogger;

public class ConversionStockActivity extends CommonWebViewActivity {

    private String market;

    /**
     * Replaces the base initData without calling it, so key_title and key_url are never read and
     * url is built here.
     */
    @Override
    protected void initData() {
        AppLogger.logDebug(TAG, "init");
        market = getIntent().getStringExtra("market");
        if (TextUtils.isEmpty(market)) {
            url = UrlUtils.buildMainUrl("/webapp/transaction/conversion-hk.html#/");
        } else {
            // The query is appended after the "#/" fragment, so market "US" ends up in the hash
            // part, as in ...conversion-hk.html#/?market=US.
            url = UrlUtils.buildMainUrl("/webapp/transaction/conversion-hk.html#/")
                    + "?market=" + market;
        }
        // The base setupWebViewListener reads this extra from the same intent and passes it to
        // onFullscreenChanged.
        getIntent().putExtra("key_close_btn_visible", true);
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        titleBar.getRightView().setVisibility(View.VISIBLE);
        titleBar.getRightView().setText(R.string.see_log);
        titleBar.getRightView().setPadding(
                getResources().getDimensionPixelSize(R.dimen.common_margin), 0,
                getResources().getDimensionPixelSize(R.dimen.common_margin), 0);
        titleBar.getRightView().setOnClickListener(this::onRightViewClicked);
    }


    private void onRightViewClicked(View v) {
        ConversionStockLogActivity.startLog(this);
    }
}
