/*
 * Gives typed access to the three children of one item_operation row: an ImageView and two
 * TextViews. inflate builds the tree, and bind looks up each child by ID. bind throws naming the
 * first missing one, or passes all three positionally to the private constructor. getRoot returns
 * the LinearLayout root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOperationBinding implements ViewBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * tagIv is bound from the mTagIv ID and is a TextView. Renaming that ID in the layout requires
     * changing bind.
     */
    @NonNull
    public final TextView tagIv;
    @NonNull
    public final TextView tvDesc;

    private ItemOperationBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = rootLayout;
        this.ivImg = imageView;
        this.tagIv = textView;
        this.tvDesc = textView2;
    }

    @NonNull
    public static ItemOperationBinding bind(@NonNull View rootView) {
        // i always holds the ID being checked. For example, if iv_img is found but mTagIv is
        // absent, i equals mTagIv on the failure path, so the message names that view.
        int i = R.id.iv_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
        if (imageView != null) {
            i = R.id.mTagIv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTagIv);
            if (textView != null) {
                i = R.id.tv_desc;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                if (textView2 != null) {
                    // Reached only when all three lookups succeed. A root that is not a
                    // LinearLayout throws ClassCastException.
                    return new ItemOperationBinding((LinearLayout) rootView, imageView, textView, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off so that bind gets the row's root and not parent. parent only
        // supplies layout parameters, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
