/*
 * Wraps the fragment_asset_container layout, giving typed access to nine child views: three
 * ImageViews, two FrameLayouts, an AccountLockLayout, a ConstraintLayout and two TextViews. The
 * root of the layout is a FrameLayout. inflate builds the tree from the layout resource and
 * optionally adds it to a parent before delegating to bind. bind resolves every child by id in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws with the
 * name of the first absent id. The object holds only these references and has no lifecycle of its
 * own.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.AccountLockLayout;

public final class FragmentAssetContainerBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns that type and bind casts the inflated root to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView customerIv;

    @NonNull
    public final FrameLayout layoutContent;

    /**
     * The custom AccountLockLayout is required like the other children; a layout variant without
     * layout_lock makes bind throw.
     */
    @NonNull
    public final AccountLockLayout layoutLock;

    /**
     * A ConstraintLayout child inside the FrameLayout root; its own children are not exposed
     * separately unless listed here.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final TextView tvCrypto;

    @NonNull
    public final TextView tvStock;

    private FragmentAssetContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView avatarIv, @NonNull FrameLayout container,
            @NonNull ImageView customerIv, @NonNull FrameLayout layoutContent,
            @NonNull AccountLockLayout layoutLock, @NonNull ConstraintLayout layoutTop,
            @NonNull ImageView messageIv, @NonNull TextView tvCrypto, @NonNull TextView tvStock) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.container = container;
        this.customerIv = customerIv;
        this.layoutContent = layoutContent;
        this.layoutLock = layoutLock;
        this.layoutTop = layoutTop;
        this.messageIv = messageIv;
        this.tvCrypto = tvCrypto;
        this.tvStock = tvStock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAssetContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssetContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is inflated detached so the returned view is the layout root; attaching
        // happens only via addView, which requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_asset_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAssetContainerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first gap; for example, if
            // customer_iv and tv_stock are both absent, id is customer_iv when the break happens,
            // so only that name is reported.
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.customer_iv;
            ImageView customerIv = ViewBindings.findChildViewById(rootView, id);
            if (customerIv == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_lock;
            // ViewBindings.findChildViewById infers the return type from the assignment, so a view
            // with this id but another class fails with ClassCastException here.
            AccountLockLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutLock == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.message_iv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }

            id = R.id.tv_crypto;
            TextView tvCrypto = ViewBindings.findChildViewById(rootView, id);
            if (tvCrypto == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            TextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed, so every field of the new binding is
            // non-null.
            return new FragmentAssetContainerBinding((FrameLayout) rootView, avatarIv, container,
                    customerIv, layoutContent, layoutLock, layoutTop, messageIv, tvCrypto, tvStock);
        }
        // id holds the last value assigned, which is the id whose lookup returned null;
        // getResourceName turns it into readable text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
