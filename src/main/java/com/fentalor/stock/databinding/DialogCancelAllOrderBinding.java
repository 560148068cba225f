/*
 * Binds the dialog_cancel_all_order layout, a LinearLayout root with three text views, to final
 * fields. bind searches tv_cancel, tv_confirm and tv_content in turn. inflate builds the tree and
 * passes it to bind, so every returned holder has all three views.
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

public final class DialogCancelAllOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    private DialogCancelAllOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCancelAllOrderBinding bind(@NonNull View view) {
        // missingId always names the id being searched. With tv_cancel found and tv_confirm
        // absent, the exception names tv_confirm.
        int missingId = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (tvCancel != null) {
            missingId = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
            if (tvConfirm != null) {
                missingId = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                if (tvContent != null) {
                    // The root is cast to LinearLayout only after all three lookups succeed.
                    return new DialogCancelAllOrderBinding((LinearLayout) view, tvCancel, tvConfirm, tvContent);
                }
            }
        }
        // Reached when any lookup returned null; the message carries the full resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogCancelAllOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCancelAllOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply the root's layout parameters.
        // Attaching happens next and needs viewGroup to be non-null if attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_cancel_all_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
