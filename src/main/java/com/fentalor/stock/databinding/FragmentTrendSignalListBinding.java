/*
 * Binds the fragment_trend_signal_list layout, a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a TrendSignalLayout. It uses the same recycler_view and
 * v_trend_signal ids as the trend-signal fragment binding, adding refresh and state containers.
 * inflate produces the tree, and bind resolves the four children in order. bind calls the private
 * constructor only when all four are found; otherwise it throws with the first missing id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.TrendSignalLayout;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTrendSignalListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TrendSignalLayout trendSignalLayout;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Private; only bind calls it, after all four views have passed the null check.
     */
    private FragmentTrendSignalListBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout, @NonNull TrendSignalLayout trendSignalLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.trendSignalLayout = trendSignalLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTrendSignalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrendSignalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. A true flag is applied afterwards with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_trend_signal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrendSignalListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a break leaves it naming the first missing view. For
        // example, without state_layout, refresh_layout passes, and the error names state_layout
        // without ever checking v_trend_signal.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.v_trend_signal;
            TrendSignalLayout trendSignalLayout = ViewBindings.findChildViewById(rootView, id);
            if (trendSignalLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentTrendSignalListBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, stateLayout, trendSignalLayout);
        }
        // Converts the numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
