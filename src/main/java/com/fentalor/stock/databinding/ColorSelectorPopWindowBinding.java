/*
 * Binds the color_selector_pop_window layout, whose root is a NewShadowContainer holding a
 * LinearLayout with ID color_container. inflate creates the tree and passes its root to bind. bind
 * looks up that one child and throws a NullPointerException naming the ID when it is absent.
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

public final class ColorSelectorPopWindowBinding implements ViewBinding {

    @NonNull
    private final NewShadowContainer rootContainer;

    @NonNull
    public final LinearLayout colorContainer;

    private ColorSelectorPopWindowBinding(@NonNull NewShadowContainer rootContainer, @NonNull LinearLayout colorContainer) {
        this.rootContainer = rootContainer;
        this.colorContainer = colorContainer;
    }

    @NonNull
    @Override
    public NewShadowContainer getRoot() {
        return this.rootContainer;
    }

    @NonNull
    public static ColorSelectorPopWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one required child, so id is always R.id.color_container when the code
            // after the block runs.
            id = R.id.color_container;
            LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorContainer != null) {
                // The root is cast only after the child is found, so a missing child is reported
                // before a wrong root type could raise ClassCastException.
                NewShadowContainer rootContainer = (NewShadowContainer) rootView;
                return new ColorSelectorPopWindowBinding(rootContainer, colorContainer);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ColorSelectorPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorSelectorPopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only on request; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.color_selector_pop_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
