/*
 * Binds the item_outstanding_ratio layout, whose root element is itself an OutStandingRatioView,
 * so bind needs no child lookup. inflate builds the view and hands it to bind, which casts the
 * root and stores it twice. It is kept as the private field returned by getRoot and as the public
 * outstandingRatio field, and both refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.OutStandingRatioView;

public final class ItemOutstandingRatioBinding implements ViewBinding {
  @NonNull
  private final OutStandingRatioView rootView;

  @NonNull
  public final OutStandingRatioView outstandingRatio;

  private ItemOutstandingRatioBinding(@NonNull OutStandingRatioView rootView,
      @NonNull OutStandingRatioView outstandingRatio) {
    this.rootView = rootView;
    this.outstandingRatio = outstandingRatio;
  }

  @Override
  @NonNull
  public OutStandingRatioView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstandingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstandingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value, while a given parent still shapes its
    // layout parameters; addView attaches it only on request.
    View root = inflater.inflate(R.layout.item_outstanding_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstandingRatioBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so this guard is what stops a null view early, with the
    // parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an OutStandingRatioView throws ClassCastException here.
    OutStandingRatioView outstandingRatio = (OutStandingRatioView) rootView;

    return new ItemOutstandingRatioBinding((OutStandingRatioView) rootView, outstandingRatio);
  }
}
