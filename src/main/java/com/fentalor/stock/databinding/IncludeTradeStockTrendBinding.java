/*
 * Connects a ConstraintLayout-rooted stock trend layout, which includes a TrendView, to typed view
 * fields. Inflation through either overload ends in bind. bind looks up eleven child views by id
 * in the order the fields are declared, then hands them to the private constructor with the root
 * cast to ConstraintLayout. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id, so a partly filled binding is never built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.trend.TrendView;

public final class IncludeTradeStockTrendBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns that type; it is set once, from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TableRow layoutPreAfterInfo;

  @NonNull
  public final TextView tradingStatusTv;

  @NonNull
  public final TrendView trendView;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvPrePrice;

  @NonNull
  public final TextView tvPreRoc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private IncludeTradeStockTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull TableRow layoutPreAfterInfo,
      @NonNull TextView tradingStatusTv, @NonNull TrendView trendView, @NonNull TextView tvDelay,
      @NonNull TextView tvPrePrice, @NonNull TextView tvPreRoc, @NonNull TextView tvPrice,
      @NonNull TextView tvRoc, @NonNull TextView tvStockCode, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.layoutPreAfterInfo = layoutPreAfterInfo;
    this.tradingStatusTv = tradingStatusTv;
    this.trendView = trendView;
    this.tvDelay = tvDelay;
    this.tvPrePrice = tvPrePrice;
    this.tvPreRoc = tvPreRoc;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not turned into LayoutParams. Prefer
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static IncludeTradeStockTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is then added through
   * parent.addView.
   */
  @NonNull
  public static IncludeTradeStockTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root rather than parent, since bind
    // needs that root both to find the views and to cast it.
    View root = inflater.inflate(R.layout.include_trade_stock_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all eleven ids. For example, a layout lacking
   * both tv_delay and tv_price fails on tv_delay, because that lookup comes first.
   */
  @NonNull
  public static IncludeTradeStockTrendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_pre_after_info;
      TableRow layoutPreAfterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreAfterInfo == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusTv == null) {
        break missingId;
      }

      id = R.id.trend_view;
      // The result is cast to TrendView on assignment, so a view with this id of another type
      // throws a ClassCastException instead of reaching the missing-view path.
      TrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_pre_price;
      TextView tvPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePrice == null) {
        break missingId;
      }

      id = R.id.tv_pre_roc;
      TextView tvPreRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRoc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. A root of another type throws a
      // ClassCastException at this cast.
      return new IncludeTradeStockTrendBinding((ConstraintLayout) rootView, ivRefresh,
          layoutPreAfterInfo, tradingStatusTv, trendView, tvDelay, tvPrePrice, tvPreRoc, tvPrice,
          tvRoc, tvStockCode, tvStockName);
    }
    // Turns the failing id into its "package:id/name" form, e.g.
    // "com.fentalor.stock:id/tv_delay", so the missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
