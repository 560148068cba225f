/*
 * Binds the activity_daily_margin_stock layout, whose root is a ConstraintLayout, to typed fields:
 * a banner, a notification bar, a sliding tab layout, a title bar and a ViewPager. inflate builds
 * the layout and hands its root to bind, which looks up the five views by id in a fixed order and
 * constructs the binding only if all are found. The first missing id ends the search with a
 * NullPointerException naming it, so a returned binding has no null views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ActivityDailyMarginStockBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot; bind casts the given view to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomBanner banner;

    @NonNull
    public final NotificationBar notificationBar;

    @NonNull
    public final YxSlidingTabLayout slidingLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityDailyMarginStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomBanner banner, @NonNull NotificationBar notificationBar,
            @NonNull YxSlidingTabLayout slidingLayout, @NonNull TitleBar titleBar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.notificationBar = notificationBar;
        this.slidingLayout = slidingLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so
     * bind always receives the layout root rather than the parent.
     */
    @NonNull
    public static ActivityDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_daily_margin_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyMarginStockBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched; after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.banner;
            CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.notification_bar;
            NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
            if (notificationBar == null) {
                break missingId;
            }

            id = R.id.sliding_layout;
            YxSlidingTabLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new ActivityDailyMarginStockBinding((ConstraintLayout) rootView, banner,
                    notificationBar, slidingLayout, titleBar, viewPager);
        }
        // Example: with banner, notification_bar and sliding_layout present but title_bar absent,
        // id holds R.id.title_bar when the block is left, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
