/*
 * Shows the user's watchlist groups as pages in a ViewPager with a sliding tab strip, with a
 * notice marquee and search, message and group-edit buttons in the title bar. Stock quotes are
 * refreshed while the fragment is visible and stopped when it is hidden. RxBus events drive the
 * rest: a watchlist change sets needsReload, and reloadGroups clears it, which builds a new
 * adapter only while the fragment is showing. Otherwise the rebuild waits for the next
 * onVisibleChange. The selected tab is kept as a group type in a static field and mapped back to a
 * pager position after each rebuild.
 */
package com.fentalor.stock.module.quote.optional;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.FragmentOptionalStockContainerBinding;
import com.fentalor.stock.module.quote.optional.adapter.OptStockGroupAdapter;
import com.fentalor.stock.module.quote.search.SearchAllActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.advertising.AdvertisingPopManager;
import com.jakewharton.rxbinding4.view.RxView;
import kotlin.Unit;
import app.ui.util.DialogHelper;
import event.OptGroupResetEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;
import app.listener.NetStateListener;
import app.message.MessageCenter;
import model.secutype.NetStateEvent;
import app.quote.optional.OptionalStockHolder;
import app.quote.optional.StockGroup;
import app.resource.ResourceLoader;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.util2.SafetyUtil;
import app.util2.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OptStockContainerFragment extends BaseBindFragment<FragmentOptionalStockContainerBinding> implements NetStateListener {

    private OptStockGroupAdapter groupAdapter;
    /**
     * Static, so it is shared by every instance of this fragment. It holds the group type from
     * getGroupType, not a pager position, so the selection can be found again after groups are
     * added or removed.
     */
    private static int selectedGroupIndex;
    private List<StockGroup> groups = new ArrayList<>();
    /**
     * Set whenever the watchlist changes or the view is rebuilt. Only reloadGroups clears it, and
     * only while the fragment is showing, so a change made while hidden is applied on the next
     * visibility.
     */
    private boolean needsReload = true;

    /**
     * On success, null data or a null message list clears the marquee, and any other list replaces
     * its contents. A failed response leaves the bar unchanged. bindToLifecycle ties the request
     * to the fragment's lifecycle.
     */
    public void loadNoteMessage() {
        new UserLoader().getNoteMessage("fentaLor-goto://main_optstocks")
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<MessageResponse>>() {
                    @Override
                    public void onNext(BaseResponse<MessageResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (response.getData() == null
                                    || response.getData().getMessageList() == null) {
                                mViewBinding.noticeBar.clearAll();
                            } else {
                                mViewBinding.noticeBar.setMarqueeDatasList(response.getData().getMessageList());
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    /**
     * Called when the fragment is hidden, so quotes are not polled for an invisible page.
     */
    private void stopRefresh() {
        SingleManager.getOptStockManager().clearQuoteHelper();
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        int statusBarHeight = UIUtil.getStatusBarHeight(mActivity);
        View statusBar = mViewBinding.titleLayout.layout;
        UIUtil.setStatusBarColor2(mActivity, android.R.color.transparent);
        // Adds the status bar height to the title layout's existing top padding, so the title sits
        // below the transparent status bar.
        statusBar.setPadding(statusBar.getPaddingLeft(), statusBar.getPaddingTop() + statusBarHeight,
                statusBar.getPaddingRight(), statusBar.getPaddingBottom());
        mViewBinding.titleLayout.titleTv.setText(R.string.optional_stock);

        // Forces the first visibility after a view rebuild to build the pager, even if no
        // watchlist event arrived.
        needsReload = true;

        mViewBinding.titleLayout.searchIv.setOnClickListener(this::onSearchClick);
        mViewBinding.titleLayout.messageIv.setOnClickListener(this::onMessageClick);
        MessageCenter.getInstance().attachBadgeOffset(mViewBinding.titleLayout.messageIv, 0, 2);
        // throttleFirst passes only the first click in each 500 ms window, so a double tap opens
        // the editor once.
        RxView.clicks(mViewBinding.optManagerImage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        // A logged-out user gets a two-button dialog: the login button runs
                        // gotoLogin, and the second button has no action.
                        if (!SingleManager.getUserInfo().isLogin()) {
                            DialogHelper.showTwoButtonDialog(getActivity(), "", mActivity.getString(R.string.pls_login), mActivity.getString(R.string.login), this::gotoLogin, mActivity.getString(R.string.next_time),
                                    null, true);
                        } else {
                            OptStockEditActivity.start(mActivity);
                        }
                    }

                    private void gotoLogin() {
                        // Uses BaseActivity's callback form of startActivityForResult, so
                        // mActivity must be a BaseActivity or the cast fails.
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        ((BaseActivity) mActivity).startActivityForResult(intent, (activity, requestCode, resultCode, data) -> onLoginResult(activity, requestCode, resultCode, data));
                    }

                    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode,
                                               Intent data) {
                        // Checks the login state instead of resultCode, so the editor opens only
                        // if the user really ended up logged in.
                        if (SingleManager.getUserInfo().isLogin()) {
                            OptStockEditActivity.start(mActivity);
                        }
                    }
                });
        mViewBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Stores the group type of the new page rather than the position, so
                // getCurrentTabIndex can locate the same group after a rebuild.
                selectedGroupIndex = groupAdapter.getGroupType(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose(TAG, SafetyUtil.getSafetyValue(TAG));

        // Watchlist changes are delivered on the main thread and disposed at DESTROY. While
        // showing, quotes and groups are refreshed at once; while hidden, only the flag is set.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, OptionalStockHolder.class, FragmentEvent.DESTROY)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<OptionalStockHolder>() {
                    @Override
                    public void onNext(OptionalStockHolder optionalStockHolder) {
                        if (isShowing()) {
                            needsReload = true;
                            refreshStocks();
                            reloadGroups();
                        } else {
                            needsReload = true;
                        }
                    }

                });
        // No observeOn here, so onConnectionChanged runs on whatever thread posts the
        // NetStateEvent.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, NetStateEvent.class, FragmentEvent.DESTROY)
                .subscribe(this::onConnectionChanged);
        // On an OptGroupResetEvent the saved group type resets to 0 and the pager moves to that
        // group's position, or to the first tab.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, OptGroupResetEvent.class, FragmentEvent.DESTROY)
                .subscribe(this::resetSelectedGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(mViewBinding.titleLayout.messageIv);
    }

    public static OptStockContainerFragment newInstance() {
        return new OptStockContainerFragment();
    }

    @Override
    public void onNetStateChanged(boolean connected) {
        if (connected && isShowing()) {
            refreshStocks();
        }
        if (connected) {
            mViewBinding.noticeBar.showMarquee();
        } else {
            mViewBinding.noticeBar.stopMarquee();
        }
    }

    @Override
    protected void onVisibleChange(boolean isShow) {
        AppLogger.logError(TAG, "isShow " + isShow);
        // Reads isShowing() rather than the isShow argument.
        if (isShowing()) {
            if (ResourceLoader.getInstance().isUsingDefault()){
                UIUtil.enableLightBars(mActivity);
            }else{
                UIUtil.enableFullscreenLayout(mActivity);
            }
            // Rebuilds when flagged, or when the pager has no child pages yet, even if the flag is
            // clear.
            if (needsReload || mViewBinding.viewpager.getChildCount() == 0) {
                reloadGroups();
            }
            refreshStocks();
            loadNoteMessage();
            AdvertisingPopManager.INSTANCE.showPopIfNeeded(this, 1);
        } else {
            stopRefresh();
        }

    }

    private void refreshStocks() {
        SingleManager.getOptStockManager().notifyOptQuoteHelper(false);
    }

    /**
     * If no adapter exists yet, only the static field is reset, and the next reloadGroups selects
     * the matching tab.
     */
    private void resetSelectedGroup(OptGroupResetEvent event) throws Throwable {
        selectedGroupIndex = 0;
        if (groupAdapter == null) return;
        mViewBinding.viewpager.setCurrentItem(getCurrentTabIndex());
    }

    private void onSearchClick(View view) {
        SearchAllActivity.launch(requireContext());
    }

    private void onConnectionChanged(NetStateEvent connected) throws Throwable {
        if (this.isShowing() && connected.isConnected()) {
            this.refreshStocks();
        }
    }

    /**
     * Returns early while hidden, leaving needsReload set. The shared groups list is refilled and
     * passed to a fresh adapter on every call.
     */
    private void reloadGroups() {
        if (!isShowing()) return;
        needsReload = false;
        groups.clear();
        List<StockGroup> loadGroups = SingleManager.getOptStockManager().getGroups();
        removeHiddenGroups(loadGroups);
        groups.addAll(loadGroups);
        groupAdapter = new OptStockGroupAdapter(getChildFragmentManager(), groups);
        mViewBinding.viewpager.setAdapter(groupAdapter);
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewpager);
        // Moves the tab strip only when the pager is not already on the target position.
        int tabIndex = getCurrentTabIndex();
        if (mViewBinding.viewpager.getCurrentItem() != tabIndex) {
            mViewBinding.tabLayout.setCurrentTab(tabIndex);
        }
    }

    private int getCurrentTabIndex() {
        // Requires groupAdapter to be set. Any negative position is clamped to 0; for example, if
        // the saved type belonged to a group that was just removed and the lookup returns -1,
        // max(-1, 0) selects the first tab.
        return Math.max(groupAdapter.getGroupPosition(selectedGroupIndex), 0);
    }

    private void onMessageClick(View view) {
        MessageCenterActivity.openMessageCenter((BaseActivity) mActivity);
    }

    // Groups 4 and 5 are only shown when they contain stocks
    private void removeHiddenGroups(List<StockGroup> loadGroups) {
        // Edits the given list in place, so the list from getGroups must allow removal.
        // iterator.remove avoids a ConcurrentModificationException during the loop.
        Iterator<StockGroup> iterator = loadGroups.iterator();
        while (iterator.hasNext()) {
            StockGroup group = iterator.next();

            if (group.getId() == 4 &&
                    SingleManager.getOptStockManager().getStocks(4).isEmpty()) {
                iterator.remove();
            } else if (group.getId() == 5 &&
                    SingleManager.getOptStockManager().getStocks(5).isEmpty()) {
                iterator.remove();
            }
        }
    }
}
