/*
 * Wraps item_common_switch_view, whose root is itself a CommonNextItemSwitchView, so the binding
 * has no child fields. bind only checks the view it is given for null and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemSwitchView;

public final class ItemCommonSwitchViewBinding implements ViewBinding {
    @NonNull
    private final CommonNextItemSwitchView rootView;

    private ItemCommonSwitchViewBinding(@NonNull CommonNextItemSwitchView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CommonNextItemSwitchView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so bind receives the inflated switch view rather than the
        // parent. A true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_common_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonSwitchViewBinding bind(@NonNull View rootView) {
        // Enforces the @NonNull annotation at runtime and fails fast with "rootView" as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen; a root of any other type throws ClassCastException here.
        return new ItemCommonSwitchViewBinding((CommonNextItemSwitchView) rootView);
    }
}
