/*
 * Gives typed access to the sixteen required child views of a layout whose root is an
 * HVScrollLayout, so callers avoid repeated findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is missing. Only when every child is found does it create the binding
 * through the private constructor, and getRoot then returns that same root.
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

public final class LayoutOptstockLandTitleBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it with its concrete
   * HVScrollLayout type.
   */
  @NonNull private final HVScrollLayout rootView;

  @NonNull public final TextView amountTv;

  @NonNull public final TextView ampTv;

  @NonNull public final TextView changeTv;

  @NonNull public final TextView day5Tv;

  @NonNull public final HVScrolllView hvsTitleScrollview;

  @NonNull public final TextView marketValueTv;

  @NonNull public final TextView nameTv;

  @NonNull public final TextView nowTv;

  @NonNull public final TextView pbRatioTv;

  @NonNull public final TextView peRatioTv;

  @NonNull public final TextView rocTv;

  @NonNull public final TextView thisYearTv;

  @NonNull public final LandTitleContainer titleContainer;

  @NonNull public final TextView turnoverRateTv;

  @NonNull public final TextView volumeRatioTv;

  @NonNull public final TextView volumeTv;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before storing it.
   */
  private LayoutOptstockLandTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView ampTv, @NonNull TextView changeTv,
      @NonNull TextView day5Tv, @NonNull HVScrolllView hvsTitleScrollview,
      @NonNull TextView marketValueTv, @NonNull TextView nameTv, @NonNull TextView nowTv,
      @NonNull TextView pbRatioTv, @NonNull TextView peRatioTv, @NonNull TextView rocTv,
      @NonNull TextView thisYearTv, @NonNull LandTitleContainer titleContainer,
      @NonNull TextView turnoverRateTv, @NonNull TextView volumeRatioTv,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.day5Tv = day5Tv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.marketValueTv = marketValueTv;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.pbRatioTv = pbRatioTv;
    this.peRatioTv = peRatioTv;
    this.rocTv = rocTv;
    this.thisYearTv = thisYearTv;
    this.titleContainer = titleContainer;
    this.turnoverRateTv = turnoverRateTv;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  /**
   * For a view that has no parent yet; same as inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutOptstockLandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutOptstockLandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater builds the root's layout
    // params for that parent type without attaching it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_optstock_land_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an HVScrollLayout, because the cast at the end throws ClassCastException for
   * any other type.
   */
  @NonNull
  public static LayoutOptstockLandTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the first child found missing.
    // For example, if amount_tv is found but amp_tv is not, the error names amp_tv even when later
    // views are also absent.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById searches only below rootView, so an id carried by the root itself is not
      // found here.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.day_5_tv;
      TextView day5Tv = ViewBindings.findChildViewById(rootView, id);
      if (day5Tv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.market_value_tv;
      TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.pb_ratio_tv;
      TextView pbRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (pbRatioTv == null) {
        break missingId;
      }

      id = R.id.pe_ratio_tv;
      TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (peRatioTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.this_year_tv;
      TextView thisYearTv = ViewBindings.findChildViewById(rootView, id);
      if (thisYearTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv;
      TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. A root of the wrong type therefore fails
      // here, after any missing child has already been reported.
      return new LayoutOptstockLandTitleBinding((HVScrollLayout) rootView, amountTv, ampTv,
          changeTv, day5Tv, hvsTitleScrollview, marketValueTv, nameTv, nowTv, pbRatioTv, peRatioTv,
          rocTv, thisYearTv, titleContainer, turnoverRateTv, volumeRatioTv, volumeTv);
    }
    // Converts the numeric id to its package:type/entry resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout that lost a required id immediately, not at the
    // child's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
