/*
 * Binds the hot_etf_item layout, whose root is a ConstraintLayout, to four TextViews and a
 * container field. Each inflate overload builds the tree and passes the root to bind. bind reuses
 * the root itself as container and resolves the four TextViews by id. A missing TextView ends
 * binding with a NullPointerException that names its id.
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

public final class HotEtfItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; no child lookup produces it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView etfName;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockPrice;

  @NonNull
  public final TextView stockRoc;

  private HotEtfItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView etfName, @NonNull TextView stockName,
      @NonNull TextView stockPrice, @NonNull TextView stockRoc) {
    this.rootView = rootView;
    this.container = container;
    this.etfName = etfName;
    this.stockName = stockName;
    this.stockPrice = stockPrice;
    this.stockRoc = stockRoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotEtfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotEtfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.hot_etf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotEtfItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException, not with the missing-view message. No break comes before id is first
      // assigned, which keeps id set whenever the error path reads it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_etf_name;
      TextView etfName = ViewBindings.findChildViewById(rootView, id);
      if (etfName == null) {
        break missingId;
      }

      // Lookups follow field order, so tv_etf_name is checked before tv_stock_name, tv_stock_price
      // and tv_stock_roc.
      id = R.id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView stockPrice = ViewBindings.findChildViewById(rootView, id);
      if (stockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView stockRoc = ViewBindings.findChildViewById(rootView, id);
      if (stockRoc == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, and it is the same object
      // as container.
      return new HotEtfItemBinding((ConstraintLayout) rootView, container, etfName, stockName,
          stockPrice, stockRoc);
    }
    // Example: if tv_etf_name and tv_stock_name are found but tv_stock_price is not, id holds
    // R.id.tv_stock_price. The message names that id even when tv_stock_roc is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
