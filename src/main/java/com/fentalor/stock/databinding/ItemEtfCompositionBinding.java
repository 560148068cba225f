/*
 * Wraps one inflated ETF composition row, a ConstraintLayout holding four TextViews, and exposes
 * those views as final fields. An instance comes from inflate, which inflates item_etf_composition
 * and passes the root to bind, or from calling bind directly on a view that was already inflated.
 * bind looks up each child by id in a fixed order and builds the binding only when all four are
 * found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemEtfCompositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView holder;

  @NonNull
  public final TextView pillar;

  @NonNull
  public final TextView proportion;

  @NonNull
  public final TextView stockName;

  private ItemEtfCompositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView holder,
      @NonNull TextView pillar, @NonNull TextView proportion, @NonNull TextView stockName) {
    this.rootView = rootView;
    this.holder = holder;
    this.pillar = pillar;
    this.proportion = proportion;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by the next step instead, and that step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_etf_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfCompositionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first missing view. If
    // tv_holder is found but tv_pillar is not, the exception names tv_pillar.
    missingId: {
      id = R.id.tv_holder;
      TextView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.tv_pillar;
      TextView pillar = ViewBindings.findChildViewById(rootView, id);
      if (pillar == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView proportion = ViewBindings.findChildViewById(rootView, id);
      if (proportion == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemEtfCompositionBinding((ConstraintLayout) rootView, holder, pillar, proportion,
          stockName);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
