/*
 * Gives typed access to the activity_mine_center layout, whose only required child is a fragment
 * container. Both inflate overloads build the view tree and pass it to bind. bind either wraps the
 * root and the container in a new instance or throws naming the missing ID. getRoot then returns
 * the same root that bind received.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityMineCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * Private, so instances come only from bind after both views have been found non-null.
     */
    private ActivityMineCenterBinding(@NonNull ConstraintLayout rootLayout, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootLayout = rootLayout;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attachToRoot
        // false leaves attaching to the check below; when attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.fragment_container_view);
            if (fragmentContainerView == null) {
                id = R.id.fragment_container_view;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityMineCenterBinding((ConstraintLayout) rootView, fragmentContainerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
