/*
 * Gives typed access to layout_custom_banner, whose FrameLayout root holds a CustomBanner and a
 * delete ImageView. It follows the usual flow: inflate creates the tree, then bind finds each
 * child by id and throws naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class LayoutCustomBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView deleteImage;

  private LayoutCustomBannerBinding(@NonNull FrameLayout rootView, @NonNull CustomBanner banner,
      @NonNull FrameLayout container, @NonNull ImageView deleteImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.deleteImage = deleteImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.layout_custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // banner is checked before iv_delete, and a break leaves id on whichever failed first; the
    // lines after the block turn that id into the error message.
    missingId: {
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // container is the root view itself, so it is taken by cast instead of a lookup. It can
      // never trigger the missing-view path, only a ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      return new LayoutCustomBannerBinding((FrameLayout) rootView, banner, container,
          deleteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
