/*
 * Wraps the item_ipo_detail_banner layout, whose root view is itself a CustomBanner, so bind does
 * no child lookup. Inflating passes the new view to bind, which casts it once and stores it in
 * both root and banner; getRoot() and banner return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ItemIpoDetailBannerBinding implements ViewBinding {
    @NonNull
    private final CustomBanner root;

    @NonNull
    public final CustomBanner banner;

    private ItemIpoDetailBannerBinding(@NonNull CustomBanner rootView,
            @NonNull CustomBanner banner) {
        this.root = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public CustomBanner getRoot() {
        return root;
    }

    @NonNull
    public static ItemIpoDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIpoDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is manual, so passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_ipo_detail_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIpoDetailBannerBinding.bind(root);
    }

    @NonNull
    public static ItemIpoDetailBannerBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null is rejected here with the
        // argument's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a CustomBanner.
        CustomBanner banner = (CustomBanner) rootView;

        return new ItemIpoDetailBannerBinding((CustomBanner) rootView, banner);
    }
}
