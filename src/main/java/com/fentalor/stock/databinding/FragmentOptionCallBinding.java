/*
 * Gives typed access to the five required children of the fragment_option_call layout, whose root
 * is a ConstraintLayout. Both inflate overloads lead to bind, which checks each id in order and
 * throws a NullPointerException naming the first one that is absent. Only after every lookup
 * succeeds does bind build the immutable instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentOptionCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final StateLayout optionChainState;

    @NonNull
    public final TextView optionLimit;

    @NonNull
    public final TextView optionLimitTitle;

    @NonNull
    public final TextView optionStrikePrice;

    @NonNull
    public final RecyclerView rvOption;

    private FragmentOptionCallBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull StateLayout optionChainState, @NonNull TextView optionLimit,
            @NonNull TextView optionLimitTitle, @NonNull TextView optionStrikePrice,
            @NonNull RecyclerView rvOption) {
        this.rootLayout = rootLayout;
        this.optionChainState = optionChainState;
        this.optionLimit = optionLimit;
        this.optionLimitTitle = optionLimitTitle;
        this.optionStrikePrice = optionStrikePrice;
        this.rvOption = rvOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentOptionCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved and the view
        // comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOptionCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of the parent. Passing a true
        // flag with a null parent fails at the addView call below.
        View root = inflater.inflate(R.layout.fragment_option_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOptionCallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned before its lookup, so a break leaves id pointing at the missing view
        // for the message below.
        missingId: {
            id = R.id.option_chain_state;
            StateLayout optionChainState = ViewBindings.findChildViewById(rootView, id);
            if (optionChainState == null) {
                break missingId;
            }

            id = R.id.option_limit;
            TextView optionLimit = ViewBindings.findChildViewById(rootView, id);
            if (optionLimit == null) {
                break missingId;
            }

            id = R.id.option_limit_title;
            TextView optionLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionLimitTitle == null) {
                break missingId;
            }

            id = R.id.option_strike_price;
            TextView optionStrikePrice = ViewBindings.findChildViewById(rootView, id);
            if (optionStrikePrice == null) {
                break missingId;
            }

            id = R.id.rv_option;
            RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
            if (rvOption == null) {
                break missingId;
            }

            // The root is cast without an id check; any other root type throws ClassCastException.
            return new FragmentOptionCallBinding((ConstraintLayout) rootView, optionChainState,
                    optionLimit, optionLimitTitle, optionStrikePrice, rvOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
