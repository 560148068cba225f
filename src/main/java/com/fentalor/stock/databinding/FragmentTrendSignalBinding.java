/*
 * Binds the fragment_trend_signal layout, a LinearLayout root holding a RecyclerView and a
 * TrendSignalLayout. inflate creates the tree, and bind looks up both children in order. bind
 * either throws with the name of the first missing id or builds the binding, so both public fields
 * are non-null.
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

public final class FragmentTrendSignalBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TrendSignalLayout trendSignalLayout;

    @NonNull
    private final LinearLayout rootLayout;

    private FragmentTrendSignalBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull TrendSignalLayout trendSignalLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.trendSignalLayout = trendSignalLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTrendSignalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrendSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; a given parent only shapes layout params. addView
        // runs when attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_trend_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrendSignalBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view. recycler_view
        // is checked first, so if both views are absent the error reports recycler_view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.v_trend_signal;
            TrendSignalLayout trendSignalLayout = ViewBindings.findChildViewById(rootView, id);
            if (trendSignalLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new FragmentTrendSignalBinding((LinearLayout) rootView, recyclerView,
                    trendSignalLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
