/*
 * Wraps the order_record_title_item layout, whose root is itself the only view exposed. bind casts
 * the given view to TextView and stores it as both the root and textView, so there is no child
 * lookup and no missing-view error.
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

public final class OrderRecordTitleItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * Same object as rootView, so a change made through either reference affects the one view.
     */
    @NonNull
    public final TextView textView;

    private OrderRecordTitleItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_record_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRecordTitleItemBinding bind(@NonNull View rootView) {
        // Explicit check for callers that ignore @NonNull. A root that is not a TextView fails at
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new OrderRecordTitleItemBinding((TextView) rootView, textView);
    }
}
