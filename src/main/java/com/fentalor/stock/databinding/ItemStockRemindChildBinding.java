/*
 * Binds the item_stock_remind_child layout: a ConstraintLayout root holding four TextViews and an
 * ImageView, reached through public final fields. The inflate overloads create the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and throws at the first one it
 * cannot find. Only after all five lookups succeed is the root cast and the instance built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockRemindChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionFrequencyTv;

  @NonNull
  public final TextView conditionNameTv;

  @NonNull
  public final TextView conditionStatusTv;

  @NonNull
  public final TextView conditionValueTv;

  @NonNull
  public final ImageView warningOptionIv;

  private ItemStockRemindChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionFrequencyTv, @NonNull TextView conditionNameTv,
      @NonNull TextView conditionStatusTv, @NonNull TextView conditionValueTv,
      @NonNull ImageView warningOptionIv) {
    this.rootView = rootView;
    this.conditionFrequencyTv = conditionFrequencyTv;
    this.conditionNameTv = conditionNameTv;
    this.conditionStatusTv = conditionStatusTv;
    this.conditionValueTv = conditionValueTv;
    this.warningOptionIv = warningOptionIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockRemindChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRemindChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams. Attaching is done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_remind_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRemindChildBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Search order decides which id is reported: if both condition_frequency_tv and
      // warning_option_iv are absent, the message names condition_frequency_tv.
      id = R.id.condition_frequency_tv;
      TextView conditionFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionFrequencyTv == null) {
        break missingId;
      }

      id = R.id.condition_name_tv;
      TextView conditionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionNameTv == null) {
        break missingId;
      }

      id = R.id.condition_status_tv;
      TextView conditionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionStatusTv == null) {
        break missingId;
      }

      id = R.id.condition_value_tv;
      TextView conditionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueTv == null) {
        break missingId;
      }

      id = R.id.warning_option_iv;
      ImageView warningOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (warningOptionIv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of the wrong type shows up as a
      // ClassCastException only when all five children exist.
      return new ItemStockRemindChildBinding((ConstraintLayout) rootView, conditionFrequencyTv,
          conditionNameTv, conditionStatusTv, conditionValueTv, warningOptionIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
