/*
 * Binds a LinearLayout-rooted layout that holds three included sections wrapped as ItemScmBinding,
 * a content container, a ConstraintLayout item and three text views. bind walks the children in a
 * fixed order. Each of the three included sections is wrapped with ItemScmBinding.bind right after
 * its view is found, so a nested binding is built only for a view that exists. The first absent
 * child ends the walk and is reported by resource name through a NullPointerException. Any
 * exception thrown by ItemScmBinding.bind propagates unchanged, since nothing here catches it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutScmInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the nested binding for the view under layout_all is kept; the raw View found in bind is
     * not stored, and layoutSh and layoutSz follow the same pattern.
     */
    @NonNull
    public final ItemScmBinding layoutAll;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ItemScmBinding layoutSh;

    @NonNull
    public final ItemScmBinding layoutSz;

    @NonNull
    public final ConstraintLayout llItem;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvTitle;

    private LayoutScmInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ItemScmBinding layoutAll, @NonNull LinearLayout layoutContent,
            @NonNull ItemScmBinding layoutSh, @NonNull ItemScmBinding layoutSz,
            @NonNull ConstraintLayout llItem, @NonNull TextView tvMore, @NonNull TextView tvSecond,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutAll = layoutAll;
        this.layoutContent = layoutContent;
        this.layoutSh = layoutSh;
        this.layoutSz = layoutSz;
        this.llItem = llItem;
        this.tvMore = tvMore;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScmInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScmInfoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but attach false; the view is added below
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_scm_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScmInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.layout_all;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View layoutAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutAll == null) {
                break missingId;
            }
            // Runs only after the null check passes, so a missing layout_all is reported by id and
            // never reaches ItemScmBinding.bind.
            ItemScmBinding binding_layoutAll = ItemScmBinding.bind(layoutAll);

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_sh;
            View layoutSh = ViewBindings.findChildViewById(rootView, id);
            if (layoutSh == null) {
                break missingId;
            }
            ItemScmBinding binding_layoutSh = ItemScmBinding.bind(layoutSh);

            id = R.id.layout_sz;
            View layoutSz = ViewBindings.findChildViewById(rootView, id);
            if (layoutSz == null) {
                break missingId;
            }
            ItemScmBinding binding_layoutSz = ItemScmBinding.bind(layoutSz);

            id = R.id.ll_item;
            ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found, so a root of the wrong
            // type shows up as ClassCastException rather than a missing-id message.
            return new LayoutScmInfoBinding((LinearLayout) rootView, binding_layoutAll,
                    layoutContent, binding_layoutSh, binding_layoutSz, llItem, tvMore, tvSecond,
                    tvTitle);
        }
        // Reached only via break, with id set to the failing lookup. For example, if every child
        // up to tv_more is found but tv_second is absent, id is R.id.tv_second, and tv_title is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
