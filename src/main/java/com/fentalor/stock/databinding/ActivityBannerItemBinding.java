/*
 * Wraps the banner item layout, whose root is itself a single ImageView, so callers reach that
 * view through a typed field instead of looking it up.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ActivityBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, because the layout has no child views to find.
   */
  @NonNull
  public final ImageView image;

  private ActivityBannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params;
    // attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerItemBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null root is rejected here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image.
    ImageView image = (ImageView) rootView;

    // The cast throws ClassCastException if the layout's root is anything other than an ImageView.
    return new ActivityBannerItemBinding((ImageView) rootView, image);
  }
}
