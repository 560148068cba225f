/*
 * Binds the include_selling_ratio layout, rooted at a ConstraintLayout, to typed final fields. The
 * fields are an EconomicView, a SellingRatioCrossView, a StateLayout and six text views. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the nine children
 * in a fixed order and builds the instance only when all are present; the first absent id aborts
 * with a NullPointerException naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.module.quote.view.economic.adapter.SellingRatioCrossView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeSellingRatioBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three legend fields are found under legend_price, legend_ratio and legend_volume, and
     * are the first three ids bind tries.
     */
    @NonNull
    public final SkinCompatTextView legendPrice;

    @NonNull
    public final SkinCompatTextView legendRatio;

    @NonNull
    public final SkinCompatTextView legendVolume;

    /**
     * sellingRatioChart, sellingRatioCross, sellingRatioState and sellingRatioTitle are found
     * under the selling_ratio_ ids with the matching suffixes.
     */
    @NonNull
    public final EconomicView sellingRatioChart;

    @NonNull
    public final SellingRatioCrossView sellingRatioCross;

    @NonNull
    public final StateLayout sellingRatioState;

    @NonNull
    public final SkinCompatTextView sellingRatioTitle;

    /**
     * priceText and ratioText are found under tv_price and tv_ratio, ids whose names do not follow
     * the field names.
     */
    @NonNull
    public final SkinCompatTextView priceText;

    @NonNull
    public final SkinCompatTextView ratioText;

    /**
     * Called only from bind, and only after every view passed in has been found non-null.
     */
    private IncludeSellingRatioBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull SkinCompatTextView legendPrice, @NonNull SkinCompatTextView legendRatio,
                                       @NonNull SkinCompatTextView legendVolume, @NonNull EconomicView sellingRatioChart,
                                       @NonNull SellingRatioCrossView sellingRatioCross,
                                       @NonNull StateLayout sellingRatioState,
                                       @NonNull SkinCompatTextView sellingRatioTitle, @NonNull SkinCompatTextView priceText,
                                       @NonNull SkinCompatTextView ratioText) {
        this.rootView = rootView;
        this.legendPrice = legendPrice;
        this.legendRatio = legendRatio;
        this.legendVolume = legendVolume;
        this.sellingRatioChart = sellingRatioChart;
        this.sellingRatioCross = sellingRatioCross;
        this.sellingRatioState = sellingRatioState;
        this.sellingRatioTitle = sellingRatioTitle;
        this.priceText = priceText;
        this.ratioText = ratioText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSellingRatioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSellingRatioBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, comes back; it is attached by
        // hand afterwards. attachToParent true with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.include_selling_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout. Otherwise the cast after the nine lookups
     * throws a ClassCastException.
     */
    @NonNull
    public static IncludeSellingRatioBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this block to the throw below. A full set of views
        // returns from inside the block, so the throw runs only after a break.
        missingId: {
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

            id = R.id.selling_ratio_chart;
            EconomicView sellingRatioChart = ViewBindings.findChildViewById(rootView, id);
            if (sellingRatioChart == null) {
                break missingId;
            }

            id = R.id.selling_ratio_cross;
            // A view of another class under selling_ratio_cross fails at this assignment with a
            // ClassCastException, not with the missing-view message.
            SellingRatioCrossView sellingRatioCross = ViewBindings.findChildViewById(rootView, id);
            if (sellingRatioCross == null) {
                break missingId;
            }

            id = R.id.selling_ratio_state;
            StateLayout sellingRatioState = ViewBindings.findChildViewById(rootView, id);
            if (sellingRatioState == null) {
                break missingId;
            }

            id = R.id.selling_ratio_title;
            SkinCompatTextView sellingRatioTitle = ViewBindings.findChildViewById(rootView, id);
            if (sellingRatioTitle == null) {
                break missingId;
            }

            id = R.id.tv_price;
            SkinCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_ratio;
            SkinCompatTextView ratioText = ViewBindings.findChildViewById(rootView, id);
            if (ratioText == null) {
                break missingId;
            }

            // The root cast happens only once all nine children are in hand.
            return new IncludeSellingRatioBinding((ConstraintLayout) rootView, legendPrice, legendRatio,
                    legendVolume, sellingRatioChart, sellingRatioCross, sellingRatioState,
                    sellingRatioTitle, priceText, ratioText);
        }
        // Worked case: the three legend ids are found but selling_ratio_chart is not. id then
        // still equals R.id.selling_ratio_chart, so the message ends with a name of the form
        // package:id/selling_ratio_chart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
