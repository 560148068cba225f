/*
 * Binds the five text views of the view_stock_related layout so their contents can be set without
 * searching the tree again. inflate places the layout's children directly in the parent and
 * returns a binding whose root is that parent. bind looks up change, name, price, roc and the
 * us_time text in that order. A missing one stops the search and raises an exception naming it, so
 * a partly filled binding is never returned.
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

public final class ViewStockRelatedBinding implements ViewBinding {
  /**
   * Returned by getRoot; not necessarily one of the layout's own views, since inflate passes the
   * parent here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView roc;

  @NonNull
  public final TextView usTime;

  private ViewStockRelatedBinding(@NonNull View rootView, @NonNull TextView change,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView roc,
      @NonNull TextView usTime) {
    this.rootView = rootView;
    this.change = change;
    this.name = name;
    this.price = price;
    this.roc = roc;
    this.usTime = usTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_related, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stock_related_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.stock_related_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stock_related_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stock_related_roc;
      TextView roc = ViewBindings.findChildViewById(rootView, id);
      if (roc == null) {
        break missingId;
      }

      // Unlike the ids above, this one lacks the stock_related prefix, yet it is looked up under
      // the same root and is just as required.
      id = R.id.us_time_tv;
      TextView usTime = ViewBindings.findChildViewById(rootView, id);
      if (usTime == null) {
        break missingId;
      }

      return new ViewStockRelatedBinding(rootView, change, name, price, roc, usTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
