/*
 * Binds the stop-type layout, whose root LinearLayout holds a radio group with two radio buttons.
 * inflate builds the tree and passes its root to bind; bind resolves the buttons and group by id,
 * reuses the root as container, and hands all of them to the private constructor, throwing with
 * the resource name of the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StopTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton moneyRb;

  @NonNull
  public final RadioButton percentRb;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioGroup stopTypeRg;

  private StopTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton moneyRb,
      @NonNull RadioButton percentRb, @NonNull LinearLayout container,
      @NonNull RadioGroup stopTypeRg) {
    this.rootView = rootView;
    this.moneyRb = moneyRb;
    this.percentRb = percentRb;
    this.container = container;
    this.stopTypeRg = stopTypeRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopTypeLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.money_rb;
      RadioButton moneyRb = ViewBindings.findChildViewById(rootView, id);
      if (moneyRb == null) {
        break missingId;
      }

      id = R.id.percent_rb;
      RadioButton percentRb = ViewBindings.findChildViewById(rootView, id);
      if (percentRb == null) {
        break missingId;
      }

      // Needs no lookup since it is the root itself, so id is left unchanged here and still names
      // percent_rb until the group lookup starts.
      LinearLayout container = (LinearLayout) rootView;

      // The group is looked up after both buttons, so a layout missing money_rb is reported as
      // money_rb even if the group is missing too.
      id = R.id.stop_type_rg;
      RadioGroup stopTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (stopTypeRg == null) {
        break missingId;
      }

      return new StopTypeLayoutBinding((LinearLayout) rootView, moneyRb, percentRb, container,
          stopTypeRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
