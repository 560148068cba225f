/*
 * Shows the account-opening guide page in a fragment with a transparent, immersive title bar. It
 * keeps the last title-bar button message from the page and replays it after a skin change. When
 * the fragment becomes visible, it switches the status bar style by whether the default resources
 * are in use.
 */
package com.fentalor.stock.module.web;

import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.UrlUtils;

import app.resource.ResourceLoader;

import app.jsbridge.titlebar.JsTitleBarButton;

import app.util2.UIUtil;

public class OpenAccountGuideFragment extends CommonWebViewFragment {

    /**
     * The last JsTitleBarButton passed to onBridgeMessage, null until the page sends one.
     */
    private JsTitleBarButton skinListener;

    @Override
    protected void initData() {
        super.initData();
        url = UrlUtils.buildMainUrl("/webapp/open-account-hk/apply.html#/");
    }

    @Override
    protected void onSkinChanged(boolean isSkinApplied) {
        super.onSkinChanged(isSkinApplied);
        titleBar.setBackgroundColorResId(R.color.colorForeground);
        if (skinListener != null) {
            // Calls super directly, so the replay goes to the base handling without passing
            // through this class's override again.
            super.onBridgeMessage(skinListener);
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // Default resources get light system bars, and any other resource set gets a
            // fullscreen layout.
            if (ResourceLoader.getInstance().isUsingDefault()) {
                UIUtil.enableLightBars(activity);
            } else {
                UIUtil.enableFullscreenLayout(activity);
            }
        }
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        titleBar.setBackgroundColorResId(R.color.colorForeground);
        titleBar.getLeftImageView().setVisibility(View.VISIBLE);
        titleBar.getTitleBarLayout().setBackgroundResource(android.R.color.transparent);
        titleBar.getTitleView().setTextColor(ResUtils.getColor(R.color.white));
        onReceivedTitle("");
        titleBar.getLeftView().setVisibility(View.GONE);
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onBridgeMessage(JsTitleBarButton action) {
        super.onBridgeMessage(action);
        this.skinListener = action;
    }
}
