/*
 * Binds a stock row whose views are added straight into a caller-supplied parent rather than
 * sitting under a root of their own. inflate adds the underlying_item_view content to parent and
 * then binds parent itself, so getRoot returns that parent. bind looks up the bottom line, the
 * stock-info ConstraintLayout, five TextViews and an AutoSizeAppCompatTextView. It throws naming
 * the first id not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class UnderlyingItemViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the caller's view (the parent, when reached through
   * inflate), so bind makes no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout stockInfo;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final AutoSizeAppCompatTextView tvStockName;

  @NonNull
  public final TextView tvSwitch;

  private UnderlyingItemViewBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout stockInfo, @NonNull TextView tvChange, @NonNull TextView tvCode,
      @NonNull TextView tvPrice, @NonNull TextView tvRoc,
      @NonNull AutoSizeAppCompatTextView tvStockName, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.stockInfo = stockInfo;
    this.tvChange = tvChange;
    this.tvCode = tvCode;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvStockName = tvStockName;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent choice here: this inflate always adds the inflated views to parent.
   * So parent is required and is checked for null before inflating.
   */
  @NonNull
  public static UnderlyingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.underlying_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UnderlyingItemViewBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id is set before each lookup so the message names the first
    // missing view. For example, a parent lacking tv_roc but holding the five earlier views
    // reports the tv_roc resource.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.stock_info;
      ConstraintLayout stockInfo = ViewBindings.findChildViewById(rootView, id);
      if (stockInfo == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeAppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view type works as the root as long as all eight
      // children are found beneath it.
      return new UnderlyingItemViewBinding(rootView, bottomLine, stockInfo, tvChange, tvCode,
          tvPrice, tvRoc, tvStockName, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
