/*
 * Binds a bottom tab bar layout whose FrameLayout root holds a RadioGroup and six RadioButtons.
 * inflate creates the root detached and attaches it only when asked. bind then finds the group and
 * each button by ID in a fixed order, stopping at the first missing one and throwing with its
 * resource name; otherwise all seven views go into public final fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutMainBottomBarTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The group and the buttons are each looked up under the root, so bind does not check that every
   * button sits inside this RadioGroup.
   */
  @NonNull
  public final RadioGroup bottomTabRadioGroup;

  /**
   * Each radio field is bound from the ID of the same stem, such as radio_fund for radioFund, and
   * this class holds no per-button logic.
   */
  @NonNull
  public final RadioButton radioFund;

  @NonNull
  public final RadioButton radioInfo;

  @NonNull
  public final RadioButton radioMarket;

  @NonNull
  public final RadioButton radioMine;

  @NonNull
  public final RadioButton radioOptional;

  @NonNull
  public final RadioButton radioTrade;

  private LayoutMainBottomBarTabBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup bottomTabRadioGroup, @NonNull RadioButton radioFund,
      @NonNull RadioButton radioInfo, @NonNull RadioButton radioMarket,
      @NonNull RadioButton radioMine, @NonNull RadioButton radioOptional,
      @NonNull RadioButton radioTrade) {
    this.rootView = rootView;
    this.bottomTabRadioGroup = bottomTabRadioGroup;
    this.radioFund = radioFund;
    this.radioInfo = radioInfo;
    this.radioMarket = radioMarket;
    this.radioMine = radioMine;
    this.radioOptional = radioOptional;
    this.radioTrade = radioTrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout parameters without attaching it; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_main_bottom_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomBarTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If radio_fund and radio_trade are both missing, the break at radio_fund comes first, so only
    // that ID appears in the message.
    missingId: {
      id = R.id.bottom_tab_radio_group;
      RadioGroup bottomTabRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_fund;
      RadioButton radioFund = ViewBindings.findChildViewById(rootView, id);
      if (radioFund == null) {
        break missingId;
      }

      id = R.id.radio_info;
      RadioButton radioInfo = ViewBindings.findChildViewById(rootView, id);
      if (radioInfo == null) {
        break missingId;
      }

      id = R.id.radio_market;
      RadioButton radioMarket = ViewBindings.findChildViewById(rootView, id);
      if (radioMarket == null) {
        break missingId;
      }

      id = R.id.radio_mine;
      RadioButton radioMine = ViewBindings.findChildViewById(rootView, id);
      if (radioMine == null) {
        break missingId;
      }

      id = R.id.radio_optional;
      RadioButton radioOptional = ViewBindings.findChildViewById(rootView, id);
      if (radioOptional == null) {
        break missingId;
      }

      id = R.id.radio_trade;
      RadioButton radioTrade = ViewBindings.findChildViewById(rootView, id);
      if (radioTrade == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all seven lookups succeed, so a root of another
      // type surfaces as ClassCastException here.
      return new LayoutMainBottomBarTabBinding((FrameLayout) rootView, bottomTabRadioGroup,
          radioFund, radioInfo, radioMarket, radioMine, radioOptional, radioTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
