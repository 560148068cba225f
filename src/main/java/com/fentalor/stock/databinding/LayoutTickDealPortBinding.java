/*
 * Binds a layout whose inflated root is a StallAndTickPortLayout. inflate creates the view from
 * the resource and passes it to bind. bind does no id lookups: it casts the root and stores that
 * one instance both as the public portLayout and as the value returned by getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickPortLayout;

public final class LayoutTickDealPortBinding implements ViewBinding {
    @NonNull
    public final StallAndTickPortLayout portLayout;
    /**
     * Always the same instance as portLayout; the constructor receives one object twice.
     */
    @NonNull
    private final StallAndTickPortLayout rootLayout;

    private LayoutTickDealPortBinding(@NonNull StallAndTickPortLayout rootView, @NonNull StallAndTickPortLayout portLayout) {
        this.rootLayout = rootView;
        this.portLayout = portLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StallAndTickPortLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTickDealPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, and not parent, is returned to bind. addView
        // then attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_tick_deal_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealPortBinding bind(@NonNull View rootView) {
        // With no children to resolve, the only checks are for a null rootView, answered with a
        // NullPointerException whose message is rootView, and for the root's type, which the cast
        // enforces.
        if (rootView != null) {
            StallAndTickPortLayout portLayout = (StallAndTickPortLayout) rootView;
            return new LayoutTickDealPortBinding(portLayout, portLayout);
        }
        throw new NullPointerException("rootView");
    }
}
