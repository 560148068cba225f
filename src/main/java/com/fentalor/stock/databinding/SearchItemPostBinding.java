/*
 * Holds the views of an inflated search post item, with six required child views exposed as fields
 * and the root kept behind getRoot. Either inflate overload inflates the layout and passes its
 * root to bind. Callers can also call bind directly on a root they already have. bind looks up
 * every child by id in a fixed order and stops at the first one that is missing, throwing an
 * exception that names it.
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

public final class SearchItemPostBinding implements ViewBinding {
    public final ImageView authIcon;

    public final ImageView avatarImage;

    public final TextView contentText;

    public final TextView dateText;

    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView userNameText;

    private SearchItemPostBinding(final ConstraintLayout rootView, final ImageView authIcon,
                                  final ImageView avatarImage, final TextView contentText, final TextView dateText, final TextView titleText,
                                  final TextView userNameText) {
        this.rootLayout = rootView;
        this.authIcon = authIcon;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.userNameText = userNameText;
    }

    public static SearchItemPostBinding bind(final View rootView) {
        // Always holds the id of the lookup in progress, so when a lookup returns null the throw
        // after the block can name exactly that view.
        int id;
        missingId:
        {
            // The lookups run in the order iv_auth, iv_avatar, tv_content, tv_date, tv_title,
            // tv_user_name, and the first null ends the chain. For example, if the first three
            // exist but tv_date does not, id is left at R.id.tv_date and the message ends in
            // id/tv_date.
            id = R.id.iv_auth;
            final ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
            if (authIcon != null) {
                id = R.id.iv_avatar;
                final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.tv_content;
                    final TextView contentText = ViewBindings.findChildViewById(rootView, id);
                    if (contentText != null) {
                        id = R.id.tv_date;
                        final TextView dateText = ViewBindings.findChildViewById(rootView, id);
                        if (dateText != null) {
                            id = R.id.tv_title;
                            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.tv_user_name;
                                final TextView userNameText = ViewBindings.findChildViewById(rootView, id);
                                if (userNameText != null) {
                                    // The root is cast only after every child has been found, so a
                                    // root that is not a ConstraintLayout fails with a
                                    // ClassCastException only in that case.
                                    return new SearchItemPostBinding((ConstraintLayout) rootView, authIcon,
                                            avatarImage, contentText, dateText, titleText, userNameText);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. Leaving the labeled block falls through
            // to the throw.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchItemPostBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static SearchItemPostBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                final boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params here and
        // attaching is done explicitly below. Passing attachToParent true with a null parent fails
        // at addView.
        final View root = inflater.inflate(R.layout.search_item_post, parent, false);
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
