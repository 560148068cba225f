/*
 * Binds the order-record screen's layout. The inflate overloads turn the layout into a view tree,
 * and bind finds five descendants by ID, casts each to its declared type and stores them with the
 * root in final, non-null fields. A missing ID makes bind throw a NullPointerException naming the
 * first one not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;

public final class ActivityOrderRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout backAastockLayout;
    @NonNull
    public final SlidingTabLayout newsTab;
    /**
     * Private despite sitting among the public fields. getRoot returns it as a LinearLayout, the
     * type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar tbTitle;
    @NonNull
    public final TextView tvDateFilter;
    @NonNull
    public final ScrollViewPager viewPager;

    private ActivityOrderRecordBinding(@NonNull LinearLayout rootView2, @NonNull LinearLayout backAastockLayout2, @NonNull SlidingTabLayout newsTab2, @NonNull TitleBar tbTitle2, @NonNull TextView tvDateFilter2, @NonNull ScrollViewPager viewPager2) {
        this.rootView = rootView2;
        this.backAastockLayout = backAastockLayout2;
        this.newsTab = newsTab2;
        this.tbTitle = tbTitle2;
        this.tvDateFilter = tvDateFilter2;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root is returned. With attachToParent true,
        // parent must be non-null for addView, and binding runs after the add.
        View root = inflater.inflate(R.layout.activity_order_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderRecordBinding bind(@NonNull View rootView2) {
        // Checks back_aastock_layout, news_tab, tb_title, tv_date_filter and view_pager in that
        // order. id tracks the current one, so if news_tab is absent the message names news_tab
        // and the later three are never looked up.
        int id = R.id.back_aastock_layout;
        LinearLayout backAastockLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.back_aastock_layout);
        if (backAastockLayout2 != null) {
            id = R.id.news_tab;
            // SlidingTabLayout comes from the imported flyco tablayout library; any other class at
            // news_tab fails this cast with ClassCastException.
            SlidingTabLayout newsTab2 = (SlidingTabLayout) ViewBindings.findChildViewById(rootView2, R.id.news_tab);
            if (newsTab2 != null) {
                id = R.id.tb_title;
                TitleBar tbTitle2 = (TitleBar) ViewBindings.findChildViewById(rootView2, R.id.tb_title);
                if (tbTitle2 != null) {
                    id = R.id.tv_date_filter;
                    TextView tvDateFilter2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_date_filter);
                    if (tvDateFilter2 != null) {
                        id = R.id.view_pager;
                        ScrollViewPager viewPager2 = (ScrollViewPager) ViewBindings.findChildViewById(rootView2, R.id.view_pager);
                        if (viewPager2 != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found, so a wrong root type surfaces last.
                            return new ActivityOrderRecordBinding((LinearLayout) rootView2, backAastockLayout2, newsTab2, tbTitle2, tvDateFilter2, viewPager2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
