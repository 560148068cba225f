/*
 * Binds a frame-layout root holding a single skinned text view with ID tv_empty. The inflate
 * overloads load layout_empty_analyze and call bind, which throws naming tv_empty if the child is
 * absent.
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
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutEmptyAnalyzeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SkinCompatTextView emptyText;

    private LayoutEmptyAnalyzeBinding(@NonNull final FrameLayout rootView, @NonNull final SkinCompatTextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LayoutEmptyAnalyzeBinding bind(@NonNull final View view) {
        // With only one required child there is no running ID variable, and the failure message
        // always names tv_empty. The child must be a SkinCompatTextView, or the assignment throws
        // ClassCastException.
        final SkinCompatTextView skinCompatTextView = ViewBindings.findChildViewById(view, R.id.tv_empty);
        if (skinCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_empty)));
        }
        return new LayoutEmptyAnalyzeBinding((FrameLayout) view, skinCompatTextView);
    }

    @NonNull
    public static LayoutEmptyAnalyzeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyAnalyzeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent supplies only layout parameters here. The view is added to viewGroup below
        // only when b is true, which then needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.layout_empty_analyze, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
