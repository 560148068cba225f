/*
 * Binds the marquee_strategy_remind layout, whose root is a single TextView. inflate creates it
 * and bind wraps it with no child lookups, so the root and remindText fields hold the same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class MarqueeStrategyRemindBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView remindText;

  private MarqueeStrategyRemindBinding(@NonNull TextView rootView,
      @NonNull TextView remindText) {
    this.rootView = rootView;
    this.remindText = remindText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeStrategyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeStrategyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.marquee_strategy_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeStrategyRemindBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the remind text.
    TextView _remindText = (TextView) rootView;
    // The cast above throws ClassCastException if rootView is not a TextView. Passing the same
    // instance twice means getRoot() and remindText always return one object.
    return new MarqueeStrategyRemindBinding(_remindText, _remindText);
  }
}
