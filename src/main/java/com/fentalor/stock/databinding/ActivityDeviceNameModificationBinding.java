/*
 * Binds the device name editing layout: a LinearLayout root with a close ImageView, an EditText
 * for the device name and a TitleBar. inflate creates the tree from the layout resource, and bind
 * looks up the three children in order, throwing with the first missing id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityDeviceNameModificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final EditText deviceNameInput;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Reached only from bind once all three views were found, so none of the fields is null.
     */
    private ActivityDeviceNameModificationBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeIv, @NonNull EditText deviceNameInput, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.closeIv = closeIv;
        this.deviceNameInput = deviceNameInput;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDeviceNameModificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only sets the root's layout params; attachToParent true requires a non-null
     * parent because addView is called on it.
     */
    @NonNull
    public static ActivityDeviceNameModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_name_modification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is close_iv, device_name_input, title_bar; with close_iv and title_bar both
     * missing, the error names close_iv.
     */
    @NonNull
    public static ActivityDeviceNameModificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.device_name_input;
            // The found view is cast to EditText, so a device_name_input of another view class
            // throws ClassCastException, not the missing-view error.
            EditText deviceNameInput = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameInput == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root throws ClassCastException here after
            // all lookups passed.
            return new ActivityDeviceNameModificationBinding((LinearLayout) rootView, closeIv,
                    deviceNameInput, titleBar);
        }
        // Builds the readable name of the failing id, such as package:id/title_bar, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
