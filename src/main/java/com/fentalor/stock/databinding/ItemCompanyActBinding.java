/*
 * Binds the item_company_act layout, whose root is a ConstraintLayout, exposing three text views
 * found under company_act_context, company_act_date and company_act_title. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up those ids in that order and builds
 * the holder only when all three are present; otherwise the first missing id is named in a
 * NullPointerException.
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

public final class ItemCompanyActBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView contextTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private so that instances come only from bind, which has already checked each field for
     * null.
     */
    private ItemCompanyActBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView contextTv,
            @NonNull TextView dateTv, @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.contextTv = contextTv;
        this.dateTv = dateTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCompanyActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is this item's root and not
        // parent. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_company_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyActBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // id is reassigned before each lookup so that, on break, it names the view that was
        // missing. When both date and title are absent, only company_act_date is reported, because
        // the search stops at the first failure.
        missingId: {
            id = R.id.company_act_context;
            TextView contextTv = ViewBindings.findChildViewById(rootView, id);
            if (contextTv == null) {
                break missingId;
            }

            id = R.id.company_act_date;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.company_act_title;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must be a ConstraintLayout or this
            // throws ClassCastException.
            return new ItemCompanyActBinding((ConstraintLayout) rootView, contextTv, dateTv,
                    titleTv);
        }
        // Only reached through a break, so id is always one of the three ids assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
