/*
 * Inflates or binds market_plate_index_item, pairing a TrendView with four TextViews under a
 * LinearLayout root. inflate builds the row without attaching it, optionally attaches it, and
 * hands it to bind. bind resolves trend_view, tv_change, tv_delay, tv_name and tv_price in that
 * order before constructing the binding.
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
import com.fentalor.stock.views.trend.TrendView;

/**
 * Binds the market_plate_index_item layout. bind throws when a view is missing, so every field is non-null.
 */
public final class MarketPlateIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TrendView in the layout; another view type with this id fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final TrendView trendView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private MarketPlateIndexItemBinding(@NonNull LinearLayout rootView, @NonNull TrendView trendView,
      @NonNull TextView tvChange, @NonNull TextView tvDelay, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.trendView = trendView;
    this.tvChange = tvChange;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlateIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlateIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the item root; the explicit addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_plate_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlateIndexItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, a missing tv_delay after
    // trend_view and tv_change were found makes the exception name tv_delay.
    missingId: {
      id = R.id.trend_view;
      TrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the root must be a LinearLayout for the cast.
      return new MarketPlateIndexItemBinding((LinearLayout) rootView, trendView, tvChange, tvDelay,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
