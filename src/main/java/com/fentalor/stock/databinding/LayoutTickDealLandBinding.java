/*
 * Binds a layout whose inflated root is a StallAndTickLandLayout from the stockquote land package.
 * inflate creates the view from the resource and calls bind. bind looks up no child views: it
 * casts the root and stores that one object both as the public landLayout and as the value
 * returned by getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickLandLayout;

public final class LayoutTickDealLandBinding implements ViewBinding {
    @NonNull
    public final StallAndTickLandLayout landLayout;
    /**
     * Holds the same instance as landLayout; bind passes one object for both constructor
     * arguments.
     */
    @NonNull
    private final StallAndTickLandLayout rootLayout;

    private LayoutTickDealLandBinding(@NonNull StallAndTickLandLayout rootView, @NonNull StallAndTickLandLayout landLayout) {
        this.rootLayout = rootView;
        this.landLayout = landLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StallAndTickLandLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTickDealLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated root itself. Any attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tick_deal_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealLandBinding bind(@NonNull View rootView) {
        // No ids are searched, so only two inputs fail. A null rootView is rejected here with a
        // NullPointerException whose message is rootView. A root of another type fails in the cast
        // below.
        if (rootView != null) {
            StallAndTickLandLayout landLayout = (StallAndTickLandLayout) rootView;
            return new LayoutTickDealLandBinding(landLayout, landLayout);
        }
        throw new NullPointerException("rootView");
    }
}
