/*
 * Binds the optional_stock_manage_item layout: a LinearLayout root that also serves as
 * itemContainer, plus five children found by id. Both inflate overloads pass the new tree to bind.
 * bind looks up each child once and either builds the binding or throws a NullPointerException
 * naming the first missing id.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OptionalStockManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, while the group-manage item binding's action is an ImageView; the same id
   * name maps to different classes in the two layouts.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView selectState;

  /**
   * Typed as the project's AutoSizeAppCompatTextView, so the view under stock_code must be that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockCode;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView toTop;

  /**
   * Private; bind is the only caller, so each field passed its null check.
   */
  private OptionalStockManageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout itemContainer, @NonNull TextView selectState,
      @NonNull AutoSizeAppCompatTextView stockCode, @NonNull TextView stockName,
      @NonNull TextView toTop) {
    this.rootView = rootView;
    this.action = action;
    this.itemContainer = itemContainer;
    this.selectState = selectState;
    this.stockCode = stockCode;
    this.stockName = stockName;
    this.toTop = toTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalStockManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalStockManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.optional_stock_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalStockManageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that, after a break, it names the view that was not
      // found.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root is used directly as the container; a non-LinearLayout root throws
      // ClassCastException here, after the action lookup has already succeeded.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.select_state;
      TextView selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.stock_code;
      AutoSizeAppCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.to_top;
      TextView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemContainer.
      return new OptionalStockManageItemBinding((LinearLayout) rootView, action, itemContainer,
          selectState, stockCode, stockName, toTop);
    }
    // The reported name is the first missing id in lookup order; later lookups, such as to_top
    // after a missing stock_name, are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
