/*
 * Binds the new-stock subscribe-record layout, a LinearLayout root with a tab strip, title bar and
 * pager, to typed fields. inflate builds the tree and forwards to bind, which looks up news_tab,
 * title_bar and view_pager in that order and returns a binding only when all three are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;

public final class ActivityNewStockSubscribeRecordBinding implements ViewBinding {
    @NonNull
    public final SlidingTabLayout newsTab;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ScrollViewPager viewPager;

    private ActivityNewStockSubscribeRecordBinding(@NonNull LinearLayout rootLayout2, @NonNull SlidingTabLayout newsTab2, @NonNull TitleBar titleBar2, @NonNull ScrollViewPager viewPager2) {
        this.rootLayout = rootLayout2;
        this.newsTab = newsTab2;
        this.titleBar = titleBar2;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only provides layout parameters here; attachment is done by addView, so attaching
        // needs a non-null root.
        View view = inflater.inflate(R.layout.activity_new_stock_subscribe_record, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNewStockSubscribeRecordBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception can name the first of the three views that
        // is missing.
        int id = R.id.news_tab;
        SlidingTabLayout newsTab2 = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
        if (newsTab2 != null) {
            id = R.id.title_bar;
            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar2 != null) {
                id = R.id.view_pager;
                ScrollViewPager viewPager2 = (ScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                if (viewPager2 != null) {
                    // The top-level view must be a LinearLayout for this cast to succeed.
                    return new ActivityNewStockSubscribeRecordBinding((LinearLayout) rootView, newsTab2, titleBar2, viewPager2);
                }
            }
        }
        // For example, if view_pager is absent, id is R.id.view_pager and its resource name ends
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
