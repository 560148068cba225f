/*
 * Gives typed access to the item_info_news_banner layout: a RelativeLayout root plus one
 * ImageView, two TextViews and a LinearLayout child. Both inflate methods build the view tree and
 * end in bind, which looks each child up by ID and hands them all to the private constructor. bind
 * can also wrap a tree that already exists. Every field is final, so the wrapper keeps the same
 * view objects for its whole life.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * 资讯新闻的banner
 */
public final class ItemInfoNewsBannerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as the concrete
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView bannerName;

    @NonNull
    public final TextView bannerTag;

    @NonNull
    public final LinearLayout bannerDesLayout;

    private ItemInfoNewsBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bannerImage, @NonNull TextView bannerName,
            @NonNull TextView bannerTag, @NonNull LinearLayout bannerDesLayout) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerName = bannerName;
        this.bannerTag = bannerTag;
        this.bannerDesLayout = bannerDesLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent, so the new view is left unattached.
     */
    @NonNull
    public static ItemInfoNewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching forced off, so the parent only supplies layout params, then adds
        // the view by hand; a true flag with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_info_news_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemInfoNewsBannerBinding.bind(root);
    }

    @NonNull
    public static ItemInfoNewsBannerBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still naming the missing view, e.g. an
        // absent banner_tag_tv leaves id equal to R.id.banner_tag_tv.
        missingId: {
            id = R.id.banner_image_iv;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_name_tv;
            TextView bannerName = ViewBindings.findChildViewById(rootView, id);
            if (bannerName == null) {
                break missingId;
            }

            id = R.id.banner_tag_tv;
            TextView bannerTag = ViewBindings.findChildViewById(rootView, id);
            if (bannerTag == null) {
                break missingId;
            }

            id = R.id.mBannerDesLayout;
            LinearLayout bannerDesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerDesLayout == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ItemInfoNewsBannerBinding((RelativeLayout) rootView, bannerImage, bannerName,
                    bannerTag, bannerDesLayout);
        }
        // Turns the numeric ID into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
