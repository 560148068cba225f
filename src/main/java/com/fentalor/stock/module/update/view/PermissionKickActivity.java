/*
 * Shows a dialog-styled screen with a message and two choices about quote permission.
 * startIfRestricted opens it only when the user holds at least one of the checked market
 * permissions. The message travels in the intent under extraMessageKey and initBaseView shows it.
 * Either button refreshes user info with a loading state through LoginUtils, passing whether real
 * time was chosen, and the screen finishes once that refresh reports success.
 */
package com.fentalor.stock.module.update.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.LoginUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import app.event.EmptyEvent3;

public class PermissionKickActivity extends BaseActivity {

    /**
     * Key under which startIfRestricted stores the message and initBaseView reads it back.
     */
    public static String extraMessageKey = "EXTRA_MSG";

    /**
     * Uses the currently tracked activity as the context; if none is tracked, the null check in
     * startIfRestricted stops the launch.
     */
    public static void launch(String msg) {
        startIfRestricted(BaseApplication.getCurrentActivity(), msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_out;
    }

    private void onRealTimeClicked(View v) {
        refreshQuotePermission(true);
    }

    private void onDelayClicked(View v) {
        // Only the delayed choice posts the empty event on the shared bus before refreshing; the
        // real-time choice refreshes directly.
        SingleManager.getRxBus().post(new EmptyEvent3());
        refreshQuotePermission(false);
    }

    private void onRefreshSuccess(Object v) {
        finish();
    }

    /**
     * bindToLifecycle ties the refresh to this screen; only the success callback finishes it, so
     * the dialog stays up otherwise.
     */
    private void refreshQuotePermission(boolean realQuote) {
        LoginUtils.refreshUserInfoWithLoading(this, realQuote, bindToLifecycle(),
                v -> onRefreshSuccess(v)
        );
    }

    private void setupWindow() {
        setFinishOnTouchOutside(false);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // -1 is MATCH_PARENT, so the window spans the full screen width.
        params.width = -1;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.setGravity(Gravity.CENTER);
    }

    public static void startIfRestricted(Context context, String message) {
        // Returns without showing anything when every check fails: us below 2, hk below 1,
        // usoption not 2 and US index not 2. A user with hk at 1 and us at 0 still sees the
        // screen.
        if (SingleManager.getUserInfo().getHighestQuotePermission("us") < 2
                && SingleManager.getUserInfo().getHighestQuotePermission("hk") < 1
                && SingleManager.getUserInfo().getHighestQuotePermission("usoption") != 2
                && SingleManager.getUserInfo().getHighestUSIndexQuotePermission() != 2) return;
        if (context == null) return;


        try {
            Intent intent = new Intent(context, PermissionKickActivity.class);
            // NEW_TASK allows starting from a non-activity context, and REORDER_TO_FRONT brings an
            // existing instance forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(extraMessageKey, message);
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException(PermissionKickActivity.class.getSimpleName(), e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the screen disappear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        TextView tvMsg = findViewById(R.id.tv_msg);
        TextView tvRealTime = findViewById(R.id.btn_real_time);
        TextView tvDelay = findViewById(R.id.btn_delay);
        tvMsg.setText(getIntent().getStringExtra(extraMessageKey));
        tvRealTime.setOnClickListener(v -> onRealTimeClicked(v));
        tvDelay.setOnClickListener(v -> onDelayClicked(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable t) {
            AppLogger.logException(TAG, t);
        }
        setupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
