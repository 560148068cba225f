/*
 * Holds typed references to the views of one order-history row so callers reach them without
 * repeated id lookups. Callers get an instance from either inflate overload, which builds the row
 * layout and hands it to bind, or by calling bind on a row view that already exists. bind resolves
 * all eleven child views by id before constructing anything, so an instance exists only when every
 * one was found. Otherwise it throws, naming the first id it could not find.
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

public final class ItemFastOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTradeType;

  @NonNull
  public final TextView tvAmountEntrust;

  @NonNull
  public final TextView tvAmountSuccess;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final View vPlateFlag;

  private ItemFastOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTradeType,
      @NonNull TextView tvAmountEntrust, @NonNull TextView tvAmountSuccess,
      @NonNull TextView tvAvgPrice, @NonNull TextView tvEntrustPrice, @NonNull TextView tvFlag,
      @NonNull TextView tvStockName, @NonNull TextView tvTime, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeType, @NonNull View vPlateFlag) {
    this.rootView = rootView;
    this.llTradeType = llTradeType;
    this.tvAmountEntrust = tvAmountEntrust;
    this.tvAmountSuccess = tvAmountSuccess;
    this.tvAvgPrice = tvAvgPrice;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvFlag = tvFlag;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
    this.vPlateFlag = vPlateFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but the inflater is
    // never asked to attach; attaching is done below instead. attachToParent set to true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_fast_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if
    // tv_amount_entrust is absent, only ll_trade_type has been searched before it, and the
    // remaining nine ids are never tried.
    missingId: {
      id = R.id.ll_trade_type;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // instead of throwing when the id is absent.
      LinearLayout llTradeType = ViewBindings.findChildViewById(rootView, id);
      if (llTradeType == null) {
        break missingId;
      }

      id = R.id.tv_amount_entrust;
      TextView tvAmountEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountEntrust == null) {
        break missingId;
      }

      id = R.id.tv_amount_success;
      TextView tvAmountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSuccess == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_entrust_price;
      TextView tvEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = R.id.v_plate_flag;
      View vPlateFlag = ViewBindings.findChildViewById(rootView, id);
      if (vPlateFlag == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view error.
      return new ItemFastOrderHistoryBinding((LinearLayout) rootView, llTradeType, tvAmountEntrust,
          tvAmountSuccess, tvAvgPrice, tvEntrustPrice, tvFlag, tvStockName, tvTime, tvTradeStatus,
          tvTradeType, vPlateFlag);
    }
    // Reached only through a break, so id still holds the failing lookup; getResourceName expands
    // it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a missing view, although nothing has been dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
