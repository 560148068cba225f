/*
 * Binds the four text views of fund_flow_item_view inside a container the caller supplies. inflate
 * attaches the layout's content to that parent and then binds the parent itself, so the parent
 * becomes the binding root and every lookup searches below it, with no new root view created.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FundFlowItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSubStockName;

  private FundFlowItemViewBinding(@NonNull View rootView, @NonNull TextView tvChange,
      @NonNull TextView tvCount, @NonNull TextView tvStockName, @NonNull TextView tvSubStockName) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvCount = tvCount;
    this.tvStockName = tvStockName;
    this.tvSubStockName = tvSubStockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FundFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null
    // parent into an immediate NullPointerException labelled "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root; its return value is ignored because
    // parent is what gets bound.
    inflater.inflate(R.layout.fund_flow_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FundFlowItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one, so the exception reports the
    // first absent view.
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_sub_stock_name;
      TextView tvSubStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStockName == null) {
        break missingId;
      }

      return new FundFlowItemViewBinding(rootView, tvChange, tvCount, tvStockName, tvSubStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
