/*
 * Binds the item_stock_warning_option layout, whose root is a SwipeMenuLayout, to seven typed
 * children: four TextViews, a Switch, a ConstraintLayout and an ImageView. inflate creates the
 * layout and calls bind. bind resolves each child id in sequence and stops at the first one that
 * is missing, reporting it by resource name. It builds the instance only after every lookup
 * succeeds. The lookups search below the root, so views nested inside warningOptionContent are
 * found by the same calls.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SwipeMenuLayout;

public final class ItemStockWarningOptionBinding implements ViewBinding {
  /**
   * getRoot returns this typed as SwipeMenuLayout, so callers can use that class without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView conditionDeleteTv;

  @NonNull
  public final TextView conditionFrequencyTv;

  @NonNull
  public final TextView conditionNameTv;

  /**
   * Uses the platform android.widget.Switch, so the view with id condition_switch must be that
   * class or a subclass.
   */
  @NonNull
  public final Switch conditionSwitch;

  @NonNull
  public final TextView conditionValueTv;

  /**
   * A child ConstraintLayout found by warning_option_content, held apart from the SwipeMenuLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout warningOptionContent;

  @NonNull
  public final ImageView warningOptionIv;

  private ItemStockWarningOptionBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView conditionDeleteTv, @NonNull TextView conditionFrequencyTv,
      @NonNull TextView conditionNameTv, @NonNull Switch conditionSwitch,
      @NonNull TextView conditionValueTv, @NonNull ConstraintLayout warningOptionContent,
      @NonNull ImageView warningOptionIv) {
    this.rootView = rootView;
    this.conditionDeleteTv = conditionDeleteTv;
    this.conditionFrequencyTv = conditionFrequencyTv;
    this.conditionNameTv = conditionNameTv;
    this.conditionSwitch = conditionSwitch;
    this.conditionValueTv = conditionValueTv;
    this.warningOptionContent = warningOptionContent;
    this.warningOptionIv = warningOptionIv;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockWarningOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockWarningOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies LayoutParams. addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_warning_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockWarningOptionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Lookups run in field order: if condition_delete_tv and condition_switch are both absent,
      // only condition_delete_tv is named.
      id = R.id.condition_delete_tv;
      TextView conditionDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionDeleteTv == null) {
        break missingId;
      }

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

      id = R.id.condition_switch;
      Switch conditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (conditionSwitch == null) {
        break missingId;
      }

      id = R.id.condition_value_tv;
      TextView conditionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueTv == null) {
        break missingId;
      }

      id = R.id.warning_option_content;
      ConstraintLayout warningOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (warningOptionContent == null) {
        break missingId;
      }

      id = R.id.warning_option_iv;
      ImageView warningOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (warningOptionIv == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast runs after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every child is present.
      return new ItemStockWarningOptionBinding((SwipeMenuLayout) rootView, conditionDeleteTv,
          conditionFrequencyTv, conditionNameTv, conditionSwitch, conditionValueTv,
          warningOptionContent, warningOptionIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
