/*
 * Base activity for web pages that wires a title bar, a progress bar, the web view and a
 * pull-to-refresh layout from activity_base_webview onto the web callbacks of BaseWebViewActivity.
 * initContentView2 fills the view fields, and the callbacks below read them, so it has to run
 * before them. setupWebViewListener adds two app-specific JS handlers to the web view's bridge.
 * Pages drive the right-hand title bar slots through onBridgeMessage, and a tap on a slot calls
 * the page's own JS callback. A pull-to-refresh first asks a loaded page's window.h5Refresh and
 * reloads only when the answer is not "true".
 */
package com.fentalor.stock.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.fentalor.stock.R;
import com.fentalor.stock.common.jshandler.YXCommandJSActionHandler;
import com.fentalor.stock.common.jshandler.YXGetJSActionHandler;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseWebViewActivity;

import q.rorbin.badgeview.QBadgeView;

import app.message.MessageCenter;

import app.jsbridge.JsActionBridge;
import app.jsbridge.JsActionUtil;

import app.jsbridge.titlebar.JsTitleBarButton;

import app.ui.util.DialogHelper;

import app.util2.UIUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class YXWebViewActivity extends BaseWebViewActivity {

    /**
     * Set in initContentView2, as are progressBar and refreshLayout; they stay null until then,
     * and the callbacks here use them without null checks.
     */
    protected TitleBar titleBar;

    protected ProgressBar progressBar;

    protected SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // titleBar is still null if the activity is destroyed before initContentView2 has run.
        if (titleBar != null) {
            MessageCenter.getInstance().attachBadge(titleBar.getRightView());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void dismissTip() {
        // Both progress values go back to 0, so the next load starts from an empty bar instead of
        // the last page's value.
        progressBar.setSecondaryProgress(0);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        DialogHelper.dismissLoading();
    }

    /**
     * Subclasses that override this must call it, or the command and get handlers are never
     * registered on the bridge.
     */
    @CallSuper
    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        JsActionBridge bridge = webView.getJSActionBridge();
        bridge.registerCommandHandler(new YXCommandJSActionHandler(webView));
        bridge.registerGetHandler(new YXGetJSActionHandler(webView));
    }

    @Override
    protected void onFaviconReceived() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onVideoFullscreen(boolean fullscreen) {
        // Any open header or footer is closed first, and refresh is then enabled or disabled to
        // match the fullscreen flag.
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.setEnableRefresh(fullscreen);
    }

    @Override
    protected void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // Forces a redraw so each progress step shows at once.
        progressBar.invalidate();
    }

    @Override
    protected void onLoadingChanged(boolean loading) {
        titleBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initContentView2() {
        super.initContentView2();

        titleBar = findViewById(R.id.title_bar);
        titleBar.getLeftView().setOnClickListener(this::onBackClicked);

        // 8dp, converted to pixels, placed on the close view's left side to set it apart from the
        // back button.
        int drawablePadding = UIUtil.dpToPx(8.0F);

        TextView closeView = titleBar.getLeftRightView();
        ResUtils.setLeftDrawableRes(this, closeView, R.drawable.ic_close,
                UIUtil.dpToPx(20.0F),
                UIUtil.dpToPx(20.0F));
        // Only the left padding changes; the other three sides keep what the layout gave them.
        closeView.setPadding(drawablePadding,
                closeView.getPaddingTop(),
                closeView.getPaddingRight(),
                closeView.getPaddingBottom());
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(this::onCloseClicked);

        progressBar = findViewById(R.id.progress_bar);
        // webView is the base class field; the refresh handlers and title bar callbacks here call
        // methods on it.
        webView = findViewById(R.id.web_view);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onRefreshRequested(RefreshLayout refreshContent) {
        // A loaded page may handle the refresh itself through window.h5Refresh
        if (webView.isPageFinished() && !webView.hasLoadError()) {
            // The result reaches reloadIfNotTrue later, while finishRefresh below runs at once, so
            // the refresh spinner closes without waiting for the page.
            JsActionUtil.invokeJsFunc(webView, "", "window.h5Refresh", this::reloadIfNotTrue);
        } else {
            webView.reload();
        }
        refreshLayout.finishRefresh();
    }

    private void reloadIfNotTrue(String result) {
        // A null result makes equalsIgnoreCase return false, so it reloads. Example: "TRUE" keeps
        // the page, but "false", "" or null reload it.
        if (!"true".equalsIgnoreCase(result)) {
            webView.reload();
        }
    }

    private void onCloseClicked(View view) {
        requestExitWithWebCheck();
    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        titleBar.getLeftRightView().setVisibility(fullscreen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onBridgeMessage(JsTitleBarButton button) {
        // Position 1 targets the inner right slot, and any other value targets the outermost one.
        TextView buttonView = (button.getPosition() == 1 ?
                titleBar.getRightLeftView() :
                titleBar.getRightView());

        // Clearing text and drawables first stops an earlier config from showing through, for
        // example an old icon next to new text.
        buttonView.setText(null);
        buttonView.setCompoundDrawables(null,
                null,
                null, null);

        switch (button.getType()) {
            case "icon":
                setRightViewVisibility(buttonView, View.VISIBLE);

                int icon;
                // Icon names not listed here fall back to the "more" icon.
                switch (button.getIcon()) {
                    case "message":
                        icon = R.drawable.ic_message_black;
                        break;
                    case "search":
                        icon = R.drawable.ic_search;
                        break;
                    case "more":
                        icon = R.drawable.ic_more;
                        break;
                    case "service":
                        icon = R.drawable.ic_service_normal;
                        break;
                    case "setting":
                        icon = R.drawable.ic_settings;
                        break;
                    default:
                        icon = R.drawable.ic_more;
                        break;
                }
                // Only the message icon is drawn at 30dp and gets the message badge, offset by 5
                // and 8; every other icon is 20dp.
                if (TextUtils.equals(button.getIcon(), "message")) {
                    ResUtils.setLeftDrawableRes(this, buttonView, icon, UIUtil.dpToPx(30.0F),
                            UIUtil.dpToPx(30.0F));
                    MessageCenter.getInstance().attachBadgeOffset( buttonView,5,8);
                } else {
                    ResUtils.setLeftDrawableRes(this, buttonView, icon, UIUtil.dpToPx(20.0F),
                            UIUtil.dpToPx(20.0F));
                }
                break;
            case "text":
                setRightViewVisibility(buttonView, View.VISIBLE);
                buttonView.setText(button.getText());
                break;
            case "custom_icon":
                setRightViewVisibility(buttonView, View.VISIBLE);
                ResUtils.setLeftDrawable(this, buttonView, button.buildCustomIcon(), UIUtil.dpToPx(20.0F),
                        UIUtil.dpToPx(20.0F));
                break;
            case "hide":
                setRightViewVisibility(buttonView, View.GONE);
                return;
            // An unknown type returns after the clear, so the slot keeps its visibility but loses
            // its text and icon.
            default:
                return;
        }

        // Both left and right get 8dp, unlike the close view, which changes only its left side.
        int drawablePadding = UIUtil.dpToPx(8.0F);
        buttonView.setPadding(drawablePadding,
                buttonView.getPaddingTop(),
                drawablePadding,
                buttonView.getPaddingBottom());
        buttonView.setVisibility(View.VISIBLE);
        // The lambda captures this config, so the click always sends the callback of the latest
        // message for this slot.
        buttonView.setOnClickListener(view -> onRightItemClicked(button, view));
    }

    private void onRightItemClicked(JsTitleBarButton button, View v) {
        // The click callback string is run as the function to call, and its result is dropped
        // because no callback is given.
        JsActionUtil.invokeJsFunc(webView,
                "",
                button.getClickCallback(),
                null);
    }

    /**
     * When the text view shares its parent with exactly one other child and that second child is a
     * QBadgeView, the parent takes the visibility and the badge is hidden. The text view itself
     * always takes the visibility.
     */
    protected void setRightViewVisibility(TextView textView, int visibility) {
        ViewParent parent = textView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            if (group.getChildCount() == 2) {
                View child2 = group.getChildAt(1);
                if (child2 instanceof QBadgeView) {
                    group.setVisibility(visibility);
                    child2.setVisibility(View.GONE);
                }
            }
        }
        textView.setVisibility(visibility);
    }

    @Override
    protected void onTitleChanged(String title) {
        titleBar.setTitle(title);
    }

    @Override
    protected int getLayoutId2() {
        // The layout must contain title_bar, progress_bar, web_view and refresh_layout, because
        // initContentView2 looks up each one.
        return R.layout.activity_base_webview;
    }

}
