/*
 * Wraps the item_information_tag layout, whose root is a single TextView with no children to look
 * up. Inflating hands the view to bind, which checks it for null and casts it, so getRoot returns
 * that TextView directly.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemInformationTagBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private ItemInformationTagBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemInformationTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInformationTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_information_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemInformationTagBinding.bind(root);
    }

    @NonNull
    public static ItemInformationTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        return new ItemInformationTagBinding((TextView) rootView);
    }
}
