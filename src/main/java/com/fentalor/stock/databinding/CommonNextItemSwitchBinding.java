/*
 * Binds the common_next_item_switch layout, a LinearLayout row with icon, title, switch and
 * divider, and exposes the root twice, as rootLayout and itemLayout. inflate builds the tree and
 * hands its root to bind. bind casts the root first, then resolves divider_view, icon_iv,
 * switch_compat and title_tv in order, and throws a NullPointerException naming the first missing
 * one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class CommonNextItemSwitchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Same object as rootLayout, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconIv;

    /**
     * Typed as SwitchCompat, so a view of another type under switch_compat fails with
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final SupportTextView titleTv;

    private CommonNextItemSwitchBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout itemLayout, @NonNull View dividerView, @NonNull ImageView iconIv, @NonNull SwitchCompat switchCompat, @NonNull SupportTextView titleTv) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.dividerView = dividerView;
        this.iconIv = iconIv;
        this.switchCompat = switchCompat;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CommonNextItemSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before any missing child is reported.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = R.id.icon_iv;
                ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
                if (iconIv != null) {
                    id = R.id.switch_compat;
                    SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
                    if (switchCompat != null) {
                        id = R.id.title_tv;
                        SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
                        if (titleTv != null) {
                            return new CommonNextItemSwitchBinding(linearLayout, linearLayout, dividerView, iconIv, switchCompat, titleTv);
                        }
                    }
                }
            }
            // Example: if divider_view and icon_iv are present but switch_compat is not, id is
            // R.id.switch_compat and the message names it.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommonNextItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonNextItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.common_next_item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
