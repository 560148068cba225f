/*
 * Binds the tab layout to typed view references. inflate creates the tree from the layout resource
 * and hands the root to bind. bind resolves the MsgView badge and the AutoSizeAppCompatTextView
 * title by id and keeps them, with the RelativeLayout root, in fields that never change. Callers
 * read those fields and do not repeat the lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutTab2Binding implements ViewBinding {
    @NonNull
    public final MsgView msgTip;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final AutoSizeAppCompatTextView titleText;

    private LayoutTab2Binding(@NonNull RelativeLayout rootView, @NonNull MsgView msgTip, @NonNull AutoSizeAppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.msgTip = msgTip;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so inflate returns the inflated root itself and not parent. The
        // parent is still used for layout parameters, and addView below does the attaching. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_tab_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTab2Binding bind(@NonNull View rootView) {
        // Each lookup first records its id here. If rtv_msg_tip is present and tv_tab_title is
        // absent, the thrown message ends with the resource name of tv_tab_title.
        int id = R.id.rtv_msg_tip;
        MsgView msgTip = (MsgView) ViewBindings.findChildViewById(rootView, R.id.rtv_msg_tip);
        if (msgTip != null) {
            id = R.id.tv_tab_title;
            AutoSizeAppCompatTextView titleText = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tab_title);
            if (titleText != null) {
                // The root cast requires the layout's root to be a RelativeLayout, or a
                // ClassCastException is thrown.
                return new LayoutTab2Binding((RelativeLayout) rootView, msgTip, titleText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
