/*
 * Binds the stock_detail_login_guide layout: a FrameLayout root, also exposed as containerLayout,
 * and the required tv_login text view. bind casts the root first, then looks up the text view and
 * throws with its resource name if it is absent. inflate creates the tree and passes it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockDetailLoginGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView loginText;

    private StockDetailLoginGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout,
            @NonNull TextView loginText) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.loginText = loginText;
    }

    @NonNull
    public static StockDetailLoginGuideBinding bind(@NonNull View rootView) {
        // The cast comes before the child lookup. A root of another type therefore fails with
        // ClassCastException even when tv_login exists.
        FrameLayout containerLayout = (FrameLayout) rootView;
        TextView loginText = (TextView) ViewBindings.findChildViewById(rootView,
                com.fentalor.stock.R.id.tv_login);
        if (loginText != null) {
            // The same FrameLayout fills both the root and containerLayout, so getRoot and the
            // public field are the same object.
            return new StockDetailLoginGuideBinding(containerLayout, containerLayout, loginText);
        }
        // Only tv_login can be missing at this point, so its id is named directly instead of
        // through a tracking variable.
        String missingId = rootView.getResources()
                .getResourceName(com.fentalor.stock.R.id.tv_login);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockDetailLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDetailLoginGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attaching is left to the flag. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.fentalor.stock.R.layout.stock_detail_login_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
