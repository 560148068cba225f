/*
 * Wraps the position_fragment layout, whose root is a ConstraintLayout with no child views
 * exposed. bind therefore only checks the given view for null and casts it. inflate creates the
 * view detached from any parent and attaches it only when asked.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class PositionFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private PositionFragmentBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static PositionFragmentBinding bind(@NonNull View view) {
        // A null view raises a NullPointerException with the message rootView. A view that is not
        // a ConstraintLayout raises ClassCastException instead.
        if (view != null) {
            return new PositionFragmentBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PositionFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent gives no parent layout params and leaves nothing to attach to.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PositionFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.position_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
