/*
 * Inflates or wraps the title_bar layout and exposes its required descendants, of several
 * framework and custom view types, as final public fields beside a private LinearLayout root. Both
 * inflate overloads pass the freshly inflated root to bind. bind resolves the children one at a
 * time in a fixed order and builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The
 * constructor is private and stores only what bind found, so a binding never holds a null child.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.NotificationBar;
import com.brirotix.support.widget.LanguageTextView;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ImageView ivTitleRight;

    @NonNull
    public final NotificationBar noticeBar;

    @NonNull
    public final FrameLayout rightLayout;

    @NonNull
    public final ConstraintLayout titleBarLayout;

    @NonNull
    public final AutoSizeAppCompatTextView tvLeft;

    @NonNull
    public final AutoSizeAppCompatTextView tvLeftRight;

    @NonNull
    public final AutoSizeAppCompatTextView tvRight;

    @NonNull
    public final AutoSizeAppCompatTextView tvRightLeft;

    @NonNull
    public final LanguageTextView tvTitle;

    private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
        @NonNull ImageView ivTitleRight, @NonNull NotificationBar noticeBar,
        @NonNull FrameLayout rightLayout, @NonNull ConstraintLayout titleBarLayout,
        @NonNull AutoSizeAppCompatTextView tvLeft,
        @NonNull AutoSizeAppCompatTextView tvLeftRight,
        @NonNull AutoSizeAppCompatTextView tvRight,
        @NonNull AutoSizeAppCompatTextView tvRightLeft, @NonNull LanguageTextView tvTitle) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.ivTitleRight = ivTitleRight;
        this.noticeBar = noticeBar;
        this.rightLayout = rightLayout;
        this.titleBarLayout = titleBarLayout;
        this.tvLeft = tvLeft;
        this.tvLeftRight = tvLeftRight;
        this.tvRight = tvRight;
        this.tvRightLeft = tvRightLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and the
        // returned root is not attached anywhere; the caller must add it to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false gives the root the parent's layout params yet returns the root
        // rather than the parent, which bind needs. parent must be non-null when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // Lookups run from avatar_iv through tv_title and stop at the first null. When several
        // children are missing, only the earliest in this order is reported; for example, with
        // both notice_bar and tv_right absent, the message names notice_bar.
        missingId: {
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.iv_title_right;
            ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight == null) {
                break missingId;
            }

            id = R.id.notice_bar;
            NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
            if (noticeBar == null) {
                break missingId;
            }

            id = R.id.right_layout;
            FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.tv_left;
            AutoSizeAppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_left_right;
            AutoSizeAppCompatTextView tvLeftRight = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRight == null) {
                break missingId;
            }

            id = R.id.tv_right;
            AutoSizeAppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_right_left;
            AutoSizeAppCompatTextView tvRightLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLeft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            LanguageTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires title_bar's root to be a LinearLayout; a different root type fails
            // here with a ClassCastException after all lookups have already succeeded.
            return new TitleBarBinding((LinearLayout) rootView, avatarIv, ivTitleRight, noticeBar,
                rightLayout, titleBarLayout, tvLeft, tvLeftRight, tvRight, tvRightLeft, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows a readable name such as one ending in id/tv_title rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
