/*
 * Binds the price header views of view_stock_basic, whose views are added directly into a caller's
 * parent. inflate attaches them to parent and calls bind on parent. bind looks up two icons, the
 * change and volatility texts, and a StockPriceView. It returns a binding only when all five are
 * present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockPriceView;

public final class ViewStockBasicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivQuoteRefresh;

  @NonNull
  public final ImageView ivReferQuote;

  @NonNull
  public final TextView tvPriceChange;

  /**
   * findChildViewById returns a generic type that is cast to StockPriceView on assignment in bind,
   * so a view of another class under tv_price_now throws ClassCastException there.
   */
  @NonNull
  public final StockPriceView tvPriceNow;

  @NonNull
  public final TextView tvVolatility;

  private ViewStockBasicBinding(@NonNull View rootView, @NonNull ImageView ivQuoteRefresh,
      @NonNull ImageView ivReferQuote, @NonNull TextView tvPriceChange,
      @NonNull StockPriceView tvPriceNow, @NonNull TextView tvVolatility) {
    this.rootView = rootView;
    this.ivQuoteRefresh = ivQuoteRefresh;
    this.ivReferQuote = ivReferQuote;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceNow = tvPriceNow;
    this.tvVolatility = tvVolatility;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since @NonNull is not enforced at run time and
    // inflation would otherwise proceed without a root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_basic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBasicBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so after a break id holds the first absent view.
    // For example, a missing tv_price_change leaves the price and volatility views unsearched, and
    // the exception names tv_price_change.
    int id;
    missingId: {
      id = R.id.iv_quote_refresh;
      ImageView ivQuoteRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refer_quote;
      ImageView ivReferQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivReferQuote == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      StockPriceView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tv_volatility;
      TextView tvVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatility == null) {
        break missingId;
      }

      return new ViewStockBasicBinding(rootView, ivQuoteRefresh, ivReferQuote, tvPriceChange,
          tvPriceNow, tvVolatility);
    }
    // Converts the failing id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
