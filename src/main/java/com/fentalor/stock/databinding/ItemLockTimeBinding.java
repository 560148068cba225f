/*
 * Binds the item_lock_time layout, whose root is itself a single TextView, so the binding needs no
 * child lookups and never reports a missing id.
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

public final class ItemLockTimeBinding implements ViewBinding {
    /**
     * rootTv and lockTimeTv refer to the same TextView, since bind passes the root for both.
     */
    @NonNull
    private final TextView rootTv;
    @NonNull
    public final TextView lockTimeTv;

    private ItemLockTimeBinding(@NonNull TextView rootTv2, @NonNull TextView lockTimeTv2) {
        this.rootTv = rootTv2;
        this.lockTimeTv = lockTimeTv2;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootTv;
    }

    @NonNull
    public static ItemLockTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lock_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLockTimeBinding bind(@NonNull View rootView) {
        // The only failure paths are a null rootView, which throws a NullPointerException with the
        // message rootView, and a root that is not a TextView, which fails the cast with
        // ClassCastException.
        if (rootView != null) {
            TextView lockTimeTv2 = (TextView) rootView;
            return new ItemLockTimeBinding(lockTimeTv2, lockTimeTv2);
        }
        throw new NullPointerException("rootView");
    }
}
