/*
 * Connects a ConstraintLayout-rooted selling-ratio layout to typed view fields: six
 * SkinCompatTextView fields plus a UsSellingEconomicView, a UsSellingRatioCrossView and a
 * StateLayout. Both inflate overloads finish in bind, which looks up the nine views by id in a
 * fixed order. The first view not found stops the lookups and raises a NullPointerException naming
 * its id. Otherwise the views go to the private constructor along with the root cast to
 * ConstraintLayout, and the final fields keep those references for the binding's whole lifetime.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.UsSellingEconomicView;
import com.fentalor.stock.module.quote.view.economic.adapter.UsSellingRatioCrossView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeUsSellingRatioBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so that getRoot can return the concrete type taken from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView legendPrice;

  @NonNull
  public final SkinCompatTextView legendRatio;

  @NonNull
  public final SkinCompatTextView legendVolume;

  @NonNull
  public final UsSellingEconomicView sellingRatioChart;

  @NonNull
  public final UsSellingRatioCrossView sellingRatioCross;

  @NonNull
  public final StateLayout sellingRatioState;

  @NonNull
  public final SkinCompatTextView sellingRatioTitle;

  @NonNull
  public final SkinCompatTextView tvPrice;

  @NonNull
  public final SkinCompatTextView tvRatio;

  /**
   * Reachable only through bind, which rejects any null view before calling it.
   */
  private IncludeUsSellingRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView legendPrice, @NonNull SkinCompatTextView legendRatio,
      @NonNull SkinCompatTextView legendVolume, @NonNull UsSellingEconomicView sellingRatioChart,
      @NonNull UsSellingRatioCrossView sellingRatioCross, @NonNull StateLayout sellingRatioState,
      @NonNull SkinCompatTextView sellingRatioTitle, @NonNull SkinCompatTextView tvPrice,
      @NonNull SkinCompatTextView tvRatio) {
    this.rootView = rootView;
    this.legendPrice = legendPrice;
    this.legendRatio = legendRatio;
    this.legendVolume = legendVolume;
    this.sellingRatioChart = sellingRatioChart;
    this.sellingRatioCross = sellingRatioCross;
    this.sellingRatioState = sellingRatioState;
    this.sellingRatioTitle = sellingRatioTitle;
    this.tvPrice = tvPrice;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot create LayoutParams for the root and ignores its
   * layout_* attributes. The caller must attach the root and give it params itself.
   */
  @NonNull
  public static IncludeUsSellingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. With true, parent.addView is called
   * on the null reference.
   */
  @NonNull
  public static IncludeUsSellingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.include_us_selling_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all nine ids. If both selling_ratio_chart and
   * tv_ratio are missing, the error names selling_ratio_chart, since it is looked up first.
   */
  @NonNull
  public static IncludeUsSellingRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.legend_price;
      SkinCompatTextView legendPrice = ViewBindings.findChildViewById(rootView, id);
      if (legendPrice == null) {
        break missingId;
      }

      id = R.id.legend_ratio;
      SkinCompatTextView legendRatio = ViewBindings.findChildViewById(rootView, id);
      if (legendRatio == null) {
        break missingId;
      }

      id = R.id.legend_volume;
      SkinCompatTextView legendVolume = ViewBindings.findChildViewById(rootView, id);
      if (legendVolume == null) {
        break missingId;
      }

      id = R.id.selling_ratio_chart;
      // Each custom-typed lookup is cast on assignment, so a view with the right id but the wrong
      // class throws a ClassCastException, not the missing-view error.
      UsSellingEconomicView sellingRatioChart = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioChart == null) {
        break missingId;
      }

      id = R.id.selling_ratio_cross;
      UsSellingRatioCrossView sellingRatioCross = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioCross == null) {
        break missingId;
      }

      id = R.id.selling_ratio_state;
      StateLayout sellingRatioState = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioState == null) {
        break missingId;
      }

      id = R.id.selling_ratio_title;
      SkinCompatTextView sellingRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SkinCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      SkinCompatTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // Reached only when all nine views were found. A root that is not a ConstraintLayout throws
      // a ClassCastException at this cast.
      return new IncludeUsSellingRatioBinding((ConstraintLayout) rootView, legendPrice, legendRatio,
          legendVolume, sellingRatioChart, sellingRatioCross, sellingRatioState, sellingRatioTitle,
          tvPrice, tvRatio);
    }
    // The error names the id by resource name, e.g. "com.fentalor.stock:id/tv_ratio", rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
