/*
 * Binds the common_next_item layout, a LinearLayout row with an icon, title and message texts, an
 * arrow image and a divider. inflate creates the tree and passes its root to bind. bind looks up
 * arrow_iv, divider_view, icon_iv, message_tv and title_tv in that order and returns a binding
 * only when all are found. On the first absent ID it throws a NullPointerException naming it, so
 * callers never receive a binding with null fields.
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

public final class CommonNextItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView arrowIv;

    /**
     * Only View is required for divider_view, so a view of any type with that ID satisfies the
     * lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconIv;

    /**
     * Both text fields are SupportTextView. The generic lookup result is assigned to that type, so
     * a plain TextView under message_tv or title_tv fails with ClassCastException in bind.
     */
    @NonNull
    public final SupportTextView messageTv;

    @NonNull
    public final SupportTextView titleTv;

    private CommonNextItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView arrowIv, @NonNull View dividerView, @NonNull ImageView iconIv, @NonNull SupportTextView messageTv, @NonNull SupportTextView titleTv) {
        this.rootLayout = rootLayout;
        this.arrowIv = arrowIv;
        this.dividerView = dividerView;
        this.iconIv = iconIv;
        this.messageTv = messageTv;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CommonNextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrow_iv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv != null) {
                id = R.id.divider_view;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = R.id.icon_iv;
                    ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
                    if (iconIv != null) {
                        id = R.id.message_tv;
                        SupportTextView messageTv = ViewBindings.findChildViewById(rootView, id);
                        if (messageTv != null) {
                            id = R.id.title_tv;
                            SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
                            if (titleTv != null) {
                                return new CommonNextItemBinding((LinearLayout) rootView, arrowIv, dividerView, iconIv, messageTv, titleTv);
                            }
                        }
                    }
                }
            }
            // Reached on any null lookup. With arrow_iv found but divider_view absent, id remains
            // R.id.divider_view and the exception names it.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommonNextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonNextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params at inflation. The root joins parent only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.common_next_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
