/*
 * Binds layout_chain_call_item: nine OptionChainItem cells and three LinearLayout rows are looked
 * up under a ConstraintLayout root and kept as public final fields. inflate creates the view and
 * passes it to bind. bind looks up every ID in a fixed order, then either builds the binding with
 * all twelve views or throws an exception that names the first ID not found. Callers then reach
 * each cell directly through its field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.view.OptionChainItem;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class LayoutChainCallItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OptionChainItem askItem;

    @NonNull
    public final OptionChainItem bidItem;

    @NonNull
    public final OptionChainItem changeItem;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final OptionChainItem nowItem;

    @NonNull
    public final OptionChainItem openItem;

    @NonNull
    public final OptionChainItem rocItem;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout threeLayout;

    @NonNull
    public final OptionChainItem turnoverItem;

    @NonNull
    public final OptionChainItem volatilityItem;

    @NonNull
    public final OptionChainItem volumeItem;

    /**
     * Parameter order differs from field order: the nine items come first, then firstLayout,
     * secondLayout and threeLayout, so a caller must follow this list, as bind does.
     */
    private LayoutChainCallItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull OptionChainItem askItem, @NonNull OptionChainItem bidItem,
            @NonNull OptionChainItem changeItem, @NonNull OptionChainItem nowItem,
            @NonNull OptionChainItem openItem, @NonNull OptionChainItem rocItem,
            @NonNull OptionChainItem turnoverItem, @NonNull OptionChainItem volatilityItem,
            @NonNull OptionChainItem volumeItem, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull LinearLayout threeLayout) {
        this.rootView = rootView;
        this.askItem = askItem;
        this.bidItem = bidItem;
        this.changeItem = changeItem;
        this.firstLayout = firstLayout;
        this.nowItem = nowItem;
        this.openItem = openItem;
        this.rocItem = rocItem;
        this.secondLayout = secondLayout;
        this.threeLayout = threeLayout;
        this.turnoverItem = turnoverItem;
        this.volatilityItem = volatilityItem;
        this.volumeItem = volumeItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChainCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChainCallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns the new root rather than parent; adding it
        // by hand afterwards still lets bind receive the row itself.
        View root = inflater.inflate(R.layout.layout_chain_call_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChainCallItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the view
        // that was not found. For example, if item_ask and item_bid exist but item_chg does not,
        // id holds R.id.item_chg and the later lookups never run.
        missingId: {
            id = R.id.item_ask;
            OptionChainItem askItem = ViewBindings.findChildViewById(rootView, id);
            if (askItem == null) {
                break missingId;
            }

            id = R.id.item_bid;
            OptionChainItem bidItem = ViewBindings.findChildViewById(rootView, id);
            if (bidItem == null) {
                break missingId;
            }

            id = R.id.item_chg;
            OptionChainItem changeItem = ViewBindings.findChildViewById(rootView, id);
            if (changeItem == null) {
                break missingId;
            }

            id = R.id.item_now;
            OptionChainItem nowItem = ViewBindings.findChildViewById(rootView, id);
            if (nowItem == null) {
                break missingId;
            }

            id = R.id.item_open;
            OptionChainItem openItem = ViewBindings.findChildViewById(rootView, id);
            if (openItem == null) {
                break missingId;
            }

            id = R.id.item_roc;
            OptionChainItem rocItem = ViewBindings.findChildViewById(rootView, id);
            if (rocItem == null) {
                break missingId;
            }

            id = R.id.item_turnover;
            OptionChainItem turnoverItem = ViewBindings.findChildViewById(rootView, id);
            if (turnoverItem == null) {
                break missingId;
            }

            id = R.id.item_volatility;
            OptionChainItem volatilityItem = ViewBindings.findChildViewById(rootView, id);
            if (volatilityItem == null) {
                break missingId;
            }

            id = R.id.item_volume;
            OptionChainItem volumeItem = ViewBindings.findChildViewById(rootView, id);
            if (volumeItem == null) {
                break missingId;
            }

            // The three rows are checked after all nine items, so a layout missing both an item
            // and a row reports the item.
            id = R.id.layout_first;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.layout_second;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.layout_three;
            LinearLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
            if (threeLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new LayoutChainCallItemBinding((ConstraintLayout) rootView, askItem, bidItem,
                    changeItem, nowItem, openItem, rocItem, turnoverItem, volatilityItem,
                    volumeItem, firstLayout, secondLayout, threeLayout);
        }
        // This line is reached only after a null lookup. The message names the resource in
        // package:type/entry form, for example "com.fentalor.stock:id/item_roc".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException although nothing was dereferenced, so
        // callers that catch by type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
