/*
 * Binds the stick_header_daily layout, whose root is a LinearLayout, to its one required child,
 * the daily_datetime_tv text view. inflate creates the tree and bind checks that child, throwing
 * with the child's resource name when it is absent.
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

public final class StickHeaderDailyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView datetimeText;

    private StickHeaderDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView datetimeText) {
        this.rootLayout = rootView;
        this.datetimeText = datetimeText;
    }

    @NonNull
    public static StickHeaderDailyBinding bind(@NonNull View rootView) {
        TextView datetimeText = (TextView) ViewBindings.findChildViewById(rootView,
                com.fentalor.stock.R.id.daily_datetime_tv);
        if (datetimeText != null) {
            // The root is cast to LinearLayout only after the child is found. A missing child is
            // therefore reported before any ClassCastException that a wrong root type would raise.
            return new StickHeaderDailyBinding((LinearLayout) rootView, datetimeText);
        }
        String missingId = rootView.getResources()
                .getResourceName(com.fentalor.stock.R.id.daily_datetime_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StickHeaderDailyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickHeaderDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params even though attachToRoot is false. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(com.fentalor.stock.R.layout.stick_header_daily, parent, false);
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
