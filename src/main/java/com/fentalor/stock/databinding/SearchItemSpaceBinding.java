/*
 * Wraps a layout whose root is a single Space with no children to look up, so bind only checks and
 * casts the root. The inflate overloads inflate the layout and pass the root to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class SearchItemSpaceBinding implements ViewBinding {
    private final Space rootSpace;

    private SearchItemSpaceBinding(final Space rootView) {
        this.rootSpace = rootView;
    }

    public static SearchItemSpaceBinding bind(final View rootView) {
        // A null root throws a NullPointerException with the message rootView. A root that is not
        // a Space fails the cast with a ClassCastException.
        if (rootView != null) {
            return new SearchItemSpaceBinding((Space) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static SearchItemSpaceBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemSpaceBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                 final boolean attachToParent) {
        // Inflated without attaching. It is added to parent only when attachToParent is true, and
        // a non-null parent is then required.
        final View root = inflater.inflate(R.layout.search_item_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public Space getRoot() {
        return this.rootSpace;
    }
}
