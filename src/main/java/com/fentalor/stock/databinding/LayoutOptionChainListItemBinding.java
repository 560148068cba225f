/*
 * Holds typed references to the views of a one-sided option-chain row: a single call item, an
 * image, and a strike container with its text. The inflate methods feed their root into bind,
 * which resolves the four children by ID. It returns a holder only when every lookup succeeds;
 * otherwise it reports the first ID it could not find.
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

public final class LayoutOptionChainListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OptionChainCallItem itemCall;

    @NonNull
    public final ImageView ivCa;

    @NonNull
    public final LinearLayout layoutStrike;

    @NonNull
    public final TextView tvStrike;

    private LayoutOptionChainListItemBinding(@NonNull ConstraintLayout rootView, @NonNull OptionChainCallItem itemCall, @NonNull ImageView ivCa, @NonNull LinearLayout layoutStrike, @NonNull TextView tvStrike) {
        this.rootView = rootView;
        this.itemCall = itemCall;
        this.ivCa = ivCa;
        this.layoutStrike = layoutStrike;
        this.tvStrike = tvStrike;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionChainListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here; attaching is done by addView so that bind
        // receives the inflated root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_option_chain_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionChainListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionChainListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the failing view. If
        // item_call and tv_strike were both absent, only item_call would be reported, since it is
        // checked first.
        missingId: {
            id = R.id.item_call;
            OptionChainCallItem itemCall = ViewBindings.findChildViewById(rootView, id);
            if (itemCall == null) {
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

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new LayoutOptionChainListItemBinding((ConstraintLayout) rootView, itemCall, ivCa,
                    layoutStrike, tvStrike);
        }
        // The message carries the resource name instead of the bare integer, for example ending in
        // id/iv_ca.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
