/*
 * Binds the item_rank_by_flows layout, a ConstraintLayout row of five text views. Each inflate
 * overload ends in bind, which looks the children up in a fixed order. It builds the binding only
 * when all five are present and otherwise throws, naming the first id not found. The root cast to
 * ConstraintLayout comes last, after the lookups.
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

public final class ItemRankByFlowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView stockVolText;

  /**
   * Parameters follow the lookup order in bind: amount, code, name, rate, stock volume.
   */
  private ItemRankByFlowsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView codeText, @NonNull TextView nameText, @NonNull TextView rateText,
      @NonNull TextView stockVolText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.codeText = codeText;
    this.nameText = nameText;
    this.rateText = rateText;
    this.stockVolText = stockVolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankByFlowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankByFlowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent, and a non-null parent still supplies
    // layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_rank_by_flows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankByFlowsBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_amount, tv_code, tv_name, tv_rate, tv_stock_vol, breaking at the first miss.
    // With tv_code and tv_rate both absent, the exception names tv_code and tv_rate is never
    // checked.
    missingId: {
      // Each target is declared as TextView, so a view of another type under one of these ids
      // throws ClassCastException instead of reaching the error path.
      TextView amountText = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (amountText == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView codeText = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (codeText == null) {
        id = R.id.tv_code;
        break missingId;
      }

      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView rateText = ViewBindings.findChildViewById(rootView, R.id.tv_rate);
      if (rateText == null) {
        id = R.id.tv_rate;
        break missingId;
      }

      TextView stockVolText = ViewBindings.findChildViewById(rootView, R.id.tv_stock_vol);
      if (stockVolText == null) {
        id = R.id.tv_stock_vol;
        break missingId;
      }

      // Reached only after all five lookups succeed; a root of another type still fails the
      // ConstraintLayout cast.
      return new ItemRankByFlowsBinding((ConstraintLayout) rootView, amountText, codeText, nameText,
          rateText, stockVolText);
    }
    // Converts the recorded id into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
