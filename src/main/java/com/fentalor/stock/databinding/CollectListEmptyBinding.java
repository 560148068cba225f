/*
 * Wraps the collect_list_empty layout and exposes its root LinearLayout both as the binding root
 * and as emptyLayout. inflate builds the view and hands its root to bind, which does no child
 * lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class CollectListEmptyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    private CollectListEmptyBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout emptyLayout) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CollectListEmptyBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView, instead of
        // failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final LinearLayout rootLayout = (LinearLayout) rootView;
        // emptyLayout and rootLayout are the same object, so changes made through either field
        // affect the one root view.
        LinearLayout emptyLayout = rootLayout;
        return new CollectListEmptyBinding(rootLayout, emptyLayout);
    }

    @NonNull
    public static CollectListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is added to parent afterwards only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.collect_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
