/*
 * Binds a device management layout whose LinearLayout root holds one FrameLayout, fragment_view,
 * and exposes that FrameLayout as a field beside the root. inflate builds the tree from the layout
 * resource, and bind checks that this single child exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityDeviceManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout fragmentView;

    private ActivityDeviceManagementBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout fragmentView) {
        this.rootLayout = rootLayout;
        this.fragmentView = fragmentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since the root is added with addView
     * after inflating.
     */
    @NonNull
    public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one lookup exists, so a failure always reports fragment_view; the root must be a
     * LinearLayout or the cast below throws ClassCastException.
     */
    @NonNull
    public static ActivityDeviceManagementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.fragment_view;
            FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentView == null) {
                break missingId;
            }

            return new ActivityDeviceManagementBinding((LinearLayout) rootView, fragmentView);
        }
        // Turns the int id into a name like package:id/fragment_view before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
