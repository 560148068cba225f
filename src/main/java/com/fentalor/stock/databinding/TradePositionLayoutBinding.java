/*
 * Binds the trade_position_layout view: a LinearLayout root with two TextViews, drop_down_position
 * and trade_position_tv. bind resolves both children and also keeps the root under the public
 * rootView_ field. inflate creates the tree and then calls bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TradePositionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropDownPosition;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final TextView tradePositionTv;

  private TradePositionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropDownPosition, @NonNull LinearLayout rootView_,
      @NonNull TextView tradePositionTv) {
    this.rootView = rootView;
    this.dropDownPosition = dropDownPosition;
    this.rootView_ = rootView_;
    this.tradePositionTv = tradePositionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradePositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradePositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the returned root is the inflated view, not the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.trade_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradePositionLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If drop_down_position is absent, id keeps R.id.drop_down_position and the trade_position_tv
    // lookup never runs.
    missingId: {
      id = R.id.drop_down_position;
      TextView dropDownPosition = ViewBindings.findChildViewById(rootView, id);
      if (dropDownPosition == null) {
        break missingId;
      }

      // When the root is not a LinearLayout, this fails with ClassCastException, not the
      // missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.trade_position_tv;
      TextView tradePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (tradePositionTv == null) {
        break missingId;
      }

      return new TradePositionLayoutBinding((LinearLayout) rootView, dropDownPosition, rootView_,
          tradePositionTv);
    }
    // Names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
