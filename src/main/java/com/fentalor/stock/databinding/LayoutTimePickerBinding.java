/*
 * Binds the time-picker layout to typed view references. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds the hour and minute WheelVerticalView by id and
 * keeps both, with the LinearLayout root, in final fields. Callers work with these two fields and
 * do not search the tree again.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;

public final class LayoutTimePickerBinding implements ViewBinding {
    @NonNull
    public final WheelVerticalView hourWheel;
    @NonNull
    public final WheelVerticalView minuteWheel;
    @NonNull
    private final LinearLayout rootLayout;

    private LayoutTimePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelVerticalView hourWheel, @NonNull WheelVerticalView minuteWheel) {
        this.rootLayout = rootView;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so inflate returns the inflated root and bind can use it directly.
        // Attaching by addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimePickerBinding bind(@NonNull View rootView) {
        // id follows each lookup, so a failure reports the missing wheel. If wheel_hour is found
        // and wheel_minute is not, id holds R.id.wheel_minute when the message is built. If
        // wheel_hour itself is missing, wheel_minute is never searched.
        int id = R.id.wheel_hour;
        WheelVerticalView hourWheel = (WheelVerticalView) ViewBindings.findChildViewById(rootView, R.id.wheel_hour);
        if (hourWheel != null) {
            id = R.id.wheel_minute;
            WheelVerticalView minuteWheel = (WheelVerticalView) ViewBindings.findChildViewById(rootView, R.id.wheel_minute);
            if (minuteWheel != null) {
                // The root cast requires the layout's root to be a LinearLayout; any other type
                // throws a ClassCastException.
                return new LayoutTimePickerBinding((LinearLayout) rootView, hourWheel, minuteWheel);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
