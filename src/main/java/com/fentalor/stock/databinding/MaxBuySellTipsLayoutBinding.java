/*
 * Binds the max_buy_sell_tips_layout: inflate builds the tree and passes it to bind, which
 * resolves fourteen child views by id and stores them with the LinearLayout root. The children
 * form four numbered groups of title, count and unit text, plus layout4 and upgradeMarginText,
 * with AutoSizeAppCompatTextView used for the titles and counts. All fields are final and set once
 * in the private constructor, so a binding is valid only for the tree it was made from, and a new
 * tree needs a new call to bind.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class MaxBuySellTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeAppCompatTextView countText1;

  @NonNull
  public final AutoSizeAppCompatTextView countText2;

  @NonNull
  public final AutoSizeAppCompatTextView countText3;

  @NonNull
  public final AutoSizeAppCompatTextView countText4;

  /**
   * The only ConstraintLayout child bound; it is looked up like the text views, so a layout
   * without it fails bind.
   */
  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final AutoSizeAppCompatTextView titleText1;

  @NonNull
  public final AutoSizeAppCompatTextView titleText2;

  @NonNull
  public final AutoSizeAppCompatTextView titleText3;

  @NonNull
  public final AutoSizeAppCompatTextView titleText4;

  @NonNull
  public final TextView unitText1;

  @NonNull
  public final TextView unitText2;

  @NonNull
  public final TextView unitText3;

  @NonNull
  public final TextView unitText4;

  @NonNull
  public final TextView upgradeMarginText;

  /**
   * Private so instances come only from bind, which has null-checked every argument before this
   * runs.
   */
  private MaxBuySellTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeAppCompatTextView countText1,
      @NonNull AutoSizeAppCompatTextView countText2,
      @NonNull AutoSizeAppCompatTextView countText3,
      @NonNull AutoSizeAppCompatTextView countText4, @NonNull ConstraintLayout layout4,
      @NonNull AutoSizeAppCompatTextView titleText1,
      @NonNull AutoSizeAppCompatTextView titleText2,
      @NonNull AutoSizeAppCompatTextView titleText3,
      @NonNull AutoSizeAppCompatTextView titleText4, @NonNull TextView unitText1,
      @NonNull TextView unitText2, @NonNull TextView unitText3, @NonNull TextView unitText4,
      @NonNull TextView upgradeMarginText) {
    this.rootView = rootView;
    this.countText1 = countText1;
    this.countText2 = countText2;
    this.countText3 = countText3;
    this.countText4 = countText4;
    this.layout4 = layout4;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.unitText1 = unitText1;
    this.unitText2 = unitText2;
    this.unitText3 = unitText3;
    this.unitText4 = unitText4;
    this.upgradeMarginText = upgradeMarginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxBuySellTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxBuySellTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from it while
    // leaving attachment to the explicit addView below. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.max_buy_sell_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxBuySellTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the exception names
    // the first absent view. For example, if count_tv_1 exists but count_tv_2 does not, the block
    // stops there and the message names count_tv_2 without checking the rest.
    missingId: {
      id = R.id.count_tv_1;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment rather than with a missing-id error.
      AutoSizeAppCompatTextView countText1 = ViewBindings.findChildViewById(rootView, id);
      if (countText1 == null) {
        break missingId;
      }

      id = R.id.count_tv_2;
      AutoSizeAppCompatTextView countText2 = ViewBindings.findChildViewById(rootView, id);
      if (countText2 == null) {
        break missingId;
      }

      id = R.id.count_tv_3;
      AutoSizeAppCompatTextView countText3 = ViewBindings.findChildViewById(rootView, id);
      if (countText3 == null) {
        break missingId;
      }

      id = R.id.count_tv_4;
      AutoSizeAppCompatTextView countText4 = ViewBindings.findChildViewById(rootView, id);
      if (countText4 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.title_tv_1;
      AutoSizeAppCompatTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.title_tv_2;
      AutoSizeAppCompatTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.title_tv_3;
      AutoSizeAppCompatTextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      id = R.id.title_tv_4;
      AutoSizeAppCompatTextView titleText4 = ViewBindings.findChildViewById(rootView, id);
      if (titleText4 == null) {
        break missingId;
      }

      id = R.id.unit_tv_1;
      TextView unitText1 = ViewBindings.findChildViewById(rootView, id);
      if (unitText1 == null) {
        break missingId;
      }

      id = R.id.unit_tv_2;
      TextView unitText2 = ViewBindings.findChildViewById(rootView, id);
      if (unitText2 == null) {
        break missingId;
      }

      id = R.id.unit_tv_3;
      TextView unitText3 = ViewBindings.findChildViewById(rootView, id);
      if (unitText3 == null) {
        break missingId;
      }

      id = R.id.unit_tv_4;
      TextView unitText4 = ViewBindings.findChildViewById(rootView, id);
      if (unitText4 == null) {
        break missingId;
      }

      id = R.id.upgrade_margin_tv;
      TextView upgradeMarginText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMarginText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new MaxBuySellTipsLayoutBinding((LinearLayout) rootView, countText1, countText2,
          countText3, countText4, layout4, titleText1, titleText2, titleText3, titleText4,
          unitText1, unitText2, unitText3, unitText4, upgradeMarginText);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
