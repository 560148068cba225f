/*
 * Binds a view holding five BullAndBearItemView children and one GapLayout, and keeps them in
 * final fields for direct access. bind looks each one up by id in a fixed order and builds the
 * binding only when all six are present. inflate adds the layout's views to a required parent and
 * binds that parent, so getRoot returns the parent rather than a new view. Any absent child causes
 * a NullPointerException naming the first id that was not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView;
import com.fentalor.stock.module.quote.market.view.GapLayout;

// 多空
public final class BullAndBearLayoutBinding implements ViewBinding {
  /**
   * This is the root passed to bind; when inflate is used, it is the parent group rather than an
   * inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView1;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView2;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView3;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView4;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView5;

  @NonNull
  public final GapLayout gapBullAndBear;

  private BullAndBearLayoutBinding(@NonNull View rootView,
      @NonNull BullAndBearItemView bullAndBearItemView1,
      @NonNull BullAndBearItemView bullAndBearItemView2,
      @NonNull BullAndBearItemView bullAndBearItemView3,
      @NonNull BullAndBearItemView bullAndBearItemView4,
      @NonNull BullAndBearItemView bullAndBearItemView5, @NonNull GapLayout gapBullAndBear) {
    this.rootView = rootView;
    this.bullAndBearItemView1 = bullAndBearItemView1;
    this.bullAndBearItemView2 = bullAndBearItemView2;
    this.bullAndBearItemView3 = bullAndBearItemView3;
    this.bullAndBearItemView4 = bullAndBearItemView4;
    this.bullAndBearItemView5 = bullAndBearItemView5;
    this.gapBullAndBear = gapBullAndBear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BullAndBearLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still holds the id that failed;
    // lookups after that point are never attempted.
    int id;
    missingId: {
      id = R.id.bull_and_bear_item_view_1;
      BullAndBearItemView bullAndBearItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView1 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_2;
      BullAndBearItemView bullAndBearItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView2 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_3;
      BullAndBearItemView bullAndBearItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView3 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_4;
      BullAndBearItemView bullAndBearItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView4 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_5;
      BullAndBearItemView bullAndBearItemView5 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView5 == null) {
        break missingId;
      }

      // Checked last, so if both an item view and the gap layout are absent, the message names the
      // item view.
      id = R.id.gap_bull_and_bear;
      GapLayout gapBullAndBear = ViewBindings.findChildViewById(rootView, id);
      if (gapBullAndBear == null) {
        break missingId;
      }

      return new BullAndBearLayoutBinding(rootView, bullAndBearItemView1, bullAndBearItemView2,
          bullAndBearItemView3, bullAndBearItemView4, bullAndBearItemView5, gapBullAndBear);
    }
    // getResourceName gives the package:type/entry form, which is appended to the fixed prefix;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BullAndBearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a short message before any inflation, since the parent is both the attach
    // target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bull_and_bear_layout, parent);
    return bind(parent);
  }
}
