/*
 * Caches the three text views of the item_topic_stock layout that show a stock's change, code and
 * name, under a LinearLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind, which finds the children by id in a fixed order and then builds the binding through the
 * private constructor; the first missing child stops the search and is named in the exception
 * thrown.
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

public final class ItemTopicStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  private ItemTopicStockBinding(@NonNull LinearLayout rootView, @NonNull TextView stockChgTv,
      @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv) {
    this.rootView = rootView;
    this.stockChgTv = stockChgTv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater so the parent only supplies layout params; addView then
    // attaches when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_topic_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both stock_chg_tv and stock_name_tv are
      // absent, only stock_chg_tv is named.
      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ItemTopicStockBinding((LinearLayout) rootView, stockChgTv, stockCodeTv,
          stockNameTv);
    }
    // Reached only through a break, with id holding the lookup that returned null, so the message
    // names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
