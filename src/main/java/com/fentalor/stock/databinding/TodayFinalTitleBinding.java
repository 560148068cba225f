/*
 * Binds the today_final_title layout, whose root is itself a single TextView. The binding needs no
 * child lookups and has no missing-id path. Both titleTv and getRoot return that same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class TodayFinalTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleTv;

    private TodayFinalTitleBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayFinalTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayFinalTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.today_final_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayFinalTitleBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave both fields null despite their @NonNull markings.
        // This check stops that with a NullPointerException labelled rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires the layout's root to be a TextView; any other view type fails here with a
        // ClassCastException.
        TextView titleTv = (TextView) rootView;

        return new TodayFinalTitleBinding((TextView) rootView, titleTv);
    }
}
