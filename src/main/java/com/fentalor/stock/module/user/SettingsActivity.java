/*
 * Builds the user settings screen: initViews inflates the layout, shows or hides rows by the
 * feature strategy and debug flags, and fills each row's summary from user info, shared
 * preferences and global config. Row taps arrive through onClick, which opens sub-screens or
 * dialogs. For a logged-in user, language and quote-colour changes go to the server first and are
 * applied locally only on success; for a logged-out user they apply locally at once. Login state,
 * the skin label and the quote-setting label are read again in onResume, so changes made in
 * screens opened from here show on return.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.debug.DebugActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;

import app.event.UserAgentChangeEvent;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.message.MessageCenter;
import com.yx.basic.common.rx.NextObserver;
import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;
import app.update.UpgradeManager;
import app.util2.FileUtil;
import app.util2.LocaleUtil;
import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;
import pco.LanguageManager;
import model.secutype.RecreateEvent;
import weltemex.web.WeltemexPaths;

public class SettingsActivity extends BaseActivity {

    private TitleBar titleBar;
    /**
     * 已登录用户：个人中心
     * 未登录用户：“未登录”
     */
    private CommonNextItemView mineInfoItem;
    /**
     * 退出登录
     */
    private TextView logoutTextView;
    /**
     * 多语言
     */
    private CommonNextItemView languageItem;
    /**
     * 行情设置
     */
    private CommonNextItemView quoteSettingItem;
    /**
     * 皮肤
     */
    private CommonNextItemView skinItem;
    /**
     * 通知设置
     */
    private View notificationSettingsView;

    private SwitchCompat smartSortSwitch;
    /**
     * 当前选中的语言，ex：“简体中文”，“English”
     */
    private String currentLanguageName;

    private CommonNextItemView quoteColorItem;
    /**
     * 调试信息，默认仅调试包可见
     */
    private CommonNextItemView debugInfoItem;
    /**
     * Counts title taps in the current burst; resetClickRunnable sets it back to zero once 2000 ms
     * pass without a tap.
     */
    private int debugClickCount = 0;
    /**
     * Kept so the item callback in showLanguageDialog can dismiss the dialog; it is assigned
     * before any item can be tapped.
     */
    private InputDialog languageDialog;
    private Runnable resetClickRunnable = this::resetClickCount;
    /**
     * Shared by the language and quote-colour requests; logout builds its own loader.
     */
    private UserLoader userLoader = new UserLoader();

    /**
     * Passes no extras; initViews reads every value it shows from the singletons, preferences and
     * global config.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();


    }

    /**
     * Every view field must be found before updateLanguageItem, updateQuoteColorItem,
     * updateQuoteSettingItem and refreshLoginState run, because they write into those views.
     */
    private void initViews() {
        setContentView(R.layout.activity_settings);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        // The right-hand message icon carries the unread dot from MessageCenter and opens the
        // message center; title taps feed the hidden debug toggle in onTitleClick.
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);
        titleBar.getTitleView().setOnClickListener(this::onTitleClick);

        mineInfoItem = findViewById(R.id.mine_info);
        logoutTextView = findViewById(R.id.logout_tv);
        languageItem = findViewById(R.id.language_switch);
        quoteColorItem = findViewById(R.id.quote_color);
        skinItem = findViewById(R.id.skin_setting);


        quoteSettingItem = findViewById(R.id.quote_setting);
        notificationSettingsView = findViewById(R.id.notification_settings);

        // The quote setting row is removed when the classic-quote feature is off; otherwise it
        // keeps its layout visibility.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_CLASSICS_QUOTE)) {
            quoteSettingItem.setVisibility(View.GONE);
        }

        smartSortSwitch = findViewById(R.id.smart_sort_switch);
        smartSortSwitch.setThumbDrawable(ResUtils.getDrawable(R.drawable.selector_setting_switch_thumb));
        smartSortSwitch.setTrackDrawable(ResUtils.getDrawable(R.drawable.selector_setting_switch_track));
        // The saved state is applied before the listener is attached, so loading it does not call
        // onSmartSortChanged and write the same value back.
        smartSortSwitch.setChecked(SingleManager.getOptStockManager().isSortEnabled());
        smartSortSwitch.setOnCheckedChangeListener(SettingsActivity::onSmartSortChanged);

        updateLanguageItem();
        updateQuoteColorItem();
        updateQuoteSettingItem();

        debugInfoItem = findViewById(R.id.debug_info);
        debugInfoItem.setMessage(GlobalConfig.getApkChannel());
        // The debug row shows in debug builds, or in other builds once the title-tap toggle has
        // saved key_debug_info_show as true.
        debugInfoItem.setVisibility(GlobalConfig.isDebugBuild() || SharedPrefsHolder.getPrefs().getBoolean("key_debug_info_show") ? View.VISIBLE : View.GONE);

        refreshLoginState();

        // 皮肤切换
        FeatureConfig strategy = SingleManager.getFeatureStrategy();
        if (strategy.supportsFeature(FeatureType.SETTING_THEME)) {
            skinItem.setVisibility(View.VISIBLE);
        } else {
            skinItem.setVisibility(View.GONE);
        }

        // 是否展示双因子认证
        if (strategy.supportsFeature(FeatureType.SETTING_2FA)) {
            // The SETTING_2FA flag decides whether the notification settings row shows at all;
            // when shown, onClick sends logged-out users through login first.
            notificationSettingsView.setVisibility(View.VISIBLE);
        } else {
            notificationSettingsView.setVisibility(View.GONE);
        }

    }

    /**
     * The stored flag defaults to true unless the version code equals 26; true shows the
     * traditional-quote label, false the standard one. Example: with nothing saved and version
     * code 26, the row shows the standard label.
     */
    private void updateQuoteSettingItem() {
        boolean showQuoteDesc = SharedPrefsHolder.getPrefs().getBoolean("key_user_quote_type", GlobalConfig.getVersionCode() != 26);
        quoteSettingItem.setMessage(showQuoteDesc ? ResUtils.getString(R.string.quote_traditional) : ResUtils.getString(R.string.quote_standard));
    }

    /**
     * Re-reads login state, skin mode and quote type each time the screen returns, since the
     * sub-screens opened from onClick may have changed them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLoginState();
        updateSkinItem();
        updateQuoteSettingItem();
    }

    @Override
    protected void onSkinChanged(boolean isDark) {
        super.onSkinChanged(isDark);

        refreshLoginState();
    }


    /**
     * Logged in, the logout button shows and the account row has no summary. Logged out, the
     * button hides and the row reads the not-login text in the primary colour. The debug row's
     * channel text is refreshed as well; the null check skips that step if the row has not been
     * found yet.
     */
    private void refreshLoginState() {
        if (SingleManager.getUserInfo().isLogin()) {
            logoutTextView.setVisibility(View.VISIBLE);
            mineInfoItem.setMessage("");
            mineInfoItem.setVisibility(View.VISIBLE);

        } else {
            logoutTextView.setVisibility(View.GONE);
            mineInfoItem.setMessageTextColor(ResUtils.getColor(R.color.textColorPrimary));
            mineInfoItem.setMessage(getString(R.string.not_login));

        }
        if (debugInfoItem != null) {
            debugInfoItem.setMessage(GlobalConfig.getApkChannel());
        }
    }


    /**
     * 切换语言
     */
    private void showLanguageDialog() {
        // Returns with no dialog when neither English nor simplified Chinese is enabled, since
        // traditional Chinese would be the only choice; updateLanguageItem hides the row's arrow
        // in the same case.
        FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
        if (!featureStrategy.hasAnyFeature(FeatureType.SETTING_LANG_EN, FeatureType.SETTING_LANG_SIMPLE)) {
            return;
        }
        // items and typeList grow in step, so a dialog position indexes the matching language code
        // (2 traditional, 1 simplified, 3 English). Example: with only English enabled, typeList
        // is [2, 3], and tapping position 1 calls changeLanguage(3).
        ArrayList<CharSequence> items = new ArrayList<>();
        ArrayList<Integer> typeList = new ArrayList<>();
        items.add(getString(R.string.traditional_chinese));
        typeList.add(2);
        FeatureConfig strategy = SingleManager.getFeatureStrategy();
        if (strategy.supportsFeature(FeatureType.SETTING_LANG_SIMPLE)) {
            items.add(getString(R.string.simplified_chinese));
            typeList.add(1);
        }
        if (strategy.supportsFeature(FeatureType.SETTING_LANG_EN)) {
            items.add(getString(R.string.english));
            typeList.add(3);
        }


        CharSequence[] strings = items.toArray(new CharSequence[0]);
        // The adapter reports only the tapped position; the callback maps it to a code, applies
        // it, then dismisses the dialog through the stored field.
        languageDialog = DialogHelper.showAdapterDialogSimple(this, "", new LanguageAdapter2(strings, type -> {
            changeLanguage(typeList.get(type));
            languageDialog.dismiss();
        }), 1, Gravity.CENTER, true);
    }


    /**
     * Lists language names, colouring the current one with the primary text colour and the rest
     * with the default dark colour, and reports taps by position through OnItemSelectListener.
     */
    class LanguageAdapter2 extends RecyclerView.Adapter<LanguageAdapter2.LanguageViewHolder> {
        private CharSequence[] items;
        private OnItemSelectListener listener;

        public LanguageAdapter2(CharSequence[] items, OnItemSelectListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @NonNull
        @Override
        public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new LanguageViewHolder(LayoutInflater.from(SettingsActivity.this).inflate(R.layout.language_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageViewHolder languageViewHolder, int i) {

            // currentLanguageName is set by updateLanguageItem during initViews, so it is non-null
            // before the dialog can open; the match is on the displayed string, not on the code.
            if (currentLanguageName.equals(items[i].toString())) {
                languageViewHolder.titleView.setTextColor(ResUtils.getColor(R.color.textColorPrimary));
            } else {
                languageViewHolder.titleView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            }
            languageViewHolder.titleView.setText(items[i]);
            // The listener gets the position captured when the row was bound.
            languageViewHolder.titleView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(i);
                }
            });
            // The last row hides its divider so the list has no trailing line.
            if (i == items.length - 1) {
                languageViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                languageViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        class LanguageViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private View dividerView;

            public LanguageViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.text_tv);
                dividerView = itemView.findViewById(R.id.divider_view);
            }
        }
    }

    /**
     * Receives the zero-based position of the tapped row from LanguageAdapter2.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }


    /**
     * 更新当前语言
     *
     * @param type 2:繁体 1:简体 3:英文
     */
    private void changeLanguage(int type) {
        // Nothing happens when the chosen code equals the environment type, which uses the same
        // 1/2/3 codes read in updateLanguageItem. Any code other than 1 or 2 becomes en_US.
        if (type != GlobalConfig.getEnvironmentType()) {
            String language;
            if (type == 1) {
                language = "zh_CN";
            } else if (type == 2) {
                language = "zh_HK";
            } else {
                language = "en_US";
            }
            // For a logged-in user the choice is saved on the server first; if the response fails,
            // its message shows as an error toast and nothing changes locally.
            if (SingleManager.getUserInfo().isLogin()) {
                UserConfigRequest userConfigRequest = new UserConfigRequest();
                userConfigRequest.setLanguageHk(type);
                userLoader.modifyUserConfig(userConfigRequest).compose(bindToLifecycle()).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<Object>>() {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // After a successful save the locale is set, the code is stored in
                            // user info and through LocaleUtil, a RecreateEvent tells listeners to
                            // rebuild in the new language, and this screen closes.
                            LanguageManager.getInstance(getApplicationContext()).setLanguage(language);
                            SingleManager.getUserInfo().setLanguageHk(type);
                            LocaleUtil.saveLanguage(SettingsActivity.this, type);
                            SingleManager.getRxBus().post(new RecreateEvent(type));
                            SettingsActivity.this.finish();
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }
                });
            } else {
                // A logged-out user gets the same local steps at once, with no request.
                LanguageManager.getInstance(getApplicationContext()).setLanguage(language);
                SingleManager.getUserInfo().setLanguageHk(type);
                LocaleUtil.saveLanguage(SettingsActivity.this, type);
                finish();
                SingleManager.getRxBus().post(new RecreateEvent(type));
            }
        }

    }

    /**
     * Maps the environment type to a locale tag and then to a display name; unknown codes fall
     * back to traditional Chinese in both steps. Example: type 1 gives zh_CN, so the row and
     * currentLanguageName get the simplified Chinese string.
     */
    private void updateLanguageItem() {
        int envType = GlobalConfig.getEnvironmentType();
        String language;
        if (envType == 2) {
            language = "zh_HK";
        } else if (envType == 1) {
            language = "zh_CN";
        } else if (envType == 3) {
            language = "en_US";
        } else {
            language = "zh_HK";
        }

        if ("zh_HK".equals(language)) {
            languageItem.setMessage(getString(R.string.traditional_chinese));
            currentLanguageName = getString(R.string.traditional_chinese);
        } else if ("zh_CN".equals(language)) {
            languageItem.setMessage(getString(R.string.simplified_chinese));
            currentLanguageName = getString(R.string.simplified_chinese);
        } else if ("en_US".equals(language)) {
            languageItem.setMessage(getString(R.string.english));
            currentLanguageName = getString(R.string.english);
        } else {
            languageItem.setMessage(getString(R.string.traditional_chinese));
            currentLanguageName = getString(R.string.traditional_chinese);
        }


        boolean showLanguageRightIcon = SingleManager.getFeatureStrategy().hasAnyFeature(FeatureType.SETTING_LANG_EN, FeatureType.SETTING_LANG_SIMPLE);
        languageItem.getRightIcon().setVisibility(showLanguageRightIcon ? View.VISIBLE : View.GONE);

    }

    /**
     * Code 1 shows red for rise and green for fall; every other value shows green for rise. The
     * icon gets explicit 16 by 20 dp bounds because setCompoundDrawables draws a drawable at the
     * bounds already set on it.
     */
    private void updateQuoteColorItem() {
        int drawableId;
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            drawableId = R.drawable.ic_red_green;
            quoteColorItem.setMessage(getString(R.string.red_rise_and_fall_green));
        } else {
            drawableId = R.drawable.ic_green_red;
            quoteColorItem.setMessage(getString(R.string.green_rise_and_fall_red));
        }
        Drawable drawable = getDrawable(drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, UIUtil.dpToPx(16.0F),
                    UIUtil.dpToPx(20.0F));
        }
        quoteColorItem.getMessageTv().setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Handles row clicks by view id; ids not listed fall to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_info:
                if (SingleManager.getUserInfo().isLogin()) {
                    UserInfoActivity.start(this);

                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.language_switch:
                showLanguageDialog();
                break;
            case R.id.quote_setting:
                QuoteSettingActivity.start(this);
                break;
            case R.id.skin_setting:
                SkinSettingActivity.start(this);
                break;
            case R.id.quote_color:
                showQuoteColorDialog();
                break;
            case R.id.clear_cache:
                showClearCacheDialog();
                break;
            case R.id.logout_tv:
                // Logout runs only from the confirm button; cancel has no action.
                DialogHelper.showTwoButtonDialog(this, "", getString(R.string.exit), getString(R.string.confirm), this::onLogoutConfirmed,
                        getString(R.string.cancel), null, true);
                break;
            case R.id.debug_info:
                startActivity(new Intent(this, DebugActivity.class));
                break;
            // Notification settings need a login: a logged-out user goes to LoginActivity, and the
            // settings screen opens only if it returns RESULT_OK and the user is then logged in.
            // The message_settings case below works the same way.
            case R.id.notification_settings:
                if (SingleManager.getUserInfo().isLogin()) {
                    MessageSettingsActivity.start(this);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), new ActivityResultListener<BaseActivity>() {
                        @Override
                        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                if (SingleManager.getUserInfo().isLogin()) {
                                    MessageSettingsActivity.start(SettingsActivity.this);
                                }
                            }
                        }
                    });
                }
                break;

            case R.id.message_settings:
                if (SingleManager.getUserInfo().isLogin()) {
                    MessageSettingActivity.start(this);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), new ActivityResultListener<BaseActivity>() {
                        @Override
                        public void onActivityResult(BaseActivity requestActivity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                if (SingleManager.getUserInfo().isLogin()) {
                                    MessageSettingActivity.start(SettingsActivity.this);
                                }
                            }
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * Skin mode 2 shows the follow-system label, 1 the night label, and any other stored value the
     * white skin label.
     */
    private void updateSkinItem() {
        int skinMode = SharedPrefsHolder.getPrefs().getInt("key_skin_mode");
        if (skinMode == 2) {
            skinItem.setMessage(ResUtils.getString(R.string.follow_system));
        } else if (skinMode == 1) {
            skinItem.setMessage(ResUtils.getString(R.string.night_skin));

        } else {
            skinItem.setMessage(ResUtils.getString(R.string.white_skin));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
    }

    /**
     * The options are ordered so their index equals the line-colour code, 0 for green-rise and 1
     * for red-rise; the row's current text preselects the matching choice.
     */
    private void showQuoteColorDialog() {

        DialogHelper.showChoiceDialog(this, new CharSequence[]{getString(R.string.green_rise_and_fall_red), getString(R.string.red_rise_and_fall_green)}, quoteColorItem.getMessageTv().getText(), true, Gravity.CENTER, 0, this::applyQuoteColor);
    }

    /**
     * Tapping the colour already in use returns at once. Logged-out users get the change and a
     * UserAgentChangeEvent immediately; logged-in users get them only after the server accepts.
     * Example: with code 0, tapping position 1 sends 1, and on success the row shows the red-rise
     * label.
     */
    private void applyQuoteColor(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == SingleManager.getUserInfo().getLineColorHk()) {
            return;
        }
        if (!SingleManager.getUserInfo().isLogin()) {
            SingleManager.getUserInfo().setLineColorHk(position);
            updateQuoteColorItem();
            SingleManager.getRxBus().post(new UserAgentChangeEvent(SingleManager.getUserInfo().getLineColorHk()));
            return;
        }
        UserConfigRequest userConfigRequest = new UserConfigRequest();
        userConfigRequest.setLineColorHk(position);
        userLoader.modifyUserConfig(userConfigRequest).compose(bindToLifecycle()).compose(new TipTransformer<>(this)).subscribe(new NextObserver<BaseResponse<Object>>() {

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    SingleManager.getUserInfo().setLineColorHk(position);
                    updateQuoteColorItem();
                    SingleManager.getRxBus().post(new UserAgentChangeEvent(SingleManager.getUserInfo().getLineColorHk()));
                } else {
                    DialogHelper.showErrorToastNow(response.getMsg());
                }
            }
        });
    }

    /**
     * Static because it writes only to the shared stock manager, not to this activity.
     */
    private static void onSmartSortChanged(CompoundButton buttonView, boolean isChecked) {
        SingleManager.getOptStockManager().setSortFlag(isChecked);
    }

    private void showClearCacheDialog() {

        DialogHelper.showMessageDialog(this, getString(R.string.clear_cache_confirm), getString(R.string.ok), this::onClearCacheConfirmed, getString(R.string.cancel), null);
    }

    private void onClearCacheConfirmed() {
        clearCache();
    }

    /**
     * Runs on the shared thread pool so rebuilding the directories stays off the main thread; each
     * listed directory is recreated through FileUtil before the success toast.
     */
    private void clearCache() {
        SingleManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ImageLoadUtil.preload(SettingsActivity.this);
                FileUtil.recreateDirectory(UpgradeManager.getUpdateDirPath());
                FileUtil.recreateDirectory(GlobalConfig.downloadsDir);
                FileUtil.recreateDirectory(GlobalConfig.appDir + "settle/");
                FileUtil.recreateDirectory(GlobalConfig.cameraDir);
                FileUtil.recreateDirectory(WeltemexPaths.webappDir);
                DialogHelper.showSuccessToast(R.string.clear_cache_success);

            }
        });
    }

    /**
     * Whether the request succeeds or fails, local user info is cleared and the login rows are
     * redrawn; only success also resets LoginVerifier.
     */
    private void logout() {
        new UserLoader().logout().compose(new TipTransformer<>(this, getString(R.string.logouting)))
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        SingleManager.getUserInfo().clearUserInfo();
                        refreshLoginState();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> responseDataBaseResponse) {
                        SingleManager.getUserInfo().clearUserInfo();
                        LoginVerifier.Companion.reset();
                        refreshLoginState();
                    }
                });
    }

    // 2 秒内连续点击标题 10 次切换调试信息的显示
    private void onTitleClick(View view) {

        // Debug builds skip counting, since the debug row is always shown there.
        if (GlobalConfig.isDebugBuild()) {
            return;
        }
        debugClickCount++;
        // Each tap cancels the pending reset and schedules a new one 2000 ms later, so the limit
        // is on the gap between taps, not on the whole burst.
        SingleManager.getHandlerTools().removeMainCallbacks(resetClickRunnable);
        SingleManager.getHandlerTools().postMainDelayed(resetClickRunnable, 2000L);
        // The row toggles only when the count reaches exactly 10; later taps in the same burst
        // count past 10 without toggling until a 2000 ms pause resets the count. The new
        // visibility is saved so initViews restores it next time.
        if (debugClickCount == 10) {
            debugInfoItem.setVisibility(debugInfoItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            SharedPrefsHolder.getPrefs().putBoolean("key_debug_info_show", debugInfoItem.getVisibility() == View.VISIBLE);
        }
    }

    private void resetClickCount() {
        debugClickCount = 0;
    }


    private void onMessageClick(View view) {
        MessageCenterActivity.openMessageCenter(this);

    }

    /**
     * Guest login is requested right after the logout request is sent, without waiting for its
     * response.
     */
    private void onLogoutConfirmed() {
        logout();
        LoginUtils.guestLoginIfNeeded();
    }
}
