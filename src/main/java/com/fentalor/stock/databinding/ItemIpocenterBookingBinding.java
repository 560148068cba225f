/*
 * Exposes the views of the item_ipocenter_booking layout, whose root is a ConstraintLayout, as
 * typed final fields. These include title and value text views, a plain click-area view, two
 * nested ConstraintLayout containers, an ImageView and an AutoSizeTextView. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds each required view in a fixed order and
 * builds the binding, or throws naming the first id with no matching view.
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
import com.fentalor.stock.views.AutoSizeTextView;

/**
 * Stores view references only. Listeners, text and visibility are all set by whoever holds the
 * binding.
 */
public final class ItemIpocenterBookingBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView applyDateTitle;

    @NonNull
    public final TextView applyDateTv;

    @NonNull
    public final TextView boardTitle;

    @NonNull
    public final TextView boardTv;

    @NonNull
    public final TextView bookedAmountTitle;

    @NonNull
    public final TextView bookedAmountTv;

    @NonNull
    public final TextView bookingEndTimeTitle;

    @NonNull
    public final TextView bookingTv;

    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are reachable without
     * a cast.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final TextView ecmBookingTitle;

    @NonNull
    public final TextView ecmBookingTv;

    /**
     * A ConstraintLayout nested inside the root. It is a separate object from rootView, so
     * changing its visibility affects only its own subtree.
     */
    @NonNull
    public final ConstraintLayout ecmContainer;

    @NonNull
    public final ImageView ecmTipIv;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ConstraintLayout marginContainer;

    @NonNull
    public final TextView remainAmountTitle;

    @NonNull
    public final TextView remainAmountTv;

    @NonNull
    public final TextView remainingTime;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView stockCodeTv;

    /**
     * Declared with the app's own AutoSizeTextView type. bind therefore needs the view with this
     * id to be assignable to that class, not just to TextView.
     */
    @NonNull
    public final AutoSizeTextView stockNameTv;

    /**
     * Private, so instances come only from bind. Here the parameters follow the field declaration
     * order, and the argument list in bind must match it. Two adjacent TextView parameters swapped
     * by mistake would still compile.
     */
    private ItemIpocenterBookingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView applyDateTitle, @NonNull TextView applyDateTv,
            @NonNull TextView boardTitle, @NonNull TextView boardTv,
            @NonNull TextView bookedAmountTitle, @NonNull TextView bookedAmountTv,
            @NonNull TextView bookingEndTimeTitle, @NonNull TextView bookingTv,
            @NonNull View clickArea, @NonNull TextView ecmBookingTitle,
            @NonNull TextView ecmBookingTv, @NonNull ConstraintLayout ecmContainer,
            @NonNull ImageView ecmTipIv, @NonNull TextView endTimeTv,
            @NonNull ConstraintLayout marginContainer, @NonNull TextView remainAmountTitle,
            @NonNull TextView remainAmountTv, @NonNull TextView remainingTime,
            @NonNull TextView statusTitle, @NonNull TextView statusTv,
            @NonNull TextView stockCodeTv, @NonNull AutoSizeTextView stockNameTv) {
        this.rootView = rootView;
        this.applyDateTitle = applyDateTitle;
        this.applyDateTv = applyDateTv;
        this.boardTitle = boardTitle;
        this.boardTv = boardTv;
        this.bookedAmountTitle = bookedAmountTitle;
        this.bookedAmountTv = bookedAmountTv;
        this.bookingEndTimeTitle = bookingEndTimeTitle;
        this.bookingTv = bookingTv;
        this.clickArea = clickArea;
        this.ecmBookingTitle = ecmBookingTitle;
        this.ecmBookingTv = ecmBookingTv;
        this.ecmContainer = ecmContainer;
        this.ecmTipIv = ecmTipIv;
        this.endTimeTv = endTimeTv;
        this.marginContainer = marginContainer;
        this.remainAmountTitle = remainAmountTitle;
        this.remainAmountTv = remainAmountTv;
        this.remainingTime = remainingTime;
        this.statusTitle = statusTitle;
        this.statusTv = statusTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
    }

    /**
     * Returns the same root passed to bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's XML layout_* attributes are not turned into layout params, and
     * the caller must attach getRoot itself.
     */
    @NonNull
    public static ItemIpocenterBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIpocenterBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the layout root itself. The
        // parent, if any, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_ipocenter_booking, parent, false);
        // A true flag with a null parent fails here at addView, so callers that attach must supply
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the root is added. A missing view therefore throws with the root
        // already inside the parent.
        return bind(root);
    }

    /**
     * Requires every listed view, checked from apply_date_title through stock_name_tv. The first
     * null lookup ends the search, and only that id is reported.
     */
    @NonNull
    public static ItemIpocenterBookingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        // The label lets any failed lookup jump straight to the error code with id still set to
        // the view that was not found.
        missingId: {
            id = R.id.apply_date_title;
            // Looks among the views below rootView. A null result means no descendant has this id.
            TextView applyDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (applyDateTitle == null) {
                break missingId;
            }

            id = R.id.apply_date_tv;
            TextView applyDateTv = ViewBindings.findChildViewById(rootView, id);
            if (applyDateTv == null) {
                break missingId;
            }

            id = R.id.board_title;
            TextView boardTitle = ViewBindings.findChildViewById(rootView, id);
            if (boardTitle == null) {
                break missingId;
            }

            id = R.id.board_tv;
            TextView boardTv = ViewBindings.findChildViewById(rootView, id);
            if (boardTv == null) {
                break missingId;
            }

            id = R.id.booked_amount_title;
            TextView bookedAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookedAmountTitle == null) {
                break missingId;
            }

            id = R.id.booked_amount_tv;
            TextView bookedAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (bookedAmountTv == null) {
                break missingId;
            }

            id = R.id.booking_end_time_title;
            TextView bookingEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookingEndTimeTitle == null) {
                break missingId;
            }

            id = R.id.booking_tv;
            TextView bookingTv = ViewBindings.findChildViewById(rootView, id);
            if (bookingTv == null) {
                break missingId;
            }

            id = R.id.click_area;
            // Example: if click_area is absent, the eight text views above are found, id becomes
            // R.id.click_area, this break runs and the message names click_area.
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.ecm_booking_title;
            TextView ecmBookingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ecmBookingTitle == null) {
                break missingId;
            }

            id = R.id.ecm_booking_tv;
            TextView ecmBookingTv = ViewBindings.findChildViewById(rootView, id);
            if (ecmBookingTv == null) {
                break missingId;
            }

            id = R.id.ecm_container;
            ConstraintLayout ecmContainer = ViewBindings.findChildViewById(rootView, id);
            if (ecmContainer == null) {
                break missingId;
            }

            id = R.id.ecm_tip_iv;
            ImageView ecmTipIv = ViewBindings.findChildViewById(rootView, id);
            if (ecmTipIv == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.margin_container;
            ConstraintLayout marginContainer = ViewBindings.findChildViewById(rootView, id);
            if (marginContainer == null) {
                break missingId;
            }

            id = R.id.remain_amount_title;
            TextView remainAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (remainAmountTitle == null) {
                break missingId;
            }

            id = R.id.remain_amount_tv;
            TextView remainAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (remainAmountTv == null) {
                break missingId;
            }

            id = R.id.remaining_time;
            TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
            if (remainingTime == null) {
                break missingId;
            }

            id = R.id.status_title;
            TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            // The last lookup, so a missing stock_name_tv is reported only when all other views
            // exist.
            AutoSizeTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast then requires the root itself to be
            // a ConstraintLayout, otherwise ClassCastException is thrown even though every child
            // was found.
            return new ItemIpocenterBookingBinding((ConstraintLayout) rootView, applyDateTitle,
                applyDateTv, boardTitle, boardTv, bookedAmountTitle, bookedAmountTv,
                bookingEndTimeTitle, bookingTv, clickArea, ecmBookingTitle, ecmBookingTv,
                ecmContainer, ecmTipIv, endTimeTv, marginContainer, remainAmountTitle,
                remainAmountTv, remainingTime, statusTitle, statusTv, stockCodeTv, stockNameTv);
        }
        // Converts the numeric id into a name of the form package:id/entry, so the message shows
        // which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a layout that lacks a required view fails here when
        // bind is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
