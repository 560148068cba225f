/*
 * Binds the common_setting_item_switch layout, a FrameLayout root holding a title, a description,
 * a switch and a divider, to typed fields. inflate builds the tree and passes its root to bind.
 * bind resolves setting_divider, setting_switch_compat, setting_tv_desc and setting_tv_title in
 * that order and throws a NullPointerException naming the first missing ID. Field names differ
 * from these IDs, so renaming an ID in the layout also requires changing it in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class CommonSettingItemSwitchBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Looked up by R.id.setting_divider, not divider_view as in the other row bindings.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final TextView descTv;

    /**
     * Must be a SupportTextView, while descTv only needs to be a TextView; a view of the wrong
     * type fails with ClassCastException in bind.
     */
    @NonNull
    public final SupportTextView titleTv;

    private CommonSettingItemSwitchBinding(@NonNull FrameLayout rootLayout, @NonNull View dividerView, @NonNull SwitchCompat switchCompat, @NonNull TextView descTv, @NonNull SupportTextView titleTv) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.switchCompat = switchCompat;
        this.descTv = descTv;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CommonSettingItemSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.setting_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = R.id.setting_switch_compat;
                SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
                if (switchCompat != null) {
                    id = R.id.setting_tv_desc;
                    TextView descTv = ViewBindings.findChildViewById(rootView, id);
                    if (descTv != null) {
                        id = R.id.setting_tv_title;
                        SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
                        if (titleTv != null) {
                            // The FrameLayout cast happens only after all four children are found.
                            return new CommonSettingItemSwitchBinding((FrameLayout) rootView, dividerView, switchCompat, descTv, titleTv);
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the failed lookup. For example, with setting_tv_desc missing, the message
        // carries its package:id/setting_tv_desc resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommonSettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonSettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The root is added to parent when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.common_setting_item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
