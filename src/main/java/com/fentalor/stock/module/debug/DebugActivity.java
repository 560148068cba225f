/*
 * Debug settings screen that shows build, environment, user and language info and exposes toggles
 * for developer options. onCreate finds each row and attaches a static listener to each switch,
 * which writes the new state straight to SettingsCache, the SharedPrefsHolder prefs or
 * GlobalConfig. onResume calls refreshSettings, which reads those same stores back into the
 * switches, so the stored values decide what is shown each time the screen returns. onClick
 * dispatches row taps by view id to info dialogs, the environment switcher, a crash test, a
 * language reset or other debug screens.
 */
package com.fentalor.stock.module.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.CommonNextItemSwitchView;
import com.fentalor.stock.views.CommonNextItemView;
import com.tencent.bugly.crashreport.CrashReport;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.EnvManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserInfo;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;

import vnh.LanguagePrefs;

import pco.LanguageManager;

import app.ui.util.DialogHelper;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import util.NetworkUtils;
import app.util2.SharedPrefsHolder;

public class DebugActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        versionItem = findViewById(R.id.version_info);
        connectEnvItem = findViewById(R.id.connect_env);
        userIdItem = findViewById(R.id.user_id);
        clearLanguageItem = findViewById(R.id.clear_language);
        // Shows the current language type as the row message; it is set once here and not updated
        // on resume.
        clearLanguageItem.setMessage(LanguagePrefs.getLanguageType());
        googleApiItem = findViewById(R.id.google_api);
        infoAlgorithmSwitch = findViewById(R.id.info_show_algrorithm_switch);
        // Every switch listener is a static method reference, so the handlers touch only storage,
        // GlobalConfig or QuoteManager and never this activity's views.
        infoAlgorithmSwitch.setSwitchCheckedListener(DebugActivity::onAlgorithmChanged);
        tcpToastSwitch = findViewById(R.id.tcp_connecting_toast_switch);
        tcpToastSwitch.setSwitchCheckedListener(DebugActivity::onTcpToastChanged);
        captchaSwitch = findViewById(R.id.captcha_switch);
        captchaSwitch.setSwitchCheckedListener(DebugActivity::onCaptchaChanged);
        logSwitch = findViewById(R.id.log_switch);
        logSwitch.setSwitchCheckedListener(DebugActivity::onLogChanged);
        weltemexSwitch = findViewById(R.id.weltemex_switch);
        weltemexSwitch.setSwitchCheckedListener(DebugActivity::onWeltemexChanged);
        globalSettingSwitch = findViewById(R.id.global_setting_switch);
        globalSettingSwitch.setSwitchCheckedListener(DebugActivity::onGlobalSettingChanged);
        leakCanarySwitch = findViewById(R.id.leak_canary_switch);
        // The row is hidden in release builds, but refreshSettings still reads key_leak_canary
        // into it.
        if (GlobalConfig.isReleaseBuild()) {
            leakCanarySwitch.setVisibility(View.GONE);
        }
        leakCanarySwitch.setSwitchCheckedListener(DebugActivity::onLeakCanaryChanged);
        quoteSwitch = findViewById(R.id.quote_switch);
        quoteSwitch.setSwitchCheckedListener(DebugActivity::onQuoteMergeChanged);

        proxySwitch = findViewById(R.id.proxy_switch);
        // Unlike the other switches, the proxy state is read only here and not in refreshSettings.
        // With nothing stored, it defaults to on in debug builds and off otherwise.
        proxySwitch.setSwitchChecked(SharedPrefsHolder.getPrefs().getBoolean("KEY_PROXY", GlobalConfig.isDebugBuild()));
        proxySwitch.setSwitchCheckedListener(DebugActivity::onProxyChanged);

        // The feature config entry is hidden in release builds and also when the environment name
        // is uat.
        if (GlobalConfig.isReleaseBuild() || "uat".equals(EnvManager.getEnvName())) {
            findViewById(R.id.feature_config).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSettings();
    }

    private void refreshSettings() {
        // Rereads every displayed value on each resume, so changes made on other screens show when
        // the user returns.
        versionItem.setMessage(getAppVersion(this));
        userIdItem.setMessage(String.valueOf(SingleManager.getUserInfo().getXUid()));
        connectEnvItem.setMessage(EnvManager.getEnvDescription());
        googleApiItem.setMessage(String.valueOf(isGoogleApiSupported()));

        infoAlgorithmSwitch.setSwitchChecked(SettingsCache.getSettings().getBoolean("key_information_show_algrorithm_switch"));
        tcpToastSwitch.setSwitchChecked(SettingsCache.getSettings().getBoolean("key_tcp_connecting_toast_switch"));
        // Captcha and leak canary default to true when nothing is stored; the other keys use the
        // storage's own default.
        captchaSwitch.setSwitchChecked(SettingsCache.getSettings().getBoolean("key_fill_captcha", true));
        logSwitch.setSwitchChecked(GlobalConfig.isLogOpen());
        weltemexSwitch.setSwitchChecked(GlobalConfig.isWeltemexOpen());
        globalSettingSwitch.setSwitchChecked(SharedPrefsHolder.getPrefs().getBoolean("key_global_setting_open"));
        leakCanarySwitch.setSwitchChecked(SettingsCache.getSettings().getBoolean("key_leak_canary", true));
        quoteSwitch.setSwitchChecked(SettingsCache.getSettings().getBoolean("key_quote_merge"));
        // Pushes the stored merge flag to QuoteManager on every resume, not only when the switch
        // is toggled.
        QuoteManager.mergeQuoteIgnoreTime(quoteSwitch.isSwitchChecked());
    }

    private static void onAlgorithmChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCache.getSettings().putBoolean("key_information_show_algrorithm_switch", isChecked);
    }

    private static void onTcpToastChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCache.getSettings().putBoolean("key_tcp_connecting_toast_switch", isChecked);
    }

    private static void onCaptchaChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCache.getSettings().putBoolean("key_fill_captcha", isChecked);
    }

    private static void onLogChanged(CompoundButton buttonView, boolean isChecked) {
        GlobalConfig.setLogOpen(isChecked);
    }

    private static void onWeltemexChanged(CompoundButton buttonView, boolean isChecked) {
        GlobalConfig.setWeltemexOpen(isChecked);
    }

    private static void onGlobalSettingChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefsHolder.getPrefs().putBoolean("key_global_setting_open", isChecked);
    }

    private static void onLeakCanaryChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCache.getSettings().putBoolean("key_leak_canary", isChecked);
    }

    /**
     * Besides saving the flag, this handler pushes it to QuoteManager at once, so the change takes
     * effect without waiting for refreshSettings.
     */
    private static void onQuoteMergeChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsCache.getSettings().putBoolean("key_quote_merge", isChecked);
        QuoteManager.mergeQuoteIgnoreTime(isChecked);
    }

    private static void onProxyChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefsHolder.getPrefs().putBoolean("KEY_PROXY", isChecked);
    }


    /**
     * Builds the version label from AppUtils.getAppChannel. Debug builds append .243, so a value
     * of abc shows as abc.243; other builds show the value unchanged. If the code inside the try
     * throws, the exception is logged and an empty string is returned.
     */
    public static String getAppVersion(Context context) {
        String version = AppUtils.getAppChannel(context);
        try {
            if (GlobalConfig.isDebugBuild()) {
                return version + ".243";
            } else {
                return version;
            }
        } catch (Exception e) {
            AppLogger.logException("DebugActivity", e);
            return "";
        }
    }

    /**
     * Dispatches a tap by the clicked view's id; ids not listed here do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.version_info:
                String versionInfo = "当前版本:" + getAppVersion(this)
                        + "\nVersionCode:" + AppUtils2.formatLong(AppUtils.getAppType(this))
                        + "\n编译模式:" + GlobalConfig.getBuildMode()
                        + "\n编译时间:" + GlobalConfig.getBuildTime()
                        + "\n安装渠道:" + GlobalConfig.getChannel()
                        + "\napk渠道:" + GlobalConfig.getApkChannel()
                        + "\nJekins构建编号:" + "243"
                        + "\n代码分支:" + "release-2.2.5";
                DialogHelper.showConfirmTextDialog(this, "版本信息", versionInfo, null, 19);
                break;

            case R.id.connect_env:
                // The carrier and APN lines are added only when the device is not on Wi-Fi. The
                // quote/info, trade and H5 base URLs follow them.
                String msg = "当前环境:" + EnvManager.getEnvDescription()
                        //运行商、接入点
                        + (NetworkUtils.isWifiConnected(this) ? "" : "\n运营商:" + NetworkUtils.getCarrierName(this) + "\n接入点(APN):" + NetworkUtils.getApnName(this))
                        + "\n\n域名地址"
                        + "\n行情资讯:" + UrlUtils.getQuoteInfoCenterUrl()
                        + "\n交易中心:" + UrlUtils.getTradeCenterUrl()
                        + "\nH5页面:" + UrlUtils.getMainUrl();
                // In release builds the positive button reads as a plain confirm.
                // showEnvSwitchDialog also returns early in release builds, so there the button
                // only closes the dialog.
                String okText = GlobalConfig.isReleaseBuild() ? "确定" : "切换环境";
                DialogHelper.dialog(this, "连接环境信息", msg, okText, ()->showEnvSwitchDialog(), "取消", null, 0, true, 19);
                break;
            case R.id.user_id:
                UserInfo userInfo = SingleManager.getUserInfo();
                String userMsg = "用户类型: " + (userInfo.isLogin() ? "登录用户" : "游客")
                        + "\n用户ID: " + userInfo.getXUid()
                        + "\nTOKEN: " + userInfo.getToken();
                // The positive button copies to the clipboard the same text the dialog shows.
                DialogHelper.dialog(this, "用户信息", userMsg, "复制用户信息", ()->copyUserInfo(userMsg), "取消", null, 0, true, 19);
                break;
            case R.id.bugly_test:
                // Calls Bugly's test Java crash, which brings the app down through the
                // crash-report path.
                CrashReport.testJavaCrash();
                break;
            case R.id.clear_language:
                // Asks for confirmation first, because the reset finishes by exiting the process.
                DialogHelper.showMessageDialog(this, "确认清除本地多语言，需要重启应用？",
                        getString(R.string.ok),
                        DebugActivity::clearCacheAndExit,
                        getString(R.string.cancel), null);
                break;
            case R.id.google_api:
                // isGoogleApiSupported returns false, so this branch always shows the unsupported
                // message.
                if (isGoogleApiSupported()) {
                    DialogHelper.showErrorToast("该手机支持 google api");
                } else {
                    DialogHelper.showErrorToast("该手机不支持 google api");
                }
                break;
            case R.id.h5_test:
                startActivity(new Intent(this, WebTestActivity.class));
                break;
            case R.id.feature_config:
                startActivity(new Intent(this, FeatureSettingTestActivity.class));
                break;
        }
    }

    /**
     * Reloads the language data through LanguageManager, then ends the process with
     * System.exit(0), so the app must be relaunched.
     */
    private static void clearCacheAndExit() {
        LanguageManager.requireInstance().reload();
        System.exit(0);
        DialogHelper.showSuccessToast(R.string.clear_cache_success);
    }

    private void copyUserInfo(String userMsg) {
        // Puts the text on the clipboard as a plain-text clip with no label, replacing the current
        // clip.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, userMsg));
        DialogHelper.showErrorToast("已复制用户信息到剪贴板");
    }


    private void showEnvSwitchDialog() {
        if (GlobalConfig.isReleaseBuild()) {
            return;
        }
        // Offers sit and uat in that order; onEnvSelected maps the chosen index back to these
        // names.
        String[] items = new String[]{EnvManager.describeEnv("sit"), EnvManager.describeEnv("uat")};
        DialogHelper.showSimpleChoiceDialog(this, "切换环境", items,
                (iDialog, view, i, s) -> this.onEnvSelected(iDialog, view, i, s));
    }

    /**
     * Index 0 selects sit and index 1 selects uat, matching the order in showEnvSwitchDialog; any
     * other index returns before the logout. After a switch, the user is logged out and the row
     * shows the selected label.
     */
    private void onEnvSelected(MaterialDialog materialDialog, View view, int i, CharSequence s) {
        switch (i) {
            case 0:
                EnvManager.setEnv("sit");
                break;
            case 1:
                EnvManager.setEnv("uat");
                break;
            default:
                return;
        }
        //切换环境，退出登陆
        LoginUtils.logout();
        // Shows the chosen label directly rather than rereading EnvManager; refreshSettings reads
        // it again on the next resume.
        connectEnvItem.setMessage(s.toString());
    }

    /**
     * Returns a constant false, which both the google_api row and its toast report.
     */
    public boolean isGoogleApiSupported() {
        return false;
    }

    /**
     * Info rows; onCreate and refreshSettings fill in their message text.
     */
    private CommonNextItemView versionItem;
    private CommonNextItemView connectEnvItem;
    private CommonNextItemView userIdItem;
    private CommonNextItemView googleApiItem;
    private CommonNextItemView clearLanguageItem;

    private CommonNextItemSwitchView infoAlgorithmSwitch;//info相关算法开关
    private CommonNextItemSwitchView tcpToastSwitch;//tcp连接中的Toast显示开关
    private CommonNextItemSwitchView captchaSwitch;//验证码开关
    /**
     * For the switches below without an inline comment, log and weltemex map to GlobalConfig,
     * global setting and proxy map to the SharedPrefsHolder prefs, and leak canary and quote merge
     * map to SettingsCache.
     */
    private CommonNextItemSwitchView logSwitch;
    private CommonNextItemSwitchView weltemexSwitch;
    private CommonNextItemSwitchView globalSettingSwitch;
    private CommonNextItemSwitchView leakCanarySwitch;
    private CommonNextItemSwitchView proxySwitch;
    private CommonNextItemSwitchView quoteSwitch;
}
