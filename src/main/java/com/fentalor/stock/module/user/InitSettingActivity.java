/*
 * Lets a user set initial preferences (rise/fall colors, quote style, light or night skin and
 * smart sorting) and then go to the main screen. initBaseView binds each row to its stored value
 * and wires its click; the color, quote and theme rows open bottom dialogs whose choice writes the
 * value back and calls the matching refresh so the row label follows. Skin mode and quote type
 * live in SharedPrefsHolder prefs, while the color lives on SingleManager's user info and, for
 * logged-in users, is saved on the server first. Confirm and back both call
 * LoginUtils.jumpToOpenAccount, then open MainActivity.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import callback.SkinLoadCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.CommonNextItemView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.ui.dialog2.InputDialog;

import app.event.UserAgentChangeEvent;

import app.ui.util.DialogHelper;

import com.yx.basic.common.rx.NextObserver;

import app.resource.ResourceLoader;

import skin.SkinManager;

import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;

/**
 * Description: 初始设置界面
 */
public class InitSettingActivity extends BaseActivity {

    /**
     * Row showing the current rise/fall color scheme; its text is also handed to the color picker
     * as the preselected item.
     */
    private TextView tvColor;
    private CommonNextItemView mQuoteSetting;
    private CommonNextItemView mThemeSetting;

    @Override
    protected void initBaseView() {
        super.initBaseView();

        initColorView();

        initQuoteView();
        initThemeView();

        findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);

        // The switch starts from the stored sort flag and writes straight back on every toggle,
        // with no confirm step.
        SwitchCompat smartSortSwitch = findViewById(R.id.smart_sort_switch);
        smartSortSwitch.setChecked(SingleManager.getOptStockManager().isSortEnabled());
        smartSortSwitch.setOnCheckedChangeListener(InitSettingActivity::onSmartSortChanged);
    }

    /**
     * 智能排序开关改变回调
     */
    private static void onSmartSortChanged(CompoundButton buttonView, boolean isChecked) {
        SingleManager.getOptStockManager().setSortFlag(isChecked);
    }

    /**
     * 初始化主题View
     */
    private void initThemeView() {
        mThemeSetting = findViewById(R.id.theme_setting);
        refreshThemeText();
        mThemeSetting.setOnClickListener(this::onThemeClick);
    }

    /**
     * 刷新主题文字
     */
    private void refreshThemeText() {
        // Mode 1 means the night skin; any other stored value shows the light skin label.
        if (1 == SharedPrefsHolder.getPrefs().getInt("key_skin_mode")) {
            mThemeSetting.setMessage(ResUtils.getString(R.string.night_skin));
        } else {
            mThemeSetting.setMessage(ResUtils.getString(R.string.white_skin));
        }
    }


    /**
     * 初始化行情
     */
    private void initQuoteView() {

        mQuoteSetting = findViewById(R.id.quote_setting);
        refreshQuoteText();
        mQuoteSetting.setOnClickListener(this::onQuoteClick);
    }

    /**
     * 设置行情
     */
    private void refreshQuoteText() {
        // Version code 26 defaults to standard quotes and every other version code to traditional.
        // showQuoteDialog repeats this rule, so change both together or the label and the dialog
        // will disagree.
        boolean defaultIsTraditional = GlobalConfig.getVersionCode() != 26;
        // Example: on version code 26 with no saved choice, defaultIsTraditional is false and the
        // row shows the standard quote label.
        boolean traditional = SharedPrefsHolder.getPrefs().getBoolean("key_user_quote_type", defaultIsTraditional);
        if (traditional) {
            mQuoteSetting.setMessage(ResUtils.getString(R.string.quote_traditional));
        } else {
            mQuoteSetting.setMessage(ResUtils.getString(R.string.quote_standard));
        }
    }

    /**
     * 涨跌颜色
     */
    private void initColorView() {
        tvColor = findViewById(R.id.tv_color);
        refreshColorView();
        tvColor.setOnClickListener(this::onColorClick);
    }

    private void refreshColorView() {
        int iconId;
        // Value 1 selects red-rise/green-fall; every other value falls to green-rise/red-fall,
        // which is the picker's index 0.
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            // 红涨绿跌
            iconId = R.drawable.ic_red_green;
            tvColor.setText(getString(R.string.red_rise_and_fall_green));
        } else {
            iconId = R.drawable.ic_green_red;
            tvColor.setText(getString(R.string.green_rise_and_fall_red));
        }
        Drawable drawableLeft = ResUtils.getDrawable(iconId);
        Drawable drawableRight = ResUtils.getDrawable(R.drawable.ic_arrow_item_right);
        // setCompoundDrawables draws each drawable within its bounds rather than at its intrinsic
        // size, so bounds are set first; the left icon is forced to 12 x 16 dp.
        if (drawableLeft != null && drawableRight != null) {
            drawableLeft.setBounds(0, 0, UIUtil.dpToPx(12), UIUtil.dpToPx(16));
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        }
        tvColor.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }

    /**
     * 确定
     */
    private void onConfirmClick(View view) {
        // Runs before the main screen opens and this activity finishes.
        LoginUtils.jumpToOpenAccount(this);
        navigateToMain();
    }

    /**
     * 选择颜色
     */
    private void onColorClick(View view) {
        showColorPicker();
    }

    /**
     * 选择主题
     */
    private void onThemeClick(View view) {
        showThemeDialog();
    }

    /**
     * 选择行情
     */
    private void onQuoteClick(View view) {
        showQuoteDialog();
    }

    /**
     * 跳转到首页
     */
    private void navigateToMain() {
        // Carries the launching intent's data URI and extras over, so whatever was passed to this
        // screen still reaches MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        Intent fromIntent = getIntent();
        if (fromIntent != null) {
            intent.setData(fromIntent.getData());
            Bundle extras = fromIntent.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        startActivity(intent);
        // Finishing removes this screen, so back from the main screen does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like confirm rather than just closing this screen.
        LoginUtils.jumpToOpenAccount(this);
        navigateToMain();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_init;
    }

    /**
     * 颜色选择弹框
     */
    private void showColorPicker() {
        // Item order matters: index 0 is green-rise and index 1 red-rise, and onColorSelected
        // stores the clicked index directly as the line color value.
        String[] items = new String[]{
                getString(R.string.green_rise_and_fall_red),
                getString(R.string.red_rise_and_fall_green)};
        DialogHelper.showChoiceDialog(this, items,
                tvColor.getText(), true, Gravity.BOTTOM,
                UIUtil.dpToPx(60), this::onColorSelected);
    }

    /**
     * 颜色选择回调：未登录时直接保存，已登录时先同步到服务端
     */
    private void onColorSelected(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Choosing the already active item does nothing; e.g. with value 1 stored, clicking the
        // red-rise item (position 1) sends no request and posts no event.
        if (position == SingleManager.getUserInfo().getLineColorHk()) {
            return;
        }
        // Logged-out users get the change locally at once; logged-in users keep the old value
        // until the server accepts it.
        if (!SingleManager.getUserInfo().isLogin()) {
            SingleManager.getUserInfo().setLineColorHk(position);
            refreshColorView();
            SingleManager.getRxBus().post(new UserAgentChangeEvent(SingleManager.getUserInfo().getLineColorHk()));
        } else {
            UserConfigRequest userConfigRequest = new UserConfigRequest();
            userConfigRequest.setLineColorHk(position);
            // bindToLifecycle ties the request to this activity's lifecycle, and TipTransformer
            // handles the request's on-screen feedback.
            new UserLoader().modifyUserConfig(userConfigRequest)
                    .compose(bindToLifecycle())
                    .compose(new TipTransformer<>(this))
                    .subscribe(new NextObserver<BaseResponse<Object>>() {
                        @Override
                        public void onNext(BaseResponse<Object> userConfigResponse) {
                            if (userConfigResponse.isSuccess()) {
                                SingleManager.getUserInfo().setLineColorHk(position);
                                refreshColorView();
                                SingleManager.getRxBus().post(new UserAgentChangeEvent(SingleManager.getUserInfo().getLineColorHk()));
                            } else {
                                // On a rejected change the stored value and the row stay as they
                                // were, and only the server message is shown.
                                DialogHelper.showToast(userConfigResponse.getMsg(), false);
                            }
                        }
                    });
        }
    }

    /**
     * 主题对话框
     */
    private void showThemeDialog() {
        InputDialog dialog = InputDialog.createBuilder(this)
                .setLayoutRes(R.layout.theme_setting_dialog)
                .setGravity(Gravity.BOTTOM)
                .setVerticalMargin(UIUtil.dpToPx(60) * 1.0f / UIUtil.getScreenHeight(this))
                .setCancelable2(true)
                .create();
        ImageView whiteSkinIv = dialog.findViewById(R.id.white_skin_iv);
        ImageView nightSkinIv = dialog.findViewById(R.id.night_skin_iv);

        // Only the currently active option gets the selected image; the other keeps the layout's
        // default.
        int mode = SharedPrefsHolder.getPrefs().getInt("key_skin_mode");
        if (1 == mode) {
            // night skin
            nightSkinIv.setImageResource(R.drawable.ic_night_skin_selected);
        } else {
            // white skin
            whiteSkinIv.setImageResource(R.drawable.ic_white_skin_selected);
        }

        whiteSkinIv.setOnClickListener(v -> {
            onWhiteSkinClick(dialog, v);
        });

        nightSkinIv.setOnClickListener(v -> {
            onNightSkinClick(dialog, v);
        });
        dialog.show();
    }

    private void onWhiteSkinClick(InputDialog dialog, View v) {
        selectWhiteSkin();
        dialog.dismiss();
    }

    /**
     * 夜间模式
     */
    private void onNightSkinClick(InputDialog dialog, View v) {
        selectNightSkin();
        dialog.dismiss();
    }

    private void selectWhiteSkin() {
        // When the default resources are already active no load is needed, so only the stored mode
        // and label change.
        if (ResourceLoader.getInstance().isUsingDefault()) {
            // already using the default skin, no need to load
            SharedPrefsHolder.getPrefs().putInt("key_skin_mode", 0);
            refreshThemeText();
            return;
        }

        // Skin type 1 makes the success callback report a non-night switch; the empty path and -1
        // go to SkinManager as given.
        loadSkin("", 1, -1, 0);
    }

    private void selectNightSkin() {
        // If a non-default skin is already loaded, choosing night only records mode 1.
        if (!ResourceLoader.getInstance().isUsingDefault()) {
            SharedPrefsHolder.getPrefs().putInt("key_skin_mode", 1);
            refreshThemeText();
            return;
        }
        // Skin type 0 makes the success callback report night mode, and mode 1 is saved once
        // loading succeeds.
        loadSkin("night.skin", 0, 0, 1);
    }

    private void loadSkin(String skinPath, int skinType, int skinMode, int mode) {
        SkinManager.getInstance().loadSkin(skinPath, new SkinLoadCallback() {

            @Override
            public void onStart() {
                AppLogger.logInfo(TAG, "load skin start.");
            }

            @Override
            public void onSuccess() {
                AppLogger.logInfo(TAG, "load skin success.");
                // The mode is stored only after a successful load, so a failed load leaves the
                // previous mode and label unchanged and is just logged.
                SharedPrefsHolder.getPrefs().putInt("key_skin_mode", mode);
                refreshThemeText();
                InitSettingActivity.this.onSkinChanged(0 == skinType);
            }

            @Override
            public void onFailed(String msg) {
                AppLogger.logError(TAG, "load skin failed: " + msg);
            }
        }, skinMode);
    }


    /**
     * 行情选择弹框
     */
    private void showQuoteDialog() {
        InputDialog dialog = InputDialog.createBuilder(this)
                .setLayoutRes(R.layout.quote_setting_dialog)
                .setGravity(Gravity.BOTTOM)
                .setVerticalMargin(UIUtil.dpToPx(60) * 1.0f / UIUtil.getScreenHeight(this))
                .setCancelable2(true)
                .create();

        View viewTraditional = dialog.findViewById(R.id.view_traditional);
        View viewStandard = dialog.findViewById(R.id.view_standard);

        // Same default as refreshQuoteText, so the dialog marks the option the row label shows.
        boolean defaultIsTraditional = GlobalConfig.getVersionCode() != 26;
        boolean traditional = SharedPrefsHolder.getPrefs().getBoolean("key_user_quote_type", defaultIsTraditional);

        // Exactly one of the two markers is visible, showing the current choice.
        if (traditional) {
            viewTraditional.setVisibility(View.VISIBLE);
            viewStandard.setVisibility(View.GONE);
        } else {
            viewTraditional.setVisibility(View.GONE);
            viewStandard.setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.ic_quote_standard).setOnClickListener(v -> {
            onStandardQuoteClick(dialog, v);
        });

        dialog.findViewById(R.id.iv_quote_traditional).setOnClickListener(v -> {
            onTraditionalQuoteClick(dialog, v);
        });

        dialog.show();
    }

    /**
     * 传统行情
     */
    private void onTraditionalQuoteClick(InputDialog dialog, View view) {
        // True means traditional; refreshQuoteText reads the same key, so the row updates before
        // the dialog closes.
        SharedPrefsHolder.getPrefs().putBoolean("key_user_quote_type", true);
        refreshQuoteText();
        dialog.dismiss();
    }

    /**
     * 标准行情
     */
    private void onStandardQuoteClick(InputDialog dialog, View view) {
        SharedPrefsHolder.getPrefs().putBoolean("key_user_quote_type", false);
        refreshQuoteText();
        dialog.dismiss();
    }

    /**
     * 主题发生变换
     */
    @Override
    protected void onSkinChanged(boolean isNightMode) {
        // Redraws the color row so its icons and text follow the new skin, then recolors the
        // status bar.
        refreshColorView();
        UIUtil.setStatusBarColor2(this, ResUtils.getColor(R.color.colorForeground));
        // The light skin gets dark status bar icons and the night skin light ones.
        if (!isNightMode) {
            UIUtil.setStatusBarDarkFont(this);
        } else {
            UIUtil.setStatusBarLightFont(this);
        }
    }
}
