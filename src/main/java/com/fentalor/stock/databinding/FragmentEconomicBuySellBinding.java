/*
 * Binds the views of the fragment_economic_buy_sell layout to typed fields: a radio group, five
 * period buttons, a list, a state view and an update-time label. Callers get an instance in one of
 * two ways. The inflate methods build the view tree from the layout and hand it to bind, or
 * callers call bind on a tree they already hold. bind looks up each child by id in a fixed order
 * and throws on the first one that is absent, so an instance exists only when all nine children
 * were found. The root must be a LinearLayout, because bind casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentEconomicBuySellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioRealTime;

  /**
   * Bound to radio_recent_1. rg5, rg20 and rg60 likewise map to radio_recent_5, radio_recent_20
   * and radio_recent_60, though bind looks them up in the order 1, 20, 5, 60.
   */
  @NonNull
  public final RadioButton rg1;

  @NonNull
  public final RadioButton rg20;

  @NonNull
  public final RadioButton rg5;

  @NonNull
  public final RadioButton rg60;

  /**
   * Bound to the generic recycler_view id, which the percent layout uses as well.
   */
  @NonNull
  public final RecyclerView rvBuySell;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Bound to update_time_tv.
   */
  @NonNull
  public final TextView time;

  private FragmentEconomicBuySellBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioRealTime, @NonNull RadioButton rg1,
      @NonNull RadioButton rg20, @NonNull RadioButton rg5, @NonNull RadioButton rg60,
      @NonNull RecyclerView rvBuySell, @NonNull StateLayout stateLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioRealTime = radioRealTime;
    this.rg1 = rg1;
    this.rg20 = rg20;
    this.rg5 = rg5;
    this.rg60 = rg60;
    this.rvBuySell = rvBuySell;
    this.stateLayout = stateLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEconomicBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEconomicBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching happens separately below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_economic_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEconomicBuySellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_real_time;
      RadioButton radioRealTime = ViewBindings.findChildViewById(rootView, id);
      if (radioRealTime == null) {
        break missingId;
      }

      id = R.id.radio_recent_1;
      RadioButton rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.radio_recent_20;
      RadioButton rg20 = ViewBindings.findChildViewById(rootView, id);
      if (rg20 == null) {
        break missingId;
      }

      id = R.id.radio_recent_5;
      RadioButton rg5 = ViewBindings.findChildViewById(rootView, id);
      if (rg5 == null) {
        break missingId;
      }

      id = R.id.radio_recent_60;
      RadioButton rg60 = ViewBindings.findChildViewById(rootView, id);
      if (rg60 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (rvBuySell == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new FragmentEconomicBuySellBinding((LinearLayout) rootView, radioGroup,
          radioRealTime, rg1, rg20, rg5, rg60, rvBuySell, stateLayout, time);
    }
    // Example: if only update_time_tv is absent, the eight earlier lookups pass, id is left at
    // R.id.update_time_tv, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
