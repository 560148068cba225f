/*
 * Binds the views of the include_ggt_holding layout to typed final fields, so callers reach each
 * child without their own findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up fifteen child views by id in a fixed order and builds an
 * immutable instance holding them and the ConstraintLayout root. The first absent id ends the
 * lookups with a NullPointerException naming that id. bind can also be called directly on a view
 * tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.EconomicCrossView;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeGgtHoldingBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Most public fields are found under the id of the same name in snake case with a ggt_ prefix,
     * for example changeAmount under ggt_change_amount. The exceptions are holdingDate and the
     * three legend fields, whose ids carry no prefix.
     */
    @NonNull
    public final SkinCompatTextView changeAmount;

    @NonNull
    public final SkinCompatTextView changeVolume;

    /**
     * A ConstraintLayout Group is a helper that references other views of the layout instead of
     * containing them. Changing its visibility changes all the views it references together.
     */
    @NonNull
    public final Group groupList;

    @NonNull
    public final EconomicView holdChart;

    @NonNull
    public final EconomicCrossView holdCross;

    @NonNull
    public final SkinCompatTextView holdRatio;

    @NonNull
    public final SkinCompatTextView holdTitle;

    @NonNull
    public final SkinCompatTextView priceTitle;

    @NonNull
    public final SkinCompatTextView ratioTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateChart;

    @NonNull
    public final SkinCompatTextView holdingDate;

    /**
     * legend_price, legend_ratio and legend_volume are also looked up by
     * IncludeSellingRatioBinding. Each binding searches only under its own root, so the shared
     * names do not clash between the two instances.
     */
    @NonNull
    public final SkinCompatTextView legendPrice;

    @NonNull
    public final SkinCompatTextView legendRatio;

    @NonNull
    public final SkinCompatTextView legendVolume;

    /**
     * Private, so instances come only from bind, which passes each argument only after checking
     * that it is non-null. The fields therefore never hold null.
     */
    private IncludeGgtHoldingBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull SkinCompatTextView changeAmount, @NonNull SkinCompatTextView changeVolume,
                                     @NonNull Group groupList, @NonNull EconomicView holdChart, @NonNull EconomicCrossView holdCross,
                                     @NonNull SkinCompatTextView holdRatio, @NonNull SkinCompatTextView holdTitle,
                                     @NonNull SkinCompatTextView priceTitle, @NonNull SkinCompatTextView ratioTitle,
                                     @NonNull RecyclerView recyclerView, @NonNull StateLayout stateChart,
                                     @NonNull SkinCompatTextView holdingDate, @NonNull SkinCompatTextView legendPrice,
                                     @NonNull SkinCompatTextView legendRatio, @NonNull SkinCompatTextView legendVolume) {
        this.rootView = rootView;
        this.changeAmount = changeAmount;
        this.changeVolume = changeVolume;
        this.groupList = groupList;
        this.holdChart = holdChart;
        this.holdCross = holdCross;
        this.holdRatio = holdRatio;
        this.holdTitle = holdTitle;
        this.priceTitle = priceTitle;
        this.ratioTitle = ratioTitle;
        this.recyclerView = recyclerView;
        this.stateChart = stateChart;
        this.holdingDate = holdingDate;
        this.legendPrice = legendPrice;
        this.legendRatio = legendRatio;
        this.legendVolume = legendVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root gets no layout params from a parent and is not attached;
     * the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static IncludeGgtHoldingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGgtHoldingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, but attachToRoot
        // is always false. That makes inflate return the layout root itself rather than parent,
        // and attaching is then done by hand below. With attachToParent true, parent must be
        // non-null or the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.include_ggt_holding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so an inflated layout that lacks a child fails exactly as a
        // direct bind call would.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout. The cast to it runs only after all
     * fifteen lookups succeed, and it throws a ClassCastException for any other root class.
     */
    @NonNull
    public static IncludeGgtHoldingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block gives one exit for every failed lookup. Each break skips the return
        // and lands on the throw after the block. A complete set of views returns from inside the
        // block, so the throw is reached only through a break, with id still holding the id that
        // was last assigned.
        missingId: {
            id = R.id.ggt_change_amount;
            // findChildViewById returns null when no view under rootView carries this id. Its
            // generic result is cast to the variable's type, so a view of another class under this
            // id fails here with a ClassCastException instead of taking the missing-view path.
            SkinCompatTextView changeAmount = ViewBindings.findChildViewById(rootView, id);
            if (changeAmount == null) {
                break missingId;
            }

            id = R.id.ggt_change_volume;
            SkinCompatTextView changeVolume = ViewBindings.findChildViewById(rootView, id);
            if (changeVolume == null) {
                break missingId;
            }

            id = R.id.ggt_group_list;
            Group groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }

            id = R.id.ggt_hold_chart;
            EconomicView holdChart = ViewBindings.findChildViewById(rootView, id);
            if (holdChart == null) {
                break missingId;
            }

            id = R.id.ggt_hold_cross;
            EconomicCrossView holdCross = ViewBindings.findChildViewById(rootView, id);
            if (holdCross == null) {
                break missingId;
            }

            id = R.id.ggt_hold_ratio;
            SkinCompatTextView holdRatio = ViewBindings.findChildViewById(rootView, id);
            if (holdRatio == null) {
                break missingId;
            }

            id = R.id.ggt_hold_title;
            SkinCompatTextView holdTitle = ViewBindings.findChildViewById(rootView, id);
            if (holdTitle == null) {
                break missingId;
            }

            id = R.id.ggt_price_title;
            SkinCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.ggt_ratio_title;
            SkinCompatTextView ratioTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratioTitle == null) {
                break missingId;
            }

            id = R.id.ggt_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ggt_state_chart;
            StateLayout stateChart = ViewBindings.findChildViewById(rootView, id);
            if (stateChart == null) {
                break missingId;
            }

            id = R.id.holding_date;
            SkinCompatTextView holdingDate = ViewBindings.findChildViewById(rootView, id);
            if (holdingDate == null) {
                break missingId;
            }

            id = R.id.legend_price;
            SkinCompatTextView legendPrice = ViewBindings.findChildViewById(rootView, id);
            if (legendPrice == null) {
                break missingId;
            }

            id = R.id.legend_ratio;
            SkinCompatTextView legendRatio = ViewBindings.findChildViewById(rootView, id);
            if (legendRatio == null) {
                break missingId;
            }

            id = R.id.legend_volume;
            SkinCompatTextView legendVolume = ViewBindings.findChildViewById(rootView, id);
            if (legendVolume == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup has passed.
            return new IncludeGgtHoldingBinding((ConstraintLayout) rootView, changeAmount, changeVolume,
                    groupList, holdChart, holdCross, holdRatio, holdTitle, priceTitle,
                    ratioTitle, recyclerView, stateChart, holdingDate, legendPrice, legendRatio,
                    legendVolume);
        }
        // Worked case: ggt_change_amount and ggt_change_volume are found but ggt_group_list is
        // not. The break leaves id at R.id.ggt_group_list, and getResourceName turns it into a
        // name of the form package:id/ggt_group_list. That name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
