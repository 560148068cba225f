/*
 * Builds a binding for the rela_stock_item layout: a LinearLayout row with three TextViews for a
 * stock's change, code and name. The inflate overloads create the row and pass it to bind. bind
 * resolves the three ids in a fixed order and constructs the binding only if every one is found;
 * otherwise it throws with the first id that failed.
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

public final class RelaStockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  private RelaStockItemBinding(@NonNull LinearLayout rootView, @NonNull TextView stockChgTv,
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
  public static RelaStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelaStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the row, while addView below does the
    // single attach. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.rela_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelaStockItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the id currently being tried, so the message names the first absent view. If
    // both stock_code_tv and stock_name_tv are missing, only stock_code_tv is reported, because
    // the block exits before the third lookup.
    missingId: {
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

      return new RelaStockItemBinding((LinearLayout) rootView, stockChgTv, stockCodeTv,
          stockNameTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
