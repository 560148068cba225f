/*
 * Binds a title bar layout whose ConstraintLayout root holds three ImageViews and a title
 * TextView. inflate builds the view tree and passes its root to bind, which looks up each child by
 * ID, stops at the first one that is absent and reports it by resource name. Otherwise bind
 * returns an object that holds direct references to every child. The layout field is the root
 * itself, not a separate child.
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

public final class QuoteTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final TextView titleTv;

    private QuoteTitleLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView avatarIv,
            @NonNull ConstraintLayout layout,
            @NonNull ImageView messageIv,
            @NonNull ImageView searchIv,
            @NonNull TextView titleTv) {
        this.root = root;
        this.avatarIv = avatarIv;
        this.layout = layout;
        this.messageIv = messageIv;
        this.searchIv = searchIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuoteTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than parent, while parent
        // still supplies layout parameters; when attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.quote_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteTitleLayoutBinding bind(@NonNull View rootView) {
        // Resolve each child by ID; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            // The layout field needs no lookup because it is the root view; a root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining IDs are
            // checked.
            ConstraintLayout view = (ConstraintLayout) rootView;

            ConstraintLayout layout = view;

            id = R.id.message_iv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new QuoteTitleLayoutBinding((ConstraintLayout) rootView, avatarIv, layout, messageIv, searchIv,
                    titleTv);
        }
        // If message_iv were absent, id would still hold R.id.message_iv here, so the message
        // would name that entry as a package:id/message_iv string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
