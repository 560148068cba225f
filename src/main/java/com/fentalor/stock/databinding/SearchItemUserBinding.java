/*
 * Holds the views of a search user item: an auth icon, an avatar image and a user name text under
 * a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the three children by id in order and throws, naming the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemUserBinding implements ViewBinding {
    public final ImageView authIcon;

    public final ImageView avatarImage;

    private final ConstraintLayout rootLayout;

    public final TextView userNameText;

    private SearchItemUserBinding(final ConstraintLayout rootView, final ImageView authIcon,
                                  final ImageView avatarImage, final TextView userNameText) {
        this.rootLayout = rootView;
        this.authIcon = authIcon;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
    }

    public static SearchItemUserBinding bind(final View rootView) {
        // Updated before each lookup, so after a null result it still holds the id that failed,
        // for the message below.
        int id;
        missingId:
        {
            // Order is iv_auth, iv_avatar, tv_user_name. For example, if iv_auth and iv_avatar are
            // found but tv_user_name is not, id is R.id.tv_user_name and the message ends in
            // id/tv_user_name.
            id = R.id.iv_auth;
            final ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
            if (authIcon != null) {
                id = R.id.iv_avatar;
                final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.tv_user_name;
                    final TextView userNameText = ViewBindings.findChildViewById(rootView, id);
                    if (userNameText != null) {
                        // The ConstraintLayout cast only runs once all children are present, so a
                        // root of another type throws a ClassCastException only here.
                        return new SearchItemUserBinding((ConstraintLayout) rootView, authIcon, avatarImage,
                                userNameText);
                    }
                }
            }
            // Reached only when a lookup returned null, and falls through to the throw.
            break missingId;
        }
        // Resolves the failing id to its package:type/entry name.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchItemUserBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemUserBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. The root is added
        // explicitly afterwards, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.search_item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
