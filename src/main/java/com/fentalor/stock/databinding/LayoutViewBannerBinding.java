/*
 * Binds the R.layout.layout_view_banner tree, whose root is itself a CustomBanner. bind does no
 * child lookups, so it fails only on a null view or a root of another class.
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

public final class LayoutViewBannerBinding implements ViewBinding {
  @NonNull
  private final CustomBanner rootView;

  /**
   * This field refers to the same object as rootView, because bind passes the one cast view twice.
   */
  @NonNull
  public final CustomBanner banner;

  private LayoutViewBannerBinding(@NonNull CustomBanner rootView, @NonNull CustomBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CustomBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewBannerBinding bind(@NonNull View rootView) {
    // This is a runtime guard, because @NonNull is not enforced; a null view throws here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CustomBanner.
    CustomBanner banner = (CustomBanner) rootView;

    return new LayoutViewBannerBinding((CustomBanner) rootView, banner);
  }
}
