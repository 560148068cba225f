/*
 * Binds a nested-scroll-view root to a button add_btn and a linear layout ll_empty. Both inflate
 * overloads load layout_empty_strategy and call bind, which looks up add_btn before ll_empty and
 * throws naming the first missing ID. A binding is therefore only returned with both children
 * present.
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

public final class LayoutEmptyStrategyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Button addButton;
    @NonNull
    public final LinearLayout emptyLayout;

    private LayoutEmptyStrategyBinding(@NonNull final NestedScrollView rootView, @NonNull final Button addButton, @NonNull final LinearLayout emptyLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static LayoutEmptyStrategyBinding bind(@NonNull final View view) {
        // n is set to each ID just before its lookup. For example, when add_btn is missing, n
        // stays add_btn and ll_empty is never searched.
        int n = R.id.add_btn;
        // A child with this ID that is not a Button makes the assignment throw ClassCastException
        // instead of the missing-view exception.
        final Button button = ViewBindings.findChildViewById(view, R.id.add_btn);
        if (button != null) {
            n = R.id.ll_empty;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ll_empty);
            if (linearLayout != null) {
                return new LayoutEmptyStrategyBinding((NestedScrollView) view, button, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static LayoutEmptyStrategyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyStrategyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Inflation never attaches here; viewGroup supplies layout parameters and is the target of
        // the manual add when b is true.
        final View inflate = layoutInflater.inflate(R.layout.layout_empty_strategy, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
