/*
 * Binds the stall_header layout, rooted at a LinearLayout, to eight required views: text views, a
 * FrameLayout, a ConstraintLayout and one kept as plain View. inflate turns the layout resource
 * into views and delegates to bind. bind resolves the ids in a fixed sequence and stores each
 * found view in a public final field, so a returned binding has no null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StallHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyGearsTv;

  /**
   * Declared as View, so any view class carrying divider_1 is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView sellGearsTv;

  @NonNull
  public final FrameLayout stallGearsLayout;

  @NonNull
  public final TextView stallGearsTv;

  @NonNull
  public final TextView tvNasdaq;

  @NonNull
  public final TextView tvNational;

  @NonNull
  public final ConstraintLayout viewUsGrade;

  private StallHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView buyGearsTv,
      @NonNull View divider1, @NonNull TextView sellGearsTv,
      @NonNull FrameLayout stallGearsLayout, @NonNull TextView stallGearsTv,
      @NonNull TextView tvNasdaq, @NonNull TextView tvNational,
      @NonNull ConstraintLayout viewUsGrade) {
    this.rootView = rootView;
    this.buyGearsTv = buyGearsTv;
    this.divider1 = divider1;
    this.sellGearsTv = sellGearsTv;
    this.stallGearsLayout = stallGearsLayout;
    this.stallGearsTv = stallGearsTv;
    this.tvNasdaq = tvNasdaq;
    this.tvNational = tvNational;
    this.viewUsGrade = viewUsGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and the layout_ attributes on the XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned value is the inflated
    // view and not parent.
    View root = inflater.inflate(R.layout.stall_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buy_gears_tv;
      // findChildViewById casts to the declared type, so a view with buy_gears_tv that is not a
      // TextView throws ClassCastException here instead of reaching the break.
      TextView buyGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (buyGearsTv == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.sell_gears_tv;
      TextView sellGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (sellGearsTv == null) {
        break missingId;
      }

      id = R.id.stall_gears_layout;
      FrameLayout stallGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stallGearsLayout == null) {
        break missingId;
      }

      id = R.id.stall_gears_tv;
      TextView stallGearsTv = ViewBindings.findChildViewById(rootView, id);
      if (stallGearsTv == null) {
        break missingId;
      }

      id = R.id.tv_nasdaq;
      TextView tvNasdaq = ViewBindings.findChildViewById(rootView, id);
      if (tvNasdaq == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView tvNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.view_us_grade;
      ConstraintLayout viewUsGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewUsGrade == null) {
        break missingId;
      }

      // Argument order must match the constructor. buyGearsTv, sellGearsTv, stallGearsTv, tvNasdaq
      // and tvNational are all TextView, so swapping two of them still compiles.
      return new StallHeaderBinding((LinearLayout) rootView, buyGearsTv, divider1, sellGearsTv,
          stallGearsLayout, stallGearsTv, tvNasdaq, tvNational, viewUsGrade);
    }
    // If sell_gears_tv and tv_national are both missing, the message names sell_gears_tv, since it
    // is checked before tv_national.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
