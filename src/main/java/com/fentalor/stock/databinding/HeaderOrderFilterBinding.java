/*
 * Wraps the header_order_filter resource, whose root is a single TextView. bind uses that one view
 * for both the private root and the public textView field, so getRoot and textView refer to the
 * same object.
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

public final class HeaderOrderFilterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * The same TextView object as rootView, because bind passes one view for both constructor
     * arguments.
     */
    @NonNull
    public final TextView textView;

    private HeaderOrderFilterBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static HeaderOrderFilterBinding bind(@NonNull View view) {
        // A null view raises NullPointerException with the message rootView. A root that is not a
        // TextView fails the cast with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new HeaderOrderFilterBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static HeaderOrderFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, and then adds the view to viewGroup when z is true, which
     * requires viewGroup to be non-null.
     */
    @NonNull
    public static HeaderOrderFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.header_order_filter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
