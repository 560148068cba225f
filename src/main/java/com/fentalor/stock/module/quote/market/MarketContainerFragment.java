/*
 * Builds the market screen's tab pager. onCreate fills the titles and fragments lists from the
 * enabled market features, and initBaseView later attaches a pager adapter that reads those same
 * lists. The two lists stay index-aligned because every add puts a title and a fragment at the
 * same position. Once the pager exists, a jump tag from the arguments can pick the starting page a
 * single time. A server check may then append a crypto tab and tell the adapter and tab strip to
 * redraw. The screen also wires search, the message badge, the offline notice and status-bar
 * styling.
 */
package com.fentalor.stock.module.quote.market;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptosFragment;
import com.fentalor.stock.databinding.FragmentMarketContainerBinding;
import com.fentalor.stock.module.quote.search.SearchAllActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.IpIdentifyRes;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.resource.ResourceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feature.FeatureConfig;
import app.feature.FeatureType;

import app.util2.SafetyUtil;
import app.util2.UIUtil;

import app.listener.NetStateListener;

import app.message.MessageCenter;

import com.yx.basic.common.rx.NextObserver;
import com.jakewharton.rxbinding4.view.RxView;

public class MarketContainerFragment extends BaseBindFragment<FragmentMarketContainerBinding> implements NetStateListener {
    /**
     * Page titles, kept index-aligned with fragments; the adapter's getPageTitle reads from here.
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * Page fragments in tab order; getCount and getItem read this list directly, so changes show
     * only after notifyDataSetChanged.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private void openMessageCenter(View view) {
        MessageCenterActivity.openMessageCenter((BaseActivity) mActivity);
    }

    /**
     * Appends the crypto page after all other tabs, but only when the feature is on and the IP
     * identify response succeeds with both isMlIp and isMlIdCard false.
     */
    private void loadCryptosTab() {
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_CRYPTOS_OSL)) {
            return;
        }
        new UserLoader().queryIpIdentifyInfo().subscribe(new NextObserver<BaseResponse<IpIdentifyRes>>() {
            @Override
            public void onNext(BaseResponse<IpIdentifyRes> response) {
                super.onNext(response);
                // The contains check on the title keeps a repeated response from adding a second
                // crypto tab.
                if (response.isSuccess() && response.getData() != null && !response.getData().isMlIp() && !response.getData().isMlIdCard()
                        && !titles.contains(ResUtils.getString(R.string.digital_currency_title))) {
                    titles.add(ResUtils.getString(R.string.digital_currency_title));
                    fragments.add(new CryptosFragment());
                    // With no adapter attached the redraw is skipped, and the new entries simply
                    // wait in the lists. Both the pager adapter and the tab strip are notified so
                    // the tab strip's count matches the pager.
                    if (mViewBinding.viewPager.getAdapter() != null) {
                        mViewBinding.viewPager.getAdapter().notifyDataSetChanged();
                        mViewBinding.tabLayout.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Adds one page per enabled feature in a fixed order: HK, US, CN (hs_market title), ZHT, HKGT,
     * then warrants. A disabled feature leaves no tab, so later positions shift; for example, with
     * HK off the US page sits at 0.
     */
    private void initTabs() {
        FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();

        // Add optional HK tab
        if (featureStrategy.supportsFeature(FeatureType.MARKET_HK)) {
            titles.add(ResUtils.getString(R.string.hk_market));
            fragments.add(new HKMarketFragment());
        }
        // Add other tabs
        if (featureStrategy.supportsFeature(FeatureType.MARKET_US)) {
            titles.add(ResUtils.getString(R.string.us_market));
            fragments.add(new USMarketFragment());
        }
        if (featureStrategy.supportsFeature(FeatureType.MARKET_CN)) {
            titles.add(ResUtils.getString(R.string.hs_market));
            fragments.add(new HSMarketFragment());
        }
        if (featureStrategy.supportsFeature(FeatureType.MARKET_ZHT)) {
            titles.add(ResUtils.getString(R.string.a_gu_tong));
            fragments.add(new CNSharesFragment());
        }
        if (featureStrategy.supportsFeature(FeatureType.MARKET_HKGT)) {
            titles.add(ResUtils.getString(R.string.hk_shares_all));
            fragments.add(new HKSharesFragment());
        }
        if (featureStrategy.supportsFeature(FeatureType.MARKET_WARRANT)) {
            titles.add(ResUtils.getString(R.string.warrant));
            fragments.add(new WarrantOverviewFrament());
        }
    }

    /**
     * Needs initTabs to have filled the lists first, since the adapter counts pages from them.
     */
    private void setupViewPager() {
        mViewBinding.viewPager.setAdapter(new MarketPagerAdapter(getChildFragmentManager()));
        mViewBinding.tabLayout.setAlwaysBold(true);
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager);

        // The jump tag is read and the arguments are cleared, so a later view rebuild does not
        // jump to that page again.
        String jumpTag = null;
        if (getArguments() != null) {
            jumpTag = getArguments().getString("jump_tag");
            setArguments(null);
        }
        if (!TextUtils.isEmpty(jumpTag)) {
            jumpTag(jumpTag);
        }
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // The status bar is made transparent, so the top container is padded by its height to keep
        // the title row below it.
        int statusBarHeight = UIUtil.getStatusBarHeight(mActivity);
        final View titleView = view.findViewById(R.id.container);
        UIUtil.setStatusBarColor2(mActivity, android.R.color.transparent);
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight, titleView.getPaddingRight(), titleView.getPaddingBottom());
        mViewBinding.noticeBar.setMarqueeMaxLine(1);
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens
        // search once.
        RxView.clicks(view.findViewById(R.id.iv_search))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((unit) -> {
                    SearchAllActivity.launch(mActivity);
                });
        mViewBinding.messageIv.setOnClickListener(v -> openMessageCenter(v));
        MessageCenter.getInstance().attachBadgeOffset(mViewBinding.messageIv, 0, 2);
        // Pager setup comes before loadCryptosTab so an appended crypto tab normally finds an
        // adapter to notify.
        setupViewPager();
        loadCryptosTab();
    }

    /**
     * Tags are compared ignoring case; a market's tag selects that market's page. An unknown or
     * null tag, or a market without a page, leaves the current page unchanged.
     */
    @Override
    public void jumpTag(String tag) {
        super.jumpTag(tag);
        if (tag != null) {
            // optstocks always goes to position 0, whichever market the features put first.
            if (tag.equalsIgnoreCase("optstocks")) {
                mViewBinding.viewPager.setCurrentItem(0);
            } else if (tag.equalsIgnoreCase("hkmarket")) {
                showPage(HKMarketFragment.class);
            } else if (tag.equalsIgnoreCase("usmarket")) {
                showPage(USMarketFragment.class);
            } else if (tag.equalsIgnoreCase("market_warrants")) {
                showPage(WarrantOverviewFrament.class);
            } else if (tag.equalsIgnoreCase("hsmarket")) {
                showPage(HSMarketFragment.class);
            }
        }
    }

    /** The market's page, where the features give it one (initTabs sets the positions). */
    private void showPage(Class<? extends Fragment> page) {
        // Checks every page; if more than one matches, the last match ends up selected.
        for (int i = 0; i < fragments.size(); i++) {
            if (page.isInstance(fragments.get(i))) mViewBinding.viewPager.setCurrentItem(i);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose(TAG, SafetyUtil.getSafetyValue(TAG));
        // Tabs are built here, before the view exists, so the adapter created in setupViewPager
        // already sees them.
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(mViewBinding.messageIv);
    }

    @Override
    public void onNetStateChanged(boolean isNetOn) {
        if (isNetOn) {
            mViewBinding.noticeBar.hideNetNotice();
        } else {
            mViewBinding.noticeBar.showNetNotice();
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // Calls enableLightBars when ResourceLoader reports default resources and
            // enableFullscreenLayout otherwise, reapplied on each change to visible.
            if (ResourceLoader.getInstance().isUsingDefault()) {
                UIUtil.enableLightBars(mActivity);
            } else {
                UIUtil.enableFullscreenLayout(mActivity);
            }
            app.advertising.AdvertisingPopManager.INSTANCE.showPopIfNeeded(this, 2);
        }
    }

    /**
     * Serves the shared titles and fragments lists. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
     * only the selected page, while the others stop at STARTED.
     */
    private class MarketPagerAdapter extends FragmentPagerAdapter {
        public MarketPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initTabs rather than making new ones.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
