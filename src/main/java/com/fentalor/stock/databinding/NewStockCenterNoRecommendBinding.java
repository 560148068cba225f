/*
 * Wraps one inflated R.layout.new_stock_center_no_recommend view tree and exposes its
 * ConstraintLayout root plus eleven child views as final fields, so callers skip repeated id
 * lookups. Both inflate overloads funnel into bind. bind looks each child up by id in a fixed
 * order, then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id. An instance only holds references to views that
 * already exist in the tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NewStockCenterNoRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views, but bind still requires both to be present or it throws.
   */
  @NonNull
  public final Guideline lineOne;

  @NonNull
  public final Guideline lineTwo;

  @NonNull
  public final TextView titleList;

  @NonNull
  public final TextView titleSigned;

  @NonNull
  public final TextView titleSubscribing;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vListed;

  @NonNull
  public final View vSigned;

  @NonNull
  public final View vSubscribing;

  @NonNull
  public final TextView valueList;

  @NonNull
  public final TextView valueProcess;

  @NonNull
  public final TextView valueSigned;

  /**
   * Private so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private NewStockCenterNoRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline lineOne, @NonNull Guideline lineTwo, @NonNull TextView titleList,
      @NonNull TextView titleSigned, @NonNull TextView titleSubscribing, @NonNull View vListed,
      @NonNull View vSigned, @NonNull View vSubscribing, @NonNull TextView valueList,
      @NonNull TextView valueProcess, @NonNull TextView valueSigned) {
    this.rootView = rootView;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.titleList = titleList;
    this.titleSigned = titleSigned;
    this.titleSubscribing = titleSubscribing;
    this.vListed = vListed;
    this.vSigned = vSigned;
    this.vSubscribing = vSubscribing;
    this.valueList = valueList;
    this.valueProcess = valueProcess;
    this.valueSigned = valueSigned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockCenterNoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockCenterNoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // false, so the inflater returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.new_stock_center_no_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockCenterNoRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookup order decides the reported id: if value_list and value_signed are both absent,
    // value_list is named because it is checked first.
    missingId: {
      id = R.id.line_one;
      Guideline lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      Guideline lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.title_list;
      TextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.title_signed;
      TextView titleSigned = ViewBindings.findChildViewById(rootView, id);
      if (titleSigned == null) {
        break missingId;
      }

      id = R.id.title_subscribing;
      TextView titleSubscribing = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscribing == null) {
        break missingId;
      }

      id = R.id.v_listed;
      View vListed = ViewBindings.findChildViewById(rootView, id);
      if (vListed == null) {
        break missingId;
      }

      id = R.id.v_signed;
      View vSigned = ViewBindings.findChildViewById(rootView, id);
      if (vSigned == null) {
        break missingId;
      }

      id = R.id.v_subscribing;
      View vSubscribing = ViewBindings.findChildViewById(rootView, id);
      if (vSubscribing == null) {
        break missingId;
      }

      id = R.id.value_list;
      TextView valueList = ViewBindings.findChildViewById(rootView, id);
      if (valueList == null) {
        break missingId;
      }

      id = R.id.value_process;
      TextView valueProcess = ViewBindings.findChildViewById(rootView, id);
      if (valueProcess == null) {
        break missingId;
      }

      id = R.id.value_signed;
      TextView valueSigned = ViewBindings.findChildViewById(rootView, id);
      if (valueSigned == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new NewStockCenterNoRecommendBinding((ConstraintLayout) rootView, lineOne, lineTwo,
          titleList, titleSigned, titleSubscribing, vListed, vSigned, vSubscribing, valueList,
          valueProcess, valueSigned);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
