/*
 * Binds layout_opt_account_guide: a guide button text, a close image and a marquee description,
 * under a ConstraintLayout root. inflate creates the view and passes it to bind. bind resolves
 * three ids in turn and stops at the first missing one with a named NullPointerException. Unlike
 * the item bindings, it exposes no container alias for the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.MarqueeTextView;

public final class LayoutOptAccountGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGuide;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MarqueeTextView tvDesc;

    private LayoutOptAccountGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGuide,
                                         @NonNull ImageView ivClose, @NonNull MarqueeTextView tvDesc) {
        this.rootView = rootView;
        this.btnGuide = btnGuide;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens separately, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_opt_account_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptAccountGuideBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Resolves btn_guide, iv_close and tv_desc in order, and id tracks whichever is current.
        // Missing iv_close and tv_desc together produce a message naming iv_close.
        missingId: {
            id = R.id.btn_guide;
            TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnGuide == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // A tv_desc view that is not a MarqueeTextView throws ClassCastException here.
            MarqueeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root is cast only at construction. A non-ConstraintLayout root therefore fails
            // with ClassCastException after all three lookups succeed.
            return new LayoutOptAccountGuideBinding((ConstraintLayout) rootView, btnGuide, ivClose,
                    tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
