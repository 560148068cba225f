/*
 * Binds the stall_item layout, rooted at a FrameLayout, to fifteen required views. Count text,
 * price text, a ProgressBar, a Triangle and a ChangeAnimLayout each come in a buy and a sell
 * version, alongside two LinearLayouts, an order text and two name labels. inflate creates the
 * views from the layout resource and hands the root to bind. bind resolves every id before calling
 * the private constructor, so a binding either exists with all fifteen fields set or is not
 * created at all.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.fentalor.stock.views.Triangle;

public final class StallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final TextView buyPriceTv;

  @NonNull
  public final ProgressBar buyProgress;

  @NonNull
  public final Triangle buyTriangle;

  @NonNull
  public final ChangeAnimLayout layoutBuy;

  @NonNull
  public final ChangeAnimLayout layoutSell;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView sellCountTv;

  @NonNull
  public final TextView sellPriceTv;

  @NonNull
  public final ProgressBar sellProgress;

  @NonNull
  public final Triangle sellTriangle;

  @NonNull
  public final TextView tvUsBidName;

  @NonNull
  public final TextView tvUsSellName;

  /**
   * Parameters are positional and many share a type, such as the seven TextViews, so the call in
   * bind must keep this exact order; a swap would compile and wire the wrong view.
   */
  private StallItemBinding(@NonNull FrameLayout rootView, @NonNull TextView buyCountTv,
      @NonNull TextView buyPriceTv, @NonNull ProgressBar buyProgress,
      @NonNull Triangle buyTriangle, @NonNull ChangeAnimLayout layoutBuy,
      @NonNull ChangeAnimLayout layoutSell, @NonNull LinearLayout leftLayout,
      @NonNull TextView orderTv, @NonNull LinearLayout rightLayout,
      @NonNull TextView sellCountTv, @NonNull TextView sellPriceTv,
      @NonNull ProgressBar sellProgress, @NonNull Triangle sellTriangle,
      @NonNull TextView tvUsBidName, @NonNull TextView tvUsSellName) {
    this.rootView = rootView;
    this.buyCountTv = buyCountTv;
    this.buyPriceTv = buyPriceTv;
    this.buyProgress = buyProgress;
    this.buyTriangle = buyTriangle;
    this.layoutBuy = layoutBuy;
    this.layoutSell = layoutSell;
    this.leftLayout = leftLayout;
    this.orderTv = orderTv;
    this.rightLayout = rightLayout;
    this.sellCountTv = sellCountTv;
    this.sellPriceTv = sellPriceTv;
    this.sellProgress = sellProgress;
    this.sellTriangle = sellTriangle;
    this.tvUsBidName = tvUsBidName;
    this.tvUsSellName = tvUsSellName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static StallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: there is nothing to attach to and no parent to
    // derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent only provides LayoutParams. addView below does the
    // attach when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.stall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buy_count_tv;
      // A view with buy_count_tv that is not a TextView makes this assignment throw
      // ClassCastException, which bypasses the missing-id message.
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.buy_price_tv;
      TextView buyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceTv == null) {
        break missingId;
      }

      id = R.id.buy_progress;
      ProgressBar buyProgress = ViewBindings.findChildViewById(rootView, id);
      if (buyProgress == null) {
        break missingId;
      }

      id = R.id.buy_triangle;
      // Triangle and ChangeAnimLayout are app view classes; the id must resolve to exactly those
      // types or a subclass.
      Triangle buyTriangle = ViewBindings.findChildViewById(rootView, id);
      if (buyTriangle == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      ChangeAnimLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      ChangeAnimLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.sell_count_tv;
      TextView sellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sellCountTv == null) {
        break missingId;
      }

      id = R.id.sell_price_tv;
      TextView sellPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceTv == null) {
        break missingId;
      }

      // sell_progress is looked up only after every buy-side id and the layouts have succeeded, so
      // a broken buy side hides sell-side problems until it is repaired.
      id = R.id.sell_progress;
      ProgressBar sellProgress = ViewBindings.findChildViewById(rootView, id);
      if (sellProgress == null) {
        break missingId;
      }

      id = R.id.sell_triangle;
      Triangle sellTriangle = ViewBindings.findChildViewById(rootView, id);
      if (sellTriangle == null) {
        break missingId;
      }

      id = R.id.tv_us_bid_name;
      TextView tvUsBidName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsBidName == null) {
        break missingId;
      }

      id = R.id.tv_us_sell_name;
      TextView tvUsSellName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsSellName == null) {
        break missingId;
      }

      // Reached only when all fifteen ids resolved; the cast then requires the root to be a
      // FrameLayout.
      return new StallItemBinding((FrameLayout) rootView, buyCountTv, buyPriceTv, buyProgress,
          buyTriangle, layoutBuy, layoutSell, leftLayout, orderTv, rightLayout, sellCountTv,
          sellPriceTv, sellProgress, sellTriangle, tvUsBidName, tvUsSellName);
    }
    // Lookups run buy_*, layout_buy, layout_sell, left_layout, order_tv, right_layout, sell_*,
    // then tv_*. With layout_sell and sell_price_tv both missing, only layout_sell is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
