/*
 * Binds a ConstraintLayout-rooted search row with SpanTextViews for the stock code and name and an
 * ImageView bound as stockSelectIv. Unlike ChartCompareSearchItemBinding, it has no divider or
 * action icon. inflate creates the row detached, attaches it on request and passes it to bind.
 * bind resolves the three ids in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;

public final class ChartCompareSearchItemCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpanTextView stockCodeTv;

  @NonNull
  public final SpanTextView stockNameTv;

  /**
   * Looked up last, so it is checked only after both text views have been found.
   */
  @NonNull
  public final ImageView stockSelectIv;

  private ChartCompareSearchItemCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpanTextView stockCodeTv, @NonNull SpanTextView stockNameTv,
      @NonNull ImageView stockSelectIv) {
    this.rootView = rootView;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.stockSelectIv = stockSelectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCompareSearchItemCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCompareSearchItemCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and attaching is done separately below, so bind always receives the
    // inflated row itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.chart_compare_search_item_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCompareSearchItemCryptosBinding bind(@NonNull View rootView) {
    // On a break this holds the failing id. For example, with stock_code_tv present but
    // stock_name_tv absent, stock_select_iv is never searched and the message names stock_name_tv.
    int id;
    missingId: {
      id = R.id.stock_code_tv;
      SpanTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      SpanTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_select_iv;
      ImageView stockSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (stockSelectIv == null) {
        break missingId;
      }

      return new ChartCompareSearchItemCryptosBinding((ConstraintLayout) rootView, stockCodeTv,
          stockNameTv, stockSelectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
