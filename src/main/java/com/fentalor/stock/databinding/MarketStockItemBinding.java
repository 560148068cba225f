/*
 * Binds the market_stock_item layout to typed fields: six text and divider views plus a TrendView,
 * all held under a ConstraintLayout root. Both inflate overloads build the layout and then hand
 * the root to bind. Callers that already have an inflated root can call bind directly. Because
 * every path ends in bind, a layout that lacks any required id fails when the binding is created
 * rather than when a field is first used. Fields are final and set once in the private
 * constructor, so a binding always refers to the same view instances.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.trend.TrendView;

public final class MarketStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TrendView trendView;

  private MarketStockItemBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvName,
      @NonNull TextView tvNow, @NonNull TextView tvRoc, @NonNull TrendView trendView) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvRoc = tvRoc;
    this.trendView = trendView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand. The parent
    // still supplies layout params, but the returned root stays the inflated view instead of
    // becoming the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.market_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketStockItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported. For example, a
      // layout lacking both tv_code and tv_roc reports tv_code.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.v_trend;
      TrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new MarketStockItemBinding((ConstraintLayout) rootView, topDivider, tvCode, tvDelay,
          tvName, tvNow, tvRoc, trendView);
    }
    // Reached only by a break, so id still holds the lookup that failed. It is turned into its
    // resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
