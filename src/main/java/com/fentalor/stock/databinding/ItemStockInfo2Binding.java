/*
 * Binds the six text views of the item_stock_info2 layout so callers reach them as typed fields
 * instead of searching by id each time. Unlike the other item bindings here, inflate adds the
 * layout's views straight into the given parent and then binds the parent itself. That parent
 * becomes the root that getRoot returns, and the six views are looked up beneath it.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemStockInfo2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView roc;

  @NonNull
  public final TextView stockCode;

  /**
   * This is the only field of the project's AutoSizeAppCompatTextView type. The result of the
   * generic lookup in bind is cast to that class, so the layout's tv_stock_name element must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockName;

  private ItemStockInfo2Binding(@NonNull View rootView, @NonNull TextView change,
      @NonNull TextView delay, @NonNull TextView price, @NonNull TextView roc,
      @NonNull TextView stockCode, @NonNull AutoSizeAppCompatTextView stockName) {
    this.rootView = rootView;
    this.change = change;
    this.delay = delay;
    this.price = price;
    this.roc = roc;
    this.stockCode = stockCode;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are added directly to it and it then serves as the
    // binding's root. A null parent fails here with a named message rather than later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // kept because bind searches the parent itself.
    inflater.inflate(R.layout.item_stock_info2, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemStockInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was absent.
    // Lookups stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.tv_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView roc = ViewBindings.findChildViewById(rootView, id);
      if (roc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeAppCompatTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      return new ItemStockInfo2Binding((View) rootView, change, delay, price, roc, stockCode,
          stockName);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_roc is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
