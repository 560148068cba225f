/*
 * Opens the message center web page for a logged-in user. Anyone not logged in is sent to the
 * login screen first, and the page opens only if the login state is set when that screen returns.
 * The activity reuses the shared web view screen: it turns off fullscreen and makes the refresh
 * gesture reload the page. It restarts message polling when it is destroyed.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;

import app.message.MessageCenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageCenterActivity extends CommonWebViewActivity {

    public static void openMessageCenter(BaseActivity activity) {
        if (SingleManager.getUserInfo().isLogin()) {
            startMessageCenter(
                    activity,
                    ResUtils.getString(R.string.message_center),
                    UrlUtils.buildMainUrl("/webapp/market/msg-center.html"),
                    false);
        }
        else {
            // The result code is ignored because onLoginResult checks the login state itself, so
            // backing out of login opens nothing.
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), MessageCenterActivity::onLoginResult);
        }
    }

    private static void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (SingleManager.getUserInfo().isLogin()) {
            startMessageCenter(
                    activity,
                    ResUtils.getString(R.string.message_center),
                    UrlUtils.buildMainUrl("/webapp/market/msg-center.html"),
                    false);
        }
    }

    public static void startMessageCenter(Context context, String title, String url, boolean canClose) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.putExtra("key_close_btn_visible", canClose);
        context.startActivity(intent);
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        onFullscreenChanged(false);
        refreshLayout.setNoMoreData(true);
        // Each scroll event from the refresh layout reloads the web view, and finishContent is
        // called right away without waiting for the page to finish loading.
        refreshLayout.setScrollListener(this::onPageEvent);
    }

    private void onPageEvent(RefreshLayout content) {
        webView.reload();
        refreshLayout.finishContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling restarts after super.onDestroy, each time this screen is destroyed.
        MessageCenter.getInstance().startPolling();
    }
}
