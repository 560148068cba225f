/*
 * Exposes the views of the layout_hold_record_title2 layout as typed final fields, so callers
 * reach the scroll view, name label, title container and four column headers without doing their
 * own ID lookups. Both inflate overloads end in bind. bind looks up each required child under the
 * root in a fixed order, then either builds the binding or throws for the first ID it cannot find.
 * The root must be an HVScrollLayout, because bind casts it. Every field is set once in the
 * private constructor, so a binding keeps the exact views found at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutHoldRecordTitle2Binding implements ViewBinding {
  /**
   * The view handed to bind, after the cast to HVScrollLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView hvsTitleScrollView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final SkinCompatTextView tvHoldProfit;

  @NonNull
  public final SkinCompatTextView tvNowAndCost;

  @NonNull
  public final SkinCompatTextView tvTodayProfit;

  @NonNull
  public final SkinCompatTextView tvValueAndAmount;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private LayoutHoldRecordTitle2Binding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollView, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer, @NonNull SkinCompatTextView tvHoldProfit,
      @NonNull SkinCompatTextView tvNowAndCost, @NonNull SkinCompatTextView tvTodayProfit,
      @NonNull SkinCompatTextView tvValueAndAmount) {
    this.rootView = rootView;
    this.hvsTitleScrollView = hvsTitleScrollView;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.tvHoldProfit = tvHoldProfit;
    this.tvNowAndCost = tvNowAndCost;
    this.tvTodayProfit = tvTodayProfit;
    this.tvValueAndAmount = tvValueAndAmount;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHoldRecordTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the returned root has no parent and no layout params
    // from one; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldRecordTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the addView below is
    // the only place the root joins the parent. Passing the parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.layout_hold_record_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Also reached for an inflated root whose layout lacks a required ID, in which case bind
    // throws instead of returning.
    return bind(root);
  }

  @NonNull
  public static LayoutHoldRecordTitle2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit;
      SkinCompatTextView tvHoldProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfit == null) {
        break missingId;
      }

      id = R.id.tv_now_and_cost;
      SkinCompatTextView tvNowAndCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAndCost == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      SkinCompatTextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_value_and_amount;
      SkinCompatTextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAndAmount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root view is not an HVScrollLayout.
      return new LayoutHoldRecordTitle2Binding((HVScrollLayout) rootView, hvsTitleScrollView,
          nameTv, titleContainer, tvHoldProfit, tvNowAndCost, tvTodayProfit, tvValueAndAmount);
    }
    // id still holds the lookup that failed. For example, if tv_now_and_cost is missing, the four
    // earlier views found are discarded, and getResourceName yields a package:id/tv_now_and_cost
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
