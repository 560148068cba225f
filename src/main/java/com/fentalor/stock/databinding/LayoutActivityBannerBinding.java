/*
 * Binds the layout_activity_banner layout's custom banner and delete image to typed fields.
 * inflate adds the layout's children directly into the required parent and binds against that
 * parent, making it the root. bind looks up banner and then iv_delete, and throws a
 * NullPointerException naming the first one not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class LayoutActivityBannerBinding implements ViewBinding {

    @NonNull
    public final CustomBanner banner;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    private final View rootView;

    private LayoutActivityBannerBinding(@NonNull View view, @NonNull CustomBanner customBanner, @NonNull ImageView imageView) {
        this.rootView = view;
        this.banner = customBanner;
        this.ivDelete = imageView;
    }

    @NonNull
    public static LayoutActivityBannerBinding bind(@NonNull View view) {
        // i is advanced to each ID before its lookup so the message reports the missing one; with
        // banner present and iv_delete absent, it names iv_delete.
        int i = R.id.banner;
        CustomBanner customBanner = (CustomBanner) ViewBindings.findChildViewById(view, R.id.banner);
        if (customBanner != null) {
            i = R.id.iv_delete;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
            if (imageView != null) {
                return new LayoutActivityBannerBinding(view, customBanner, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutActivityBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws a NullPointerException with the message parent before any inflation
        // happens.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_activity_banner, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
