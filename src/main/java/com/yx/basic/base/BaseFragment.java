/*
 * Base fragment that tracks whether it is really on screen and reports each change through
 * onVisibleChange. Resume, pause, hidden changes and the user-visible hint all funnel into visable
 * and inVisable, which pass the new state down to child BaseFragments before firing this
 * fragment's own callback. A fragment counts as shown only when it and every ancestor pass the
 * checks in isCanShow. The inflated root view is cached and reused until onDestroyView clears it,
 * unless keepContentView returns true, and skin and network events are subscribed through the bus.
 */
package com.yx.basic.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;

import model.secutype.NetStateEvent;
import model.secutype.SkinChangeEvent;

import util.NetworkUtils;
import app.util2.UIUtil;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.listener.NetStateListener;

public class BaseFragment extends RxFragment {
    public Activity mActivity;

    protected String TAG = getClass().getSimpleName();

    protected boolean mIsMRerror = false;
    private View mRootView;
    private View mPaddedView;

    private boolean mIsShowing;

    /**
     * Returns at once when already hidden, so repeated pause, hide and hint calls fire
     * onVisibleChange(false) at most once per shown period; children are hidden before this
     * fragment reports.
     */
    private synchronized void inVisable() {
        if (!mIsShowing) return;

        mIsShowing = false;
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).inVisable();
            }
        }
        AppLogger.logVerbose(TAG, "onVisibleChange inVisable");
        onVisibleChange(mIsShowing);
    }

    /**
     * Example: a resumed, unhidden child whose parent fragment is hidden gets canshow false on the
     * first loop pass, so it stays hidden although its own checks pass; a BaseFragment ancestor
     * must also already have its showing flag set.
     */
    private boolean isCanShow() {
        boolean canshow = isResumed() && !isHidden() && getUserVisibleHint();
        if (canshow) {//判断因为仅在页面显示的时候起作用
            Fragment fragment = getParentFragment();
            while (fragment != null && canshow) {//不仅仅是当前fragment是这样的,它的父元素也必须全部符合条件
                canshow = fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint();
                if(fragment instanceof BaseFragment){
                    canshow &=((BaseFragment) fragment).isShowing();
                }
                fragment = fragment.getParentFragment();
            }
        }
        return canshow;
    }

    private synchronized void visable() {
        if (mIsShowing || !isCanShow()) return;

        // Set before visiting children, because each child's isCanShow checks this fragment's
        // isShowing and would refuse to show while the flag is still false.
        mIsShowing = true;
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).visable();
            }
        }
        AppLogger.logVerbose(TAG, "onVisibleChange visable");
        onVisibleChange(mIsShowing);
    }

    protected void getBundleData() {

    }

    protected void initBaseView(View view) {
    }

    /**
     * Returns null when getLayoutId keeps the -1 sentinel, so onCreateView falls back to the
     * superclass; initBaseView runs only on a freshly inflated view.
     */
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        if (getLayoutId() != -1) {
            View view = inflater.inflate(getLayoutId(), container, false);
            if (view != null) {
                initBaseView(view);
                return view;
            }
        }
        return null;
    }

    protected int getLayoutId() {
        return -1;
    }


    /**
     * Sets the arguments and returns this so a new instance can be configured in one expression;
     * call it before the fragment is added.
     */
    public Fragment initialization(Bundle data) {
        setArguments(data);
        return this;
    }

    protected boolean isImmersiveStatusBar() {
        return false;
    }

    public void jumpTag(String tag) {
    }

    protected boolean keepContentView() {
        return false;
    }

    protected final boolean isShowing() {
        return mIsShowing;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts each activity binding as not showing, so the next onResume runs visable in full
        // instead of being stopped by its guard.
        mIsShowing = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SkinChangeEvent.class)
                .subscribe(new NextObserver<SkinChangeEvent>() {
                    @Override
                    public void onNext(SkinChangeEvent skinChangeEvent) {
                        // The flag is true only when the event's skin type equals 0.
                        onSkinChanged(skinChangeEvent.getSkinType() == 0);
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept root view is returned as is, skipping inflation and initBaseView.
        if (mRootView != null) return mRootView;
        mRootView = initContentView(inflater, container);
        if (mRootView != null) return mRootView;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mPaddedView with the root lets onViewCreated pad a newly inflated view; when
        // the view is kept, both stay so the same view is not padded twice.
        if (!keepContentView()) {
            mRootView = null;
            mPaddedView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            inVisable();
        } else {
            visable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        inVisable();
    }

    @Override
    public void onResume() {
        super.onResume();
        visable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the current network state once on every start, then again for each
        // NetStateEvent, with delivery moved to the main thread.
        if (this instanceof NetStateListener) {
            ((NetStateListener) this).onNetStateChanged(NetworkUtils.isNetworkAvailable(mActivity));
            SingleManager.getRxBus().toAutoLifecycleObservable(this, NetStateEvent.class)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new NextObserver<NetStateEvent>() {
                        @Override
                        public void onNext(NetStateEvent netStateEvent) {
                            ((NetStateListener) BaseFragment.this).onNetStateChanged(NetworkUtils.isNetworkAvailable(mActivity));
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The identity check stops the status bar height being added again to a reused view: top
        // padding 8 with a 24 pixel status bar becomes 32 once, not 56 on the second creation.
        if (isImmersiveStatusBar() && view != mPaddedView) {
            mPaddedView = view;
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();

            paddingTop += UIUtil.getStatusBarHeight(getContext());
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * The default only clears mIsMRerror when the fragment becomes visible; overrides that skip
     * super do not get that reset.
     */
    protected void onVisibleChange(boolean visible) {
        if (visible) {
            mIsMRerror = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Visibility still passes through isCanShow, so a true hint alone does not show a fragment
        // that is paused or has a hidden ancestor.
        if (visible) {
            visable();
        } else {
            inVisable();
        }
    }

    protected void onSkinChanged(boolean isDefault) {
    }
}
