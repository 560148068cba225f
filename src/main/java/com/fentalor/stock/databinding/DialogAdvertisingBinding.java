/*
 * Typed holder for the dialog_advertising layout: a ConstraintLayout root containing two image
 * views and a CardView container. bind looks up iv_advert, iv_advert_close and
 * layout_advert_container in order and throws naming the first one that is absent. The inflate
 * overloads create the tree and delegate to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogAdvertisingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAdvert;
    @NonNull
    public final ImageView ivAdvertClose;
    /**
     * Found by id below the root, like the image views. bind casts it to CardView, so a view of
     * another class with this id throws ClassCastException.
     */
    @NonNull
    public final CardView layoutAdvertContainer;

    private DialogAdvertisingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdvert, @NonNull ImageView ivAdvertClose, @NonNull CardView layoutAdvertContainer) {
        this.rootView = rootView;
        this.ivAdvert = ivAdvert;
        this.ivAdvertClose = ivAdvertClose;
        this.layoutAdvertContainer = layoutAdvertContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAdvertisingBinding bind(@NonNull View view) {
        // missingId is set before each search. If iv_advert and iv_advert_close are found but
        // layout_advert_container is not, the message names layout_advert_container.
        int missingId = R.id.iv_advert;
        ImageView ivAdvert = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_advert);
        if (ivAdvert != null) {
            missingId = R.id.iv_advert_close;
            ImageView ivAdvertClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_advert_close);
            if (ivAdvertClose != null) {
                missingId = R.id.layout_advert_container;
                CardView layoutAdvertContainer = (CardView) ViewBindings.findChildViewById(view, R.id.layout_advert_container);
                if (layoutAdvertContainer != null) {
                    return new DialogAdvertisingBinding((ConstraintLayout) view, ivAdvert, ivAdvertClose, layoutAdvertContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogAdvertisingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is returned unattached and without layout parameters derived
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogAdvertisingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false. Adding to the parent is done next and needs a non-null
        // viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_advertising, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
