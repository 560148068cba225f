/*
 * Holds typed references to a LinearLayout-rooted list layout: a notice bar, a divider and caption
 * pair, a RecyclerView and a pull-to-refresh layout. Callers either call inflate, which creates
 * the layout and then calls bind, or call bind directly on a view that is already inflated. bind
 * checks the five children in field order and throws on the first one it cannot find, so a
 * returned instance never carries a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMarketBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NotificationBar optionNoticeBar;

    /**
     * Typed as a plain View because the lookup result is stored without a cast, so any kind of
     * view under powered_divider is accepted.
     */
    @NonNull
    public final View poweredDivider;

    @NonNull
    public final TextView poweredTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMarketBaseBinding(@NonNull LinearLayout rootView,
            @NonNull NotificationBar optionNoticeBar, @NonNull View poweredDivider,
            @NonNull TextView poweredTv, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.optionNoticeBar = optionNoticeBar;
        this.poweredDivider = poweredDivider;
        this.poweredTv = poweredTv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMarketBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMarketBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, and
        // bind needs that root as its starting point.
        View root = inflater.inflate(R.layout.fragment_market_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBaseBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check jumps out of this block with id still naming the missing child. If
        // poweredTv were absent, for example, id would be R.id.powered_tv when the exception is
        // built.
        missingId:
        {
            id = R.id.option_notice_bar;
            NotificationBar optionNoticeBar = (NotificationBar) ViewBindings.findChildViewById(rootView, id);
            if (optionNoticeBar == null) {
                break missingId;
            }
            id = R.id.powered_divider;
            View poweredDivider = ViewBindings.findChildViewById(rootView, id);
            if (poweredDivider == null) {
                break missingId;
            }
            id = R.id.powered_tv;
            TextView poweredTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (poweredTv == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                // The root is cast to LinearLayout here, so the view passed to bind must be that
                // type as well as contain all five children.
                return new FragmentMarketBaseBinding((LinearLayout) rootView, optionNoticeBar,
                        poweredDivider, poweredTv, recyclerView, refreshLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
