/*
 * Binds the optional_stock_item layout, a FrameLayout root with twelve children that include two
 * TrendView charts and a layout_trend container. Both inflate overloads create the view tree and
 * hand it to bind. bind casts the root, then resolves each child by id in field-name order and
 * stores it in a final field. A single missing id stops binding with a NullPointerException naming
 * that id's resource; otherwise callers get one object whose fields never change after
 * construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.trend.TrendView;

public final class OptionalStockItemBinding implements ViewBinding {
  /**
   * Private behind getRoot; bind passes the same object here and as contentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView directionIv;

  /**
   * fundTrendView and trendView share the TrendView class and are told apart only by their ids.
   */
  @NonNull
  public final TrendView fundTrendView;

  /**
   * Found by id rather than cast from the root, so it is a FrameLayout somewhere below the root,
   * distinct from contentLayout.
   */
  @NonNull
  public final FrameLayout layoutTrend;

  /**
   * If the view under stock_code is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockCode;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TrendView trendView;

  @NonNull
  public final TextView tvAbIndex;

  @NonNull
  public final TextView tvAbPrice;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvGrey;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private OptionalStockItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView directionIv,
      @NonNull TrendView fundTrendView, @NonNull FrameLayout layoutTrend,
      @NonNull AutoSizeAppCompatTextView stockCode, @NonNull TextView stockName,
      @NonNull TrendView trendView, @NonNull TextView tvAbIndex, @NonNull TextView tvAbPrice,
      @NonNull TextView tvDelay, @NonNull TextView tvGrey, @NonNull TextView tvIndex,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.directionIv = directionIv;
    this.fundTrendView = fundTrendView;
    this.layoutTrend = layoutTrend;
    this.stockCode = stockCode;
    this.stockName = stockName;
    this.trendView = trendView;
    this.tvAbIndex = tvAbIndex;
    this.tvAbPrice = tvAbPrice;
    this.tvDelay = tvDelay;
    this.tvGrey = tvGrey;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent is applied by hand below, so it must
    // not be true with a null parent.
    View root = inflater.inflate(R.layout.optional_stock_item, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalStockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException rather
      // than the missing-id message. The compiler accepts id being unassigned here because every
      // break follows an assignment to id.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Setting id before each search is what lets a break report exactly which view was absent.
      id = R.id.direction_iv;
      ImageView directionIv = ViewBindings.findChildViewById(rootView, id);
      if (directionIv == null) {
        break missingId;
      }

      id = R.id.fund_trend_view;
      TrendView fundTrendView = ViewBindings.findChildViewById(rootView, id);
      if (fundTrendView == null) {
        break missingId;
      }

      id = R.id.layout_trend;
      // The lookup searches below rootView, so a FrameLayout with this id must be a descendant.
      FrameLayout layoutTrend = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrend == null) {
        break missingId;
      }

      id = R.id.stock_code;
      AutoSizeAppCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.trend_view;
      TrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_ab_index;
      TextView tvAbIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAbIndex == null) {
        break missingId;
      }

      id = R.id.tv_ab_price;
      TextView tvAbPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAbPrice == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_grey;
      TextView tvGrey = ViewBindings.findChildViewById(rootView, id);
      if (tvGrey == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object.
      return new OptionalStockItemBinding((FrameLayout) rootView, contentLayout, directionIv,
          fundTrendView, layoutTrend, stockCode, stockName, trendView, tvAbIndex, tvAbPrice,
          tvDelay, tvGrey, tvIndex, tvPrice);
    }
    // For example, if tv_delay is absent, the lookups for tv_grey, tv_index and tv_price never
    // run, and the message ends with the resource name of tv_delay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
