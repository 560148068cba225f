/*
 * Binds the fragment_stock_quote_container layout, a ConstraintLayout root with one FrameLayout
 * child under R.id.container. Either inflate method ends in bind. bind throws a
 * NullPointerException naming that id if the child is absent, and otherwise wraps both views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentStockQuoteContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same R.id.container is a NestedScrollView in fragment_stock_profile. Here it must be a
     * FrameLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout container;

    private FragmentStockQuoteContainerBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockQuoteContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockQuoteContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return value is the layout root. Attaching happens below
        // only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_stock_quote_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockQuoteContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than with the missing-view error.
            return new FragmentStockQuoteContainerBinding((ConstraintLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
