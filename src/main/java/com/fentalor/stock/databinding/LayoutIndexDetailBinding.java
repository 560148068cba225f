/*
 * Binds the layout_index_detail layout, which is inflated directly into a caller-supplied parent
 * rather than under a root of its own. inflate adds the layout's views to the parent, then binds
 * the parent itself, so getRoot returns the parent. bind resolves fifteen children in fixed order:
 * a centre guideline, the open/high/low titles and values, change, rate, price, name and
 * part-stock labels, and the fall, flat and rise counters. It throws for the first missing ID. No
 * cast is applied to the root, so any View holding these IDs can be bound.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutIndexDetailBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view is given to bind; it is not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Guideline is itself a View, so it is found by ID like the text fields.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final TextView titleHigh;

  @NonNull
  public final TextView titleLow;

  @NonNull
  public final TextView titleOpen;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPartStock;

  /**
   * The only field typed as the app's AutoSizeAppCompatTextView. A plain TextView under tv_price
   * fails to match this type.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView vFall;

  @NonNull
  public final TextView vFlat;

  @NonNull
  public final TextView vRise;

  private LayoutIndexDetailBinding(@NonNull View rootView, @NonNull Guideline lineCenter,
      @NonNull TextView titleHigh, @NonNull TextView titleLow, @NonNull TextView titleOpen,
      @NonNull TextView tvChange, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvOpen, @NonNull TextView tvPartStock,
      @NonNull AutoSizeAppCompatTextView tvPrice, @NonNull TextView tvRoc,
      @NonNull TextView tvStockName, @NonNull TextView vFall, @NonNull TextView vFlat,
      @NonNull TextView vRise) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.titleHigh = titleHigh;
    this.titleLow = titleLow;
    this.titleOpen = titleOpen;
    this.tvChange = tvChange;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvOpen = tvOpen;
    this.tvPartStock = tvPartStock;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvStockName = tvStockName;
    this.vFall = vFall;
    this.vFlat = vFlat;
    this.vRise = vRise;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no overload without a parent: the layout has no single root of its own, so its views need
   * a parent to land in.
   */
  @NonNull
  public static LayoutIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception before inflating, since the inflate below would otherwise
    // return the new views without any parent to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, so
    // the views become children of parent here.
    inflater.inflate(R.layout.layout_index_detail, parent);
    // Binds the parent, not the value returned by inflate. The lookups below therefore search the
    // parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutIndexDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_center;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title_high;
      TextView titleHigh = ViewBindings.findChildViewById(rootView, id);
      if (titleHigh == null) {
        break missingId;
      }

      id = R.id.title_low;
      TextView titleLow = ViewBindings.findChildViewById(rootView, id);
      if (titleLow == null) {
        break missingId;
      }

      id = R.id.title_open;
      TextView titleOpen = ViewBindings.findChildViewById(rootView, id);
      if (titleOpen == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_part_stock;
      TextView tvPartStock = ViewBindings.findChildViewById(rootView, id);
      if (tvPartStock == null) {
        break missingId;
      }

      // Reached only after the nine lookups above succeed. If, say, tv_change and tv_price are
      // both missing, the error names tv_change.
      id = R.id.tv_price;
      AutoSizeAppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.v_fall;
      TextView vFall = ViewBindings.findChildViewById(rootView, id);
      if (vFall == null) {
        break missingId;
      }

      id = R.id.v_flat;
      TextView vFlat = ViewBindings.findChildViewById(rootView, id);
      if (vFlat == null) {
        break missingId;
      }

      id = R.id.v_rise;
      TextView vRise = ViewBindings.findChildViewById(rootView, id);
      if (vRise == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, unlike the bindings whose layout has a typed
      // root element.
      return new LayoutIndexDetailBinding(rootView, lineCenter, titleHigh, titleLow, titleOpen,
          tvChange, tvHigh, tvLow, tvOpen, tvPartStock, tvPrice, tvRoc, tvStockName, vFall, vFlat,
          vRise);
    }
    // id holds whichever of the fifteen IDs failed. getResourceName turns it into a
    // package:id/entry string such as one ending in v_flat for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
