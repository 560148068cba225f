/*
 * Binds the item_tag layout, whose root is itself a TextView, so there are no children to look up
 * and rootTag and tagText hold the same object.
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

public final class ItemTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootTag;
    @NonNull
    public final TextView tagText;

    private ItemTagBinding(@NonNull TextView rootTag, @NonNull TextView tagText) {
        this.rootTag = rootTag;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTag;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the TextView itself; with attachment the inflater would
        // return parent, which bind would then try to cast to TextView.
        View view = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // No lookup runs on rootView before the cast, so this explicit check is what turns a null
        // argument into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a TextView.
        TextView tagText = (TextView) rootView;
        return new ItemTagBinding((TextView) rootView, tagText);
    }
}
