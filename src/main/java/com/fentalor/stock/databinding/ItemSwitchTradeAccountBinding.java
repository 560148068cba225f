/*
 * Binds the item_switch_trade_account layout to its views. bind takes the root as a
 * ConstraintLayout and looks up four required children in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find. The inflate overloads only read the
 * layout, attach it if asked, and pass the result to bind.
 */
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

public final class ItemSwitchTradeAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the same object as rootLayout; bind casts rootView once for each field, so both names
     * refer to one view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView checkedIv;
    @NonNull
    public final TextView tvFundAccount;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvNumber;

    private ItemSwitchTradeAccountBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull ImageView checkedIv, @NonNull TextView tvFundAccount, @NonNull TextView tvLabel, @NonNull TextView tvNumber) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.checkedIv = checkedIv;
        this.tvFundAccount = tvFundAccount;
        this.tvLabel = tvLabel;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSwitchTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchTradeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so bind always receives the layout root; parent
        // is used here only for layout params and below for addView, which needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.item_switch_trade_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSwitchTradeAccountBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if every child exists.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // id tracks the current lookup, so the message after the nested checks names the first
        // missing view; for example it is R.id.tv_label when iv_checked and tv_fund_account were
        // found but tv_label was not.
        int id;
        id = R.id.iv_checked;
        ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
        if (checkedIv != null) {
            id = R.id.tv_fund_account;
            TextView tvFundAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvFundAccount != null) {
                id = R.id.tv_label;
                TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                if (tvLabel != null) {
                    id = R.id.tv_number;
                    TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
                    if (tvNumber != null) {
                        return new ItemSwitchTradeAccountBinding((ConstraintLayout) rootView, container, checkedIv, tvFundAccount, tvLabel, tvNumber);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
