/*
 * Holds typed references to the views of one option-chain row that has a call item, a put item, a
 * strike area with its text, an image and two type labels. Both inflate methods end in bind, which
 * looks up every child by ID. An instance is built only when all seven children are found. If one
 * is absent, bind throws a NullPointerException naming it, so a constructed holder has no null
 * view fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.view.OptionChainCallItem;

public final class LayoutOptionChainListAllItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OptionChainCallItem itemCall;

    @NonNull
    public final OptionChainCallItem itemPut;

    @NonNull
    public final ImageView ivCa;

    @NonNull
    public final LinearLayout layoutStrike;

    @NonNull
    public final TextView tvStrike;

    @NonNull
    public final TextView tvTypeCall;

    @NonNull
    public final TextView tvTypePut;

    /**
     * Private, so bind is the only way to create an instance; each field is assigned once here and
     * never changes.
     */
    private LayoutOptionChainListAllItemBinding(@NonNull ConstraintLayout rootView, @NonNull OptionChainCallItem itemCall, @NonNull OptionChainCallItem itemPut, @NonNull ImageView ivCa, @NonNull LinearLayout layoutStrike, @NonNull TextView tvStrike, @NonNull TextView tvTypeCall, @NonNull TextView tvTypePut) {
        this.rootView = rootView;
        this.itemCall = itemCall;
        this.itemPut = itemPut;
        this.ivCa = ivCa;
        this.layoutStrike = layoutStrike;
        this.tvStrike = tvStrike;
        this.tvTypeCall = tvTypeCall;
        this.tvTypePut = tvTypePut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionChainListAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params suited to parent
        // without attaching it. The root is added separately so that bind gets the layout's own
        // root rather than parent. When attachToParent is true, parent must not be null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.layout_option_chain_list_all_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionChainListAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-specific layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionChainListAllItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the ID that was not
        // found. For example, if item_call exists but item_put does not, the block exits at the
        // second check with id equal to R.id.item_put. Lookups run in a fixed order, so only the
        // first missing view is reported.
        missingId: {
            id = R.id.item_call;
            OptionChainCallItem itemCall = ViewBindings.findChildViewById(rootView, id);
            if (itemCall == null) {
                break missingId;
            }

            id = R.id.item_put;
            OptionChainCallItem itemPut = ViewBindings.findChildViewById(rootView, id);
            if (itemPut == null) {
                break missingId;
            }

            id = R.id.iv_ca;
            ImageView ivCa = ViewBindings.findChildViewById(rootView, id);
            if (ivCa == null) {
                break missingId;
            }

            id = R.id.layout_strike;
            LinearLayout layoutStrike = ViewBindings.findChildViewById(rootView, id);
            if (layoutStrike == null) {
                break missingId;
            }

            id = R.id.tv_strike;
            TextView tvStrike = ViewBindings.findChildViewById(rootView, id);
            if (tvStrike == null) {
                break missingId;
            }

            id = R.id.tv_type_call;
            TextView tvTypeCall = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeCall == null) {
                break missingId;
            }

            id = R.id.tv_type_put;
            TextView tvTypePut = ViewBindings.findChildViewById(rootView, id);
            if (tvTypePut == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutOptionChainListAllItemBinding((ConstraintLayout) rootView, itemCall,
                    itemPut, ivCa, layoutStrike, tvStrike, tvTypeCall, tvTypePut);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
