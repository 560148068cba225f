package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * QuoteSettingDialogBinding: A binding for quote_setting_dialog.xml layout.
 */
public final class QuoteSettingDialogBinding implements ViewBinding {
    /**
     * Every field is non-null once built, because bind() throws before calling the constructor if
     * any child is absent.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icQuoteStandard;

    @NonNull
    public final ImageView ivQuoteTraditional;

    @NonNull
    public final TextView tvQuoteStandard;

    @NonNull
    public final TextView tvQuoteTraditional;

    @NonNull
    public final View viewStandard;

    @NonNull
    public final View viewTraditional;

    /**
     * Private so instances come only from bind(), which has already found every view; arguments
     * must stay in the same order as the fields they fill.
     */
    private QuoteSettingDialogBinding(@NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull ImageView icQuoteStandard,
            @NonNull ImageView ivQuoteTraditional,
            @NonNull TextView tvQuoteStandard,
            @NonNull TextView tvQuoteTraditional,
            @NonNull View viewStandard,
            @NonNull View viewTraditional) {
        // Store the root view (top-level container)
        this.root = root;
        // The divider field holds the view with ID divider_1; the field name and the ID differ, so
        // search by ID when editing the layout.
        this.divider = divider;
        this.icQuoteStandard = icQuoteStandard;
        this.ivQuoteTraditional = ivQuoteTraditional;
        this.tvQuoteStandard = tvQuoteStandard;
        this.tvQuoteTraditional = tvQuoteTraditional;
        this.viewStandard = viewStandard;
        this.viewTraditional = viewTraditional;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Return the root view of the layout.
        // Android requires this via the ViewBinding interface.
        return root;
    }

    @NonNull
    public static QuoteSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience method without a parent ViewGroup.
        // Inflate the layout but do not attach it to a parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the XML layout.
        // If attachToParent is true, the layout is added to parent.
        View root = inflater.inflate(R.layout.quote_setting_dialog, parent, false);
        // The parent above only supplies layout params, since attach is false there. With
        // attachToParent true and a null parent, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Create and return a binding instance from the inflated root view.
        return bind(root);
    }

    @NonNull
    public static QuoteSettingDialogBinding bind(@NonNull View rootView) {
        // Resolve each child by ID; the first missing one is reported below.
        int id;
        missingId: {
            // id is set before each lookup so that, on break, it names the view not found; lookups
            // run in this order, so only the first missing ID is reported.
            id = R.id.divider_1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ic_quote_standard;
            ImageView icQuoteStandard = ViewBindings.findChildViewById(rootView, id);
            if (icQuoteStandard == null) {
                break missingId;
            }

            id = R.id.iv_quote_traditional;
            ImageView ivQuoteTraditional = ViewBindings.findChildViewById(rootView, id);
            if (ivQuoteTraditional == null) {
                break missingId;
            }

            id = R.id.tv_quote_standard;
            TextView tvQuoteStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteStandard == null) {
                break missingId;
            }

            id = R.id.tv_quote_traditional;
            TextView tvQuoteTraditional = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteTraditional == null) {
                break missingId;
            }

            id = R.id.view_standard;
            View viewStandard = ViewBindings.findChildViewById(rootView, id);
            if (viewStandard == null) {
                break missingId;
            }

            id = R.id.view_traditional;
            View viewTraditional = ViewBindings.findChildViewById(rootView, id);
            if (viewTraditional == null) {
                break missingId;
            }

            // Return a new binding object that owns references to all views above.
            return new QuoteSettingDialogBinding((ConstraintLayout) rootView, divider, icQuoteStandard,
                    ivQuoteTraditional, tvQuoteStandard, tvQuoteTraditional, viewStandard, viewTraditional);
        }
        // Reached only through a break. A root that is not a ConstraintLayout instead fails with
        // ClassCastException at the constructor call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
