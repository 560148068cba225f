/*
 * Binds the fragment_upper_limit_warn layout, a ConstraintLayout root holding a
 * LandTitleContainer, a RecyclerView, four title TextViews and a tv_empty TextView. inflate builds
 * the tree and passes it to bind, which checks the seven children in declaration order. bind
 * constructs the binding only when all seven exist, so every public field is non-null; otherwise
 * it throws naming the first missing id.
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

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;

public final class FragmentUpperLimitWarnBinding implements ViewBinding {
    @NonNull
    public final LandTitleContainer container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView titleStockAmount;

    @NonNull
    public final TextView titleStockCount;

    @NonNull
    public final TextView titleStockRate;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Returned by getRoot; bind fills it by casting the view passed in, so it is the very view
     * given to bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only bind calls this, once each argument has been found.
     */
    private FragmentUpperLimitWarnBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LandTitleContainer container, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleName, @NonNull TextView titleStockAmount,
            @NonNull TextView titleStockCount, @NonNull TextView titleStockRate,
            @NonNull TextView tvEmpty) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleName = titleName;
        this.titleStockAmount = titleStockAmount;
        this.titleStockCount = titleStockCount;
        this.titleStockRate = titleStockRate;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentUpperLimitWarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is created without layout params from a container
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpperLimitWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here. Attaching happens by hand below when
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_upper_limit_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpperLimitWarnBinding bind(@NonNull View rootView) {
        // Each lookup writes its id first, so a break out of the labelled block leaves id naming
        // the view that was not found. title_name, for instance, is reported only if container and
        // recycler_view were both found.
        int id;
        missingId: {
            id = R.id.container;
            LandTitleContainer container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.title_stock_amount;
            TextView titleStockAmount = ViewBindings.findChildViewById(rootView, id);
            if (titleStockAmount == null) {
                break missingId;
            }

            id = R.id.title_stock_count;
            TextView titleStockCount = ViewBindings.findChildViewById(rootView, id);
            if (titleStockCount == null) {
                break missingId;
            }

            id = R.id.title_stock_rate;
            TextView titleStockRate = ViewBindings.findChildViewById(rootView, id);
            if (titleStockRate == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
            // root has another type.
            return new FragmentUpperLimitWarnBinding((ConstraintLayout) rootView, container,
                    recyclerView, titleName, titleStockAmount, titleStockCount, titleStockRate,
                    tvEmpty);
        }
        // getResourceName maps the stored id to its resource name, which the exception message
        // includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
