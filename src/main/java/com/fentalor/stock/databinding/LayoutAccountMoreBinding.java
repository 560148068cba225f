/*
 * Binds the layout_account_more layout, whose root LinearLayout holds a "more" text view, to typed
 * fields. bind casts the given view to LinearLayout and requires a child with ID tv_more,
 * otherwise throwing a NullPointerException naming that ID. The inflate overloads inflate the
 * layout without attaching it, add it to the parent when z is true, and then call bind.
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

public final class LayoutAccountMoreBinding implements ViewBinding {

    /**
     * Holds the same LinearLayout object as rootView, because bind passes the one cast root into
     * both constructor slots.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMore;

    private LayoutAccountMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvMore = tvMore;
    }

    @NonNull
    public static LayoutAccountMoreBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // The cast happens before this lookup, so a root that is not a LinearLayout fails before
        // tv_more is checked.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
        if (textView != null) {
            return new LayoutAccountMoreBinding(linearLayout, linearLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_more)));
    }

    @NonNull
    public static LayoutAccountMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAccountMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the z flag alone decides whether the view is added to the
        // parent.
        View viewInflate = layoutInflater.inflate(R.layout.layout_account_more, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
