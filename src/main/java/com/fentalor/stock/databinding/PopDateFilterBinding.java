/*
 * Binds a date-filter popup under a FrameLayout root: cancel and confirm buttons, a quick-select
 * grid with its label, a custom-range area with from/to texts, a tips text, two dividers and a
 * LimitDatePickView wheel. inflate builds R.layout.pop_date_filter and passes the root to bind.
 * bind searches fourteen child IDs in a fixed order and returns a binding only if all are found,
 * otherwise throwing a NullPointerException naming the first missing ID. The root is exposed both
 * via getRoot and as pickerFrame.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.LimitDatePickView;

public final class PopDateFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView diyNameText;

    /**
     * Same object as rootView, because bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final FrameLayout pickerFrame;

    @NonNull
    public final LinearLayout datePickerLayout;

    @NonNull
    public final TextView quickNameText;

    @NonNull
    public final GridLayout quickSelectGrid;

    @NonNull
    public final TextView rangeFromText;

    @NonNull
    public final TextView rangeToText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView toText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    /**
     * Typed as LimitDatePickView, so the view under R.id.wheelview must be that class or a
     * subclass. Otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LimitDatePickView wheelView;

    /**
     * Takes sixteen views in the order bind collects them. Several parameters share the TextView
     * type, so swapping two of them would still compile but leave the fields pointing at the wrong
     * views.
     */
    private PopDateFilterBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
            @NonNull Button confirmButton, @NonNull LinearLayout container,
            @NonNull TextView diyNameText, @NonNull FrameLayout pickerFrame,
            @NonNull LinearLayout datePickerLayout, @NonNull TextView quickNameText,
            @NonNull GridLayout quickSelectGrid, @NonNull TextView rangeFromText,
            @NonNull TextView rangeToText, @NonNull TextView tipsText, @NonNull TextView toText,
            @NonNull View bottomDivider, @NonNull View topDivider,
            @NonNull LimitDatePickView wheelView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.container = container;
        this.diyNameText = diyNameText;
        this.pickerFrame = pickerFrame;
        this.datePickerLayout = datePickerLayout;
        this.quickNameText = quickNameText;
        this.quickSelectGrid = quickSelectGrid;
        this.rangeFromText = rangeFromText;
        this.rangeToText = rangeToText;
        this.tipsText = tipsText;
        this.toText = toText;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDateFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the FrameLayout root, not the parent, comes back for bind. Layout
        // params still come from parent when one is passed.
        View root = inflater.inflate(R.layout.pop_date_filter, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDateFilterBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        // Lookups run in the order the constructor takes its views, and a break leaves id on the
        // first missing one. For example, with btn_cancel present and btn_confirm missing, the
        // message names btn_confirm and nothing after it is searched.
        missingId: {
            id = R.id.btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.diy_name;
            TextView diyNameText = ViewBindings.findChildViewById(rootView, id);
            if (diyNameText == null) {
                break missingId;
            }

            // The root is taken by cast without touching id, because findChildViewById looks only
            // below the root. A non-FrameLayout root throws ClassCastException here instead of
            // reaching the missing-ID report.
            FrameLayout pickerFrame = (FrameLayout) rootView;

            id = R.id.layout_date_picker;
            LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (datePickerLayout == null) {
                break missingId;
            }

            id = R.id.quick_name;
            TextView quickNameText = ViewBindings.findChildViewById(rootView, id);
            if (quickNameText == null) {
                break missingId;
            }

            id = R.id.quick_select;
            GridLayout quickSelectGrid = ViewBindings.findChildViewById(rootView, id);
            if (quickSelectGrid == null) {
                break missingId;
            }

            id = R.id.range_from;
            TextView rangeFromText = ViewBindings.findChildViewById(rootView, id);
            if (rangeFromText == null) {
                break missingId;
            }

            id = R.id.range_to;
            TextView rangeToText = ViewBindings.findChildViewById(rootView, id);
            if (rangeToText == null) {
                break missingId;
            }

            id = R.id.tips_name;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.to_tv;
            TextView toText = ViewBindings.findChildViewById(rootView, id);
            if (toText == null) {
                break missingId;
            }

            id = R.id.view_divider_b;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.view_divider_t;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.wheelview;
            LimitDatePickView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            return new PopDateFilterBinding((FrameLayout) rootView, cancelButton, confirmButton,
                    container, diyNameText, pickerFrame, datePickerLayout, quickNameText,
                    quickSelectGrid, rangeFromText, rangeToText, tipsText, toText, bottomDivider,
                    topDivider, wheelView);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in
        // id/wheelview when only the wheel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
