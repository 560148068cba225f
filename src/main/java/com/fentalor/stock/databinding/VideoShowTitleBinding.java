/*
 * Binds the video_show_title layout, a ConstraintLayout root that holds a divider view and a title
 * text view. bind looks up both ids in turn and throws naming the first id absent. inflate creates
 * the layout, optionally attaches it, and then binds it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class VideoShowTitleBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    private VideoShowTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View view, @NonNull TextView appCompatTextView) {
        this.rootLayout = rootView;
        this.divider = view;
        this.titleText = appCompatTextView;
    }

    /**
     * i tracks the id being looked up, so the throw names divider if the first lookup fails and
     * title_tv if only the second does.
     */
    @NonNull
    public static VideoShowTitleBinding bind(@NonNull View rootView) {
        int i = R.id.divider;
        // Kept as a plain View with no cast, so any view type carrying this id satisfies the
        // lookup.
        View view = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (view != null) {
            i = R.id.title_tv;
            TextView appCompatTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (appCompatTextView != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new VideoShowTitleBinding((ConstraintLayout) rootView, view, appCompatTextView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when z is true; a true z
     * therefore needs a non-null viewGroup.
     */
    @NonNull
    public static VideoShowTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.video_show_title, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoShowTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
