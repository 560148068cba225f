/*
 * Wraps the item_inverse_feedback layout, whose root is a single CheckBox. Inflating hands the
 * view to bind, which checks it for null and casts it once, storing it as both root and checkBox,
 * so getRoot() and checkBox are the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemInverseFeedbackBinding implements ViewBinding {
    @NonNull
    private final CheckBox root;

    @NonNull
    public final CheckBox checkBox;

    private ItemInverseFeedbackBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
        this.root = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return root;
    }

    @NonNull
    public static ItemInverseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInverseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the view by hand afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_inverse_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemInverseFeedbackBinding.bind(root);
    }

    @NonNull
    public static ItemInverseFeedbackBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null is rejected here with the
        // argument's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a CheckBox.
        CheckBox checkBox = (CheckBox) rootView;

        return new ItemInverseFeedbackBinding((CheckBox) rootView, checkBox);
    }
}
