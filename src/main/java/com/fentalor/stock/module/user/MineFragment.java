/*
 * Drives the account tab. initBaseView wires the header, the menu rows, the event-bus listeners
 * and the feature-flagged entries once. After that, onVisibleChange calls updateLoginState each
 * time the tab becomes visible, which switches the screen between a logged-out layout and a
 * logged-in layout drawn from the shared UserInfo in SingleManager. For logged-in users,
 * refreshUserInfo fetches the aggregated profile, saves it into that UserInfo and redraws the
 * screen. Pull-to-refresh and the login screens started for a result all lead back to
 * refreshUserInfo. Most taps go through the single onClick switch on view id; the message and
 * theme icons use throttled RxView click streams instead.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.QuotePermission;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import event.AppUpdateEvent;
import event.RefreshFailedEvent;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.message.MessageCenter;
import com.yx.basic.common.rx.NextObserver;
import app.resource.ResourceLoader;
import app.util2.SafetyUtil;
import app.util2.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The fields are view references assigned in initBaseView. updateLoginState and the refresh
 * callbacks assume that initBaseView has already run.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView hkQuoteText;

    private LinearLayout hkQuoteLayout;
    private LinearLayout quoteLayout;
    private TextView usQuoteText;

    private LinearLayout usQuoteLayout;

    private SmartRefreshLayout refreshLayout;

    /**
     * Shown instead of quoteLayout while logged out. updateLoginState always sets the two as an
     * opposite pair.
     */
    private View noLoginQuoteLayout;
    private ConstraintLayout nicknameLayout;

    /**
     * Login prompt row. It is visible only while logged out, in place of nicknameLayout.
     */
    private LinearLayout clickLoginLayout;
    private TextView nicknameText;
    private ImageView avatarView;
    private TextView aboutText;
    private ImageView messageIcon;

    /**
     * Visible while logged out and hidden while logged in.
     */
    private View divider;
    private View questionnaireView;
    /**
     * Quota rows of the logged-out layout. They follow the OPTIONAL_US and OPTIONAL_HK flags, the
     * same as the quote badges.
     */
    private View usQuotaLayout;
    private View hkQuotaLayout;
    /**
     * Logged-out HK label. It reads the BMP text when BMP_QUOTE_HK is supported, and the
     * delayed-quote text otherwise.
     */
    private TextView hkNoLoginQuoteText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.logVerbose(TAG, SafetyUtil.getSafetyValue(TAG));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(messageIcon);
    }

    @Override
    protected void onSkinChanged(boolean isDark) {
        super.onSkinChanged(isDark);
        // The background color is resolved to a fixed int when set, so it has to be set again
        // after a skin switch to pick up the new skin's gray.
        refreshLayout.setBackgroundColor(ResUtils.getColor(
                R.color.grayBackground));
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // A network refresh is made only for logged-in users. updateLoginState below runs for both
        // states, so cached data shows at once; refreshUserInfo redraws again when its response
        // arrives.
        if (visible && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
        if (visible) {
            // The system bar style depends on the resource set: with default resources the bars
            // are made light, otherwise the fullscreen layout mode is enabled.
            if (ResourceLoader.getInstance().isUsingDefault()) {
                UIUtil.enableLightBars(mActivity);
            } else {
                UIUtil.enableFullscreenLayout(mActivity);
            }

            updateLoginState();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        View titleBar = rootView.findViewById(R.id.title_bar);
        View back = rootView.findViewById(R.id.back_iv);
        View title = rootView.findViewById(R.id.tv_title);
        back.setOnClickListener(v -> onBackClick(back));
        // The key_intent_activity argument means the fragment fills its own activity. In that case
        // a back arrow that finishes the activity replaces the title. When the argument is absent,
        // the title shows and back is hidden.
        if (getArguments() != null && getArguments().getBoolean("key_intent_activity")) {
            back.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            titleBar.setBackgroundResource(R.color.titleBarBackground);
        } else {
            back.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            titleBar.setBackgroundResource(R.color.colorForeground);
        }
        rootView.findViewById(R.id.user_info_layout).setOnClickListener(this);


        quoteLayout = rootView.findViewById(R.id.quote_layout);
        hkQuoteLayout = rootView.findViewById(R.id.hk_quote_vo_layout);
        hkQuoteText = rootView.findViewById(R.id.hk_quote_vo_tv);
        hkNoLoginQuoteText = rootView.findViewById(R.id.tv_hk_no_login_quote_permission);
        usQuoteLayout = rootView.findViewById(R.id.us_quote_vo_layout);
        usQuoteText = rootView.findViewById(R.id.us_quote_vo_tv);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setBackgroundColor(ResUtils.getColor(
                R.color.grayBackground));
        noLoginQuoteLayout = rootView.findViewById(R.id.nologin_quote_layout);
        usQuotaLayout = rootView.findViewById(R.id.layout_quota_us);
        hkQuotaLayout = rootView.findViewById(R.id.layout_quota_hk);
        nicknameLayout = rootView.findViewById(R.id.nickname_layout);
        nicknameText = rootView.findViewById(R.id.nickname_tv);
        avatarView = rootView.findViewById(R.id.avatar_iv);
        aboutText = rootView.findViewById(R.id.about);
        messageIcon = rootView.findViewById(R.id.message_iv);
        // Attaches the unread-message badge of MessageCenter to the message icon, using offsets 0
        // and 2.
        MessageCenter.getInstance().attachBadgeOffset(messageIcon, 0, 2);
        // The online service row is shown only when the organization config has a URL. onClick
        // checks that URL again before opening anything.
        String onlineServiceUrl = TradeConfigManager.INSTANCE.getOrganizationInfo().getOnlineServiceUrl();
        if (!TextUtils.isEmpty(onlineServiceUrl)) {
            rootView.findViewById(R.id.online_service_tv).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.online_service_tv).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.online_service_tv).setVisibility(View.GONE);
        }
        divider = rootView.findViewById(R.id.divider);
        questionnaireView = rootView.findViewById(R.id.mine_questionnaire);
        questionnaireView.setOnClickListener(this);

        String appName = getString(R.string.app_name);

        // about_pattern is a format string that takes the app name as its only argument.
        String pattern = getString(R.string.about_pattern);
        String about = String.format(pattern, appName);
        aboutText.setText(about);
        // clicks within 500 ms of the last handled one are ignored
        RxView.clicks(messageIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        // The host activity is cast to BaseActivity, so a host of any other type
                        // would throw ClassCastException here.
                        MessageCenterActivity.openMessageCenter((BaseActivity) mActivity);
                    }
                });

        // Uses the same 500 ms throttleFirst as the message icon, so a quick double tap opens the
        // skin settings screen once.
        RxView.clicks(rootView.findViewById(R.id.theme_view))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        SkinSettingActivity.start(mActivity);
                    }
                });

        clickLoginLayout = rootView.findViewById(R.id.click_login_layout);
        clickLoginLayout.setOnClickListener(this);

        rootView.findViewById(R.id.help_center).setOnClickListener(this);
        rootView.findViewById(R.id.feedback).setOnClickListener(this);
        rootView.findViewById(R.id.about).setOnClickListener(this);
        rootView.findViewById(R.id.setting).setOnClickListener(this);
        rootView.findViewById(R.id.mine_quote).setOnClickListener(this);
        rootView.findViewById(R.id.account_security).setOnClickListener(this);

        // Pull-to-refresh goes to onSmartRefresh. That method ends the spinner either directly or
        // through the callbacks of refreshUserInfo.
        refreshLayout.setOnRefreshListener(this::onSmartRefresh);
        // The subscription is tied to this fragment through toAutoLifecycleObservable. Events are
        // moved to the main thread because the handler changes a view.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AppUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<AppUpdateEvent>() {
                    @Override
                    public void onNext(AppUpdateEvent event) {
                        // hasUpdate swaps the About icon for the red-dot version. Tapping About in
                        // onClick puts the plain icon back.
                        if (event.hasUpdate) {
                            aboutText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mine_about_reddot, 0, 0, 0);
                        } else {
                            aboutText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mine_about, 0, 0, 0);

                        }
                    }
                });
        SingleManager.getRxBus().toAutoLifecycleObservable(this, RefreshFailedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RefreshFailedEvent>() {
                    @Override
                    public void onNext(RefreshFailedEvent dataEvent) {
                        // Any RefreshFailedEvent on the bus stops the spinner and marks the
                        // refresh as failed, whoever posted it.
                        refreshLayout.finishRefresh(false);
                    }
                });

        // The flags are read once here. The theme entry uses INVISIBLE, so its space stays
        // reserved, while the other entries use GONE and collapse.
        FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
        if (featureStrategy.supportsFeature(FeatureType.SETTING_THEME)) {
            rootView.findViewById(R.id.theme_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.theme_view).setVisibility(View.INVISIBLE);
        }
        // mine_quote is shown when at least one of the HK or US quote features is on.
        if (featureStrategy.hasAnyFeature(FeatureType.MY_QUOTE_HK, FeatureType.MY_QUOTE_US)) {
            rootView.findViewById(R.id.mine_quote).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.mine_quote).setVisibility(View.GONE);
        }

        if (featureStrategy.supportsFeature(FeatureType.HELP_CENTER)) {
            rootView.findViewById(R.id.help_center).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.help_center).setVisibility(View.GONE);
        }
    }

    /**
     * Result callback for the login started from mine_quote. After a successful login it only
     * refreshes the profile; it does not open the quotes page.
     */
    private void onMyQuoteLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK
                && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
    }

    private void onBackClick(View view) {
        mActivity.finish();
    }

    /**
     * Result callback for the login started from account_security while logged out. It applies the
     * same check as onMyQuoteLoginResult.
     */
    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK
                && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
    }

    private void onAccountSafeLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Result code RESULT_CODE_CANCEL from the account security screen is treated like RESULT_OK here. It
        // refreshes only if the user is still logged in afterwards.
        if ((resultCode == BaseActivity.RESULT_CODE_CANCEL || resultCode == Activity.RESULT_OK)
                && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
    }

    /**
     * Logged-out users get no network call; the layout's own finishRefresh is called instead.
     */
    private void onSmartRefresh(RefreshLayout refreshLayout) {
        if (SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        } else {
            // The parameter shadows the field of the same name, so this.refreshLayout refers to
            // the field.
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.online_service_tv:
                final TradeConfigManager tradeConfigManager = TradeConfigManager.INSTANCE;
                final String url = tradeConfigManager.getOrganizationInfo().getOnlineServiceUrl();
                // URL routing: a .udesk URL with an IM user key opens the native chat screen. A
                // URL containing weixin goes to the external browser through
                // StockUtils.openExplorer. Anything else loads in the in-app web view with an
                // empty title. For example, a .udesk URL whose key is empty falls through to the
                // weixin check, and then to the web view.
                if (!TextUtils.isEmpty(url)) {
                    String imUserKey = tradeConfigManager.getOrganizationInfo().getImUserKey();
                    if (url.contains(".udesk") && !TextUtils.isEmpty(imUserKey)) {
                        OnlineServiceActivity.start(requireContext(), url, imUserKey);
                    } else if (url.contains("weixin")) {
                        StockUtils.openExplorer(requireActivity(), url);
                    } else {
                        CommonWebViewActivity.startWithTitleAndUrl(requireContext(), "", url);
                    }
                }
                break;
            case R.id.setting:
                SettingsActivity.start(this.mActivity);
                break;
            case R.id.user_info_layout:
                // Neither screen is started for a result, so this fragment gets no callback from
                // them.
                if (SingleManager.getUserInfo().isLogin()) {
                    UserInfoActivity.start(mActivity);
                } else {
                    LoginActivity.start(mActivity);
                }
                break;
            case R.id.account_security:
                // Both branches pass a method reference to BaseActivity.startActivityForResult.
                // The result therefore reaches onAccountSafeLoginResult or onLoginResult directly,
                // not through Fragment.onActivityResult.
                if (SingleManager.getUserInfo().isLogin()) {
                    Intent intent = new Intent(getContext(), AccountSafeActivity.class);
                    ((BaseActivity) mActivity).startActivityForResult(intent, this::onAccountSafeLoginResult);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    ((BaseActivity) mActivity).startActivityForResult(intent, this::onLoginResult);
                }
                break;
            case R.id.feedback:
                FeedbackActivity.start(mActivity);
                break;
            case R.id.about:
                AboutActivity.start(mActivity);
                // Opening About clears the red-dot icon that an AppUpdateEvent may have set.
                aboutText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mine_about, 0, 0, 0);
                break;
            case R.id.click_login_layout:
                LoginActivity.start(mActivity);
                break;
            case R.id.mine_quote:
                // Logged-in users go straight to the quotes web page. Logged-out users are sent to
                // login first.
                if (SingleManager.getUserInfo().isLogin()) {
                    String quoteUrl = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index");
                    CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", quoteUrl);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    ((BaseActivity) mActivity).startActivityForResult(intent, this::onMyQuoteLoginResult);
                }
                break;
            // Neither the help center nor the questionnaire checks login state here. The
            // questionnaire row is only visible when logged in and RISK_ASSESSMENT is on.
            case R.id.help_center:
                String helpUrl = UrlUtils.buildMainUrl("/webapp/market/help.html");
                CommonWebViewActivity.startWithTitleAndUrl(requireContext(), "", helpUrl);
                break;
            case R.id.mine_questionnaire:
                String questionnaireUrl = UrlUtils.buildMainUrl("/hqzx/market/risk-assessment.html");
                CommonWebViewActivity.startWithTitleAndUrl(requireContext(), "", questionnaireUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the header and the quote badges from the cached UserInfo without a network call. The
     * OPTIONAL_US and OPTIONAL_HK flags are read once and used in both branches.
     */
    private void updateLoginState() {
        FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
        final boolean usSupport = featureStrategy.supportsFeature(FeatureType.OPTIONAL_US);
        final boolean hkSupport = featureStrategy.supportsFeature(FeatureType.OPTIONAL_HK);

        if (!SingleManager.getUserInfo().isLogin()) {
            quoteLayout.setVisibility(View.GONE);
            noLoginQuoteLayout.setVisibility(View.VISIBLE);
            nicknameLayout.setVisibility(View.GONE);
            clickLoginLayout.setVisibility(View.VISIBLE);
            avatarView.setImageResource(R.drawable.ic_mine_avatar_default);
            divider.setVisibility(View.VISIBLE);
            // Logged out, each badge label comes from the per-market permission level stored in
            // UserInfo, through getQuotePermissionText.
            hkQuoteText.setText(getQuotePermissionText("hk"));
            usQuoteText.setText(getQuotePermissionText("us"));
            usQuoteLayout.setVisibility(usSupport ?
                    View.VISIBLE : View.GONE);
            hkQuoteLayout.setVisibility(hkSupport ?
                    View.VISIBLE : View.GONE);
            usQuotaLayout.setVisibility(usSupport ? View.VISIBLE : View.GONE);
            hkQuotaLayout.setVisibility(hkSupport ? View.VISIBLE : View.GONE);
            questionnaireView.setVisibility(View.GONE);
            if (featureStrategy.supportsFeature(FeatureType.BMP_QUOTE_HK)) {
                hkNoLoginQuoteText.setText(R.string.quote_bmp);
            } else {
                hkNoLoginQuoteText.setText(R.string.quote_delay);
            }
        } else {
            noLoginQuoteLayout.setVisibility(View.GONE);
            quoteLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            nicknameLayout.setVisibility(View.VISIBLE);
            clickLoginLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // The questionnaire row appears only when logged in and the RISK_ASSESSMENT flag is
            // on.
            questionnaireView.setVisibility(featureStrategy.supportsFeature(FeatureType.RISK_ASSESSMENT)
                    ? View.VISIBLE : View.GONE);

            UserInfo userInfo = SingleManager.getUserInfo();

            String nickname = userInfo.getNickname();
            // TextUtils.isEmpty also covers null, so both a missing and an empty nickname show as
            // "--".
            if (TextUtils.isEmpty(nickname)) {
                nickname = "--";
            }

            nicknameText.setText(nickname);

            String imageUrl = userInfo.getAvatar();

            // With no avatar URL the default drawable is used. Otherwise that same drawable serves
            // as the placeholder while the image loads.
            if (TextUtils.isEmpty(imageUrl)) {
                avatarView.setImageResource(R.drawable.ic_mine_avatar_default);
            } else {
                ImageLoadUtil.loadWithResourcePlaceholder(mActivity,
                        imageUrl, avatarView,
                        R.drawable.ic_mine_avatar_default);
            }

            buildProductTags();

            // When vo is null, only the HK badge is changed here; the US badge keeps the
            // visibility it had before.
            LoginResponse.UserQuotationVOList vo =
                    SingleManager.getUserInfo().getHighestUserQuotationVOList();
            if (vo == null) {
                hkQuoteLayout.setVisibility(View.GONE);
            } else {
                QuotePermission quoteHk = vo.getHkQuotePermission();
                // The HK badge needs both a permission entry and the OPTIONAL_HK flag. Its tap
                // opens the quotes page with market=hk.
                if (quoteHk != null && hkSupport) {
                    hkQuoteLayout.setVisibility(View.VISIBLE);
                    hkQuoteText.setText(quoteHk.getShorterName());
                    hkQuoteLayout.setOnClickListener(this::openHkQuotes);
                } else {
                    hkQuoteLayout.setVisibility(View.GONE);
                }

                // The US checks run in order, and each later match overwrites the text and the
                // click target. National therefore wins over USDA, and USDA over basic US. For
                // example, a user with both US and USDA permissions sees the USDA short name and
                // lands in openUsQuotes.
                QuotePermission quoteUs = vo.getUsQuotePermission();
                if (quoteUs != null && usSupport) {
                    usQuoteLayout.setVisibility(View.VISIBLE);
                    usQuoteText.setText(quoteUs.getShorterName());
                    usQuoteLayout.setOnClickListener(this::openUsQuotesLevelZero);
                } else {
                    usQuoteLayout.setVisibility(View.GONE);
                }

                QuotePermission usda = vo.getUsdaQuotePermission();
                if (usda != null && usSupport) {
                    usQuoteLayout.setVisibility(View.VISIBLE);
                    // An empty USDA short name falls back to the fixed label "LV2". If quoteUs was
                    // null, this also makes the layout hidden just above visible again.
                    usQuoteText.setText(TextUtils.isEmpty(usda.getShorterName()) ? "LV2" : usda.getShorterName());
                    usQuoteLayout.setOnClickListener(this::openUsQuotes);
                }

                QuotePermission nation = vo.getUsaNationQuotePermission();
                if (nation != null && usSupport) {
                    usQuoteLayout.setVisibility(View.VISIBLE);
                    // Last in precedence order. An empty short name falls back to "National", and
                    // a tap opens the level-one page.
                    usQuoteText.setText(TextUtils.isEmpty(nation.getShorterName()) ? "National" : nation.getShorterName());
                    usQuoteLayout.setOnClickListener(this::openUsQuotesLevelOne);
                }
            }
        }
    }

    /**
     * 构建产品标签
     */
    private void buildProductTags() {
        List<String> tags = new ArrayList<>();
        // Role type 5 maps to PRO3-GAC, 2 to PRO2-GAC and 4 to PRO1-GAC. Any other value gives
        // PRO0-GAC.
        if (SingleManager.getUserInfo().getUserRoleType() == 5) {
            tags.add("PRO3-GAC");
        } else if (SingleManager.getUserInfo().getUserRoleType() == 2) {
            tags.add("PRO2-GAC");
        } else if (SingleManager.getUserInfo().getUserRoleType() == 4) {
            tags.add("PRO1-GAC");
        } else {
            tags.add("PRO0-GAC");
        }

    }

    /**
     * 打开港股行情页面
     */
    private void openHkQuotes(View view) {
        // Each opener appends a query string after the hash route of the same quotes page. For
        // example, openUsQuotesLevelOne produces a URL ending in "#/index?market=us&levelType=1".
        String startUrl = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                + "?market=hk";
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", startUrl);
    }

    /**
     * 打开H5美股行情
     */
    private void openUsQuotes(View view) {
        // This target has market=us with no levelType. Only the USDA branch of updateLoginState
        // uses it.
        String startUrl = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                + "?market=us";
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", startUrl);
    }

    /**
     * 打开H5美股0级行情
     */
    private void openUsQuotesLevelZero(View view) {
        String startUrl = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                + "?market=us&levelType=0";
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", startUrl);
    }

    private void openUsQuotesLevelOne(View view) {
        String startUrl = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                + "?market=us&levelType=1";
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", startUrl);
    }

    private String getQuotePermissionText(String market) {
        int quotePermission = SingleManager.getUserInfo()
                .getQuotePermission(market);
        // Maps the stored level to a label: 3 gives LV2, 2 gives LV1, 1 gives BMP, 0 gives the
        // delayed text and 6 gives the reference text. Any other value gives an empty string.
        switch (quotePermission) {
            case 3:
                return "LV2";
            case 2:
                return "LV1";
            case 0:
                return ResUtils.getString(R.string.quote_delay);
            case 1:
                return "BMP";
            case 6:
                return ResUtils.getString(R.string.reference);
            default:
                return "";
        }
    }

    private void refreshUserInfo() {
        // Returns at once while logged out, without touching the spinner. onSmartRefresh finishes
        // the spinner itself in that case.
        if (!SingleManager.getUserInfo().isLogin()) {
            return;
        }
        new UserLoader().getUserInfoAggregation()
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error marks the refresh as failed. super.onError keeps the
                        // observer's own error handling.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {
                        if (response.isSuccess()) {
                            // aeqRole is true when the role in the response differs from the
                            // cached one. It has to be computed before saveUserInfo overwrites the
                            // cached role. For example, a cached 2 and a response of 5 give true,
                            // so buildProductTags runs.
                            boolean aeqRole = response.getData().getUserRoleType()
                                    != SingleManager.getUserInfo().getUserRoleType();
                            SingleManager.getUserInfo().saveUserInfo(response.getData());
                            // The spinner ends as a success before updateLoginState redraws from
                            // the UserInfo that was just saved.
                            refreshLayout.finishRefresh(true);
                            if (aeqRole) {
                                buildProductTags();
                            }
                            updateLoginState();
                        } else {
                            // An unsuccessful response leaves the cached user info unchanged and
                            // only marks the refresh as failed.
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });

    }
}
