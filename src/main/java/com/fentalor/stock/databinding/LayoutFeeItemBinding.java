/*
 * Binds one layout_fee_item entry, a LinearLayout root with fee_tv and title_tv text views. bind
 * checks both children before the private constructor runs, and the inflate overloads feed their
 * new root into bind.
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

public final class LayoutFeeItemBinding implements ViewBinding {

    @NonNull
    public final TextView feeTv;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    /**
     * Both child parameters are TextViews, so bind must pass fee_tv before title_tv. Swapping them
     * would compile but swap feeTv and titleTv.
     */
    private LayoutFeeItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.feeTv = textView;
        this.titleTv = textView2;
    }

    @NonNull
    public static LayoutFeeItemBinding bind(@NonNull View view) {
        // fee_tv is looked up first. If it is absent, the message names fee_tv and title_tv is
        // never searched, even if it is missing as well.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.fee_tv);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
            if (textView2 != null) {
                // The unchecked root cast throws ClassCastException when the root is not a
                // LinearLayout.
                return new LayoutFeeItemBinding((LinearLayout) view, textView, textView2);
            }
            String strResourceName = view.getResources().getResourceName(R.id.title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
        }
        String strResourceName2 = view.getResources().getResourceName(R.id.fee_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
    }

    @NonNull
    public static LayoutFeeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFeeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps bind working on the item root. z true with a null viewGroup
        // throws at addView.
        View viewInflate = layoutInflater.inflate(R.layout.layout_fee_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
