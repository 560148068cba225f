/*
 * Gives typed access to the avatar ImageView and comment TextView of the
 * item_ipocenter_comments_comment layout, whose root is a ConstraintLayout. The inflate overloads
 * inflate the layout and call bind, which finds both views or throws naming the missing id.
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

public final class ItemIpocenterCommentsCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final TextView commentTv;

    /**
     * Private, so bind is the only source of instances. Each argument is stored once in a final
     * field.
     */
    private ItemIpocenterCommentsCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarIv, @NonNull TextView commentTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.commentTv = commentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIpocenterCommentsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIpocenterCommentsCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned. Attaching, which needs a
        // non-null parent, is done by hand below.
        View root = inflater.inflate(R.layout.item_ipocenter_comments_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIpocenterCommentsCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // avatar_iv is checked first, so if both views are missing only avatar_iv is reported.
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.comment_tv;
            TextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The cast runs only after both lookups succeed.
            return new ItemIpocenterCommentsCommentBinding((ConstraintLayout) rootView, avatarIv,
                commentTv);
        }
        // Yields a name of the form package:id/comment_tv when the comment view is the one not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
