/*
 * Binds a linear-layout root holding two text views, tv_cancel and tv_confirm, found by ID.
 * inflate builds the view tree and hands it to bind, which looks up both children in order and
 * fails with the name of the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutDownloadChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    private LayoutDownloadChoiceBinding(@NonNull final LinearLayout rootView, @NonNull final TextView cancelText, @NonNull final TextView confirmText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @NonNull
    public static LayoutDownloadChoiceBinding bind(@NonNull final View view) {
        // n holds the ID being sought so the exception below can name whichever lookup failed. For
        // example, if tv_cancel is found but tv_confirm is not, n is tv_confirm at the throw.
        int n = R.id.tv_cancel;
        final TextView textView = ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            n = R.id.tv_confirm;
            final TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_confirm);
            if (textView2 != null) {
                return new LayoutDownloadChoiceBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static LayoutDownloadChoiceBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDownloadChoiceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view. Attaching is then done by hand only when b is true, which needs a
        // non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.layout_download_choice, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
