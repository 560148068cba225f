/*
 * Binds one item_new_stock_center_listed_entry view: a LinearLayout root, exposed both through
 * getRoot and as container, with a single required TextView, mGoToListedTv. inflate builds the
 * tree and hands it to bind, which can also wrap an existing view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemNewStockCenterListedEntryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView goToListedText;

    @NonNull
    private final LinearLayout rootLayout;

    private ItemNewStockCenterListedEntryBinding(@NonNull LinearLayout rootLayout, @NonNull TextView goToListedText, @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.goToListedText = goToListedText;
        this.container = container;
    }

    @NonNull
    public static ItemNewStockCenterListedEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockCenterListedEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by addView afterwards, so attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_stock_center_listed_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStockCenterListedEntryBinding bind(@NonNull View rootView) {
        // Only one child is needed, so no id variable is tracked; the exception below names
        // mGoToListedTv directly.
        TextView goToListedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.mGoToListedTv);
        if (goToListedText != null) {
            LinearLayout container = (LinearLayout) rootView;
            // container is passed twice, making rootLayout and container the same object.
            return new ItemNewStockCenterListedEntryBinding(container, goToListedText, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mGoToListedTv)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
