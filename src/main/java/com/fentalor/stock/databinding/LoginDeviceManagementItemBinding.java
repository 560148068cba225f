/*
 * Wraps the login_device_management_item layout, either by inflating it or by binding an existing
 * view. It exposes the layout's one FrameLayout both as the root and as itemLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LoginDeviceManagementItemBinding implements ViewBinding {

    /**
     * This is the same object as rootView, because bind looks up no children and passes the one
     * cast FrameLayout for both constructor arguments.
     */
    @NonNull
    public final FrameLayout itemLayout;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static LoginDeviceManagementItemBinding bind(@NonNull View view) {
        // Rejects a null view before the cast. A non-null view that is not a FrameLayout fails at
        // the cast with a ClassCastException instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frameLayout = (FrameLayout) view;
        return new LoginDeviceManagementItemBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static LoginDeviceManagementItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LoginDeviceManagementItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets LayoutInflater build layout params from
        // it without attaching the view. Attaching is left to the z check, so z true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.login_device_management_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private LoginDeviceManagementItemBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.itemLayout = frameLayout2;
    }
}
