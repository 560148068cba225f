/*
 * Base activity that gates entry by login or account state, sets up status-bar layout and skin
 * colours, and wires app-wide bus events into each screen. onCreate runs the gate first. It then
 * runs initContentView, the status-bar setup, the initBaseData, initBaseView and getBundleData
 * hooks in that order, the signature check, and finally the bus subscriptions for forced closing
 * and skin changes. Skin switching starts in onConfigurationChanged, which loads a skin and posts
 * a SkinChangeEvent; that event comes back through the subscription into onSkinChanged. Activity
 * results and keyboard hiding on touches outside an EditText are also routed through here.
 */
package com.yx.basic.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.R;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.utils.log.ElkLog;

import app.listener.ChartMarker;
import app.listener.NetStateListener;
import app.listener.QuoteMarker;
import app.resource.ResourceLoader;

import skin.SkinManager;

import model.secutype.ForceCloseEvent;
import model.secutype.NetStateEvent;
import model.secutype.SkinChangeEvent;

import callback.SkinLoadCallback;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.util2.LocaleUtil;
import util.NetworkUtils;
import app.util2.SafetyUtil;
import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;

import java.util.ArrayList;

public class BaseActivity extends RxAppCompatActivity {

    /**
     * Simple name of the runtime subclass, so log lines from every screen carry their own class
     * name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Extra key under which the login gate in onCreate attaches the blocked activity's intent, as
     * a one-element list, to the login intent.
     */
    public static final String KEY_PENDING_INTENTS = "key_pending_intents";
    private View mImageLogo;
    public static final int RESULT_CODE_CANCEL = -100;
    public static final int RESULT_TIME_OUT = 301;
    /**
     * Reset to false on every onResume; nothing in this class sets it to true.
     */
    protected boolean mIsMRerror = false;
    /**
     * 根视图
     */
    protected View mRootContentView;
    /**
     * Decides whether the logo view may reappear in onResume and whether the notch view may
     * reappear after a change to portrait.
     */
    protected boolean mNeedShowLogo = true;

    /**
     * Hidden in landscape and shown in portrait by onConfigurationChanged; every use is
     * null-checked.
     */
    private View mNotchView;

    /**
     * Keeps only the uiMode of an incoming override and copies every other field from the base
     * context's configuration, so fields such as locale come from the wrapped base context rather
     * than the override. A null override is passed through unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // uiMode is saved first because setTo overwrites it.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Wraps the base context through LocaleUtil before the activity reads any resources.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtil.wrapContext(newBase));
    }

    /**
     * Activities marked ChartMarker need a logged-in user, and those marked QuoteMarker need an
     * opened account. If either check fails the activity starts another route, finishes and
     * returns before initContentView, so no layout or bus subscription is created for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose(TAG, "onCreate");
        if (this instanceof ChartMarker && !SingleManager.getUserInfo().isLogin()) {
            // The activity's own intent rides along on the login intent under KEY_PENDING_INTENTS,
            // so the blocked screen's launch data is not lost.
            Intent intent = SingleManager.getMisaVexTools().resolveIntent(this, SingleManager.getMisaVexTools().getRoute("user_login"));
            ArrayList<Intent> intents = new ArrayList<>();
            intents.add(getIntent());
            intent.putParcelableArrayListExtra(KEY_PENDING_INTENTS, intents);
            startActivity(intent);
            finish();
            return;
        }

        // Checked only after the login gate, so a screen that is both ChartMarker and QuoteMarker
        // reaches this check only when logged in.
        if (this instanceof QuoteMarker && !SingleManager.getUserInfo().isOpenedAccount()) {
            SingleManager.getMisaVexTools().open(this, SingleManager.getMisaVexTools()
                    .getRoute("main_trade"));
            finish();
            return;
        }
        initContentView();
        Window win = getWindow();
        // android.R.id.content is the frame that holds the layout set above, so padding it shifts
        // all subclass content.
        mRootContentView = win.getDecorView().findViewById(android.R.id.content);
        if (isImmersiveStatusBar()) {
            // Top padding of the status-bar height keeps content from sitting under the status
            // bar; subclasses returning false from isImmersiveStatusBar get no padding.
            mRootContentView.setPadding(0, UIUtil.getStatusBarHeight(this), 0, 0);
        }
        // A non-default resource set is treated as the night look here, so the status bar takes
        // statusBarColorNight.
        if(!ResourceLoader.getInstance().isUsingDefault()){
            setStatusBarColor(getWindow(), ContextCompat.getColor(this,R.color.statusBarColorNight));
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UIUtil.setLightBars(this,true);
            } else {
                // Below API 23 light status-bar styling is unavailable, so a grey bar is used and
                // the padding set above is removed.
                win.setStatusBarColor(Color.GRAY);
                mRootContentView.setPadding(0, 0, 0, 0);
            }
        }

        // These hooks run after the content view and mRootContentView are set, so subclasses can
        // look up views in initBaseView.
        initBaseData();
        initBaseView();
        getBundleData();
        // On a failed SafetyUtil check the dialog's confirm posts ForceCloseEvent, which the
        // subscription below turns into finish().
        if (!SafetyUtil.isSafe()){
            showAppSingnatureInvalitDialog();
        }

        //强制关闭app
        SingleManager.getRxBus().toAutoLifecycleObservable(this, ForceCloseEvent.class).subscribe(n -> {
            AppLogger.logVerbose(TAG, "force close app， reason:" + n.reason);
            finish();
        });

        // 0 表示夜间皮肤
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SkinChangeEvent.class)
                .subscribe(skinChangeEvent -> onSkinChanged(skinChangeEvent.getSkinType() == 0));
    }

    /**
     * Inflates getLayoutId() unless it returns the -1 default; binding subclasses override this to
     * set their own view.
     */
    protected void initContentView() {
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
    }

    /**
     * Supplies SkinAppCompatDelegateImpl in place of the default AppCompat delegate, fetched
     * through get on each call.
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Reached from the SkinChangeEvent subscription, where skin type 0 arrives as darkMode true.
     * Light mode sets a white bar with light-bar styling (dark icons); dark mode sets the night
     * colour with a fullscreen layout.
     */
    protected void onSkinChanged(boolean darkMode) {
        if (!darkMode) {
            UIUtil.setStatusBarColor2(this, Color.WHITE);
            UIUtil.enableLightBars(this);
        } else {
            UIUtil.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.statusBarColorNight));
            UIUtil.enableFullscreenLayout(this);
        }
    }

    /**
     * With skin mode 2 saved in preferences, the system's night or day state drives a skin load
     * only when the current resources differ from it. Night loads night.skin only while default
     * resources are in use, and day switches only while non-default resources are in use, so
     * repeated configuration changes do not reload the same skin.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 皮肤模式 2：跟随系统
        if (SharedPrefsHolder.getPrefs().getInt("key_skin_mode")==2){
            // Masking keeps only the night bits, so other uiMode bits such as the UI type do not
            // affect the comparison.
            int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {//dark
                if(!ResourceLoader.getInstance().isUsingDefault()){
                    return;
                }
                SkinManager.getInstance().loadSkin("night.skin", new SkinLoadCallback() {
                    @Override
                    public void onStart() {
                        AppLogger.logInfo(TAG, "load skin start.");
                    }

                    @Override
                    public void onSuccess() {
                        AppLogger.logInfo(TAG, "load skin success.");
                        // Skin type 0 on the bus reaches onSkinChanged(true) in each BaseActivity
                        // that subscribed in onCreate, including this one.
                        SingleManager.getRxBus().post(new SkinChangeEvent(0));
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        AppLogger.logError(TAG, "load skin failed: " + errMsg);
                    }
                }, 0);
            } else if (uiMode == Configuration.UI_MODE_NIGHT_NO) {//light

                if(ResourceLoader.getInstance().isUsingDefault()){
                    return;
                }
                // Runs only while non-default resources are active; on success it posts skin type
                // 1, which subscribers receive as onSkinChanged(false).
                SkinManager.getInstance().loadSkin("", new SkinLoadCallback() {
                    @Override
                    public void onStart() {
                        AppLogger.logInfo(TAG, "load skin start.");
                    }

                    @Override
                    public void onSuccess() {
                        AppLogger.logInfo(TAG, "load skin success.");
                        SingleManager.getRxBus().post(new SkinChangeEvent(1));
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        AppLogger.logError(TAG, "load skin failed: " + errMsg);
                    }
                }, -1);
            }
        }

        // The early returns above exit the whole method, so when skin mode 2 finds the skin
        // already matching, the notch view is left as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mNotchView != null) {
                mNotchView.setVisibility(View.GONE);
            }
        } else {
            if (mNotchView != null && mNeedShowLogo) {
                mNotchView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirming logs a Signature record through ElkLog and posts ForceCloseEvent with the dialog
     * title as its reason, which finishes each subscribed BaseActivity.
     */
    protected void showAppSingnatureInvalitDialog() {
        String title = getString(R.string.basic_app_singnature_invalid);
        SingleManager.getTipTools().createConfirmDialog(this, title, getString(R.string.basic_app_singnature_invalid_desc),
                getString(R.string.basic_confirm), () -> {
                    ElkLog.insert("Signature", "-1", "Singnature", title, "");
                    SingleManager.getRxBus().post(new ForceCloseEvent(title));
                }, null, null,false);
    }

    /**
     * 设置是否顶头显示
     */
    protected boolean isImmersiveStatusBar() {
        // The default true makes onCreate pad the content by the status-bar height, and the value
        // is also passed to UIUtil.setFullscreenLayout by setStatusBarColor.
        return true;
    }


    /**
     * Runs last of the three hooks in onCreate, after initBaseData and initBaseView.
     */
    protected void getBundleData() {
    }

    /**
     * 初始化数据
     */
    protected void initBaseData() {
    }

    protected void initBaseView() {

    }

    /**
     * Every result, after logging, is handed to ActivityResultMgr, the same class
     * startActivityForResult(Intent, ActivityResultListener) launches through; an override that
     * skips super stops that hand-off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logVerbose(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        ActivityResultMgr.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Launches through ActivityResultMgr with a listener instead of a request code; the result
     * returns through onActivityResult above.
     */
    public <T extends BaseActivity> void startActivityForResult(Intent intent, ActivityResultListener<T> listener) {
        ActivityResultMgr.startActivityForResult(this, intent, listener);
    }

    /**
     * -1 is the sentinel that makes initContentView skip setContentView.
     */
    protected int getLayoutId() {
        return -1;
    }

    protected boolean showZaldaVex() {
        return true;
    }

    /**
     * Does nothing below API 23. Clearing FLAG_TRANSLUCENT_STATUS and adding
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
     */
    public void setStatusBarColor(Window win, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(color);
        View mContentView = win.findViewById(Window.ID_ANDROID_CONTENT);
        if (mContentView != null){
            // Removes any foreground drawable drawn over the content frame.
            mContentView.setForeground(null);
        }
        if(!ResourceLoader.getInstance().isUsingDefault()){
            UIUtil.setFullscreenLayout(this, isImmersiveStatusBar());
        }
    }

    protected boolean isHandleStatusBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.logVerbose(TAG, "onResume");
        mIsMRerror = false;

        // onPause hides the logo; it is restored here only when mNeedShowLogo allows it.
        if (mImageLogo != null && mNeedShowLogo) {
            mImageLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.logVerbose(TAG, "onPause");
        if (mImageLogo != null) {
            mImageLogo.setVisibility(View.GONE);
        }
    }

    /**
     * A NetStateListener gets the current state at once and then again on each NetStateEvent. The
     * handler ignores the event's contents and re-reads NetworkUtils after switching to the main
     * thread, so listeners may update views. A new subscription is made on every onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logVerbose(TAG, "onStart");

        if (this instanceof NetStateListener) {
            ((NetStateListener) this).onNetStateChanged(NetworkUtils.getNetworkState(this));
            SingleManager.getRxBus().toAutoLifecycleObservable(this, NetStateEvent.class).observeOn(RxSchedulers.mainThread()).
                    subscribeWith(new NextObserver<NetStateEvent>() {
                        @Override
                        public void onNext(NetStateEvent event) {
                            ((NetStateListener) BaseActivity.this).onNetStateChanged(NetworkUtils.getNetworkState(BaseActivity.this));
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.logVerbose(TAG, "onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLogger.logVerbose(TAG, "onStop");
    }

    /**
     * A null view is a no-op; otherwise the keyboard bound to the view's window token is hidden.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A null view is a no-op; the input method normally shows the keyboard only for a view that
     * has focus.
     */
    public void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * The default false turns off hiding the keyboard on outside touches in dispatchTouchEvent.
     */
    protected boolean isHideKeyboardOnOutEdit() {
        return false;
    }

    /**
     * Only ACTION_DOWN is checked, so a drag that starts inside the field does not hide the
     * keyboard. Any Throwable from this check or from normal dispatch is logged and the event is
     * reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && isHideKeyboardOnOutEdit()) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    hideKeyboard(v);
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Throwable e) {
            AppLogger.logException(TAG, e);
            return false;
        }
    }

    /**
     * 根据触屏的位置来判断是否需要隐藏软键盘
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: an EditText at window position (100, 200) sized 300 by 50 spans x 100 to 400
        // and y 200 to 250. A touch at (50, 220) is outside and returns true, while (250, 220)
        // returns false. Edges count as outside because the comparisons are strict, and a null or
        // non-EditText focus returns false.
        if ((v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
