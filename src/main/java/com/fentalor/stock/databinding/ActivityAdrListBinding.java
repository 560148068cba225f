/*
 * Wraps the activity_adr_list layout so callers get each required child as a typed, final field
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind checks
 * the five required children in a fixed order and builds the instance only when every one is
 * present. The title row is not exposed as a raw view but as its own LayoutAdrTitleBinding, built
 * from the child found under recycler_view_title.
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

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAdrListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * Holds a nested binding rather than a view: bind passes the child found under
     * recycler_view_title to LayoutAdrTitleBinding.bind, which resolves that row's own children.
     */
    @NonNull
    public final LayoutAdrTitleBinding recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityAdrListBinding(@NonNull LinearLayout linearLayout, @NonNull HVSRecyclerView hvsRecyclerView, @NonNull LayoutAdrTitleBinding recyclerViewTitleBinding, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar2) {
        this.rootView = linearLayout;
        this.recyclerView = hvsRecyclerView;
        this.recyclerViewTitle = recyclerViewTitleBinding;
        this.refreshLayout = smartRefreshLayout;
        this.stateView = stateLayout;
        this.titleBar = titleBar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAdrListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // params until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAdrListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here and attaching is done by hand below; passing the
        // parent still lets the inflater build layout params that suit it. When z is true the
        // parent must not be null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.activity_adr_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAdrListBinding bind(@NonNull View view) {
        View findChildViewById;
        int i = R.id.recycler_view;
        HVSRecyclerView hvsRecyclerView = (HVSRecyclerView) ViewBindings.findChildViewById(view, i);
        // The assignment inside the condition changes i only after the recycler view was found, so
        // i always names the failed lookup: if recycler_view is missing, short-circuiting leaves i
        // as recycler_view, otherwise i becomes recycler_view_title before that search.
        if (hvsRecyclerView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.recycler_view_title))) != null) {
            LayoutAdrTitleBinding bind = LayoutAdrTitleBinding.bind(findChildViewById);
            int i3 = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i3);
            if (smartRefreshLayout != null) {
                int i4 = R.id.state_view;
                StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i4);
                if (stateLayout != null) {
                    int i5 = R.id.tb_title;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i5);
                    if (titleBar != null) {
                        // The root itself is cast to LinearLayout, so a root of any other type
                        // fails here with ClassCastException rather than with the message below.
                        return new ActivityAdrListBinding((LinearLayout) view, hvsRecyclerView, bind, smartRefreshLayout, stateLayout, titleBar);
                    }
                    // Each else branch copies its own id into i; for example, a missing
                    // refreshLayout sets i = i3, so the message below names refreshLayout.
                    i = i5;
                } else {
                    i = i4;
                }
            } else {
                i = i3;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
