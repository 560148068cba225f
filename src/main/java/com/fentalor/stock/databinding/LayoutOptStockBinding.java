/*
 * Binds layout_opt_stock: a RecyclerView list, a SlidingTabLayout from the flyco tab library, and
 * two text views, under a ConstraintLayout root. Both inflate overloads hand the new view to bind.
 * bind performs four id lookups and either returns a binding holding every view or throws naming
 * the first absent id. Every field is final and non-null once construction returns.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;

public final class LayoutOptStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView staringPlate;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView titleOpt;

    /**
     * The constructor is private; only bind creates instances, and only after every lookup has
     * succeeded.
     */
    private LayoutOptStockBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                                  @NonNull TextView staringPlate, @NonNull SlidingTabLayout tabLayout,
                                  @NonNull TextView titleOpt) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.staringPlate = staringPlate;
        this.tabLayout = tabLayout;
        this.titleOpt = titleOpt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptStockBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that parent provides layout params only. addView attaches it when
        // requested, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_opt_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptStockBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookup order is recycler_view, staring_plate, tab_layout, title_opt. For example, if
        // only tab_layout and title_opt are missing, the exception names tab_layout.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.staring_plate;
            TextView staringPlate = ViewBindings.findChildViewById(rootView, id);
            if (staringPlate == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // The implicit generic cast throws ClassCastException if the view with id tab_layout
            // is some other class.
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_opt;
            TextView titleOpt = ViewBindings.findChildViewById(rootView, id);
            if (titleOpt == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type fails only after all four
            // children are found.
            return new LayoutOptStockBinding((ConstraintLayout) rootView, recyclerView, staringPlate,
                    tabLayout, titleOpt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
