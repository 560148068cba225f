/*
 * Binds the toast_layout layout, whose FrameLayout root is stored twice: as the private root and
 * as the public toastFrame field. The only lookup is the auto-sizing text view inside it. inflate
 * creates the root and hands it to bind. bind builds the binding or throws a NullPointerException
 * naming toast_text_tv when that view is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as the root, because bind casts rootView instead of searching for
     * a child. Changes made through either reference affect one view.
     */
    @NonNull
    public final FrameLayout toastFrame;

    @NonNull
    public final AutoSizeAppCompatTextView toastTextTv;

    private ToastLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout toastFrame,
        @NonNull AutoSizeAppCompatTextView toastTextTv) {
        this.rootView = rootView;
        this.toastFrame = toastFrame;
        this.toastTextTv = toastTextTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind receives the inflated root and not
        // the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with a
        // ClassCastException even when the text view exists.
        FrameLayout toastFrame = (FrameLayout) rootView;

        // Leaves the block with the id of the required child when it is missing.
        int id;
        missingId: {
            id = R.id.toast_text_tv;
            AutoSizeAppCompatTextView toastTextTv = ViewBindings.findChildViewById(rootView, id);
            if (toastTextTv == null) {
                break missingId;
            }

            return new ToastLayoutBinding((FrameLayout) rootView, toastFrame, toastTextTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
