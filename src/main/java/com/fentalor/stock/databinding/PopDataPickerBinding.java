/*
 * Binds a popup with a content LinearLayout and a GridLayout of quick-select entries under a
 * FrameLayout root. inflate builds R.layout.pop_data_picker, and bind looks up layout_content and
 * then quick_select. bind returns a binding with both or throws a NullPointerException that names
 * the missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PopDataPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final GridLayout quickSelectGrid;

    /**
     * Private, so bind is the only caller, and it passes views already checked for null.
     */
    private PopDataPickerBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull GridLayout quickSelectGrid) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.quickSelectGrid = quickSelectGrid;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDataPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the FrameLayout root itself. The parent, if given,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.pop_data_picker, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDataPickerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        // Both lookups search below the root only. Each sets id first so a break reports the right
        // name; for example, the message names quick_select when only the grid is absent.
        missingId: {
            id = R.id.layout_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.quick_select;
            GridLayout quickSelectGrid = ViewBindings.findChildViewById(rootView, id);
            if (quickSelectGrid == null) {
                break missingId;
            }

            return new PopDataPickerBinding((FrameLayout) rootView, contentLayout,
                    quickSelectGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
