/*
 * Binds the order_valid_date_selector layout: a ConstraintLayout root holding cancel and confirm
 * text views and a LimitDatePickView. Both inflate overloads end in bind, which looks up the three
 * children by id and reports the first one missing. Otherwise bind casts the root and hands all
 * four views to the private constructor, so every field is non-null once a binding exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.LimitDatePickView;

public final class OrderValidDateSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final LimitDatePickView datePickerView;

    /**
     * Private, so only bind creates instances, and only with views it has checked for null.
     */
    private OrderValidDateSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView confirmTv, @NonNull LimitDatePickView datePickerView) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.datePickerView = datePickerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderValidDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderValidDateSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView so the parent only supplies layout params during inflation.
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.order_valid_date_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderValidDateSelectorBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below with its id.
        int id;
        // Lookups run cancel_tv, confirm_tv, date_picker_view, and id is set before each one. A
        // break therefore reports the first one not found, for example R.id.confirm_tv when the
        // cancel view exists but the confirm view does not.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.date_picker_view;
            LimitDatePickView datePickerView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new OrderValidDateSelectorBinding((ConstraintLayout) rootView, cancelTv, confirmTv, datePickerView);
        }
        // Resolves the failing id to its full resource name, so the exception names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
