/*
 * Wraps the item_monitor_list layout, whose ConstraintLayout root holds a LinearLayout, two
 * AutoSizeTextViews, a stock-name view and two TextViews. inflate builds the layout and passes it
 * to bind. bind finds the six views by id in a fixed order and returns a binding with them, or
 * throws a NullPointerException naming the first id not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemMonitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final AutoSizeTextView dataText1;

  @NonNull
  public final AutoSizeTextView dataText2;

  /**
   * Typed as plain View, so the view with id tv_stock_name may be of any View class; callers must
   * cast it before using type-specific methods.
   */
  @NonNull
  public final View stockNameView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private ItemMonitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull AutoSizeTextView dataText1,
      @NonNull AutoSizeTextView dataText2, @NonNull View stockNameView, @NonNull TextView timeText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.dataText1 = dataText1;
    this.dataText2 = dataText2;
    this.stockNameView = stockNameView;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then attaches with addView only when asked;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_monitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorListBinding bind(@NonNull View rootView) {
    // Lookup order is ll_data, tv_data_1, tv_data_2, tv_stock_name, tv_time, tv_type. If tv_time
    // is missing, the first four are found, the break leaves the block with id set to tv_time, and
    // the message names it.
    int id;
    missingId: {
      id = R.id.ll_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_1;
      AutoSizeTextView dataText1 = ViewBindings.findChildViewById(rootView, id);
      if (dataText1 == null) {
        break missingId;
      }

      id = R.id.tv_data_2;
      AutoSizeTextView dataText2 = ViewBindings.findChildViewById(rootView, id);
      if (dataText2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      View stockNameView = ViewBindings.findChildViewById(rootView, id);
      if (stockNameView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMonitorListBinding((ConstraintLayout) rootView, dataLayout, dataText1,
          dataText2, stockNameView, timeText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
