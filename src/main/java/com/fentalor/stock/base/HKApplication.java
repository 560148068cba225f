/*
 * Application class that wires up app-wide services at startup. A static block installs the hook
 * that registers the feature strategy. onCreate runs the base setup and then, in the main process
 * only, clears user info when the login step is not 0, installs refresh header and footer
 * defaults, applies the language choice and sets drawing and quote config. Lifecycle callbacks are
 * registered in every process. initSdk follows the base SDK setup with quote data, guest login,
 * crash reporting and a global RxJava error handler, with shared state kept in SingleManager and
 * GlobalConfig.
 */
package com.fentalor.stock.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.system.ErrnoException;
import android.text.TextUtils;

import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.module.debug.DebugActivity;
import com.fentalor.stock.module.quote.view.drawLine.DrawLineColors;
import com.fentalor.stock.module.user.LoginVerifier;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.RecentKeyCache;
import com.fentalor.stock.views.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.network.util.ConfigManager;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.misavex.GotoIntentResolver;

import java.net.ConnectException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import pco.LanguageManager;

import app.tabs.TabViewFactory;

import lantedor.DrawEnv;

import app.common.DialogBridge;
import app.common.QuoteRefresher;
import app.common.TypeCodeProvider;

import kotlin.Unit;

import vjn.ViewFactoryRegistry;

import vnh.LanguagePrefs;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import quote.config.FeatureStrategy;
import app.feature.FeatureConfig;
import app.feature.FeatureType;

import app.util2.AppUtils;
import app.util2.CountryAreaUtil;
import app.util2.LanguageSettings;
import app.util2.LocaleUtil;
import app.util2.PermissionDeniedException;

import quote.config.GreyQuoteConfig;

import smartlayout.RefreshContent;
import smartlayout.RefreshFooter;
import smartlayout.RefreshHeader;

import zmb.ContainerViewFactory;
import zmb.CoreViewFactory;
import zmb.LayoutViewFactory;
import zmb.WidgetViewFactory;

import app.quote.optional.OptStockManager;

public class HKApplication extends BaseApplication {

    static {
        // Set at class load, so the hook is in place before onCreate or any other code in this
        // class runs; the hook stores a new FeatureStrategy in SingleManager.
        SingleManager.initAction = HKApplication::createFeatureStrategy;
    }

    /**
     * Default footer for SmartRefreshLayout, with its title text size set to 20.
     */
    private static RefreshFooter createFooter(Context context, RefreshContent content) {
        return new ClassicsFooter(context).setTextSizeTitle(20);
    }

    /**
     * For a user who is not logged in, copies the environment language type into the user info; a
     * null user info is skipped.
     */
    private void syncLanguageSetting() {
        UserInfo userInfo = SingleManager.getUserInfo();
        if (userInfo != null && !userInfo.isLogin()) {
            userInfo.setLanguageHk(GlobalConfig.getEnvironmentType());
        }
    }

    /**
     * Picks a language code and a numeric type, then applies them only when the code differs from
     * the stored one. The switch below maps zh_CN to 1, en_US to 3 and anything else to 2.
     */
    private void initLanguageAndPlugins() {
        LanguageManager.getInstance(this);
        ViewFactoryRegistry.init(this)
                .attach(this)
                .addFactory(new CoreViewFactory())
                .addFactory(new WidgetViewFactory())
                .addFactory(new LayoutViewFactory())
                .addFactory(new ContainerViewFactory())
                .addFactory(new TabViewFactory())
                .apply();

        FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
        // 是否支持 en语言
        boolean supportEn = featureStrategy.supportsFeature(FeatureType.SETTING_LANG_EN);
        // 是否支持 简体中文
        boolean supportSimp = featureStrategy.supportsFeature(FeatureType.SETTING_LANG_SIMPLE);
        // 是否是跟随系统的语言
        boolean isFollowSystem = LanguageSettings.requireInstance().isAutoLang();

        // Saved type for the non-following branch: a saved 3 becomes en_US only while English is
        // supported, and a saved 1 becomes zh_CN only while simplified Chinese is. Anything else
        // falls back to 2 with zh_HK; for example, 3 with English switched off gives 2.
        int lang = GlobalConfig.getEnvironmentType();
        String langCode = "zh_HK";
        // 是跟随系统的语言
        if (isFollowSystem) {
            // 关闭语言跟随设置
            LanguageSettings.requireInstance().setAutoLang(false);
            langCode = SingleManager.getFeatureStrategy().getUrl();
            // Example for the following branch: a code of "en_US" gives type 3, while any code
            // other than zh_CN or en_US gives type 2 and keeps that code.
            switch (langCode) {
                case "zh_CN":
                    lang = 1;
                    break;
                case "en_US":
                    lang = 3;
                    break;
                case "zh_HK":
                default:
                    lang = 2;
                    break;
            }
        } else {
            // 未跟随系统的语言
            if (lang == 3 && supportEn) {
                // 之前是 en 并且现在还是支持的
                langCode = "en_US";
            } else if (lang == 1 && supportSimp) {
                // 之前是简体且现在也支持
                langCode = "zh_CN";
            } else {
                // 全都不满足使用默认的配置
                lang = 2;
            }
        }
        // Writes happen only on change, so a matching stored code causes none. On a change, the
        // language manager, the user info and the saved locale all receive the same pair.
        if (!TextUtils.equals(langCode, LanguagePrefs.getLanguageType())) {
            LanguageManager.requireInstance().setLanguage(langCode);
            SingleManager.getUserInfo().setLanguageHk(lang);
            LocaleUtil.saveLanguage(this, lang);
        }
    }

    private void initQuoteConfig() {
        DrawEnv.builder.getInstance().init(this);
        DrawEnv.builder.getInstance().setConfig(new DrawLineColors());
    }

    /**
     * These are process-wide defaults read by each SmartRefreshLayout created afterwards, which is
     * why onCreate installs them before any screen inflates one.
     */
    private void setupRefreshLayouts() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, content) -> createHeader(context, content));

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, content) -> createFooter(context, content));
    }

    /**
     * After the base registration, puts the app's implementations of the shared helpers into
     * SingleManager so code that asks it for them gets these instances.
     */
    @Override
    public void registerSignatureListener() {
        super.registerSignatureListener();
        SingleManager.putSingle(new OptStockManager());
        SingleManager.putMisaVexTools(new GotoIntentResolver());
        SingleManager.putSingle(new QuoteRefresher());
        SingleManager.putTipTools(new DialogBridge());
        SingleManager.putSingle(new RecentKeyCache());
        SingleManager.putBuildConfigTools(new TypeCodeProvider());
    }

    private void prepareEnv() {

    }

    /**
     * Any Throwable during setup is caught and logged, so a crash-reporter failure does not stop
     * initSdk; the elapsed time is logged either way.
     */
    private void initBugly() {

        long start = System.currentTimeMillis();
        try {
            Context context = getApplicationContext();
            //获取当前包名
            String packageName = context.getPackageName();
            //获取当前进程名
            String processName;
            // Application.getProcessName exists from API 28; older versions use the helper
            // instead.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                processName = AppUtils.getCurrentProcessName(BaseApplication.getInstance());
            }
            //设置是否为上报进程
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Reports upload only from the process whose name equals the package name, or when the
            // name is unknown; for example, a process named "<package>:push" does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));

            String deviceId = AppUtils.getDeviceId(this);
            strategy.setDeviceID(deviceId);

            //初始化Bugly
            if(GlobalConfig.isReleaseBuild()){
                // Release builds pass the debug flag as false and mark the device as not for
                // development; other builds do the opposite.
                CrashReport.initCrashReport(context, "BUGLY_RELEASE_APP_ID", false,strategy);
                CrashReport.setIsDevelopmentDevice(this, false);
            }else{
                CrashReport.initCrashReport(context, "BUGLY_DEBUG_APP_ID", true, strategy);
                CrashReport.setIsDevelopmentDevice(this, true);
            }


            CrashReport.setAppChannel(this, GlobalConfig.getChannel());
            if (GlobalConfig.isDebugBuild()){
                CrashReport.setAppVersion(this, DebugActivity.getAppVersion(this));
            }

            if (AppUtils.isMainProcess(this)) {
                CrashReport.setUserId(this, String.valueOf(SingleManager.getUserInfo().getXUid()));
            }


        } catch (Throwable thr) {
            AppLogger.logErrorWithTrace("HKApplication", "Bugly init failed", thr);
        }

        AppLogger.logInfo("HKApplication", "init bugly time--->" + (System.currentTimeMillis() - start) + "ms");
    }

    /**
     * Socket, timeout, connect, TLS handshake, certificate path, errno, not-connected and
     * permission failures all count as network errors for handleRxError.
     */
    private boolean isNetworkError(Throwable exception) {
        return exception instanceof SocketTimeoutException
                || exception instanceof SocketException
                || exception instanceof NetworkNotConnectedException
                || exception instanceof PermissionDeniedException
                || exception instanceof CertPathValidatorException
                || exception instanceof ErrnoException
                || exception instanceof SSLHandshakeException
                || exception instanceof ConnectException;
    }

    /**
     * Global RxJava error handler: every error is logged, but only one whose cause exists and is
     * not a network error goes to the crash reporter. For example, a wrapper around a
     * SocketTimeoutException is only logged, and so is an error with no cause. The throws clause
     * matches the signature of RxJava's Consumer.
     */
    private void handleRxError(Throwable throwable) throws Throwable {
        AppLogger.logErrorWithTrace("RxJava", "RxJava Error", throwable);
        if (throwable.getCause() != null && !isNetworkError(throwable.getCause())) {
            CrashReport.postCatchedException(throwable);
        }
    }


    private static Unit createFeatureStrategy() {
        SingleManager.putFeatureStrategy(new FeatureStrategy());
        return null;
    }

    @Override
    public void onCreate() {
        prepareEnv();
        super.onCreate();
        // Main-process-only setup; other processes get just the base setup and the lifecycle
        // callbacks below.
        if (AppUtils.isMainProcess(this)) {
            AppLogger.logInfo("HKApplication", "SampleHKApplication init " + AppUtils.getCurrentProcessName(this));
            // A nonzero login step at launch clears the stored user info before
            // syncLanguageSetting reads it.
            if (LoginVerifier.Companion.getCurrentStep() != 0) {
                SingleManager.getUserInfo().clearUserInfo();
            }
            // Refresh defaults go first so they exist before any layout is built, and language
            // setup runs before syncLanguageSetting.
            setupRefreshLayouts();
            initLanguageAndPlugins();
            AppLogger.logInfo("HKApplication", "channel:"+GlobalConfig.getChannel());
            AppLogger.logInfo("HKApplication", "buildModel:"+GlobalConfig.getBuildMode());
            syncLanguageSetting();
            initQuoteConfig();
            ConfigManager.getsInstance().setConfig(new GreyQuoteConfig());
        }

        // Registered outside the main-process check, so it applies in every process.
        registerActivityLifecycleCallbacks(SecureManager.INSTANCE);
    }

    @Override
    public void initSdk() {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo("HKApplication", "initSDK start processName:" + AppUtils.getCurrentProcessName(this));
        super.initSdk();

        AppLogger.logInfo("HKApplication", "initSDK super time--->" + (System.currentTimeMillis() - startTime) + "ms");

        QuoteModelHelper.init();

        LoginUtils.guestLoginIfNeeded();
        LoginUtils.cachePublicIp();
        CountryAreaUtil.refreshCountryArea();
        initBugly();
        // Installed last, so RxJava errors raised before this line do not reach handleRxError.
        RxJavaPlugins.setErrorHandler(this::handleRxError);
        AppLogger.logInfo("HKApplication", "initSDK time--->" + (System.currentTimeMillis() - startTime) + "ms");
    }

    @Override
    public int getAppChannel() {
        return 1000000;
    }

    @Override
    public String getAppKey() {
        return "1.0.0";
    }

    private static RefreshHeader createHeader(Context context, RefreshContent content) {
        return new RefreshHeaderView(context);
    }
}
