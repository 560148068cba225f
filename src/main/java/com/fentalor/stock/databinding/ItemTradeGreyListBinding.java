/*
 * Holds the latest price, rate, stock code and stock name views of the item_trade_grey_list layout
 * under a LinearLayout root. Three of them are AutoSizeTextView and the code is a plain TextView,
 * so the layout must use those classes for bind to succeed. The inflate overloads inflate the
 * layout and call bind, which finds each child in a fixed order and builds the binding through the
 * private constructor, or throws naming the first id it cannot find.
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
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemTradeGreyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoSizeTextView, not TextView, so callers reach that class's own members without a
   * cast.
   */
  @NonNull
  public final AutoSizeTextView tvLatestPrice;

  @NonNull
  public final AutoSizeTextView tvRoc;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AutoSizeTextView tvStockName;

  private ItemTradeGreyListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeTextView tvLatestPrice, @NonNull AutoSizeTextView tvRoc,
      @NonNull TextView tvStockCode, @NonNull AutoSizeTextView tvStockName) {
    this.rootView = rootView;
    this.tvLatestPrice = tvLatestPrice;
    this.tvRoc = tvRoc;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeGreyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeGreyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attach is forced off; addView attaches
    // on request and throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_trade_grey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeGreyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_latest_price;
      // The assignment fixes the expected class, so a tv_latest_price view that is not an
      // AutoSizeTextView throws ClassCastException here before the null check runs.
      AutoSizeTextView tvLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      AutoSizeTextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemTradeGreyListBinding((LinearLayout) rootView, tvLatestPrice, tvRoc,
          tvStockCode, tvStockName);
    }
    // id holds the lookup that failed; with tv_roc missing, for example, the break leaves id at
    // R.id.tv_roc and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
