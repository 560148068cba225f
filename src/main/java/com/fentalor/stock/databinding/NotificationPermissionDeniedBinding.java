/*
 * Binds R.layout.notification_permission_denied: a RelativeLayout root that doubles as
 * contentLayout, plus two ImageViews and a TextView found by id. Both inflate overloads pass the
 * detached root to bind. bind checks close_iv, then casts the root, then checks
 * permission_denied_iv and permission_denied_tv. It either returns a binding built by the private
 * constructor or throws naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NotificationPermissionDeniedBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    /**
     * The root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView permissionDeniedIv;

    @NonNull
    public final TextView permissionDeniedTv;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as
     * contentLayout.
     */
    private NotificationPermissionDeniedBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageView closeIv,
                                                @NonNull RelativeLayout contentLayout,
                                                @NonNull ImageView permissionDeniedIv,
                                                @NonNull TextView permissionDeniedTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.contentLayout = contentLayout;
        this.permissionDeniedIv = permissionDeniedIv;
        this.permissionDeniedTv = permissionDeniedTv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionDeniedBinding inflate(@NonNull LayoutInflater
                                                                      inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionDeniedBinding inflate(@NonNull LayoutInflater
                                                                      inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root rather than parent;
        // attaching, which needs a non-null parent, is done afterwards.
        View root = inflater.inflate(R.layout.notification_permission_denied, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionDeniedBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
                int id;
                // Every failed lookup jumps past the return with id still naming the view that was
                // not found.
                missingId: {
                id = R.id.close_iv;
                ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
                if (closeIv == null) {
                        break missingId;
                }

                // The cast comes after the close_iv check, so a missing close_iv is reported
                // before a root of the wrong type would throw ClassCastException.
                RelativeLayout contentLayout = (RelativeLayout) rootView;

                // If this lookup fails, id already holds permission_denied_iv, so the message
                // names it rather than close_iv.
                id = R.id.permission_denied_iv;
                ImageView permissionDeniedIv = ViewBindings.findChildViewById(rootView, id);
                if (permissionDeniedIv == null) {
                        break missingId;
                }

                id = R.id.permission_denied_tv;
                TextView permissionDeniedTv = ViewBindings.findChildViewById(rootView, id);
                if (permissionDeniedTv == null) {
                        break missingId;
                }

                // Reached only when all three lookups succeed.
                return new NotificationPermissionDeniedBinding((RelativeLayout) rootView, closeIv,
                contentLayout, permissionDeniedIv, permissionDeniedTv);
            }
            // Shared failure path for the three lookups, resolving id to its resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
