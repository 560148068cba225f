/*
 * Base fragment for web pages that binds a title bar, progress bar, web view and refresh layout
 * from fragment_base_webview in initWebSettings, then maps BaseWebViewFragment callbacks onto
 * them. It keeps the last title bar button config from the page and replays it in onSkinChanged,
 * so skin-dependent icons get drawn again. A user agent change event arriving through the app's Rx
 * bus rebuilds the UA string on the main thread and reloads the page. Pull-to-refresh always
 * reloads, with no JS check first. Buttons work as in the activity, but the message, search and
 * setting icons use white drawables, and hiding goes through hasSiblingBadge.
 */
package com.fentalor.stock.base;

import android.graphics.drawable.Drawable;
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
import com.yx.basic.base.BaseWebViewFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;

import q.rorbin.badgeview.QBadgeView;

import app.message.MessageCenter;

import app.event.UserAgentChangeEvent;

import app.jsbridge.JsActionBridge;
import app.jsbridge.JsActionUtil;

import app.jsbridge.titlebar.JsTitleBarButton;

import app.ui.util.DialogHelper;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.util2.UIUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class YXWebViewFragment extends BaseWebViewFragment {

    protected View titleLayout;

    protected TitleBar titleBar;

    protected ProgressBar progressBar;

    protected SmartRefreshLayout refreshLayout;

    /**
     * Holds the last config given to onBridgeMessage, including "hide" and unknown types; it stays
     * null until the first message arrives.
     */
    private JsTitleBarButton titleBarConfig;

    @Override
    protected void onFullscreen(boolean fullscreen) {
        // The close view shows only while fullscreen is true; otherwise it is INVISIBLE and keeps
        // its place in the layout.
        titleBar.getLeftRightView().setVisibility(fullscreen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onPageStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSkinChanged(boolean skinChanged) {
        super.onSkinChanged(skinChanged);
        if (titleBarConfig != null) {
            // Running the last config again resolves its drawable resources anew after the skin
            // change.
            onBridgeMessage(titleBarConfig);
        }
    }

    @Override
    protected void onLoadingChanged(boolean loading) {
        titleBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }

    @Override
    protected void onPageFinishedHook() {
        // Resets both progress values to 0 so a later page starts from an empty bar, then hides it
        // and dismisses the shared loading dialog.
        progressBar.setSecondaryProgress(0);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        DialogHelper.dismissLoading();
    }

    @CallSuper
    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        JsActionBridge bridge = webView.getJSActionBridge();
        bridge.registerCommandHandler(new YXCommandJSActionHandler(webView));
        bridge.registerGetHandler(new YXGetJSActionHandler(webView));
    }

    @Override
    protected void onReceivedTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    protected void initWebSettings() {
        super.initWebSettings();

        titleLayout = rootView.findViewById(R.id.title_layout);
        titleBar = rootView.findViewById(R.id.title_bar);
        // Here the left view runs back handling through handleBackPress, and the close view, which
        // starts as GONE, calls closeByJs.
        titleBar.getLeftView().setOnClickListener(this::onCloseClicked);

        int drawablePadding = UIUtil.dpToPx(8.0F);

        TextView closeView = titleBar.getLeftRightView();
        ResUtils.setLeftDrawableRes(getContext(), closeView, R.drawable.ic_titlebar_close,
                UIUtil.dpToPx(20.0F),
                UIUtil.dpToPx(20.0F));
        closeView.setPadding(drawablePadding,
                closeView.getPaddingTop(),
                closeView.getPaddingRight(),
                closeView.getPaddingBottom());
        // Starts hidden; onFullscreen is the only code here that makes it visible.
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(this::onLeftRightClicked);

        progressBar = rootView.findViewById(R.id.progress_bar);
        webView = rootView.findViewById(R.id.web_view);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Rebuild the user agent and reload when it changes
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserAgentChangeEvent.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<UserAgentChangeEvent>() {
                    @Override
                    public void onNext(UserAgentChangeEvent userAgentChangeEvent) {
                        // The new UA is the web view's default string, a space, then the app part
                        // built from the activity.
                        webView.getSettings().setUserAgentString(webView.getDefaultUserAgent() + " " + webView.buildUserAgent(activity));
                        webView.reload();
                    }
                });
    }

    private void onLeftRightClicked(View view) {
        closeByJs();
    }

    private void onCloseClicked(View view) {
        handleBackPress();
    }

    private void onRefreshRequested(RefreshLayout refreshContent) {
        // The reload starts and finishRefresh closes the spinner at once, without waiting for the
        // page.
        webView.reload();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onBridgeMessage(JsTitleBarButton config) {
        // Stored before any rendering, so a skin change also replays "hide" and unknown types.
        this.titleBarConfig = config;
        TextView buttonView = (config.getPosition() == 1 ?
                titleBar.getRightLeftView() :
                titleBar.getRightView());

        buttonView.setText(null);
        buttonView.setCompoundDrawables(null,
                null,
                null, null);

        switch (config.getType()) {
            case "icon":
                int icon;
                switch (config.getIcon()) {
                    case "message":
                        icon = R.drawable.ic_message_white;
                        break;
                    case "search":
                        icon = R.drawable.ic_search_white;
                        break;
                    case "more":
                        icon = R.drawable.ic_more;
                        break;
                    case "service":
                        icon = R.drawable.ic_service_normal;
                        break;
                    case "setting":
                        icon = R.drawable.ic_settings_white;
                        break;
                    default:
                        icon = R.drawable.ic_more;
                        break;
                }
                // Sizes are chosen from the resolved drawable: message is 30dp and gets the badge
                // with offset 5 and 8, search is 25dp, and everything else, including fallbacks,
                // is 20dp.
                if(icon==R.drawable.ic_message_white) {
                    ResUtils.setLeftDrawableRes(activity, buttonView, icon, UIUtil.dpToPx(30.0F),
                            UIUtil.dpToPx(30.0F));
                    MessageCenter.getInstance().attachBadgeOffset( buttonView,5,8);
                }else if(icon==R.drawable.ic_search_white){
                    ResUtils.setLeftDrawableRes(activity, buttonView, icon, UIUtil.dpToPx(25.0F),
                            UIUtil.dpToPx(25.0F));
                }else {
                    ResUtils.setLeftDrawableRes(activity, buttonView, icon, UIUtil.dpToPx(20.0F),
                            UIUtil.dpToPx(20.0F));
                }

                break;
            case "text":
                buttonView.setText(config.getText());
                break;
            case "custom_icon":
                Drawable drawable = config.buildCustomIcon();
                ResUtils.setLeftDrawable(activity, buttonView, drawable, UIUtil.dpToPx(20.0F),
                        UIUtil.dpToPx(20.0F));
                break;
            case "hide":
                // When a badge sits beside the view, the whole parent is hidden so the badge goes
                // with it.
                if(hasSiblingBadge(buttonView)) {
                    ((ViewGroup)buttonView.getParent()).setVisibility(View.GONE);
                }else {
                    buttonView.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }

        int drawablePadding = UIUtil.dpToPx(8.0F);
        buttonView.setPadding(drawablePadding,
                buttonView.getPaddingTop(),
                drawablePadding,
                buttonView.getPaddingBottom());
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener(view -> onRightItemClicked(config, view));
    }

    /**
     * Returns true only when the parent is a ViewGroup with exactly two children and the last of
     * them is a QBadgeView.
     */
    protected final boolean hasSiblingBadge(TextView textView) {
        ViewParent parent = textView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            View child2 = group.getChildAt(group.getChildCount() - 1);
            if (group.getChildCount() == 2) {
                if (child2 instanceof QBadgeView) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onRightItemClicked(JsTitleBarButton config, View v) {
        JsActionUtil.invokeJsFunc(webView,
                "",
                config.getClickCallback(),
                null);
    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        // Any open header or footer is closed, then refresh is enabled or disabled to match the
        // flag.
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.setEnableRefresh(fullscreen);
    }

    @Override
    protected int getLayoutId() {
        // Besides the ids that initWebSettings looks up on the web side, this layout must also
        // provide title_layout.
        return R.layout.fragment_base_webview;
    }
}
