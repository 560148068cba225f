/*
 * Forwards the incoming URI and extras to a chosen activity, then finishes. A yxpush URI with host
 * yx.zaldavex.push, or a zero MainActivity instance count, goes to LauncherActivity; otherwise
 * MainActivity is started directly.
 */
package com.fentalor.stock.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yx.basic.base.BaseActivity;
import com.yx.basic.utils.log.AppLogger;

public class SchemeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent newIntent;
        if (intent != null && intent.getData() != null &&
                TextUtils.equals(intent.getData().getScheme(), "yxpush") &&
                TextUtils.equals(intent.getData().getHost(), "yx.zaldavex.push")) {
            newIntent = new Intent(this, LauncherActivity.class);
        } else if (MainActivity.getInstanceCount() > 0) {
            AppLogger.logInfo(TAG, "App已经启动了，直接启动MainActivity");
            newIntent = new Intent(this, MainActivity.class);
        } else {
            AppLogger.logInfo(TAG, "App还没有启动，启动LauncherActivity");
            newIntent = new Intent(this, LauncherActivity.class);
        }
        // A null intent still starts the chosen target, just without data or extras.
        if (intent != null) {
            newIntent.setData(intent.getData());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                newIntent.putExtras(extras);
            }
        }
        startActivity(newIntent);
        finish();
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }
}
