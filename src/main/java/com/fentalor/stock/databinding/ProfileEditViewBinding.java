/*
 * Holds typed references to the views of the profile_edit_view layout: a LinearLayout root with
 * two ImageViews and two SupportTextViews inside it. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id, and it calls the private constructor
 * only after every lookup has succeeded, so each instance has all four children set. The root is
 * kept private and is reached through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class ProfileEditViewBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SupportTextView messageText;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SupportTextView titleText;

    /**
     * Only bind calls this constructor, after it has checked each view for null, so the views are
     * not checked again here.
     */
    private ProfileEditViewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView arrowIcon, @NonNull ImageView icon, @NonNull SupportTextView messageText, @NonNull SupportTextView titleText) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static ProfileEditViewBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so after the first null result it still holds
        // the id that failed, and the exception below names that id. For example, a layout without
        // message_tv fails with a name ending in id/message_tv.
        int viewId = R.id.arrow_iv;
        ImageView arrowIconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (arrowIconView != null) {
            viewId = R.id.icon_iv;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView != null) {
                viewId = R.id.message_tv;
                SupportTextView messageTextView = (SupportTextView) ViewBindings.findChildViewById(rootView, viewId);
                if (messageTextView != null) {
                    viewId = R.id.title_tv;
                    SupportTextView titleTextView = (SupportTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (titleTextView != null) {
                        // The root is cast, not looked up, so a root that is not a LinearLayout
                        // throws ClassCastException here even when all four children exist.
                        return new ProfileEditViewBinding((LinearLayout) rootView, arrowIconView, iconView, messageTextView, titleTextView);
                    }
                }
            }
        }
        String resourceId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @NonNull
    public static ProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);

    }

    @NonNull
    public static ProfileEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAddToParent) {
        // The view is always inflated with attachToRoot false, so the returned view is the layout
        // root itself, and parent only supplies layout params. Attaching happens below, so parent
        // must be non-null whenever isAddToParent is true.
        View rootView = inflater.inflate(R.layout.profile_edit_view, parent, false);
        if (isAddToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout type rather than View, so callers need no cast.
        return this.rootLayout;
    }
}
