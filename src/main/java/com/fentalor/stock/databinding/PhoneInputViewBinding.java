/*
 * Binds a phone-number entry row under a LinearLayout root: an area-code block (layout and text),
 * a Triangle trigger view, an EditText and a clear icon. Inflating R.layout.phone_input_view leads
 * into bind, which fetches the five children by ID in order. Success yields a binding whose fields
 * are all non-null, and failure throws a NullPointerException naming the first ID not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.Triangle;

public final class PhoneInputViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout areaCodeLayout;

    @NonNull
    public final TextView areaCodeText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Triangle triggerView;

    /**
     * Reached only from bind, once all five lookups have returned non-null views.
     */
    private PhoneInputViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout areaCodeLayout, @NonNull TextView areaCodeText,
            @NonNull ImageView clearIcon, @NonNull EditText editText,
            @NonNull Triangle triggerView) {
        this.rootView = rootView;
        this.areaCodeLayout = areaCodeLayout;
        this.areaCodeText = areaCodeText;
        this.clearIcon = clearIcon;
        this.editText = editText;
        this.triggerView = triggerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value equal to the inflated root, which bind
        // requires. Attaching happens below instead.
        View root = inflater.inflate(R.layout.phone_input_view, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here, because addView is
            // invoked on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputViewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        // A failed lookup breaks out of this block with id set to that lookup's ID, skipping the
        // return. Since clear_iv is checked before edit, a layout lacking both reports clear_iv.
        missingId: {
            id = R.id.area_code_layout;
            LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeLayout == null) {
                break missingId;
            }

            id = R.id.area_code_tv;
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText == null) {
                break missingId;
            }

            id = R.id.clear_iv;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.trigger_view;
            Triangle triggerView = ViewBindings.findChildViewById(rootView, id);
            if (triggerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here even though every child was found.
            return new PhoneInputViewBinding((LinearLayout) rootView, areaCodeLayout, areaCodeText,
                    clearIcon, editText, triggerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
