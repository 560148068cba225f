/*
 * Collects the views of one ADR list row, whose root is a ConstraintLayout rather than the
 * LinearLayout the activity bindings use. It holds ten text views and two linear layouts as final
 * fields. inflate inflates the row without attaching, optionally adds it to the given parent, and
 * passes the root to bind. bind then looks up all twelve ids in order. If all are found, it builds
 * the object; on the first missing id it throws an exception carrying that id's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class AdrListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView tvAdrPrice;

  @NonNull
  public final TextView tvAdrRoc;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvHkStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelativePrice;

  @NonNull
  public final TextView tvRelativeRoc;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockRoc;

  @NonNull
  public final LinearLayout vCode;

  /**
   * Private; bind calls it only once all twelve lookups have returned non-null views.
   */
  private AdrListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scrollLayout, @NonNull TextView tvAdrPrice,
      @NonNull TextView tvAdrRoc, @NonNull TextView tvCode, @NonNull TextView tvDelay,
      @NonNull TextView tvHkStock, @NonNull TextView tvName, @NonNull TextView tvRelativePrice,
      @NonNull TextView tvRelativeRoc, @NonNull TextView tvStockPrice,
      @NonNull TextView tvStockRoc, @NonNull LinearLayout vCode) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    this.tvAdrPrice = tvAdrPrice;
    this.tvAdrRoc = tvAdrRoc;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvHkStock = tvHkStock;
    this.tvName = tvName;
    this.tvRelativePrice = tvRelativePrice;
    this.tvRelativeRoc = tvRelativeRoc;
    this.tvStockPrice = tvStockPrice;
    this.tvStockRoc = tvStockRoc;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a parent until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated row root, not the parent, reaches bind. When
    // attachToParent is true, the row is then added to parent with addView.
    View root = inflater.inflate(R.layout.adr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdrListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the failing id. For
    // example, if tv_name is missing, the six lookups before it succeed, the seventh fails, and
    // the remaining five are never run.
    missingId: {
      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_adr_price;
      TextView tvAdrPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdrPrice == null) {
        break missingId;
      }

      id = R.id.tv_adr_roc;
      TextView tvAdrRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdrRoc == null) {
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

      id = R.id.tv_hk_stock;
      TextView tvHkStock = ViewBindings.findChildViewById(rootView, id);
      if (tvHkStock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relative_price;
      TextView tvRelativePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativePrice == null) {
        break missingId;
      }

      id = R.id.tv_relative_roc;
      TextView tvRelativeRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView tvStockRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRoc == null) {
        break missingId;
      }

      id = R.id.v_code;
      LinearLayout vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException after the twelve lookups have passed.
      return new AdrListItemBinding((ConstraintLayout) rootView, scrollLayout, tvAdrPrice,
          tvAdrRoc, tvCode, tvDelay, tvHkStock, tvName, tvRelativePrice, tvRelativeRoc,
          tvStockPrice, tvStockRoc, vCode);
    }
    // Reached only through a break, so exactly one missing id is named, the earliest in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
