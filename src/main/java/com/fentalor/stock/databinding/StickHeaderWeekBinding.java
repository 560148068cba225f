/*
 * Binds the stick_header_week layout to its LinearLayout root and a single required text view. The
 * view is looked up under the id daily_datetime_tv, the same id the daily header binding uses, so
 * this layout must declare a child with that id for bind to succeed.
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

public final class StickHeaderWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView datetimeText;

    private StickHeaderWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView datetimeText) {
        this.rootLayout = rootView;
        this.datetimeText = datetimeText;
    }

    @NonNull
    public static StickHeaderWeekBinding bind(@NonNull View rootView) {
        TextView datetimeText = (TextView) ViewBindings.findChildViewById(rootView,
                com.fentalor.stock.R.id.daily_datetime_tv);
        if (datetimeText != null) {
            // The cast runs only after the lookup succeeds, so a missing child is reported before
            // a wrong root type would throw ClassCastException.
            return new StickHeaderWeekBinding((LinearLayout) rootView, datetimeText);
        }
        // The error names daily_datetime_tv as a package:type/entry resource name, matching the id
        // that was searched for.
        String missingId = rootView.getResources()
                .getResourceName(com.fentalor.stock.R.id.daily_datetime_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StickHeaderWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickHeaderWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attaching is left to the flag. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.fentalor.stock.R.layout.stick_header_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
