/*
 * Binds the views of layout_margin_today, a layout that is inflated straight into a parent
 * supplied by the caller, so the binding's root is that parent rather than a view of its own.
 * inflate adds the layout's children to parent and then runs bind on parent. bind looks up four
 * children by ID and builds the binding only when all of them are present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutMarginTodayBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind. It is typed as a plain View,
     * unlike the bindings whose layout has a root of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StateLayout layoutState;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View splitLine;

    private LayoutMarginTodayBinding(@NonNull View rootView, @NonNull StateLayout layoutState,
            @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
            @NonNull View splitLine) {
        this.rootView = rootView;
        this.layoutState = layoutState;
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
        this.splitLine = splitLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because the layout needs a container to receive its
     * children. A null parent fails at once with NullPointerException("parent").
     */
    @NonNull
    public static LayoutMarginTodayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. Its return value is
        // not kept, because bind runs on parent itself.
        inflater.inflate(R.layout.layout_margin_today, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutMarginTodayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break reports the first view missing among
        // layout_state, ll_container, recycler_view and split_line, checked in that order.
        missingId: {
            id = R.id.layout_state;
            StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.split_line;
            View splitLine = ViewBindings.findChildViewById(rootView, id);
            if (splitLine == null) {
                break missingId;
            }

            return new LayoutMarginTodayBinding(rootView, layoutState, llContainer, recyclerView,
                    splitLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
