/*
 * Binds a photo page made of a PinchImageView and a ProgressBar inside a ConstraintLayout root.
 * inflate builds R.layout.photo_view_item, and bind then checks photo_iv before progress_bar. bind
 * returns a binding only when both exist and otherwise throws a NullPointerException with the
 * missing view's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PinchImageView;

public final class PhotoViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PinchImageView photoView;

    @NonNull
    public final ProgressBar progressBar;

    private PhotoViewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinchImageView photoView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view as the item root. The parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.photo_view_item, parent, false);
        if (attachToParent) {
            // When attaching, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        // id is reassigned before each lookup, so after a break it names the missing view. With
        // photo_iv present and progress_bar absent, the message names progress_bar.
        missingId: {
            id = R.id.photo_iv;
            PinchImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new PhotoViewItemBinding((ConstraintLayout) rootView, photoView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
