/*
 * Shows a statement web page on top of the common web view screen, with the main-URL path set in
 * initData. It closes as soon as the user is no longer logged in, which it learns either from a
 * user-state event on the app bus or from a check in onResume. Leaving by back or the title bar's
 * left view reports the jump to the server in the background, sets extend status 1024 locally and
 * returns RESULT_OK.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UsQuoteStatementActivity extends CommonWebViewActivity {

    public static void start(Activity context) {
        Intent intent = new Intent(context,UsQuoteStatementActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only a BaseActivity can take the listener, so from any other context the page is started
     * plainly and the listener is never called.
     */
    public static void startForResult(Context context,ActivityResultListener<BaseActivity> resultListener) {
        Intent intent = new Intent(context, UsQuoteStatementActivity.class);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent,resultListener);
        } else {
            context.startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<UserManager.UserState>() {
                    @Override
                    public void onNext(UserManager.UserState userState) {
                        if (!userState.getUser().isLogin()) {
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void initData() {
        super.initData();
        // Assigned after super.initData, and UrlUtils joins the path onto the main URL.
        url = UrlUtils.buildMainUrl("/webapp/statement/statement-fentalor.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Being logged out on resume also returns RESULT_OK before closing.
        if (!SingleManager.getUserInfo().isLogin()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        onFullscreenChanged(false);
        // Routes the left view to onBackPressed so both exits send the same report and result.
        titleBar.getLeftView().setOnClickListener(this::onLeftClick);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(this::refreshAfterAuth);
    }

    // Pull-to-refresh reloads the statement page
    private void refreshAfterAuth(RefreshLayout refreshContent) {
        webView.reload();
        // Ends the spinner straight after starting the reload rather than waiting for the page to
        // load.
        refreshLayout.finishRefresh();
    }

    private void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        UserLoader userLoader = new UserLoader();
        // onErrorComplete swallows any failure and the call is not tied to the lifecycle, so
        // closing never waits on or reports it.
        userLoader.updateQuoteAuthJump(true)
                .onErrorComplete()
                .subscribe();

        // Set locally without waiting for the server's answer.
        SingleManager.getUserInfo().setExtendStatus(1024);
        setResult(RESULT_OK);
        finish();
    }

}
