/*
 * Wraps the fragment_all_smart_order_parent layout, exposing its YxSlidingTabLayout and its
 * ViewPager as typed fields alongside a ConstraintLayout root. inflate creates the tree from the
 * layout resource and then hands it to bind. bind is also the entry point for a tree that is
 * already inflated. bind looks up both children by id and either returns a complete binding or
 * throws, so no instance ever has a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentAllSmartOrderParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YxSlidingTabLayout stl;

    @NonNull
    public final ViewPager viewpager;

    private FragmentAllSmartOrderParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull YxSlidingTabLayout stl, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.stl = stl;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllSmartOrderParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach; layout params from a
        // container are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllSmartOrderParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout root; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_all_smart_order_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllSmartOrderParentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.stl;
            // The search covers views below rootView but not rootView itself, as
            // ViewBindings.findChildViewById skips the root.
            YxSlidingTabLayout stl = ViewBindings.findChildViewById(rootView, id);
            if (stl == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new FragmentAllSmartOrderParentBinding((ConstraintLayout) rootView, stl,
                    viewpager);
        }
        // getResourceName gives the package:type/entry form of the id that failed, which becomes
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
