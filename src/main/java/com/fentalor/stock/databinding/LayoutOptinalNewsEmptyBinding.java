/*
 * Binds layout_optinal_news_empty: an add button and an empty-state LinearLayout, under a
 * NestedScrollView root. inflate creates the view and delegates to bind. bind finds both children
 * by id and throws a NullPointerException naming whichever is absent first.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutOptinalNewsEmptyBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button addBtn;

    @NonNull
    public final LinearLayout llEmpty;

    private LayoutOptinalNewsEmptyBinding(@NonNull NestedScrollView rootView, @NonNull Button addBtn,
                                          @NonNull LinearLayout llEmpty) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.llEmpty = llEmpty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptinalNewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptinalNewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is attached below when requested, and that
        // step needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_optinal_news_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptinalNewsEmptyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // add_btn is checked before ll_empty, so when both are missing the exception names
        // add_btn.
        missingId: {
            id = R.id.add_btn;
            Button addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            // The cast to NestedScrollView throws ClassCastException for any other root type,
            // after both lookups succeed.
            return new LayoutOptinalNewsEmptyBinding((NestedScrollView) rootView, addBtn, llEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
