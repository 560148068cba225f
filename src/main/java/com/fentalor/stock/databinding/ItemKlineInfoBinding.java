/*
 * Binds the item_kline_info layout, whose root view is itself the KInfoView. There are no child
 * lookups, so bind only casts the root and stores it. inflate creates the view and passes it to
 * bind the same way the other bindings do.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.KInfoView;

public final class ItemKlineInfoBinding implements ViewBinding {
    @NonNull
    private final KInfoView rootView;

    @NonNull
    public final KInfoView kInfo;

    /**
     * rootView and kInfo receive the same reference from bind, so getRoot and kInfo return one
     * object.
     */
    private ItemKlineInfoBinding(@NonNull KInfoView rootView, @NonNull KInfoView kInfo) {
        this.rootView = rootView;
        this.kInfo = kInfo;
    }

    @Override
    @NonNull
    public KInfoView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKlineInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKlineInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_kline_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKlineInfoBinding bind(@NonNull View rootView) {
        // Throws before the cast when rootView is null, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a KInfoView; any other view type throws ClassCastException here.
        KInfoView kInfo = (KInfoView) rootView;

        return new ItemKlineInfoBinding((KInfoView) rootView, kInfo);
    }
}
