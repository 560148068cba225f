/*
 * Wraps the item_no_more layout, whose root is itself one TextView, so the binding holds only that
 * view and looks up no children.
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

public final class ItemNoMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemNoMoreBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static ItemNoMoreBinding bind(@NonNull View rootView) {
        // No child lookup would touch rootView, so it is checked for null explicitly. Null throws
        // NullPointerException with message "rootView", and a root that is not a TextView throws
        // ClassCastException.
        if (rootView != null) {
            return new ItemNoMoreBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
