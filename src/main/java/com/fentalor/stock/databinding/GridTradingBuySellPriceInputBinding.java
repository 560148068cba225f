/*
 * Wraps the four TextViews of the grid_trading_buy_sell_price_input layout, with a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind finds each view by
 * ID in order and builds the object only when every one of them is present. If one is missing, it
 * throws an exception that names the first absent ID.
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

public final class GridTradingBuySellPriceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gridBuyPriceTitleTv;

  @NonNull
  public final TextView gridBuyPriceTypeTv;

  @NonNull
  public final TextView gridSellPriceTitleTv;

  @NonNull
  public final TextView gridSellPriceTypeTv;

  /**
   * Private, so bind is the only way to get an instance. All four child parameters are TextViews,
   * so bind must pass them in this exact order or the fields will point at the wrong views.
   */
  private GridTradingBuySellPriceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gridBuyPriceTitleTv, @NonNull TextView gridBuyPriceTypeTv,
      @NonNull TextView gridSellPriceTitleTv, @NonNull TextView gridSellPriceTypeTv) {
    this.rootView = rootView;
    this.gridBuyPriceTitleTv = gridBuyPriceTitleTv;
    this.gridBuyPriceTypeTv = gridBuyPriceTypeTv;
    this.gridSellPriceTitleTv = gridSellPriceTitleTv;
    this.gridSellPriceTypeTv = gridSellPriceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTradingBuySellPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTradingBuySellPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes inflate return the layout root, not the parent, while the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.grid_trading_buy_sell_price_input, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTradingBuySellPriceInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block jumps to the throw, and id keeps the ID whose lookup failed.
    missingId: {
      // Set before the lookup, so that if grid_buy_price_title_tv is absent the error message
      // names it.
      id = R.id.grid_buy_price_title_tv;
      TextView gridBuyPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridBuyPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_buy_price_type_tv;
      TextView gridBuyPriceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gridBuyPriceTypeTv == null) {
        break missingId;
      }

      id = R.id.grid_sell_price_title_tv;
      TextView gridSellPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridSellPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_sell_price_type_tv;
      TextView gridSellPriceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gridSellPriceTypeTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new GridTradingBuySellPriceInputBinding((ConstraintLayout) rootView,
          gridBuyPriceTitleTv, gridBuyPriceTypeTv, gridSellPriceTitleTv, gridSellPriceTypeTv);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
