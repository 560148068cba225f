/*
 * Holds direct references to the eighteen child views of one list row: seventeen TextViews and a
 * nested LinearLayout, all under a LinearLayout root. inflate builds the view tree from
 * range_rank_list_item and passes its root to bind. bind resolves the children by ID in a fixed
 * order and either returns a binding that holds all of them or throws, naming the first ID it
 * could not find. The binding keeps no other state, and callers read its public fields to fill the
 * row.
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

public final class RangeRankListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView changeTv;

    @NonNull
    public final TextView marketValueTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView peRatioTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final LinearLayout scrollLayout;

    @NonNull
    public final TextView speedChange10DayTv;

    @NonNull
    public final TextView speedChange120DayTv;

    @NonNull
    public final TextView speedChange250DayTv;

    @NonNull
    public final TextView speedChange30DayTv;

    @NonNull
    public final TextView speedChange52WeekTv;

    @NonNull
    public final TextView speedChange5DayTv;

    @NonNull
    public final TextView speedChange5MinTv;

    @NonNull
    public final TextView speedChange60DayTv;

    @NonNull
    public final TextView speedChangeTv;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView delayTv;


    /**
     * Private, so every instance comes from bind, which ensures that each argument was found; the
     * constructor itself stores the references without checking them.
     */
    private RangeRankListItemBinding(@NonNull LinearLayout root,
            @NonNull TextView changeTv,
            @NonNull TextView marketValueTv,
            @NonNull TextView nowTv,
            @NonNull TextView peRatioTv,
            @NonNull TextView rocTv,
            @NonNull LinearLayout scrollLayout,
            @NonNull TextView speedChange10DayTv,
            @NonNull TextView speedChange120DayTv,
            @NonNull TextView speedChange250DayTv,
            @NonNull TextView speedChange30DayTv,
            @NonNull TextView speedChange52WeekTv,
            @NonNull TextView speedChange5DayTv,
            @NonNull TextView speedChange5MinTv,
            @NonNull TextView speedChange60DayTv,
            @NonNull TextView speedChangeTv,
            @NonNull TextView stockCodeTv,
            @NonNull TextView stockNameTv,
            @NonNull TextView delayTv) {
        // The fields are final and public, so the references fixed here cannot be reassigned,
        // although the views themselves stay mutable.
        this.root = root;
        this.changeTv = changeTv;
        this.marketValueTv = marketValueTv;
        this.nowTv = nowTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.scrollLayout = scrollLayout;
        this.speedChange10DayTv = speedChange10DayTv;
        this.speedChange120DayTv = speedChange120DayTv;
        this.speedChange250DayTv = speedChange250DayTv;
        this.speedChange30DayTv = speedChange30DayTv;
        this.speedChange52WeekTv = speedChange52WeekTv;
        this.speedChange5DayTv = speedChange5DayTv;
        this.speedChange5MinTv = speedChange5MinTv;
        this.speedChange60DayTv = speedChange60DayTv;
        this.speedChangeTv = speedChangeTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
        this.delayTv = delayTv;
    }

    /**
     * Returns the LinearLayout given to the constructor, which is the same object that bind
     * received as rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the row root's layout_ attributes get no container to resolve
     * against; use the three-argument form when the parent is known.
     */
    @NonNull
    public static RangeRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeRankListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view and makes it return the row
        // root, which bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.range_rank_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RangeRankListItemBinding bind(@NonNull View rootView) {
        // Resolve each child by ID; the first missing one is reported below.
        int id;
        // The labeled block works as a jump. Each lookup writes its ID into id before searching,
        // so a break always leaves id naming the view that failed. Lookups run in declaration
        // order, so if both change_tv and now_tv are missing, only change_tv is reported.
        missingId: {
            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.market_value_tv;
            TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
            if (marketValueTv == null) {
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

            id = R.id.scroll_layout;
            LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            // Every speedChange text view below is required; the layout must declare all nine
            // speed_change IDs or bind throws.
            id = R.id.speed_change_10_day_tv;
            TextView speedChange10DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange10DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_120_day_tv;
            TextView speedChange120DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange120DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_250_day_tv;
            TextView speedChange250DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange250DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_30_day_tv;
            TextView speedChange30DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange30DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_52_week_tv;
            TextView speedChange52WeekTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange52WeekTv == null) {
                break missingId;
            }

            id = R.id.speed_change_5_day_tv;
            TextView speedChange5DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange5DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_5_min_tv;
            TextView speedChange5MinTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange5MinTv == null) {
                break missingId;
            }

            id = R.id.speed_change_60_day_tv;
            TextView speedChange60DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange60DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_tv;
            TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChangeTv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // The ID tv_delay differs from the field name delayTv, so renaming either side must
            // keep this lookup in step with the layout XML.
            id = R.id.tv_delay;
            TextView delayTv = ViewBindings.findChildViewById(rootView, id);
            if (delayTv == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Every argument
            // except scrollLayout is a TextView, so two swapped TextViews would still compile and
            // fill the wrong fields.
            return new RangeRankListItemBinding((LinearLayout) rootView, changeTv, marketValueTv, nowTv, peRatioTv,
                    rocTv, scrollLayout, speedChange10DayTv, speedChange120DayTv, speedChange250DayTv,
                    speedChange30DayTv, speedChange52WeekTv, speedChange5DayTv, speedChange5MinTv, speedChange60DayTv,
                    speedChangeTv, stockCodeTv, stockNameTv, delayTv);
        }
        // Turns the stored id into its full resource name; if roc_tv is the first absent view, the
        // message ends with package:id/roc_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
