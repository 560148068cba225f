/*
 * Binds the include_trade_max_info layout, rooted at a GridLayout, to five LinearLayout containers
 * and eight TextViews held in final fields. inflate inflates the layout and passes its root to
 * bind. bind looks up the containers first and then the text views, in a fixed order, and returns
 * an instance only when all thirteen are found. The first absent id ends the lookups with a
 * NullPointerException carrying that id's resource name, and a root that is not a GridLayout fails
 * the final cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IncludeTradeMaxInfoBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot typed as GridLayout.
     */
    @NonNull
    private final GridLayout rootView;

    /**
     * The five container fields are found under ids that start with layout_ and drop the Layout
     * suffix, for example maxBuyInfoLayout under layout_max_buy_info.
     */
    @NonNull
    public final LinearLayout maxBuyInfoLayout;

    @NonNull
    public final LinearLayout maxPowerInfoLayout;

    @NonNull
    public final LinearLayout maxSellInfoLayout;

    @NonNull
    public final LinearLayout shortSellInfoLayout;

    @NonNull
    public final LinearLayout shortSellPowerInfoLayout;

    /**
     * The TextView fields are found under tv_-prefixed ids, for example maxBuyUnitInfo under
     * tv_max_buy_unit_info. maxBuyTitle is the only title view this binding holds.
     */
    @NonNull
    public final TextView maxBuyInfo;

    @NonNull
    public final TextView maxBuyTitle;

    @NonNull
    public final TextView maxBuyUnitInfo;

    @NonNull
    public final TextView maxPowerInfo;

    @NonNull
    public final TextView maxSellInfo;

    @NonNull
    public final TextView maxSellUnitInfo;

    @NonNull
    public final TextView shortSellInfo;

    @NonNull
    public final TextView shortSellPowerInfo;

    /**
     * Private, so every instance comes from bind with all thirteen children already checked
     * non-null.
     */
    private IncludeTradeMaxInfoBinding(@NonNull GridLayout rootView,
                                       @NonNull LinearLayout maxBuyInfoLayout,
                                       @NonNull LinearLayout maxPowerInfoLayout,
                                       @NonNull LinearLayout maxSellInfoLayout,
                                       @NonNull LinearLayout shortSellInfoLayout,
                                       @NonNull LinearLayout shortSellPowerInfoLayout,
                                       @NonNull TextView maxBuyInfo, @NonNull TextView maxBuyTitle,
                                       @NonNull TextView maxBuyUnitInfo, @NonNull TextView maxPowerInfo,
                                       @NonNull TextView maxSellInfo, @NonNull TextView maxSellUnitInfo,
                                       @NonNull TextView shortSellInfo,
                                       @NonNull TextView shortSellPowerInfo) {
        this.rootView = rootView;
        this.maxBuyInfoLayout = maxBuyInfoLayout;
        this.maxPowerInfoLayout = maxPowerInfoLayout;
        this.maxSellInfoLayout = maxSellInfoLayout;
        this.shortSellInfoLayout = shortSellInfoLayout;
        this.shortSellPowerInfoLayout = shortSellPowerInfoLayout;
        this.maxBuyInfo = maxBuyInfo;
        this.maxBuyTitle = maxBuyTitle;
        this.maxBuyUnitInfo = maxBuyUnitInfo;
        this.maxPowerInfo = maxPowerInfo;
        this.maxSellInfo = maxSellInfo;
        this.maxSellUnitInfo = maxSellUnitInfo;
        this.shortSellInfo = shortSellInfo;
        this.shortSellPowerInfo = shortSellPowerInfo;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTradeMaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the GridLayout root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTradeMaxInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false, so the GridLayout
        // itself is returned and attached by hand afterwards. attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_trade_max_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a GridLayout, or the cast after the lookups throws a
     * ClassCastException.
     */
    @NonNull
    public static IncludeTradeMaxInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Any failed lookup breaks to the throw below the block. A full set of children returns
        // from inside it, so the throw is reached only through a break, with id naming the lookup
        // that failed.
        missingId: {
            id = R.id.layout_max_buy_info;
            // findChildViewById returns null when nothing under rootView has this id. A view of a
            // class other than LinearLayout under this id fails with a ClassCastException at this
            // assignment.
            LinearLayout maxBuyInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxBuyInfoLayout == null) {
                break missingId;
            }

            id = R.id.layout_max_power_info;
            LinearLayout maxPowerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxPowerInfoLayout == null) {
                break missingId;
            }

            id = R.id.layout_max_sell_info;
            LinearLayout maxSellInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxSellInfoLayout == null) {
                break missingId;
            }

            id = R.id.layout_short_sell_info;
            LinearLayout shortSellInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortSellInfoLayout == null) {
                break missingId;
            }

            id = R.id.layout_short_sell_power_info;
            LinearLayout shortSellPowerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortSellPowerInfoLayout == null) {
                break missingId;
            }

            // The text view lookups start here, so a missing container id is always reported
            // before any missing text view id.
            id = R.id.tv_max_buy_info;
            TextView maxBuyInfo = ViewBindings.findChildViewById(rootView, id);
            if (maxBuyInfo == null) {
                break missingId;
            }

            id = R.id.tv_max_buy_title;
            TextView maxBuyTitle = ViewBindings.findChildViewById(rootView, id);
            if (maxBuyTitle == null) {
                break missingId;
            }

            id = R.id.tv_max_buy_unit_info;
            TextView maxBuyUnitInfo = ViewBindings.findChildViewById(rootView, id);
            if (maxBuyUnitInfo == null) {
                break missingId;
            }

            id = R.id.tv_max_power_info;
            TextView maxPowerInfo = ViewBindings.findChildViewById(rootView, id);
            if (maxPowerInfo == null) {
                break missingId;
            }

            id = R.id.tv_max_sell_info;
            TextView maxSellInfo = ViewBindings.findChildViewById(rootView, id);
            if (maxSellInfo == null) {
                break missingId;
            }

            id = R.id.tv_max_sell_unit_info;
            TextView maxSellUnitInfo = ViewBindings.findChildViewById(rootView, id);
            if (maxSellUnitInfo == null) {
                break missingId;
            }

            id = R.id.tv_short_sell_info;
            TextView shortSellInfo = ViewBindings.findChildViewById(rootView, id);
            if (shortSellInfo == null) {
                break missingId;
            }

            id = R.id.tv_short_sell_power_info;
            TextView shortSellPowerInfo = ViewBindings.findChildViewById(rootView, id);
            if (shortSellPowerInfo == null) {
                break missingId;
            }

            // The root is cast only after all thirteen children are found.
            return new IncludeTradeMaxInfoBinding((GridLayout) rootView, maxBuyInfoLayout,
                    maxPowerInfoLayout, maxSellInfoLayout, shortSellInfoLayout,
                    shortSellPowerInfoLayout, maxBuyInfo, maxBuyTitle, maxBuyUnitInfo, maxPowerInfo,
                    maxSellInfo, maxSellUnitInfo, shortSellInfo, shortSellPowerInfo);
        }
        // Worked case: all five layout_ ids are found but tv_max_buy_info is not. The break leaves
        // id at R.id.tv_max_buy_info, so the message ends with a name of the form
        // package:id/tv_max_buy_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
