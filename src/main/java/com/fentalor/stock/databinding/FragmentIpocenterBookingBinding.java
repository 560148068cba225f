/*
 * Binds the fragment_ipocenter_booking layout, a ConstraintLayout root with one RecyclerView, to a
 * typed object. inflate creates the view tree, and bind looks up the list before construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentIpocenterBookingBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout root;

    private FragmentIpocenterBookingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * With only one lookup there is no id variable, so the same constant is reused in the
     * exception message when the list is missing. The root cast requires a ConstraintLayout root.
     */
    @NonNull
    public static FragmentIpocenterBookingBinding bind(@NonNull View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new FragmentIpocenterBookingBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    @NonNull
    public static FragmentIpocenterBookingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates using the parent only for layout params, adds the root to the parent when z is true
     * (viewGroup must then be non-null), and then binds.
     */
    @NonNull
    public static FragmentIpocenterBookingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ipocenter_booking, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
