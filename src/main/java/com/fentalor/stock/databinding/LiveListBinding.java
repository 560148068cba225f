/*
 * Binds a layout whose root view is itself a CustomBanner and which has no child views to look up.
 * bind only checks for null and casts, so getRoot() and the banner field return the same object.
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

public final class LiveListBinding implements ViewBinding {
  @NonNull
  private final CustomBanner rootView;

  @NonNull
  public final CustomBanner banner;

  private LiveListBinding(@NonNull CustomBanner rootView, @NonNull CustomBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CustomBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView, since the @NonNull annotation does not stop nulls at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomBanner banner = (CustomBanner) rootView;

    return new LiveListBinding((CustomBanner) rootView, banner);
  }
}
