/*
 * Opens a URL in a debug subclass of the common web view screen, passing the title, the URL and
 * the title-bar and close-button visibility as intent extras. The two overrides only call the
 * parent class.
 */
package com.fentalor.stock.module.debug;

import android.content.Context;
import android.content.Intent;

import com.fentalor.stock.module.web.CommonWebViewActivity;

public class DebugWebViewActivity extends CommonWebViewActivity {

    /**
     * Requires a Context that can start an activity; every argument goes in under a fixed extra
     * key.
     */
    public static void start(Context context, String title, String url, boolean titleBarVisible, boolean closeBtnVisible) {
        Intent intent = new Intent(context, DebugWebViewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.putExtra("key_titlebar_visible", titleBarVisible);
        intent.putExtra("key_close_btn_visible", closeBtnVisible);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
    }
}
