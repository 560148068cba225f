/*
 * Wraps a language_item row, a LinearLayout holding a divider view and a text view, as a
 * ViewBinding with typed fields. Callers inflate it either detached or added to a parent. Both
 * routes end in bind, which resolves the two children by ID and throws a NullPointerException
 * naming the first missing one.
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

public final class LanguageItemBinding implements ViewBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView textTv;
    @NonNull
    private final LinearLayout rootView;

    private LanguageItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.dividerView = view;
        this.textTv = textView;
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View view) {
        // i is updated before each lookup so the exception reports the ID that was not found,
        // checking divider_view first and then text_tv.
        int i = R.id.divider_view;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.divider_view);
        if (viewFindChildViewById != null) {
            i = R.id.text_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_tv);
            if (textView != null) {
                // The root is cast to LinearLayout, so bind needs the view passed in to be that
                // layout's root.
                return new LanguageItemBinding((LinearLayout) view, viewFindChildViewById, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters; when z
        // is true the view is then added to the parent explicitly.
        View viewInflate = layoutInflater.inflate(R.layout.language_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
