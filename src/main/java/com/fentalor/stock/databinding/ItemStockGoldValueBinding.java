/*
 * Exposes the four text views of the item_stock_gold_value layout (rate_label, value_grade,
 * value_label and value_rate) and the ConstraintLayout root a second time as container. inflate
 * builds the tree, and bind looks up the four texts by id, then reuses the root as container
 * without a lookup. The constructor takes container last although the field is declared first, so
 * the argument order follows the lookups, not the field list.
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

public final class ItemStockGoldValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: public access to the root under this name, equal to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView valueGrade;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView valueRate;

  private ItemStockGoldValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rateLabel, @NonNull TextView valueGrade, @NonNull TextView valueLabel,
      @NonNull TextView valueRate, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.rateLabel = rateLabel;
    this.valueGrade = valueGrade;
    this.valueLabel = valueLabel;
    this.valueRate = valueRate;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockGoldValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockGoldValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_gold_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockGoldValueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Only the four text views can be reported missing; container comes from the root and has no
    // lookup of its own.
    missingId: {
      id = R.id.rate_label;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.value_grade;
      TextView valueGrade = ViewBindings.findChildViewById(rootView, id);
      if (valueGrade == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.value_rate;
      TextView valueRate = ViewBindings.findChildViewById(rootView, id);
      if (valueRate == null) {
        break missingId;
      }

      // This cast and the one below act on the same object, so a root that is not a
      // ConstraintLayout fails here first with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemStockGoldValueBinding((ConstraintLayout) rootView, rateLabel, valueGrade,
          valueLabel, valueRate, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
