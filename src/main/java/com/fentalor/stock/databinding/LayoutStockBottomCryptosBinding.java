/*
 * Binds layout_stock_bottom_cryptos, whose root holds one required child found by id. inflate
 * creates the tree and calls bind, which searches beneath the root for stock_bar_bottom. When the
 * child is found, bind casts the root and keeps both references. A tree without that child fails
 * with a NullPointerException naming the id, rather than returning a binding with a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockBottomView;

/**
 * The root is a LinearLayout. stockBarBottom is a child of type
 * com.fentalor.stock.cryptos.StockBottomView, a different class from the one bound in
 * LayoutStockBottomBinding.
 */
public final class LayoutStockBottomCryptosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StockBottomView stockBarBottom;

  private LayoutStockBottomCryptosBinding(@NonNull LinearLayout rootView,
      @NonNull StockBottomView stockBarBottom) {
    this.rootView = rootView;
    this.stockBarBottom = stockBarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBottomCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBottomCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_bottom_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBottomCryptosBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the id that was not found.
    int id;
    // There is only one lookup, so when control reaches the error path below the block, id can
    // only hold R.id.stock_bar_bottom.
    missingId: {
      id = R.id.stock_bar_bottom;
      // findChildViewById returns null when no view under rootView carries this id. The generic
      // result is cast to StockBottomView at this assignment, so a view of another type throws
      // ClassCastException.
      StockBottomView stockBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (stockBarBottom == null) {
        break missingId;
      }

      return new LayoutStockBottomCryptosBinding((LinearLayout) rootView, stockBarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
