/*
 * Binds layout_etf_title, a ConstraintLayout holding the arrow and title_tag text views. inflate
 * builds the tree, and bind checks both children before creating the holder.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEtfTitleBinding implements ViewBinding {

    @NonNull
    public final TextView arrow;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTag;

    /**
     * Both parameters after the root are TextViews, so the call in bind must pass arrow before
     * title_tag for each to land in the right field.
     */
    private LayoutEtfTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.arrow = textView;
        this.titleTag = textView2;
    }

    @NonNull
    public static LayoutEtfTitleBinding bind(@NonNull View view) {
        // arrow is searched first. If it is missing, the exception names arrow even when title_tag
        // is missing too, since the second lookup never runs.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title_tag);
            if (textView2 != null) {
                // The root is cast without a check, so a root of another type throws
                // ClassCastException after both lookups succeed.
                return new LayoutEtfTitleBinding((ConstraintLayout) view, textView, textView2);
            }
            String strResourceName = view.getResources().getResourceName(R.id.title_tag);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
        }
        String strResourceName2 = view.getResources().getResourceName(R.id.arrow);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
    }

    @NonNull
    public static LayoutEtfTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEtfTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the ConstraintLayout root. A true z then needs a
        // non-null viewGroup for addView.
        View viewInflate = layoutInflater.inflate(R.layout.layout_etf_title, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
