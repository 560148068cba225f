/*
 * Wraps an item view that already holds its children and exposes four text views as final fields,
 * so callers reach them without repeated lookups. A caller either passes a view to bind, or calls
 * inflate, which fills the given parent with the item layout and then binds that parent. In both
 * cases every lookup must succeed, or construction fails with a message naming the first id that
 * was not found.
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

/**
 * 多空Item
 */
public final class BullAndBearItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textStock;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSmartSelect;

  @NonNull
  public final TextView tvType;

  private BullAndBearItemViewBinding(@NonNull View rootView, @NonNull TextView textStock,
      @NonNull TextView tvDate, @NonNull TextView tvSmartSelect, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.textStock = textStock;
    this.tvDate = tvDate;
    this.tvSmartSelect = tvSmartSelect;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BullAndBearItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched when the block is left early, so the error names that id. For
    // example, if text_stock is found but tv_date is not, the exception reports tv_date's resource
    // name and tv_smart_select is never searched.
    int id;
    missingId: {
      id = R.id.text_stock;
      TextView textStock = ViewBindings.findChildViewById(rootView, id);
      if (textStock == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_smart_select;
      TextView tvSmartSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartSelect == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new BullAndBearItemViewBinding(rootView, textStock, tvDate, tvSmartSelect, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BullAndBearItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here because the layout's views are attached to it, and the parent
    // itself, not a new view, becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bull_and_bear_item_view, parent);
    return bind(parent);
  }
}
