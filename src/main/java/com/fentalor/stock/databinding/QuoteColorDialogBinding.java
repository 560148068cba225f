/*
 * Holds typed references to the quote_color_dialog layout: a LinearLayout root holding two
 * FrameLayout items, each paired with a TextView. The inflate overloads build the view tree and
 * pass its root to bind. bind finds the four children by id in a fixed order and stops at the
 * first one absent, so a binding exists only when all four were found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class QuoteColorDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout item1Layout;

    @NonNull
    public final TextView item1Text;

    @NonNull
    public final FrameLayout item2Layout;

    @NonNull
    public final TextView item2Text;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Only bind calls this constructor, with views it has already checked for null.
     */
    private QuoteColorDialogBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout item1Layout, @NonNull TextView item1Text, @NonNull FrameLayout item2Layout, @NonNull TextView item2Text) {
        this.rootLayout = rootLayout;
        this.item1Layout = item1Layout;
        this.item1Text = item1Text;
        this.item2Layout = item2Layout;
        this.item2Text = item2Text;
    }

    @NonNull
    public static QuoteColorDialogBinding bind(@NonNull View rootView) {
        // Each step overwrites viewId before its lookup, and the value left after the first null
        // result is what the exception reports. For example, if both item1 views exist but
        // item2_layout does not, the message names item2_layout and item2_tv is never searched.
        int viewId = R.id.item1_layout;
        FrameLayout item1Layout = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (item1Layout != null) {
            viewId = R.id.item1_tv;
            TextView item1TextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (item1TextView != null) {
                viewId = R.id.item2_layout;
                FrameLayout item2Layout = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (item2Layout != null) {
                    viewId = R.id.item2_tv;
                    TextView item2TextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (item2TextView != null) {
                        // The root is cast, not looked up, so a root that is not a LinearLayout
                        // throws ClassCastException here once all children are found.
                        return new QuoteColorDialogBinding((LinearLayout) rootView, item1Layout, item1TextView, item2Layout, item2TextView);
                    }
                }
            }
        }
        String resourceId = rootView.getResources().getResourceName(viewId);
        // getResourceName turns the int id into its full resource name so the message shows which
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @NonNull
    public static QuoteColorDialogBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);

    }

    @NonNull
    public static QuoteColorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAddToParent) {
        // The view is inflated with attachToRoot false and attached below only on request, so
        // parent must be non-null whenever isAddToParent is true.
        View rootView = inflater.inflate(R.layout.quote_color_dialog, parent, false);
        if (isAddToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout type instead of View, so callers need no cast.
        return this.rootLayout;
    }
}
