/*
 * Binds item_condition_order, a LinearLayout row with twenty-five required children: one
 * ConstraintLayout Group, a content ConstraintLayout, three inner LinearLayouts, sixteen
 * TextViews, three AutoSizeAppCompatTextView instances and one plain View. The root is also
 * exposed a second time as containerLayout. Both inflate overloads end in bind, which performs the
 * twenty-five id lookups in a fixed order and builds the holder only if every one succeeds.
 * Otherwise it throws a NullPointerException naming the first absent id. Once built, every field
 * points into the same view tree, so callers set text and visibility through these references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemConditionOrderBinding implements ViewBinding {
    /**
     * Private and returned through getRoot to satisfy ViewBinding; it is the same object as
     * containerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies that
     * visibility to every view it references in the layout.
     */
    @NonNull
    public final Group groupPrice;

    /**
     * Found by id like the other children, so the ConstraintLayout with id layout_content must sit
     * below the root rather than be the root.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Not looked up by id: bind assigns the root view itself, so changes made through this field
     * and through getRoot affect one view.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout layoutOptions;

    /**
     * Each of the three inner LinearLayouts is a separate required lookup, so removing any of them
     * from the layout makes bind throw even if its contents are unused.
     */
    @NonNull
    public final LinearLayout layoutStopSurplusLoss;

    @NonNull
    public final LinearLayout layoutTrigger;

    @NonNull
    public final TextView conditionTypeTv;

    @NonNull
    public final TextView entrustQtyTv;

    @NonNull
    public final TextView entrustSideTv;

    @NonNull
    public final TextView expireDateTv;

    @NonNull
    public final TextView expireDateTypeTv;

    /**
     * quoteTv, reorderTv and revokeTv use the app's AutoSizeAppCompatTextView type. The views
     * under tv_quote, tv_reorder and tv_revoke must be instances of it, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final AutoSizeAppCompatTextView quoteTv;

    @NonNull
    public final AutoSizeAppCompatTextView reorderTv;

    @NonNull
    public final AutoSizeAppCompatTextView revokeTv;

    @NonNull
    public final TextView settingDateTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView stopLossSellTv;

    @NonNull
    public final TextView stopLossSellTitleTv;

    @NonNull
    public final TextView stopSurplusSellTv;

    @NonNull
    public final TextView stopSurplusSellTitleTv;

    @NonNull
    public final TextView totalPriceTv;

    @NonNull
    public final TextView totalPriceTitleTv;

    @NonNull
    public final TextView triggerPriceLeftTv;

    @NonNull
    public final TextView triggerPriceRightTv;

    /**
     * Typed as a plain View, so any widget under v_divider satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    private ItemConditionOrderBinding(@NonNull LinearLayout rootLayout, @NonNull Group groupPrice,
            @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutStopSurplusLoss,
            @NonNull LinearLayout layoutTrigger, @NonNull TextView conditionTypeTv,
            @NonNull TextView entrustQtyTv, @NonNull TextView entrustSideTv,
            @NonNull TextView expireDateTv, @NonNull TextView expireDateTypeTv,
            @NonNull AutoSizeAppCompatTextView quoteTv, @NonNull AutoSizeAppCompatTextView reorderTv,
            @NonNull AutoSizeAppCompatTextView revokeTv, @NonNull TextView settingDateTv,
            @NonNull TextView statusTv, @NonNull TextView stockNameTv,
            @NonNull TextView stopLossSellTv, @NonNull TextView stopLossSellTitleTv,
            @NonNull TextView stopSurplusSellTv, @NonNull TextView stopSurplusSellTitleTv,
            @NonNull TextView totalPriceTv, @NonNull TextView totalPriceTitleTv,
            @NonNull TextView triggerPriceLeftTv, @NonNull TextView triggerPriceRightTv,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.groupPrice = groupPrice;
        this.layoutContent = layoutContent;
        this.containerLayout = containerLayout;
        this.layoutOptions = layoutOptions;
        this.layoutStopSurplusLoss = layoutStopSurplusLoss;
        this.layoutTrigger = layoutTrigger;
        this.conditionTypeTv = conditionTypeTv;
        this.entrustQtyTv = entrustQtyTv;
        this.entrustSideTv = entrustSideTv;
        this.expireDateTv = expireDateTv;
        this.expireDateTypeTv = expireDateTypeTv;
        this.quoteTv = quoteTv;
        this.reorderTv = reorderTv;
        this.revokeTv = revokeTv;
        this.settingDateTv = settingDateTv;
        this.statusTv = statusTv;
        this.stockNameTv = stockNameTv;
        this.stopLossSellTv = stopLossSellTv;
        this.stopLossSellTitleTv = stopLossSellTitleTv;
        this.stopSurplusSellTv = stopSurplusSellTv;
        this.stopSurplusSellTitleTv = stopSurplusSellTitleTv;
        this.totalPriceTv = totalPriceTv;
        this.totalPriceTitleTv = totalPriceTitleTv;
        this.triggerPriceLeftTv = triggerPriceLeftTv;
        this.triggerPriceRightTv = triggerPriceRightTv;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container-specific layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the row root and not parent, and bind
        // searches the right tree. Attaching by hand afterwards requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_condition_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConditionOrderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Every failed lookup leaves this labelled block via break and skips the constructor; id
        // then holds the id whose lookup returned null. Example: if group_price and layout_content
        // exist but layout_options is missing, the search stops at the third lookup and the
        // exception names layout_options. Views missing after it go unreported until that one is
        // restored.
        missingId: {
            id = R.id.group_price;
            // The generic lookup returns whatever type the assignment asks for. A view with this
            // id that is not a Group throws ClassCastException rather than being treated as
            // missing.
            Group groupPrice = ViewBindings.findChildViewById(rootView, id);
            if (groupPrice == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // This cast runs after the first two lookups. A root that is not a LinearLayout
            // therefore surfaces as ClassCastException here, unless group_price or layout_content
            // was already missing, in which case the NullPointerException below comes first.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.layout_options;
            LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptions == null) {
                break missingId;
            }

            id = R.id.layout_stop_surplus_loss;
            LinearLayout layoutStopSurplusLoss = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopSurplusLoss == null) {
                break missingId;
            }

            id = R.id.layout_trigger;
            LinearLayout layoutTrigger = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrigger == null) {
                break missingId;
            }

            id = R.id.tv_condition_type;
            TextView conditionTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (conditionTypeTv == null) {
                break missingId;
            }

            id = R.id.tv_entrust_qty;
            TextView entrustQtyTv = ViewBindings.findChildViewById(rootView, id);
            if (entrustQtyTv == null) {
                break missingId;
            }

            id = R.id.tv_entrust_side;
            TextView entrustSideTv = ViewBindings.findChildViewById(rootView, id);
            if (entrustSideTv == null) {
                break missingId;
            }

            id = R.id.tv_expire_date;
            TextView expireDateTv = ViewBindings.findChildViewById(rootView, id);
            if (expireDateTv == null) {
                break missingId;
            }

            id = R.id.tv_expire_date_type;
            TextView expireDateTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (expireDateTypeTv == null) {
                break missingId;
            }

            id = R.id.tv_quote;
            // A plain TextView under tv_quote would be found, but it would fail the cast to
            // AutoSizeAppCompatTextView at this assignment before any later lookup runs.
            AutoSizeAppCompatTextView quoteTv = ViewBindings.findChildViewById(rootView, id);
            if (quoteTv == null) {
                break missingId;
            }

            id = R.id.tv_reorder;
            AutoSizeAppCompatTextView reorderTv = ViewBindings.findChildViewById(rootView, id);
            if (reorderTv == null) {
                break missingId;
            }

            id = R.id.tv_revoke;
            AutoSizeAppCompatTextView revokeTv = ViewBindings.findChildViewById(rootView, id);
            if (revokeTv == null) {
                break missingId;
            }

            id = R.id.tv_setting_date;
            TextView settingDateTv = ViewBindings.findChildViewById(rootView, id);
            if (settingDateTv == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // Ids are resolved only among this root's descendants, so reusing the name
            // tv_stock_name in other layouts does not affect this lookup.
            id = R.id.tv_stock_name;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // Stop loss, stop surplus and total price each come as a value and title pair, such as
            // tv_stop_loss_sell and tv_stop_loss_sell_title. Each half is its own required lookup,
            // so deleting only a title from the layout still breaks bind.
            id = R.id.tv_stop_loss_sell;
            TextView stopLossSellTv = ViewBindings.findChildViewById(rootView, id);
            if (stopLossSellTv == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_sell_title;
            TextView stopLossSellTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stopLossSellTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_stop_surplus_sell;
            TextView stopSurplusSellTv = ViewBindings.findChildViewById(rootView, id);
            if (stopSurplusSellTv == null) {
                break missingId;
            }

            id = R.id.tv_stop_surplus_sell_title;
            TextView stopSurplusSellTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stopSurplusSellTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTv == null) {
                break missingId;
            }

            id = R.id.tv_total_price_title;
            TextView totalPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTitleTv == null) {
                break missingId;
            }

            // The left and right trigger price views are required independently; the row cannot
            // bind with only one of them.
            id = R.id.tv_trigger_price_left;
            TextView triggerPriceLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceLeftTv == null) {
                break missingId;
            }

            id = R.id.tv_trigger_price_right;
            TextView triggerPriceRightTv = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceRightTv == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // The last lookup; reaching the return below means all twenty-five children were
            // found.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // rootView fills both rootLayout and containerLayout, so the two fields share one
            // object and a second cast of the same view cannot fail once the first passed.
            return new ItemConditionOrderBinding((LinearLayout) rootView, groupPrice, layoutContent,
                    containerLayout, layoutOptions, layoutStopSurplusLoss, layoutTrigger,
                    conditionTypeTv, entrustQtyTv, entrustSideTv, expireDateTv, expireDateTypeTv,
                    quoteTv, reorderTv, revokeTv, settingDateTv, statusTv, stockNameTv,
                    stopLossSellTv, stopLossSellTitleTv, stopSurplusSellTv, stopSurplusSellTitleTv,
                    totalPriceTv, totalPriceTitleTv, triggerPriceLeftTv, triggerPriceRightTv,
                    dividerView);
        }
        // getResourceName converts the stored numeric id into its full resource name for the
        // message. This line is reached only through a break, so id is always one of the
        // twenty-five ids looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
