/*
 * Binds the views of a phone-number input row: a title text, a ContentWithSpaceEditText, and clear
 * and hidden icons, all under a LinearLayout root. inflate builds R.layout.phone_format_input_view
 * and passes the root to bind. bind collects the children in order and throws a
 * NullPointerException naming the first missing ID. The root is exposed twice, through getRoot and
 * through the layout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ContentWithSpaceEditText;
import com.brirotix.support.app.widget.SupportTextView;

public final class PhoneFormatInputViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root into this field rather than searching
     * for it.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ContentWithSpaceEditText editText;

    @NonNull
    public final ImageView hiddenIcon;

    @NonNull
    public final SupportTextView titleText;

    private PhoneFormatInputViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout, @NonNull ImageView clearIcon,
            @NonNull ContentWithSpaceEditText editText, @NonNull ImageView hiddenIcon,
            @NonNull SupportTextView titleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.clearIcon = clearIcon;
        this.editText = editText;
        this.hiddenIcon = hiddenIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneFormatInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneFormatInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. When a parent is given, the
        // root still receives layout params suited to that parent.
        View root = inflater.inflate(R.layout.phone_format_input_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneFormatInputViewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        missingId: {
            // The root itself is cast rather than looked up, because findChildViewById searches
            // only the root's descendants. No ID is set for this step, so a wrong root type throws
            // ClassCastException instead of reaching the missing-ID report.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.clear_iv;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.edit;
            ContentWithSpaceEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.hidden_iv;
            ImageView hiddenIcon = ViewBindings.findChildViewById(rootView, id);
            if (hiddenIcon == null) {
                break missingId;
            }

            id = R.id.title_tv;
            SupportTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PhoneFormatInputViewBinding((LinearLayout) rootView, layout, clearIcon,
                    editText, hiddenIcon, titleText);
        }
        // id still holds the ID of the failed lookup. For example, it holds R.id.hidden_iv if
        // clear_iv and edit were found but hidden_iv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
