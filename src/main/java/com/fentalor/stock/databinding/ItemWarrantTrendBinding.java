/*
 * Binds the four TextViews of the item_warrant_trend layout, which is inflated directly into the
 * parent passed to inflate. That parent then serves as the root handed to bind. bind finds
 * title_turnover, tv_percent, tv_trend_type and tv_turnover in that order and builds the binding
 * only when all four are present; otherwise it throws naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemWarrantTrendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleTurnover;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTrendType;

  @NonNull
  public final TextView tvTurnover;

  private ItemWarrantTrendBinding(@NonNull View rootView, @NonNull TextView titleTurnover,
      @NonNull TextView tvPercent, @NonNull TextView tvTrendType, @NonNull TextView tvTurnover) {
    this.rootView = rootView;
    this.titleTurnover = titleTurnover;
    this.tvPercent = tvPercent;
    this.tvTrendType = tvTrendType;
    this.tvTurnover = tvTurnover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantTrendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, since the annotation alone does
    // not stop it and the layout has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so bind must search parent rather than the inflater's
    // return value.
    inflater.inflate(R.layout.item_warrant_trend, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantTrendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_turnover;
      TextView titleTurnover = ViewBindings.findChildViewById(rootView, id);
      if (titleTurnover == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_trend_type;
      TextView tvTrendType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendType == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      return new ItemWarrantTrendBinding(rootView, titleTurnover, tvPercent, tvTrendType,
          tvTurnover);
    }
    // Reached only through break. For instance, a missing tv_trend_type leaves id at
    // R.id.tv_trend_type after two successful lookups, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
