/*
 * Binds the new-stock-center layout to eleven typed views: the LinearLayout root plus ten
 * children, among them an app bar, coordinator, collapsing toolbar layout, refresh layout, tab
 * strip and view pager. Callers get an instance from inflate, which builds the tree and forwards
 * to bind, or call bind directly on a tree they already have. bind resolves the children by id in
 * a fixed order and throws on the first one that is absent, so an instance only exists with every
 * field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewStockCenterBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout ipoCalenderLayout;
    @NonNull
    public final NotificationBar proGuideBar;
    /**
     * Held privately and exposed only through getRoot; it is the very view given to bind.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Declared as YxSlidingTabLayout, so the news_tab view in this layout must be that class; the
     * subscribe-record binding reads the same id as a SlidingTabLayout instead.
     */
    @NonNull
    public final YxSlidingTabLayout newsTab;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout subscribeRecordLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final ScrollViewPager viewPager;

    private ActivityNewStockCenterBinding(@NonNull LinearLayout rootLayout2, @NonNull AppBarLayout appBar2, @NonNull CoordinatorLayout coordinator2, @NonNull LinearLayout ipoCalenderLayout2, @NonNull NotificationBar proGuideBar2, @NonNull YxSlidingTabLayout newsTab2, @NonNull SmartRefreshLayout refreshLayout2, @NonNull LinearLayout subscribeRecordLayout2, @NonNull TitleBar titleBar2, @NonNull CollapsingToolbarLayout toolbarLayout2, @NonNull ScrollViewPager viewPager2) {
        this.rootLayout = rootLayout2;
        this.appBar = appBar2;
        this.coordinator = coordinator2;
        this.ipoCalenderLayout = ipoCalenderLayout2;
        this.proGuideBar = proGuideBar2;
        this.newsTab = newsTab2;
        this.refreshLayout = refreshLayout2;
        this.subscribeRecordLayout = subscribeRecordLayout2;
        this.titleBar = titleBar2;
        this.toolbarLayout = toolbarLayout2;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityNewStockCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewStockCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when present, only lends layout parameters at this point; attachment is done by
        // addView below, so passing true with a null root fails there.
        View view = inflater.inflate(R.layout.activity_new_stock_center, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNewStockCenterBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in id, so the exception below can name exactly the view
        // that was missing; because the checks are nested, later ids are not looked up once one
        // fails.
        int id = R.id.app_bar;
        AppBarLayout appBar2 = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar2 != null) {
            id = R.id.coordinator;
            CoordinatorLayout coordinator2 = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator2 != null) {
                id = R.id.ipo_calender_layout;
                LinearLayout ipoCalenderLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (ipoCalenderLayout2 != null) {
                    // The id keeps its m prefix while the field is named proGuideBar; a change to
                    // the layout id must be matched here.
                    id = R.id.mProGuideBar;
                    NotificationBar proGuideBar2 = (NotificationBar) ViewBindings.findChildViewById(rootView, id);
                    if (proGuideBar2 != null) {
                        id = R.id.news_tab;
                        YxSlidingTabLayout newsTab2 = (YxSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
                        if (newsTab2 != null) {
                            id = R.id.refreshLayout;
                            SmartRefreshLayout refreshLayout2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout2 != null) {
                                id = R.id.subscribe_record_layout;
                                LinearLayout subscribeRecordLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (subscribeRecordLayout2 != null) {
                                    // title_bar is the same id name the other bindings look up;
                                    // each lookup is scoped to its own rootView, so they do not
                                    // clash.
                                    id = R.id.title_bar;
                                    TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                                    if (titleBar2 != null) {
                                        id = R.id.toolbar_layout;
                                        CollapsingToolbarLayout toolbarLayout2 = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbarLayout2 != null) {
                                            id = R.id.view_pager;
                                            ScrollViewPager viewPager2 = (ScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                                            if (viewPager2 != null) {
                                                // rootView is cast to LinearLayout only after all
                                                // lookups succeed, so a wrong root type surfaces as
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                return new ActivityNewStockCenterBinding((LinearLayout) rootView, appBar2, coordinator2, ipoCalenderLayout2, proGuideBar2, newsTab2, refreshLayout2, subscribeRecordLayout2, titleBar2, toolbarLayout2, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except toolbar_layout, id equals
        // R.id.toolbar_layout and the message ends with the name getResourceName returns for it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
