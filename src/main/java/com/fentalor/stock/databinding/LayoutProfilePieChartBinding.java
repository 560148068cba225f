/*
 * Binds the R.layout.layout_profile_pie_chart layout, whose whole content is a single
 * PieChartFixCover root. No child lookups are needed, so bind only checks for null and casts the
 * given view, and inflate creates the root unattached before binding it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.piechart.PieChartFixCover;

public final class LayoutProfilePieChartBinding implements ViewBinding {
    @NonNull
    private final PieChartFixCover rootView;

    /**
     * Same instance as rootView: the chart is the root, so this field and getRoot return one
     * object.
     */
    @NonNull
    public final PieChartFixCover pieChart;

    private LayoutProfilePieChartBinding(@NonNull PieChartFixCover rootView,
            @NonNull PieChartFixCover pieChart) {
        this.rootView = rootView;
        this.pieChart = pieChart;
    }

    @Override
    @NonNull
    public PieChartFixCover getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfilePieChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfilePieChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_profile_pie_chart, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfilePieChartBinding bind(@NonNull View rootView) {
        // With no id lookups there is no missingId path, so a null root is rejected explicitly
        // here, with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails this cast with ClassCastException.
        PieChartFixCover pieChart = (PieChartFixCover) rootView;

        return new LayoutProfilePieChartBinding((PieChartFixCover) rootView, pieChart);
    }
}
