/*
 * Holds typed references to the views of the item_stock_remind layout, so callers avoid repeated
 * id lookups. Either inflate overload creates the layout and passes the new root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds each of nine required children by id
 * and throws at the first one that is missing. Only when all nine are found does it build the
 * instance through the private constructor. The root must be a CardView, which is exposed both by
 * getRoot and by the cardView field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockRemindBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind sets both from the one cast root, so this is public access to
   * the root under a field name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView stockPriceTv;

  @NonNull
  public final TextView stockRisePriceTv;

  @NonNull
  public final ImageView warningDelIv;

  @NonNull
  public final ImageView warningEditIv;

  @NonNull
  public final ImageView warningMoreIv;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ItemStockRemindBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView stockChgTv,
      @NonNull TextView stockNameTv, @NonNull TextView stockPriceTv,
      @NonNull TextView stockRisePriceTv, @NonNull ImageView warningDelIv,
      @NonNull ImageView warningEditIv, @NonNull ImageView warningMoreIv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.stockChgTv = stockChgTv;
    this.stockNameTv = stockNameTv;
    this.stockPriceTv = stockPriceTv;
    this.stockRisePriceTv = stockRisePriceTv;
    this.warningDelIv = warningDelIv;
    this.warningEditIv = warningEditIv;
    this.warningMoreIv = warningMoreIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, and the returned root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and addView below
    // does the attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_stock_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRemindBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than a missing-view error.
      CardView cardView = (CardView) rootView;

      // Each id is stored before its search, so when several views are missing, the first in this
      // order is the one named; divider is reported before recycler_view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_price_tv;
      TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceTv == null) {
        break missingId;
      }

      id = R.id.stock_rise_price_tv;
      TextView stockRisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockRisePriceTv == null) {
        break missingId;
      }

      id = R.id.warning_del_iv;
      ImageView warningDelIv = ViewBindings.findChildViewById(rootView, id);
      if (warningDelIv == null) {
        break missingId;
      }

      id = R.id.warning_edit_iv;
      ImageView warningEditIv = ViewBindings.findChildViewById(rootView, id);
      if (warningEditIv == null) {
        break missingId;
      }

      id = R.id.warning_more_iv;
      ImageView warningMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (warningMoreIv == null) {
        break missingId;
      }

      return new ItemStockRemindBinding((CardView) rootView, cardView, divider, recyclerView,
          stockChgTv, stockNameTv, stockPriceTv, stockRisePriceTv, warningDelIv, warningEditIv,
          warningMoreIv);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing divider gives a message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
