/*
 * Maps the device_item layout, a LinearLayout with an arrow image and five text views, onto final
 * fields. bind finds each child under the root in a fixed order and either constructs the holder
 * or throws naming the first missing id. Both inflate overloads finish in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DeviceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final TextView isThisDevice;
    @NonNull
    public final TextView model;
    @NonNull
    public final TextView place;

    private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv, @NonNull TextView date, @NonNull TextView deviceName, @NonNull TextView isThisDevice, @NonNull TextView model, @NonNull TextView place) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.date = date;
        this.deviceName = deviceName;
        this.isThisDevice = isThisDevice;
        this.model = model;
        this.place = place;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The search order is arrow_iv, date, device_name, is_this_device, model, place. Only when all
     * six are non-null is the root cast and the holder built.
     */
    @NonNull
    public static DeviceItemBinding bind(@NonNull View view) {
        // missingId tracks the id currently being searched. With arrow_iv, date and device_name
        // present but is_this_device absent, the exception names is_this_device.
        int missingId = R.id.arrow_iv;
        ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_iv);
        if (arrowIv != null) {
            missingId = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
            if (date != null) {
                missingId = R.id.device_name;
                TextView deviceName = (TextView) ViewBindings.findChildViewById(view, R.id.device_name);
                if (deviceName != null) {
                    missingId = R.id.is_this_device;
                    TextView isThisDevice = (TextView) ViewBindings.findChildViewById(view, R.id.is_this_device);
                    if (isThisDevice != null) {
                        missingId = R.id.model;
                        TextView model = (TextView) ViewBindings.findChildViewById(view, R.id.model);
                        if (model != null) {
                            missingId = R.id.place;
                            TextView place = (TextView) ViewBindings.findChildViewById(view, R.id.place);
                            if (place != null) {
                                return new DeviceItemBinding((LinearLayout) view, arrowIv, date, deviceName, isThisDevice, model, place);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored integer id into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout attributes have no parent to form layout
        // parameters from, and the view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, is used only for the root's layout parameters; a null viewGroup with
        // attachToParent true makes addView throw.
        View view = layoutInflater.inflate(R.layout.device_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
