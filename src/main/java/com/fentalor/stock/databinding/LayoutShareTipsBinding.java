/*
 * Holds typed references to the children of the layout_share_tips layout, whose root is a
 * SlideContainer. The inflate overloads build the tree and pass the root to bind. bind looks up
 * four ImageView children and the tips TextView in a fixed order, and constructs the binding only
 * when all five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SlideContainer;

public final class LayoutShareTipsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to SlideContainer only after all five
     * children are found.
     */
    @NonNull
    private final SlideContainer rootView;

    @NonNull
    public final ImageView facebook;

    @NonNull
    public final ImageView messenger;

    @NonNull
    public final TextView tips;

    @NonNull
    public final ImageView wechat;

    @NonNull
    public final ImageView whatsapp;

    private LayoutShareTipsBinding(
        @NonNull SlideContainer rootView,
        @NonNull ImageView facebook,
        @NonNull ImageView messenger,
        @NonNull TextView tips,
        @NonNull ImageView wechat,
        @NonNull ImageView whatsapp
    ) {
        this.rootView = rootView;
        this.facebook = facebook;
        this.messenger = messenger;
        this.tips = tips;
        this.wechat = wechat;
        this.whatsapp = whatsapp;
    }

    @Override
    @NonNull
    public SlideContainer getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutShareTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false. Passing attachToParent as true needs a non-null viewGroup,
     * because addView is then called on it.
     */
    @NonNull
    public static LayoutShareTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_share_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareTipsBinding bind(@NonNull View view) {
        // missingId is reassigned before each lookup, so the throw below reports exactly the first
        // id whose search returned null. For example, a layout that has facebook_iv and
        // messenger_iv but lacks tips_tv reports tips_tv.
        int missingId = R.id.facebook_iv;
        ImageView facebook = (ImageView) ViewBindings.findChildViewById(view, R.id.facebook_iv);
        if (facebook != null) {
            missingId = R.id.messenger_iv;
            ImageView messenger = (ImageView) ViewBindings.findChildViewById(view, R.id.messenger_iv);
            if (messenger != null) {
                missingId = R.id.tips_tv;
                TextView tips = (TextView) ViewBindings.findChildViewById(view, R.id.tips_tv);
                if (tips != null) {
                    missingId = R.id.wechat_iv;
                    ImageView wechat = (ImageView) ViewBindings.findChildViewById(view, R.id.wechat_iv);
                    if (wechat != null) {
                        missingId = R.id.whatsapp_iv;
                        ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(view, R.id.whatsapp_iv);
                        if (whatsapp != null) {
                            return new LayoutShareTipsBinding((SlideContainer) view, facebook, messenger, tips, wechat, whatsapp);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
