/*
 * Holds typed references to the views of the layout_margin_stock_title layout, whose root is an
 * HVScrollLayout. The inflate methods create that layout and pass the new root to bind. bind looks
 * up fourteen child views by resource ID and hands them, with the cast root, to the private
 * constructor. A binding exists only when every child was found; otherwise bind throws and nothing
 * is returned. The fields are final and set once, so callers read the views directly instead of
 * searching the hierarchy again.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

/**
 * Implements ViewBinding so that code which only knows the interface can still reach the root
 * through getRoot.
 */
public final class LayoutMarginStockTitleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as HVScrollLayout
     * rather than as a plain View.
     */
    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView ampTv;

    @NonNull
    public final TextView changeTv;

    /**
     * One of only two children not typed as TextView. bind assigns the lookup result to this type,
     * so a view of another class under hvs_title_scrollview fails there with ClassCastException.
     */
    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView marketValueTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView peRatioTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final TextView speedChangeTv;

    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final TextView turnoverRateTv;

    @NonNull
    public final TextView volumeRatioTv;

    @NonNull
    public final TextView volumeTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LayoutMarginStockTitleBinding(@NonNull HVScrollLayout rootView,
            @NonNull TextView amountTv,
            @NonNull TextView ampTv,
            @NonNull TextView changeTv,
            @NonNull HVScrolllView hvsTitleScrollview,
            @NonNull TextView marketValueTv,
            @NonNull TextView nameTv,
            @NonNull TextView nowTv,
            @NonNull TextView peRatioTv,
            @NonNull TextView rocTv,
            @NonNull TextView speedChangeTv,
            @NonNull LandTitleContainer titleContainer,
            @NonNull TextView turnoverRateTv,
            @NonNull TextView volumeRatioTv,
            @NonNull TextView volumeTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.ampTv = ampTv;
        this.changeTv = changeTv;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.marketValueTv = marketValueTv;
        this.nameTv = nameTv;
        this.nowTv = nowTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.speedChangeTv = speedChangeTv;
        this.titleContainer = titleContainer;
        this.turnoverRateTv = turnoverRateTv;
        this.volumeRatioTv = volumeRatioTv;
        this.volumeTv = volumeTv;
    }

    /**
     * Returns the same object that bind received, cast to HVScrollLayout.
     */
    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LayoutMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView.
     */
    @NonNull
    public static LayoutMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // that parent. It still returns the layout's own root rather than the parent, which is why
        // the result can go straight to bind.
        View root = inflater.inflate(R.layout.layout_margin_stock_title, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated view whether or
        // not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarginStockTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before the lookup, so a break out of this labeled block
        // leaves id naming the first missing child in this order. For example, with amount_tv
        // present and amp_tv absent, id ends as R.id.amp_tv and the later lookups never run.
        missingId: {
            id = R.id.amount_tv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.amp_tv;
            TextView ampTv = ViewBindings.findChildViewById(rootView, id);
            if (ampTv == null) {
                break missingId;
            }

            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.hvs_title_scrollview;
            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleScrollview == null) {
                break missingId;
            }

            id = R.id.market_value_tv;
            TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
            if (marketValueTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.now_tv;
            TextView nowTv = ViewBindings.findChildViewById(rootView, id);
            if (nowTv == null) {
                break missingId;
            }

            id = R.id.pe_ratio_tv;
            TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (peRatioTv == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.speed_change_tv;
            TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChangeTv == null) {
                break missingId;
            }

            id = R.id.title_container;
            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.turnover_rate_tv;
            TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
            if (turnoverRateTv == null) {
                break missingId;
            }

            id = R.id.volume_ratio_tv;
            TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeRatioTv == null) {
                break missingId;
            }

            id = R.id.volume_tv;
            TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeTv == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if the root is not an HVScrollLayout.
            return new LayoutMarginStockTitleBinding((HVScrollLayout) rootView, amountTv, ampTv,
                    changeTv, hvsTitleScrollview, marketValueTv, nameTv, nowTv, peRatioTv, rocTv,
                    speedChangeTv, titleContainer, turnoverRateTv, volumeRatioTv, volumeTv);
        }
        // getResourceName turns the numeric ID into its full resource name, so in the case above
        // the exception message names amp_tv rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
