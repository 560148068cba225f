/*
 * Binds the marquee_notification layout, whose root is a MarqueeView with no child lookups. bind
 * casts the root and stores it as both the root and marqueeView, so the two always refer to one
 * object. The inflate overloads create the layout and pass it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.gongwen.marqueen.MarqueeView;

public final class MarqueeNotificationBinding implements ViewBinding {
  @NonNull
  private final MarqueeView rootView;

  @NonNull
  public final MarqueeView marqueeView;

  private MarqueeNotificationBinding(@NonNull MarqueeView rootView,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public MarqueeView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marquee_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeNotificationBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a MarqueeView.
    MarqueeView marqueeView = (MarqueeView) rootView;
    return new MarqueeNotificationBinding((MarqueeView) rootView, marqueeView);
  }
}
