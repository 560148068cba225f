/*
 * Binds the item_live_look_back layout, whose root is a ConstraintLayout, to six typed child
 * views: two ImageViews and four TextViews. inflate builds the tree from the layout and passes it
 * to bind, which resolves each child by id in order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ItemLiveLookBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the same ConstraintLayout as rootLayout, because bind passes one object for both;
     * callers can reach the root as a public field as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView2;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView lookBackTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView videoNickNameTv;

    private ItemLiveLookBackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootView22, @NonNull ImageView coverIv2, @NonNull ImageView iconIv2, @NonNull TextView lookBackTv2, @NonNull TextView timeTv2, @NonNull TextView titleTv2, @NonNull TextView videoNickNameTv2) {
        this.rootLayout = rootView;
        this.rootView2 = rootView22;
        this.coverIv = coverIv2;
        this.iconIv = iconIv2;
        this.lookBackTv = lookBackTv2;
        this.timeTv = timeTv2;
        this.titleTv = titleTv2;
        this.videoNickNameTv = videoNickNameTv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemLiveLookBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveLookBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root, not parent; attachToParent
        // true with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_live_look_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveLookBackBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
        // with ClassCastException even when every child id is present.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // id tracks the lookup in progress. Example: if iv_cover and iv_icon resolve but
        // tv_look_back does not, the message names tv_look_back.
        int id = R.id.iv_cover;
        ImageView coverIv2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
        if (coverIv2 != null) {
            id = R.id.iv_icon;
            ImageView iconIv2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (iconIv2 != null) {
                id = R.id.tv_look_back;
                TextView lookBackTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_look_back);
                if (lookBackTv2 != null) {
                    id = R.id.tv_time;
                    TextView timeTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                    if (timeTv2 != null) {
                        id = R.id.tv_title;
                        TextView titleTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (titleTv2 != null) {
                            id = R.id.tv_video_nick_name;
                            TextView videoNickNameTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_video_nick_name);
                            if (videoNickNameTv2 != null) {
                                // rootView2 fills both the private root and the public rootView2
                                // field.
                                return new ItemLiveLookBackBinding(rootView2, rootView2, coverIv2, iconIv2, lookBackTv2, timeTv2, titleTv2, videoNickNameTv2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's readable resource name, so the message identifies the
        // missing child rather than showing a raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
