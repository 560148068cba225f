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

/**
 * Wraps the line type selector popup, whose NewShadowContainer root holds one LinearLayout. It is
 * found under the same line_style_container ID as in the line style popup and exposed as
 * lineStyleContainer. bind requires that child and casts the root. inflate inflates without
 * attaching and adds the view to a parent only when asked.
 */
public final class LineTypeSelectorPopWindowBinding implements ViewBinding {

    /**
     * The NewShadowContainer root, returned as-is by getRoot.
     */
    @NonNull
    private final NewShadowContainer rootView;

    @NonNull
    public final LinearLayout lineStyleContainer;

    private LineTypeSelectorPopWindowBinding(@NonNull NewShadowContainer newShadowContainer, @NonNull LinearLayout linearLayout) {
        this.rootView = newShadowContainer;
        this.lineStyleContainer = linearLayout;
    }

    /**
     * The child lookup runs first, so a missing line_style_container is reported by name before
     * the root's type is checked by the cast.
     */
    @NonNull
    public static LineTypeSelectorPopWindowBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_style_container);
        if (linearLayout != null) {
            return new LineTypeSelectorPopWindowBinding((NewShadowContainer) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.line_style_container)));
    }

    @NonNull
    public static LineTypeSelectorPopWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach set to false, giving a view the caller must
        // place itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LineTypeSelectorPopWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Created detached from viewGroup. It is added afterwards only if z is true, which
        // requires viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.line_type_selector_pop_window, viewGroup, false);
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
