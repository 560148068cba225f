/*
 * Hosts the main screen: a bottom RadioGroup of tabs, each mapped to an index 0–5, a
 * FragmentManager tag and a lazily created fragment inside R.id.content. A tab tap goes through
 * onBottomTabChecked to showTabPage. Programmatic switches through switchTab check the matching
 * button with the listener detached, so showTabPage runs only once. onCreate drops saved fragment
 * state, restores only the tab index, routes the launch intent and subscribes to bus events. A
 * user-state event replaces the trade tab's fragment when it no longer matches the login and
 * account state. The static instanceCount lets SchemeActivity tell whether this screen is alive.
 */
package com.fentalor.stock.enter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quote.calc.BrokerManager;
import app.ui.util.DialogHelper;
import model.secutype.AppEvent;
import model.secutype.RecreateEvent;
import app.feature.FeatureType;
import com.trello.rxlifecycle4.android.ActivityEvent;
import app.listener.NetStateListener;
import app.message.MessageCenter;
import app.misavex.GotoIntentResolver;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.common.SchemeRouter;
import app.update.DefaultUpdateHandler;
import app.update.UpdateHelper;
import app.update.UpdateState;
import app.update.UpgradeManager;
import app.util2.AppUtils;
import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;
import app.util2.ValueUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.information.fragment.NewsInformationFragment;
import com.fentalor.stock.module.quote.market.MarketContainerFragment;
import com.fentalor.stock.module.quote.optional.OptStockContainerFragment;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.BrokerReleaseListResponse;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.CurrencyEnumResp;
import com.fentalor.stock.module.trade.hold.AssetContainerFragment;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.LoginVerifier;
import com.fentalor.stock.module.user.MineFragment;
import com.fentalor.stock.module.user.fund.FundPwdLoginFragment;
import com.fentalor.stock.module.user.fund.fragment.FundOpenAccountFragment;
import com.fentalor.stock.module.web.FundFragment;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.NetworkMonitor;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.LogUploader;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import java.util.List;

public class MainActivity extends BaseActivity implements NetStateListener {

    /**
     * Incremented in onCreate and decremented in onDestroy, never below zero; SchemeActivity reads
     * it to decide whether to route straight here.
     */
    private static int instanceCount;
    /**
     * Static so it survives recreate(): set by a RecreateEvent just before recreating, it makes
     * the user-state handler rebuild a logged-in AssetContainerFragment instead of keeping it, and
     * is cleared there.
     */
    private static boolean pendingRecreate;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at zero puts the
     * first press outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;

    /**
     * Created and registered as the last step of onCreate and unregistered in onDestroy, so it can
     * be null if onCreate did not finish.
     */
    private NetworkMonitor startupChecker;
    /**
     * Visible tab index (0 optional, 1 market, 2 info, 3 trade, 4 mine, 5 fund), saved in
     * onSaveInstanceState as currPageIndex.
     */
    private int currentTabIndex = 0;
    private FrameLayout contentContainer;
    /**
     * Last fragment shown by showTabPage; onCreate selects a tab only while this is still null.
     */
    private Fragment currentFragment;

    private RadioGroup bottomTabGroup;
    private RadioButton optionalTab;
    private RadioButton marketTab;
    private RadioButton infoTab;
    private RadioButton fundTab;
    private RadioButton tradeTab;
    private RadioButton mineTab;
    private boolean exiting = false;


    public static int getInstanceCount() {
        return instanceCount;
    }

    /**
     * Shows tab index in one transaction: every fragment is hidden, then the tab's fragment is
     * found by tag and shown, or created with a jump_tag argument and added. When tab 0 gets a
     * non-empty jumpTag, the existing OptStockContainerFragment is removed instead of hidden, so a
     * fresh instance receives the new tag. For any other existing BaseFragment, the tag is passed
     * through jumpTag.
     */
    private void showTabPage(int index, String jumpTag) {
        currentTabIndex = index;
        AppLogger.logInfo(TAG, "updateTabPageContent " + currentTabIndex);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OptStockContainerFragment && index == 0
                    && !TextUtils.isEmpty(jumpTag)) {
                transaction.remove(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // The hides and the removal are committed now and a new transaction started, so the
        // removed fragment is gone before the tag lookup below.
        if (!TextUtils.isEmpty(jumpTag)) {
            transaction.commitNowAllowingStateLoss();
            transaction = supportFragmentManager.beginTransaction();
        }
        String tag = getTabTag(index);
        Fragment currentFragment = supportFragmentManager.findFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = createTabFragment(index);
            Bundle bundle = new Bundle();
            bundle.putString("jump_tag", jumpTag);
            currentFragment.setArguments(bundle);
            transaction.add(R.id.content, currentFragment, tag);
        } else {
            transaction.show(currentFragment);
            if (currentFragment instanceof BaseFragment) {
                ((BaseFragment) currentFragment).jumpTag(jumpTag);
            }
        }
        this.currentFragment = currentFragment;
        // This synchronous commit tolerates running after state is saved, and the page is in place
        // when the method returns.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Expiration is taken as epoch ms, and integer division floors the days. For example, 6 days
     * 23 hours gives 6, which re-logs in through LoginUtils.createLoginObservable and logs out the
     * trade account only when that emits true. An already expired token gives a negative count and
     * takes the same path. Seven or more days just refreshes user info and logs out the trade
     * account at once. Any exception is logged and swallowed so startup continues.
     */
    private void refreshTokenIfNeeded() {
        try {
            long expirationMs = SingleManager.getUserInfo().getExpiration() - System.currentTimeMillis();
            long daysRemaining = expirationMs / (24L * 60 * 60 * 1000);
            if (daysRemaining < 7) {
                LoginUtils.createLoginObservable().filter(flag -> flag).subscribe(new NextObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        LoginUtils.logoutTradeAccount();
                    }
                });
            } else {
                LoginUtils.refreshUserInfo();
                LoginUtils.logoutTradeAccount();
            }
        } catch (Exception error) {
            AppLogger.logException(TAG, error);
            AppLogger.logError(TAG, "on MainActivity refreshToken error");
        }
    }

    /**
     * Runs only on a rooted device and at most once: the key_app_root_tips flag is set before the
     * dialog opens, so later launches skip it however the dialog is closed.
     */
    private void showRootWarning() {
        if (!SettingsCache.getSettings().getBoolean("key_app_root_tips") && AppUtils.isRooted()) {
            SettingsCache.getSettings().putBoolean("key_app_root_tips", true);
            DialogHelper.showTwoButtonDialog(this, getString(R.string.common_root_warning_title),
                    getString(R.string.common_root_warning_msg),
                    getString(R.string.i_know),
                    null, null, null, true);
        }
    }

    /**
     * The guards ignore ids not in the group, non-positive ids and the unchecking half of a
     * change, so each tap reaches showTabPage once. The switch maps the button id to a tab index,
     * and an id with no case, such as the optional button, stays at 0.
     */
    private void onBottomTabChecked(RadioGroup group, int checkedId) {
        if (bottomTabGroup.findViewById(checkedId) == null) {
            AppLogger.logInfo(TAG, "mBottomTab checkedId null");
            return;
        }
        if (checkedId <= 0) {
            AppLogger.logInfo(TAG, "checkedId " + checkedId + " not checked!!");
            return;
        }
        if (!((RadioButton) bottomTabGroup.findViewById(checkedId)).isChecked()) {
            AppLogger.logInfo(TAG, "mBottomTab checkedId " + checkedId);
            return;
        }
        UserInfo userInfo = SingleManager.getUserInfo();
        int index = 0;
        switch (checkedId) {
            case R.id.radio_market:
                index = 1;
                marketTab.setTag(true);
                break;
            case R.id.radio_fund:
                index = 5;
                break;
            case R.id.radio_info:
                index = 2;
                infoTab.setTag(true);
                break;
            case R.id.radio_trade:
                index = 3;
                // User info is refreshed for a logged-in user with no bound fund account before
                // the trade page is shown.
                if (userInfo.isLogin() && !userInfo.isHasBindFundAccount()) {
                    LoginUtils.refreshUserInfo();
                }
                break;
            case R.id.radio_mine:
                index = 4;
                break;
        }
        // With an empty jump tag, tab 0's existing fragment is hidden and reused rather than
        // removed.
        showTabPage(index, "");
    }


    /**
     * Fetches currency enums and caches the response data as JSON under key_currency_enum; a
     * failed response leaves the cached value as it was.
     */
    private void loadCurrencyEnum() {
        TradeLoader tradeLoader = TradeLoader.get();
        tradeLoader.getCurrencyEnum().subscribe(
                new NextObserver<BaseResponse<CurrencyEnumResp>>() {

                    @Override
                    public void onNext(BaseResponse<CurrencyEnumResp> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            String data = SingleManager.getGson().toJson(response.getData());
                            SharedPrefsHolder.getPrefs().putString("key_currency_enum",data);
                        }
                    }
                }
        );
    }

    private void refreshThemeConfig() {
        TradeConfigManager.INSTANCE.refreshConfig();
    }

    private void openLogin() {
        LoginActivity.start(this);
    }

    private void startSecurityCheck() {
        startupChecker = new NetworkMonitor(this);
        startupChecker.register();
    }

    /**
     * Inflates the layout, looks up the tab buttons and attaches the shared listener; below API 23
     * the status bar colour is set first. The fund tab shows only when TRADE_FUND is supported,
     * while the info tab is hidden when NEWS_CONTROL is supported.
     */
    private void initViews() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            UIUtil.setStatusBarColor2(this, 0);
        }
        setContentView(R.layout.activity_main);
        contentContainer = findViewById(R.id.content);
        bottomTabGroup = findViewById(R.id.bottom_tab_radio_group);
        optionalTab = findViewById(R.id.radio_optional);
        marketTab = findViewById(R.id.radio_market);
        infoTab = findViewById(R.id.radio_info);
        fundTab = findViewById(R.id.radio_fund);
        tradeTab = findViewById(R.id.radio_trade);
        mineTab = findViewById(R.id.radio_mine);
        bottomTabGroup.setOnCheckedChangeListener(tabCheckListener);

        fundTab.setVisibility(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.TRADE_FUND) ? View.VISIBLE : View.GONE);
        infoTab.setVisibility(SingleManager.getFeatureStrategy().supportsFeature(FeatureType.NEWS_CONTROL) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the stored broker-list version and, on a successful response with data, stores the
     * returned version and broker list. The request is bound to the activity lifecycle through
     * bindToLifecycle.
     */
    private void loadBrokerList() {
        BrokerManager.getInstance().migrateBrokerFlag();
        int version = BrokerManager.getInstance().getBrokerListVersion();
        NewsHttpLoader httpLoader = new NewsHttpLoader();
        httpLoader.getBrokerList(version)
                .compose(bindToLifecycle())
                .subscribe(
                        new NextObserver<BaseResponse<BrokerReleaseListResponse>>() {
                            @Override
                            public void onNext(BaseResponse<BrokerReleaseListResponse> response) {
                                super.onNext(response);
                                if (response.isSuccess() && response.getData()!=null) {
                                    BrokerManager.getInstance().setBrokerListVersion(response.getData().getVersion());
                                    BrokerManager.getInstance().saveBrokers(response.getData().getBrokerList());
                                }
                            }
                        });
    }

    /**
     * Routes an intent by first match. A data URI whose scheme SchemeRouter.isHkScheme accepts
     * goes to SchemeRouter. Otherwise a zaldavex_push_param extra is parsed as MessageStrategy
     * JSON, and its URL is turned into an intent by GotoIntentResolver. That intent goes to
     * SchemeRouter when its scheme is accepted and is started otherwise. Failing both, a
     * push_login_out extra shows its text in a dialog whose confirm opens login.
     */
    private void handleIntent(Intent intent) {
        AppLogger.logInfo(TAG, "handleIntentMore");
        if (intent == null) {
            AppLogger.logInfo(TAG, "handleIntentMore intent null");
            return;
        }
        Uri data = intent.getData();
        if (data != null && SchemeRouter.isHkScheme(data.getScheme())) {
            AppLogger.logInfo(TAG, "handleIntentScheme:" + data.toString());
            SchemeRouter.handleUri(this, data);
            return;
        }
        if (intent.hasExtra("zaldavex_push_param")) {
            String push = intent.getStringExtra("zaldavex_push_param");
            intent.getStringExtra("zaldavex_push_id");
            AppLogger.logInfo(TAG, "acme push msg:" + push);
            // An empty push payload ends handling here, and the logout dialog below is not
            // reached.
            if (TextUtils.isEmpty(push)) {
                return;
            }
            try {
                MessageStrategy strategy = SingleManager.getGson().fromJson(push, MessageStrategy.class);
                if (strategy != null) {
                    Intent gotoIntent = GotoIntentResolver.buildIntent(this, strategy.getMisaVexUrl());
                    if (gotoIntent == null) {
                        return;
                    }
                    Uri uri = gotoIntent.getData();
                    if (uri != null && SchemeRouter.isHkScheme(uri.getScheme())) {
                        AppLogger.logInfo(TAG, "gotoIntentScheme:" + uri.toString());
                        SchemeRouter.handleUri(this, uri);
                    } else {
                        startActivity(gotoIntent);
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(TAG, e);
            }
            // A push extra always ends handling, parse errors included, so push_login_out is
            // ignored when both extras are present.
            return;
        }

        if (intent.hasExtra("push_login_out")) {
            DialogHelper.showTwoButtonDialog(this,
                    "",
                    intent.getStringExtra("push_login_out"),
                    ResUtils.getString(R.string.confirm),
                    () -> openLogin(),
                    null,
                    null,
                    false);
        }
    }

    /**
     * Called on each AppEvent and once, 8 s after onCreate, through postDelayed; being static, the
     * posted method reference captures no activity.
     */
    private static void notifyUserChange() {
        LogUploader.startUpload(1);
    }

    /**
     * Re-applies 20 dp top icons to every tab, then sets the trade tab's label and icon from the
     * current user; runs on every resume and skin change.
     */
    private void refreshTabIcons() {
        ResUtils.setTopDrawableRes(this, optionalTab, R.drawable.selector_tab_optional,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        ResUtils.setTopDrawableRes(this, marketTab, R.drawable.selector_tab_market,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        ResUtils.setTopDrawableRes(this, infoTab, R.drawable.selector_tab_king,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        ResUtils.setTopDrawableRes(this, mineTab, R.drawable.selector_tab_mine,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        ResUtils.setTopDrawableRes(this, fundTab, R.drawable.selector_tab_fund,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        updateTradeTab(SingleManager.getUserInfo());
    }

    /**
     * 选中指定Tab对应的底部RadioButton
     *
     * @param position 当前tabBar的Index
     */
    private void selectTab(int position) {
        // A button is checked only when it is not already checked, so no listener callback fires
        // for the current tab. Index 1 and any unknown index fall to the market button. With the
        // listener attached, checking a button goes through onBottomTabChecked to showTabPage.
        switch (position) {
            case 0:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_optional) {
                    UIUtil.checkRadioButton(bottomTabGroup, R.id.radio_optional);
                }
                break;
            case 2:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_info) {
                    UIUtil.checkRadioButton(bottomTabGroup, R.id.radio_info);
                }
                break;
            case 3:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_trade) {
                    UIUtil.checkRadioButton(bottomTabGroup, R.id.radio_trade);
                }
                break;
            case 4:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_mine) {
                    UIUtil.checkRadioButton(bottomTabGroup, R.id.radio_mine);
                }
                break;
            case 5:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_fund) {
                    UIUtil.checkRadioButton(bottomTabGroup, R.id.radio_fund);
                }
                break;
            default:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_market) {
                    UIUtil.checkRadioButton(bottomTabGroup, R.id.radio_market);
                }
                break;
        }
    }

    /**
     * Uses the same index mapping as getTabTag, and unknown indices give the market container. For
     * trade (3), the tests run in order: AssetContainerFragment when isAuthRequired,
     * FundPwdLoginFragment when isAuthSkippable, otherwise FundOpenAccountFragment. The user-state
     * handler in onCreate compares against these same types.
     */
    private Fragment createTabFragment(int index) {
        switch (index) {
            case 0:
                return OptStockContainerFragment.newInstance();
            case 2:
                return new NewsInformationFragment();
            case 3:
                if (LoginUtils.isAuthRequired()) {
                    return new AssetContainerFragment();
                } else if (LoginUtils.isAuthSkippable()) {
                    return new FundPwdLoginFragment();
                } else {
                    return new FundOpenAccountFragment();
                }
            case 4:
                return new MineFragment();
            case 5:
                return new FundFragment();
            default:
                return new MarketContainerFragment();
        }
    }

    private void updateTradeTab(UserInfo userinfo) {

        // A bound fund account labels the trade tab as account, otherwise as open account.
        if (userinfo.isHasBindFundAccount()) {
            tradeTab.setText(R.string.tab_account);
            ResUtils.setTopDrawableRes(this, tradeTab,
                    R.drawable.selector_tab_trade_account, UIUtil.dpToPx(20.0F),
                    UIUtil.dpToPx(20.0F));
        } else {
            tradeTab.setText(R.string.open_account);
            ResUtils.setTopDrawableRes(this, tradeTab,
                    R.drawable.selector_tab_trade_account,
                    UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        }
    }

    /**
     * 根据Tab索引返回Tab标签
     *
     * @param position 索引
     * @return 标签 String
     */
    private String getTabTag(int position) {
        // These tags are the keys that let showTabPage find and reuse a fragment; index 1 and any
        // out-of-range index share market, as in createTabFragment.
        switch (position) {
            case 2:
                return "info";
            case 3:
                return "trade";
            case 4:
                return "me";
            case 5:
                return "fund";
            case 0:
                return "price";
            default:
                return "market";
        }
    }

    /**
     * Kept in a field so switchTab can detach and reattach the same instance.
     */
    private final RadioGroup.OnCheckedChangeListener tabCheckListener =
            (group, checkedId) -> onBottomTabChecked(group, checkedId);

    /**
     * Double press to exit. A press more than 2000 ms after the last recorded one only shows a
     * toast and restarts the window. A press within it finishes every other tracked activity, then
     * this one. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s toast
     * twice; a gap of exactly 2000 ms exits.
     */
    public void exitApp() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastBackPressTime > 2000) {
            DialogHelper.showSuccessToast(R.string.press_again_exit);
            lastBackPressTime = currentTimeMillis;
        } else {
            exiting = true;
            List<Activity> activities = BaseApplication.getInstance().getActivities();
            if (ValueUtils.isNotEmpty(activities)) {
                for (Activity activity : activities) {
                    // This activity is skipped here so its finish() runs once, after the others.
                    if (activity == this) {
                        continue;
                    }
                    activity.finish();
                }
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back always goes through the double-press rule.
        exitApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 不恢复系统保存的Fragment状态
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        // Super gets a fresh empty Bundle and null only on a first launch, while the original
        // bundle is still used below for currPageIndex and to skip token refresh and intent
        // handling.
        super.onCreate(savedInstanceState == null ? null : new Bundle());
        LoginVerifier.Companion.reset();
        instanceCount++;
        // initStartup resets currentTabIndex to 0, so the saved index must be read after this
        // call.
        initStartup(savedInstanceState);
        initViews();
        // A re-created activity does not route the launch intent again.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currPageIndex", 0);
        } else {
            handleIntent(getIntent());
        }
        // Skipped when a page was already shown while handling the intent; otherwise checking the
        // tab's button lets the listener show the page.
        if(this.currentFragment == null){
            selectTab(currentTabIndex);
        }

        // pendingRecreate is static, so after recreate() the user-state handler still sees it.
        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, RecreateEvent.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<RecreateEvent>() {
                    @Override
                    public void onNext(RecreateEvent recreateEvent) {
                        pendingRecreate = true;
                        recreate();
                    }
                });

        // Each AppEvent from the bus starts a log upload; this subscription is also bound until
        // DESTROY.
        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, AppEvent.class)
                .observeOn(RxSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NextObserver<AppEvent>() {
                    @Override
                    public void onNext(AppEvent appEvent) {
                        notifyUserChange();
                    }
                });
        // Keeps the trade tab in step with the user: it updates the label and removes the cached
        // trade fragment unless that already matches the state. An unbound account matches
        // FundOpenAccountFragment, a skippable auth FundPwdLoginFragment, and a required auth
        // AssetContainerFragment unless a recreate is pending. When logged out,
        // FundOpenAccountFragment matches. Errors are logged and swallowed.
        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, UserManager.UserState.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<UserManager.UserState>() {
                    @Override
                    public void onNext(UserManager.UserState userState) {
                        try {
                            if (userState.isVisitor()) {
                                SecureManager.INSTANCE.clearTradeVerifiedTime();
                                SecureManager.INSTANCE.recordForeground();
                            }
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            Fragment tabFragment = supportFragmentManager.findFragmentByTag(getTabTag(3));
                            UserInfo userInfo = userState.getUser();
                            updateTradeTab(userInfo);

                            if (!userInfo.isLogin()) {
                                LoginUtils.queryBmpQuoteToken();
                            }

                            // 交易Tab已是当前状态对应的页面时不重建
                            if (userInfo.isLogin()) {
                                if (!userInfo.isHasBindFundAccount() && (tabFragment instanceof FundOpenAccountFragment)) {
                                    return;
                                }

                                if (LoginUtils.isAuthSkippable() && (tabFragment instanceof FundPwdLoginFragment)) {
                                    return;
                                }

                                if (!pendingRecreate && LoginUtils.isAuthRequired() && (tabFragment instanceof AssetContainerFragment)) {
                                    return;
                                }
                                // Reached only by a logged-in event whose fragment is missing or
                                // will be rebuilt, so the pending flag is consumed here.
                                pendingRecreate = false;
                            } else {
                                if (tabFragment instanceof FundOpenAccountFragment) {
                                    return;
                                }
                            }

                            if (tabFragment != null) {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.remove(tabFragment);
                                transaction.commitNowAllowingStateLoss();
                                // On other tabs the trade slot stays empty, and createTabFragment
                                // picks the right type when the tab is next opened.
                                if (currentTabIndex == 3) {
                                    showTabPage(currentTabIndex, "");
                                }
                            }
                        } catch (Throwable throwable) {
                            AppLogger.logException(TAG, throwable);
                        }
                    }
                });
        // Opens login over the main screen when the app is in the foreground and no user is logged
        // in; onNewIntent repeats this check.
        if (BaseApplication.getInstance().getAppForeground() && !SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(this);
        }
        loadBrokerList();
        refreshThemeConfig();
        // Posted 8000 ms later on the tab group's handler.
        bottomTabGroup.postDelayed(MainActivity::notifyUserChange, 8000);
        showRootWarning();
        UpdateState.setCancelled(false);
        UpdateHelper.getInstance()
                .withDefaults(new DefaultUpdateHandler(this), new UpgradeManager(this))
                .startUpdate();
        loadCurrencyEnum();
        startSecurityCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guard keeps the count from going negative.
        if (instanceCount > 0) {
            instanceCount--;
        }
        if (startupChecker != null) {
            startupChecker.unregister();
        }
    }

    @Override
    protected boolean showZaldaVex() {
        return false;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onNetStateChanged(boolean hasNet) {
        // Each network change is forwarded to UpdateHelper with the new availability.
        UpdateHelper.getInstance().startUpdateIfRequested(hasNet);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is routed like the launch intent, and the same foreground login check
        // follows.
        handleIntent(intent);
        if (BaseApplication.getInstance().getAppForeground() && !SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling is also started on every switchTab call.
        MessageCenter.getInstance().startPolling();
        refreshTabIcons();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate after initStartup has reset the index.
        outState.putInt("currPageIndex", currentTabIndex);
    }

    @Override
    protected void onSkinChanged(boolean skinChanged) {
        refreshTabIcons();
        refreshThemeConfig();
    }

    /**
     * The listener is detached while the button is checked, so onBottomTabChecked does not also
     * call showTabPage with an empty tag; the page is then shown with jumpTag. A non-empty jumpTag
     * for tab 0 rebuilds the optional-stock fragment with the new tag.
     */
    public void switchTab(int index, String jumpTag) {
        bottomTabGroup.setOnCheckedChangeListener(null);
        selectTab(index);
        bottomTabGroup.setOnCheckedChangeListener(tabCheckListener);
        showTabPage(index, jumpTag);
        MessageCenter.getInstance().startPolling();
    }

    /**
     * The token check runs only on a fresh launch; a re-created activity skips it.
     */
    public void initStartup(Bundle savedInstanceState) {
        AppLogger.logInfo(TAG, "init");
        currentTabIndex = 0;
        if (savedInstanceState == null) {
            refreshTokenIfNeeded();
        }
    }
}
