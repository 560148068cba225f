/*
 * Binds the address book list header: a LinearLayout root and one TextView found under
 * titleTextView. inflate creates the view detached, adds it to a parent only on request, and then
 * binds it. bind throws NullPointerException naming the ID if the text view is missing, or
 * ClassCastException if the root is not a LinearLayout.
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

public final class ListItemAddressbookHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under titleTextView, whose name differs from this field's name.
     */
    @NonNull
    public final TextView titleText;

    private ListItemAddressbookHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.titleText = textView;
    }

    @NonNull
    public static ListItemAddressbookHeaderBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
        if (textView != null) {
            // The root cast happens only after the child lookup succeeded.
            return new ListItemAddressbookHeaderBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleTextView)));
    }

    @NonNull
    public static ListItemAddressbookHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemAddressbookHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false. When z is true the view is added to viewGroup afterwards, so
        // viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.list_item_addressbook_header, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
