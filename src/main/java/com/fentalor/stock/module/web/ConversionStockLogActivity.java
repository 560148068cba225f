/*
 * Shows the conversion log page at a fixed URL and puts a 20dp icon button in the title bar, which
 * opens a help page in a plain CommonWebViewActivity.
 */
package com.fentalor.stock.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fentalor.stock.R;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.utils.log.AppLogger;

import app.util2.UIUtil;

public class ConversionStockLogActivity extends CommonWebViewActivity {

    @Override
    protected void initData() {
        AppLogger.logDebug(TAG, "init");
        url = UrlUtils.buildMainUrl("/webapp/transaction/conversion-hk.html#/log");
        // Like ConversionStockActivity, it skips the base initData and sets the close-button extra
        // that the base setupWebViewListener reads.
        getIntent().putExtra("key_close_btn_visible", true);
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        titleBar.getRightView().setVisibility(View.VISIBLE);
        Drawable drawable = getDrawable(R.drawable.ic_service_normal);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 20dp
            // square first.
            drawable.setBounds(0, 0, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        }
        titleBar.getRightView().setCompoundDrawables(drawable, null, null, null);
        titleBar.getRightView().setOnClickListener(this::onRightViewClicked);
    }

    private void onRightViewClicked(View v) {
        CommonWebViewActivity.startWithTitleAndUrl(this, "",
                UrlUtils.buildMainUrl("/webapp/market/help.html") );
    }


    public static void startLog(Context context) {
        // Unlike startWithTitleAndUrl, this adds no FLAG_ACTIVITY_NEW_TASK, so context is expected
        // to be an Activity.
        context.startActivity(new Intent(context, ConversionStockLogActivity.class));
    }
}
