/*
 * Wraps the best_price_tip_dialog layout, a LinearLayout root with three TextViews and a CheckBox.
 * Either inflate overload builds the tree and calls bind. bind fetches best_price_tip_tv,
 * cancel_tv, confirm_tv and not_tip_later_cb in that order and constructs the binding only when
 * all four exist; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BestPriceTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bestPriceTipTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Declared as CheckBox, so callers read its checked state without a cast; the view under
   * not_tip_later_cb must be a CheckBox or subclass.
   */
  @NonNull
  public final CheckBox notTipLaterCb;

  private BestPriceTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bestPriceTipTv, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull CheckBox notTipLaterCb) {
    this.rootView = rootView;
    this.bestPriceTipTv = bestPriceTipTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.notTipLaterCb = notTipLaterCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestPriceTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestPriceTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.best_price_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestPriceTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.best_price_tip_tv;
      TextView bestPriceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceTipTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.not_tip_later_cb;
      CheckBox notTipLaterCb = ViewBindings.findChildViewById(rootView, id);
      if (notTipLaterCb == null) {
        break missingId;
      }

      return new BestPriceTipDialogBinding((LinearLayout) rootView, bestPriceTipTv, cancelTv,
          confirmTv, notTipLaterCb);
    }
    // Only reached after a break, so id is the lookup that returned null and the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
