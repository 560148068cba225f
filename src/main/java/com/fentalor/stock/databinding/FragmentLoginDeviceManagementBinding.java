/*
 * Binds a LinearLayout-rooted layout that holds two text views and a RecyclerView to typed fields,
 * so callers can reach the views without repeated lookups. Both inflate overloads lead into bind,
 * which looks up each required child by id and either builds the holder with every view found or
 * throws naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentLoginDeviceManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView loginHistory;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView totalDevice;

    private FragmentLoginDeviceManagementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView loginHistory,
            @NonNull RecyclerView recyclerView, @NonNull TextView totalDevice) {
        this.rootView = rootView;
        this.loginHistory = loginHistory;
        this.recyclerView = recyclerView;
        this.totalDevice = totalDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLoginDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentLoginDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout root itself,
        // and a non-null parent still supplies layout params. Attaching is then done by hand, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_login_device_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginDeviceManagementBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup break to one shared error path, with id still
        // holding the id being searched when the break happened. For example, a layout without
        // total_device reaches the throw with id set to R.id.total_device.
        missingId:
        {
            id = R.id.login_history;
            TextView loginHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginHistory == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.total_device;
            TextView totalDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalDevice != null) {
                return new FragmentLoginDeviceManagementBinding((LinearLayout) rootView, loginHistory, recyclerView, totalDevice);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
