/*
 * Binds the line style selector popup: its root must be a NewShadowContainer holding a
 * LinearLayout found under line_style_container. inflate builds the view unattached and optionally
 * adds it to a parent, and bind then checks for that one child and casts both views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;

public final class LineStyleSelectorPopWindowBinding implements ViewBinding {

    /**
     * Kept with its exact type, so getRoot returns a NewShadowContainer and callers need no cast.
     */
    @NonNull
    private final NewShadowContainer rootView;

    @NonNull
    public final LinearLayout lineStyleContainer;

    private LineStyleSelectorPopWindowBinding(@NonNull NewShadowContainer newShadowContainer, @NonNull LinearLayout linearLayout) {
        this.rootView = newShadowContainer;
        this.lineStyleContainer = linearLayout;
    }

    /**
     * If line_style_container is absent this throws NullPointerException. If the child exists but
     * the root is not a NewShadowContainer, the cast in the return throws ClassCastException.
     */
    @NonNull
    public static LineStyleSelectorPopWindowBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_style_container);
        if (linearLayout != null) {
            return new LineStyleSelectorPopWindowBinding((NewShadowContainer) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.line_style_container)));
    }

    @NonNull
    public static LineStyleSelectorPopWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates a detached view with no parent, so nothing gets layout params from a parent
        // here.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LineStyleSelectorPopWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached. The parent is used only for layout params unless z asks to add it,
        // and then viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.line_style_selector_pop_window, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NewShadowContainer getRoot() {
        return this.rootView;
    }
}
