/*
 * Exposes the twelve required children of the stall_condition_view layout, whose root is a
 * LinearLayout, as public final fields. inflate creates the tree from the layout resource and
 * always finishes in bind. bind checks each id in a fixed sequence and either returns a fully
 * populated binding or throws. Fields are set once in the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StallConditionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final TextView compareDropDown1;

  @NonNull
  public final TextView compareDropDown2;

  @NonNull
  public final RadioButton conditionAndRb;

  @NonNull
  public final RadioButton conditionOrRb;

  @NonNull
  public final RadioGroup conditionRg;

  @NonNull
  public final TextView stallConditionDropDown1;

  @NonNull
  public final TextView stallConditionDropDown2;

  @NonNull
  public final EditText stallConditionEdit1;

  @NonNull
  public final EditText stallConditionEdit2;

  @NonNull
  public final LinearLayout stallConditionLayout1;

  @NonNull
  public final LinearLayout stallConditionLayout2;

  private StallConditionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIv,
      @NonNull TextView compareDropDown1, @NonNull TextView compareDropDown2,
      @NonNull RadioButton conditionAndRb, @NonNull RadioButton conditionOrRb,
      @NonNull RadioGroup conditionRg, @NonNull TextView stallConditionDropDown1,
      @NonNull TextView stallConditionDropDown2, @NonNull EditText stallConditionEdit1,
      @NonNull EditText stallConditionEdit2, @NonNull LinearLayout stallConditionLayout1,
      @NonNull LinearLayout stallConditionLayout2) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.compareDropDown1 = compareDropDown1;
    this.compareDropDown2 = compareDropDown2;
    this.conditionAndRb = conditionAndRb;
    this.conditionOrRb = conditionOrRb;
    this.conditionRg = conditionRg;
    this.stallConditionDropDown1 = stallConditionDropDown1;
    this.stallConditionDropDown2 = stallConditionDropDown2;
    this.stallConditionEdit1 = stallConditionEdit1;
    this.stallConditionEdit2 = stallConditionEdit2;
    this.stallConditionLayout1 = stallConditionLayout1;
    this.stallConditionLayout2 = stallConditionLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallConditionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so layout_ attributes on
    // the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallConditionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies LayoutParams for the root here.
    View root = inflater.inflate(R.layout.stall_condition_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static StallConditionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_iv;
      // findChildViewById gives null instead of throwing when no view under rootView has the id,
      // and that null routes each failure to the break.
      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.compare_drop_down1;
      TextView compareDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (compareDropDown1 == null) {
        break missingId;
      }

      id = R.id.compare_drop_down2;
      TextView compareDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (compareDropDown2 == null) {
        break missingId;
      }

      id = R.id.condition_and_rb;
      RadioButton conditionAndRb = ViewBindings.findChildViewById(rootView, id);
      if (conditionAndRb == null) {
        break missingId;
      }

      id = R.id.condition_or_rb;
      RadioButton conditionOrRb = ViewBindings.findChildViewById(rootView, id);
      if (conditionOrRb == null) {
        break missingId;
      }

      id = R.id.condition_rg;
      // The group and its two buttons are checked as three separate ids, so a layout that drops
      // either button fails even while condition_rg is present.
      RadioGroup conditionRg = ViewBindings.findChildViewById(rootView, id);
      if (conditionRg == null) {
        break missingId;
      }

      id = R.id.stall_condition_drop_down1;
      TextView stallConditionDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionDropDown1 == null) {
        break missingId;
      }

      id = R.id.stall_condition_drop_down2;
      TextView stallConditionDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionDropDown2 == null) {
        break missingId;
      }

      id = R.id.stall_condition_edit1;
      EditText stallConditionEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionEdit1 == null) {
        break missingId;
      }

      id = R.id.stall_condition_edit2;
      EditText stallConditionEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionEdit2 == null) {
        break missingId;
      }

      id = R.id.stall_condition_layout1;
      LinearLayout stallConditionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionLayout1 == null) {
        break missingId;
      }

      id = R.id.stall_condition_layout2;
      LinearLayout stallConditionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionLayout2 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of another type passes all twelve id checks
      // and then throws ClassCastException here.
      return new StallConditionViewBinding((LinearLayout) rootView, actionIv, compareDropDown1,
          compareDropDown2, conditionAndRb, conditionOrRb, conditionRg, stallConditionDropDown1,
          stallConditionDropDown2, stallConditionEdit1, stallConditionEdit2, stallConditionLayout1,
          stallConditionLayout2);
    }
    // Example: a layout missing stall_condition_edit2 and stall_condition_layout1 gets a message
    // naming only stall_condition_edit2, the one checked earlier. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
