/*
 * Binds the activity_all_operation layout to typed access for its list and title bar, with a
 * LinearLayout as root. The inflate methods inflate the layout and pass the root to bind, which
 * finds both children by id and builds the instance only when both exist. A missing child stops
 * bind with an exception that names the id it failed on.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityAllOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityAllOperationBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView2, @NonNull TitleBar titleBar2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
        this.titleBar = titleBar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAllOperationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and z false, so the inflated root is returned without being
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAllOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching lets its layout params apply; the view is
        // attached by hand only when z is true, which then requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_all_operation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAllOperationBinding bind(@NonNull View view) {
        // Only two lookups: recycler_view first, then tb_title. i holds the id being tried, so if
        // recycler_view is missing the title bar is never searched and the message names
        // recycler_view.
        int i = R.id.recycler_view;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            i = R.id.tb_title;
            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(view, i);
            if (titleBar2 != null) {
                return new ActivityAllOperationBinding((LinearLayout) view, recyclerView2, titleBar2);
            }
        }
        // Reached when either lookup returned null; the message carries the resource name of the
        // id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
