/*
 * Holds direct references to the views of the layout_pop_stock_label layout so callers can read
 * and set them without repeated id lookups. Either inflate path builds the view tree from that
 * layout and hands its root to bind. bind finds every required child by id and throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes all the found views
 * to the private constructor. The resulting object keeps the root and the children in final fields
 * and holds no other state.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Instances come only from bind, because the constructor is private; the fields are public and
 * final, so callers read views directly but cannot replace them.
 */
public final class LayoutPopStockLabelBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it was given to
     * ConstraintLayout, so this is that same view object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cryptosContainer;

    @NonNull
    public final ImageView cryptosIcon;

    @NonNull
    public final TextView cryptosTitle;

    @NonNull
    public final ConstraintLayout dailyMarginContainer;

    @NonNull
    public final TextView dailyMarginDesc;

    @NonNull
    public final TextView dailyMarginIcon;

    @NonNull
    public final TextView dailyMarginTitle;

    @NonNull
    public final ImageView directionIv;

    @NonNull
    public final ConstraintLayout hsContainer;

    @NonNull
    public final TextView hsDesc;

    @NonNull
    public final ImageView hsIcon;

    @NonNull
    public final TextView hsTitle;

    @NonNull
    public final GridLayout labelGridLayout;

    @NonNull
    public final ConstraintLayout marginContainer;

    @NonNull
    public final TextView marginDesc;

    @NonNull
    public final TextView marginIcon;

    @NonNull
    public final TextView marginTitle;

    @NonNull
    public final ConstraintLayout shortSelfContainer;

    @NonNull
    public final TextView shortSelfIcon;

    @NonNull
    public final TextView shortSelfTitle;

    @NonNull
    public final TextView stockChangeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView stockPriceTv;

    @NonNull
    public final TextView stockRocTv;

    private LayoutPopStockLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cryptosContainer, @NonNull ImageView cryptosIcon,
            @NonNull TextView cryptosTitle, @NonNull ConstraintLayout dailyMarginContainer,
            @NonNull TextView dailyMarginDesc, @NonNull TextView dailyMarginIcon,
            @NonNull TextView dailyMarginTitle, @NonNull ImageView directionIv,
            @NonNull ConstraintLayout hsContainer, @NonNull TextView hsDesc,
            @NonNull ImageView hsIcon, @NonNull TextView hsTitle, @NonNull GridLayout labelGridLayout,
            @NonNull ConstraintLayout marginContainer, @NonNull TextView marginDesc,
            @NonNull TextView marginIcon, @NonNull TextView marginTitle,
            @NonNull ConstraintLayout shortSelfContainer, @NonNull TextView shortSelfIcon,
            @NonNull TextView shortSelfTitle, @NonNull TextView stockChangeTv,
            @NonNull TextView stockNameTv, @NonNull TextView stockPriceTv,
            @NonNull TextView stockRocTv) {
        // Each parameter goes to its field by position, and many parameters share a type, so the
        // argument order in bind must match this list; a swap would still compile but would wire
        // the wrong view.
        this.rootView = rootView;
        this.cryptosContainer = cryptosContainer;
        this.cryptosIcon = cryptosIcon;
        this.cryptosTitle = cryptosTitle;
        this.dailyMarginContainer = dailyMarginContainer;
        this.dailyMarginDesc = dailyMarginDesc;
        this.dailyMarginIcon = dailyMarginIcon;
        this.dailyMarginTitle = dailyMarginTitle;
        this.directionIv = directionIv;
        this.hsContainer = hsContainer;
        this.hsDesc = hsDesc;
        this.hsIcon = hsIcon;
        this.hsTitle = hsTitle;
        this.labelGridLayout = labelGridLayout;
        this.marginContainer = marginContainer;
        this.marginDesc = marginDesc;
        this.marginIcon = marginIcon;
        this.marginTitle = marginTitle;
        this.shortSelfContainer = shortSelfContainer;
        this.shortSelfIcon = shortSelfIcon;
        this.shortSelfTitle = shortSelfTitle;
        this.stockChangeTv = stockChangeTv;
        this.stockNameTv = stockNameTv;
        this.stockPriceTv = stockPriceTv;
        this.stockRocTv = stockRocTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopStockLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopStockLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pop_stock_label, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopStockLabelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each lookup and not after, so at any break it holds exactly the id that
        // failed; moving the assignment after the lookup would report the previous view's id.
        missingId: {
            id = R.id.cryptos_container;
            // The result is cast to the local's declared type at this assignment, so a view of
            // another class at this id throws ClassCastException here instead of reaching the
            // missing-view message.
            ConstraintLayout cryptosContainer = ViewBindings.findChildViewById(rootView, id);
            if (cryptosContainer == null) {
                break missingId;
            }

            id = R.id.cryptos_icon;
            ImageView cryptosIcon = ViewBindings.findChildViewById(rootView, id);
            if (cryptosIcon == null) {
                break missingId;
            }

            id = R.id.cryptos_title;
            TextView cryptosTitle = ViewBindings.findChildViewById(rootView, id);
            if (cryptosTitle == null) {
                break missingId;
            }

            id = R.id.daily_margin_container;
            ConstraintLayout dailyMarginContainer = ViewBindings.findChildViewById(rootView, id);
            if (dailyMarginContainer == null) {
                break missingId;
            }

            id = R.id.daily_margin_desc;
            TextView dailyMarginDesc = ViewBindings.findChildViewById(rootView, id);
            if (dailyMarginDesc == null) {
                break missingId;
            }

            id = R.id.daily_margin_icon;
            // This id must resolve to a TextView to match the field type, even though it is named
            // as an icon; margin_icon and short_self_icon below follow the same rule.
            TextView dailyMarginIcon = ViewBindings.findChildViewById(rootView, id);
            if (dailyMarginIcon == null) {
                break missingId;
            }

            id = R.id.daily_margin_title;
            TextView dailyMarginTitle = ViewBindings.findChildViewById(rootView, id);
            if (dailyMarginTitle == null) {
                break missingId;
            }

            id = R.id.direction_iv;
            ImageView directionIv = ViewBindings.findChildViewById(rootView, id);
            if (directionIv == null) {
                break missingId;
            }

            id = R.id.hs_container;
            ConstraintLayout hsContainer = ViewBindings.findChildViewById(rootView, id);
            if (hsContainer == null) {
                break missingId;
            }

            id = R.id.hs_desc;
            TextView hsDesc = ViewBindings.findChildViewById(rootView, id);
            if (hsDesc == null) {
                break missingId;
            }

            id = R.id.hs_icon;
            ImageView hsIcon = ViewBindings.findChildViewById(rootView, id);
            if (hsIcon == null) {
                break missingId;
            }

            id = R.id.hs_title;
            TextView hsTitle = ViewBindings.findChildViewById(rootView, id);
            if (hsTitle == null) {
                break missingId;
            }

            id = R.id.label_grid_layout;
            GridLayout labelGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelGridLayout == null) {
                break missingId;
            }

            id = R.id.margin_container;
            ConstraintLayout marginContainer = ViewBindings.findChildViewById(rootView, id);
            if (marginContainer == null) {
                break missingId;
            }

            id = R.id.margin_desc;
            TextView marginDesc = ViewBindings.findChildViewById(rootView, id);
            if (marginDesc == null) {
                break missingId;
            }

            id = R.id.margin_icon;
            TextView marginIcon = ViewBindings.findChildViewById(rootView, id);
            if (marginIcon == null) {
                break missingId;
            }

            id = R.id.margin_title;
            TextView marginTitle = ViewBindings.findChildViewById(rootView, id);
            if (marginTitle == null) {
                break missingId;
            }

            id = R.id.short_self_container;
            ConstraintLayout shortSelfContainer = ViewBindings.findChildViewById(rootView, id);
            if (shortSelfContainer == null) {
                break missingId;
            }

            id = R.id.short_self_icon;
            TextView shortSelfIcon = ViewBindings.findChildViewById(rootView, id);
            if (shortSelfIcon == null) {
                break missingId;
            }

            id = R.id.short_self_title;
            TextView shortSelfTitle = ViewBindings.findChildViewById(rootView, id);
            if (shortSelfTitle == null) {
                break missingId;
            }

            id = R.id.stock_change_tv;
            TextView stockChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockChangeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.stock_price_tv;
            TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceTv == null) {
                break missingId;
            }

            id = R.id.stock_roc_tv;
            TextView stockRocTv = ViewBindings.findChildViewById(rootView, id);
            if (stockRocTv == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every child is found, so a
            // root of another type passes all 24 lookups and then fails with ClassCastException.
            return new LayoutPopStockLabelBinding((ConstraintLayout) rootView, cryptosContainer,
                    cryptosIcon, cryptosTitle, dailyMarginContainer, dailyMarginDesc,
                    dailyMarginIcon, dailyMarginTitle, directionIv, hsContainer, hsDesc, hsIcon,
                    hsTitle, labelGridLayout, marginContainer, marginDesc, marginIcon, marginTitle,
                    shortSelfContainer, shortSelfIcon, shortSelfTitle, stockChangeTv, stockNameTv,
                    stockPriceTv, stockRocTv);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
