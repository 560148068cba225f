/*
 * Binds layout_mix_sort_tips, a LinearLayout root with two TextViews. inflate creates the layout
 * and calls bind. bind finds desc_tv and then smart_sort_switch_tv, and returns a binding only if
 * both exist; otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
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

public final class LayoutMixSortTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView smartSortSwitchTv;

    private LayoutMixSortTipsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView descTv,
            @NonNull TextView smartSortSwitchTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.smartSortSwitchTv = smartSortSwitchTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the caller to add the root to a
     * container.
     */
    @NonNull
    public static LayoutMixSortTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMixSortTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attachment happens below when requested, and
        // parent must then not be null.
        View root = inflater.inflate(R.layout.layout_mix_sort_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMixSortTipsBinding bind(@NonNull View rootView) {
        int id;
        // If desc_tv is absent, the block breaks with id equal to R.id.desc_tv.
        // smart_sort_switch_tv is then never looked up, and the message names desc_tv.
        missingId: {
            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.smart_sort_switch_tv;
            TextView smartSortSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (smartSortSwitchTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutMixSortTipsBinding((LinearLayout) rootView, descTv, smartSortSwitchTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
