/*
 * Binds the pre_after_stock_list_item layout: a LinearLayout root with text views for close price,
 * pre price, roc, stock code, stock name and delay, plus the scrollLayout container. inflate
 * builds the view tree and passes its root to bind. bind can also attach the binding to a row view
 * that already exists. Each field is resolved once at bind time and then read directly, so this
 * class does no further id lookups.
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

public final class PreAfterStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView closePriceTv;

  @NonNull
  public final TextView prePriceTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tvDelay;

  private PreAfterStockListItemBinding(@NonNull LinearLayout root, @NonNull TextView closePriceTv,
      @NonNull TextView prePriceTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout,
      @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv, @NonNull TextView tvDelay) {
    this.root = root;
    this.closePriceTv = closePriceTv;
    this.prePriceTv = prePriceTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.tvDelay = tvDelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreAfterStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it wherever it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAfterStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root itself, which bind needs; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.pre_after_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAfterStockListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks past the constructor. At that point id
    // still holds that view's id for the error message.
    missingId: {
      id = R.id.close_price_tv;
      TextView closePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (closePriceTv == null) {
        break missingId;
      }

      id = R.id.pre_price_tv;
      TextView prePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (prePriceTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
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

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type therefore fails with
      // ClassCastException only after all seven children are found.
      return new PreAfterStockListItemBinding((LinearLayout) rootView, closePriceTv, prePriceTv,
          rocTv, scrollLayout, stockCodeTv, stockNameTv, tvDelay);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
