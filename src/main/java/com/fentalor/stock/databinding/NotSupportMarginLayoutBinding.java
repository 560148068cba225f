/*
 * Binds R.layout.not_support_margin_layout. Its LinearLayout root serves both as getRoot() and as
 * contentLayout, alongside one TextView found by id. inflate hands the detached root to bind,
 * which looks up the tip view and either builds the binding or throws a NullPointerException
 * naming the absent id.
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

public final class NotSupportMarginLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found under the id hs_stock_margin_tip_tv, which differs from the field name.
     */
    @NonNull
    public final TextView marginTipTv;

    private NotSupportMarginLayoutBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout contentLayout,
                                          @NonNull TextView marginTipTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.marginTipTv = marginTipTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotSupportMarginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotSupportMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching happens below so bind receives the
        // layout root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.not_support_margin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout runs before any lookup, so a root of another type throws
     * ClassCastException even when the tip view is present.
     */
    @NonNull
    public static NotSupportMarginLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is also bound as the content layout.
        LinearLayout contentLayout = (LinearLayout) rootView;

                int id;
                // Exits early only when the tip view is missing, leaving id set for the message
                // below.
                missingId: {
                id = R.id.hs_stock_margin_tip_tv;
                TextView marginTipTv = ViewBindings.findChildViewById(rootView, id);
                if (marginTipTv == null) {
                        break missingId;
                }
                // rootView is passed twice, once as the root and once as contentLayout.
                return new NotSupportMarginLayoutBinding((LinearLayout) rootView, contentLayout,
                marginTipTv);
            }
            // getResourceName turns the id into its full name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
