/*
 * Binds the layout_popup_opt_sort layout into final fields: a CardView, three FrameLayouts and
 * three ImageViews named for ascending, descending and no sort, an indicator ImageView, and three
 * TextViews. An inflate call builds the tree and passes its root to bind. bind looks up these
 * eleven child ids in order and throws a NullPointerException naming the first absent id;
 * otherwise it fills the fields through the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopupCyviNoBinding implements ViewBinding {
    /**
     * Holds the root passed to bind after a ConstraintLayout cast; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout flSortAsc;

    @NonNull
    public final FrameLayout flSortDesc;

    @NonNull
    public final FrameLayout flSortNone;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivSortAsc;

    @NonNull
    public final ImageView ivSortDesc;

    @NonNull
    public final ImageView ivSortNone;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvRoc;

    @NonNull
    public final TextView tvThisYear;

    /**
     * Private, so bind is the only way to get an instance, and every field has been checked for
     * null before it gets here.
     */
    private LayoutPopupCyviNoBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull FrameLayout flSortAsc,
            @NonNull FrameLayout flSortDesc, @NonNull FrameLayout flSortNone,
            @NonNull ImageView ivIndicator, @NonNull ImageView ivSortAsc,
            @NonNull ImageView ivSortDesc, @NonNull ImageView ivSortNone,
            @NonNull TextView tvChange, @NonNull TextView tvRoc, @NonNull TextView tvThisYear) {
        // Parameters of the same type (three FrameLayouts, four ImageViews, three TextViews) are
        // assigned by position, so swapping two in bind's call would compile but wire the wrong
        // views.
        this.rootView = rootView;
        this.cardView = cardView;
        this.flSortAsc = flSortAsc;
        this.flSortDesc = flSortDesc;
        this.flSortNone = flSortNone;
        this.ivIndicator = ivIndicator;
        this.ivSortAsc = ivSortAsc;
        this.ivSortDesc = ivSortDesc;
        this.ivSortNone = ivSortNone;
        this.tvChange = tvChange;
        this.tvRoc = tvRoc;
        this.tvThisYear = tvThisYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupCyviNoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout attributes do not become parent
        // layout params; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupCyviNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource inflated is layout_popup_opt_sort; bind then requires all eleven ids in
        // that tree, so any layout used here must define each of them.
        View root = inflater.inflate(R.layout.layout_popup_opt_sort, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupCyviNoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Example: with card_view present but fl_sort_asc missing, id is R.id.fl_sort_asc when
            // the break runs, and the remaining nine lookups are skipped.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.fl_sort_asc;
            FrameLayout flSortAsc = ViewBindings.findChildViewById(rootView, id);
            if (flSortAsc == null) {
                break missingId;
            }

            id = R.id.fl_sort_desc;
            FrameLayout flSortDesc = ViewBindings.findChildViewById(rootView, id);
            if (flSortDesc == null) {
                break missingId;
            }

            id = R.id.fl_sort_none;
            FrameLayout flSortNone = ViewBindings.findChildViewById(rootView, id);
            if (flSortNone == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.iv_sort_asc;
            ImageView ivSortAsc = ViewBindings.findChildViewById(rootView, id);
            if (ivSortAsc == null) {
                break missingId;
            }

            id = R.id.iv_sort_desc;
            ImageView ivSortDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivSortDesc == null) {
                break missingId;
            }

            id = R.id.iv_sort_none;
            ImageView ivSortNone = ViewBindings.findChildViewById(rootView, id);
            if (ivSortNone == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_roc;
            TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
            if (tvRoc == null) {
                break missingId;
            }

            id = R.id.tv_this_year;
            TextView tvThisYear = ViewBindings.findChildViewById(rootView, id);
            if (tvThisYear == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only once all eleven children are found, so a root
            // of another type fails here with ClassCastException.
            return new LayoutPopupCyviNoBinding((ConstraintLayout) rootView, cardView, flSortAsc,
                    flSortDesc, flSortNone, ivIndicator, ivSortAsc, ivSortDesc, ivSortNone,
                    tvChange, tvRoc, tvThisYear);
        }
        // getResourceName gives the full resource name of the failing id, so the message shows the
        // XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
