/*
 * Wraps the FrameLayout root of R.layout.layout_cash_flow in a ViewBinding that holds no child
 * views, and both inflate overloads end in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutCashFlowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutCashFlowBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCashFlowBinding bind(@NonNull View rootView) {
        // The cast below throws ClassCastException unless rootView is a FrameLayout, and a null
        // argument fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutCashFlowBinding((FrameLayout) rootView);
    }

    @NonNull
    public static LayoutCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCashFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards gives the root the
        // parent's layout params but still hands the root itself, not parent, to bind;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_cash_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
