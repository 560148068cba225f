/*
 * Binds an ETF income row: a divider view and three TextViews under a ConstraintLayout root.
 * inflate creates item_etf_income and passes the root to bind, which can also be used on a view
 * that already exists. Children are resolved in a fixed order, and the binding is returned only
 * when all four are present.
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

public final class ItemEtfIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class placed under R.id.divider is accepted by bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView incomeRange;

  @NonNull
  public final TextView stockRoc;

  @NonNull
  public final TextView targetRoc;

  private ItemEtfIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView incomeRange, @NonNull TextView stockRoc, @NonNull TextView targetRoc) {
    this.rootView = rootView;
    this.divider = divider;
    this.incomeRange = incomeRange;
    this.stockRoc = stockRoc;
    this.targetRoc = targetRoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens in the next
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_etf_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break keeps the failing id. If divider and
    // tv_income_range are found but tv_stock_roc is not, the message names tv_stock_roc and
    // tv_target_roc is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_income_range;
      TextView incomeRange = ViewBindings.findChildViewById(rootView, id);
      if (incomeRange == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView stockRoc = ViewBindings.findChildViewById(rootView, id);
      if (stockRoc == null) {
        break missingId;
      }

      id = R.id.tv_target_roc;
      TextView targetRoc = ViewBindings.findChildViewById(rootView, id);
      if (targetRoc == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a ConstraintLayout root and
      // throws ClassCastException for any other root.
      return new ItemEtfIncomeBinding((ConstraintLayout) rootView, divider, incomeRange, stockRoc,
          targetRoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
