/*
 * Binds layout_trade_order_pro_cross_port_data, whose root is a LinearLayout holding two
 * TableLayouts and a TextView. The static inflate methods build the tree, and bind then finds the
 * three children, failing at once with the name of whichever is missing first.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTradeOrderProCrossPortDataBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout layoutKlineHandicap;

  @NonNull
  public final TableLayout layoutTimeHandicap;

  @NonNull
  public final TextView tvTime;

  private LayoutTradeOrderProCrossPortDataBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout layoutKlineHandicap, @NonNull TableLayout layoutTimeHandicap,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutKlineHandicap = layoutKlineHandicap;
    this.layoutTimeHandicap = layoutTimeHandicap;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeOrderProCrossPortDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeOrderProCrossPortDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so the parent only supplies layout params and the view
    // is added at most once.
    View root = inflater.inflate(R.layout.layout_trade_order_pro_cross_port_data, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeOrderProCrossPortDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With three lookups, a missing tv_time means both table lookups succeeded, and id stays
    // R.id.tv_time for the message below.
    missingId: {
      id = R.id.layout_kline_handicap;
      TableLayout layoutKlineHandicap = ViewBindings.findChildViewById(rootView, id);
      if (layoutKlineHandicap == null) {
        break missingId;
      }

      id = R.id.layout_time_handicap;
      TableLayout layoutTimeHandicap = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeHandicap == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all three lookups returned non-null views.
      return new LayoutTradeOrderProCrossPortDataBinding((LinearLayout) rootView,
          layoutKlineHandicap, layoutTimeHandicap, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
