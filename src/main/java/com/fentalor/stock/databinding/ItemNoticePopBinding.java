/*
 * Binds the item_notice_pop row: a LinearLayout root with one required TextView child,
 * noticeNameTv. inflate builds the tree, bind finds the child by ID or throws naming it, and
 * getRoot returns the root.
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

public final class ItemNoticePopBinding implements ViewBinding {
    @NonNull
    public final TextView noticeNameTv;
    @NonNull
    private final LinearLayout rootLayout;

    private ItemNoticePopBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.noticeNameTv = textView;
    }

    @NonNull
    public static ItemNoticePopBinding bind(@NonNull View rootView) {
        // There is only one lookup, so no variable tracking the ID is needed. The failure message
        // names notice_name_tv directly.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_name_tv);
        if (textView != null) {
            // Casting the root throws ClassCastException if the row root is not a LinearLayout.
            return new ItemNoticePopBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(R.id.notice_name_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNoticePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notice_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
