/*
 * Binds the fragment_opt_stock_group_edit layout, a LinearLayout root with a RecyclerView, a
 * TextView and a FrameLayout, to typed fields. bind looks these children up by id in that order
 * and throws on the first one that is absent. The inflate overloads inflate the resource,
 * optionally attach it to a parent, and then call bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentOptStockGroupEditBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvUpdateGroup;
    @NonNull
    public final FrameLayout updateGroupLayout;

    /**
     * Called only from bind, after all three lookups succeed, so no field is null.
     */
    private FragmentOptStockGroupEditBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.tvUpdateGroup = textView;
        this.updateGroupLayout = frameLayout;
    }

    @NonNull
    public static FragmentOptStockGroupEditBinding bind(@NonNull View view) {
        // i follows each lookup. If only update_group_layout is missing, the message names it even
        // though the two views before it were found.
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            i = R.id.tv_update_group;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_update_group);
            if (textView != null) {
                i = R.id.update_group_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.update_group_layout);
                if (frameLayout != null) {
                    // If bind is given a view that is not a LinearLayout, this cast throws
                    // ClassCastException after the three children were found.
                    return new FragmentOptStockGroupEditBinding((LinearLayout) view, recyclerView, textView, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentOptStockGroupEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view is neither attached nor given parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOptStockGroupEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the layout root itself, which is what bind
        // expects. Attaching when z is true is done with addView and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_opt_stock_group_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
