/*
 * Binds one item_new_stock_center_committable view: a LinearLayout root, exposed both through
 * getRoot and as container, plus a count TextView and a red_dot view. inflate creates the tree and
 * hands it to bind, which can also wrap a view that already exists. Construction succeeds only
 * when both children are found.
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

public final class ItemNewStockCenterCommittableBinding implements ViewBinding {

    @NonNull
    public final TextView committedCompanyNumText;

    @NonNull
    public final LinearLayout container;

    /**
     * Kept as a plain View; bind does no cast, so any view type with id red_dot is accepted.
     */
    @NonNull
    public final View redDot;

    @NonNull
    private final LinearLayout rootLayout;

    private ItemNewStockCenterCommittableBinding(@NonNull LinearLayout rootLayout, @NonNull TextView committedCompanyNumText, @NonNull LinearLayout container, @NonNull View redDot) {
        this.rootLayout = rootLayout;
        this.committedCompanyNumText = committedCompanyNumText;
        this.container = container;
        this.redDot = redDot;
    }

    @NonNull
    public static ItemNewStockCenterCommittableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockCenterCommittableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by addView afterwards, so attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_stock_center_committable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStockCenterCommittableBinding bind(@NonNull View rootView) {
        // id starts at the count TextView. When that view is found but red_dot is not, id2 is
        // copied into id, so the message names red_dot.
        int id = R.id.mCommittedCompanyNumTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mCommittedCompanyNumTv);
        if (textView != null) {
            // The root cast happens only after the first child is found, so a non-LinearLayout
            // root with a missing count view reports the missing view instead of a
            // ClassCastException.
            LinearLayout container = (LinearLayout) rootView;
            int id2 = R.id.red_dot;
            View redDot = ViewBindings.findChildViewById(rootView, R.id.red_dot);
            if (redDot != null) {
                return new ItemNewStockCenterCommittableBinding((LinearLayout) rootView, textView, container, redDot);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
