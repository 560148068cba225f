/*
 * Binds the dialog_activate layout, a LinearLayout root with three text views, to final fields.
 * bind checks tv_activate, tv_content and tv_re_activate in that order and throws with the
 * resource name of the first absent id. inflate builds the tree and always passes it through bind.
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

public final class DialogActivateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvActivate;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvReActivate;

    private DialogActivateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivate, @NonNull TextView tvContent, @NonNull TextView tvReActivate) {
        this.rootView = rootView;
        this.tvActivate = tvActivate;
        this.tvContent = tvContent;
        this.tvReActivate = tvReActivate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogActivateBinding bind(@NonNull View view) {
        // missingId follows the lookups. If tv_activate is found but tv_content is not, the
        // message names tv_content and tv_re_activate is never searched.
        int missingId = R.id.tv_activate;
        TextView tvActivate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_activate);
        if (tvActivate != null) {
            missingId = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (tvContent != null) {
                missingId = R.id.tv_re_activate;
                TextView tvReActivate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_re_activate);
                if (tvReActivate != null) {
                    // Reached only when all three children were found; the root must be a
                    // LinearLayout or the cast throws.
                    return new DialogActivateBinding((LinearLayout) view, tvActivate, tvContent, tvReActivate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogActivateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogActivateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies the root's layout parameters, but attaching waits for the check
        // below, which needs viewGroup to be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_activate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding follows addView, so a failed lookup leaves the view already in the parent.
        return bind(view);
    }
}
