/*
 * Gives typed access to the item_option_chain layout: a ConstraintLayout root holding one
 * ImageView, a LinearLayout, a LinkHorizontalScrollView and twelve TextViews. inflate creates the
 * tree from the layout resource, optionally adds it to the given parent, then hands the root to
 * bind. bind walks the fifteen ids in a fixed order, each lookup typed by the local variable it is
 * assigned to. It either passes all fifteen views to the private constructor or throws a
 * NullPointerException naming the resource of the first id it could not find. Later ids are not
 * checked once one is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class ItemOptionChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCa;

  /**
   * Typed as a LinearLayout, so the view with id layout_strike must be a LinearLayout or its
   * subclass.
   */
  @NonNull
  public final LinearLayout layoutStrike;

  /**
   * Uses the project's own scroll view class from views.linkscroll rather than a framework scroll
   * view. The layout must declare that class under scroll_layout for the lookup's cast to succeed.
   */
  @NonNull
  public final LinkHorizontalScrollView scrollLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChainAskPrice;

  @NonNull
  public final TextView tvChainAskSize;

  @NonNull
  public final TextView tvChainBidPrice;

  @NonNull
  public final TextView tvChainBidSize;

  @NonNull
  public final TextView tvChainOpen;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvImpliedVolatility;

  @NonNull
  public final TextView tvLatestPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvVolume;

  private ItemOptionChainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCa,
      @NonNull LinearLayout layoutStrike, @NonNull LinkHorizontalScrollView scrollLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvChainAskPrice,
      @NonNull TextView tvChainAskSize, @NonNull TextView tvChainBidPrice,
      @NonNull TextView tvChainBidSize, @NonNull TextView tvChainOpen, @NonNull TextView tvChange,
      @NonNull TextView tvImpliedVolatility, @NonNull TextView tvLatestPrice,
      @NonNull TextView tvRoc, @NonNull TextView tvStrikePrice, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivCa = ivCa;
    this.layoutStrike = layoutStrike;
    this.scrollLayout = scrollLayout;
    this.tvAmount = tvAmount;
    this.tvChainAskPrice = tvChainAskPrice;
    this.tvChainAskSize = tvChainAskSize;
    this.tvChainBidPrice = tvChainBidPrice;
    this.tvChainBidSize = tvChainBidSize;
    this.tvChainOpen = tvChainOpen;
    this.tvChange = tvChange;
    this.tvImpliedVolatility = tvImpliedVolatility;
    this.tvLatestPrice = tvLatestPrice;
    this.tvRoc = tvRoc;
    this.tvStrikePrice = tvStrikePrice;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, the view to place in a container or list.
    return rootView;
  }

  @NonNull
  public static ItemOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root, which bind needs; with
    // true it would return the parent. The optional attach follows and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_option_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionChainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup breaks out on null, leaving id at the failed value. If tv_change is missing, the
    // message names tv_change, and tv_implied_volatility through tv_volume are never looked up.
    missingId: {
      id = R.id.iv_ca;
      // findChildViewById searches below the root, so an id set on the root itself would not be
      // found.
      ImageView ivCa = ViewBindings.findChildViewById(rootView, id);
      if (ivCa == null) {
        break missingId;
      }

      id = R.id.layout_strike;
      LinearLayout layoutStrike = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrike == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // The result is cast to the assigned type, so a different view class under scroll_layout
      // throws ClassCastException rather than the missing-id error.
      LinkHorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_chain_ask_price;
      TextView tvChainAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChainAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_chain_ask_size;
      TextView tvChainAskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChainAskSize == null) {
        break missingId;
      }

      id = R.id.tv_chain_bid_price;
      TextView tvChainBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChainBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_chain_bid_size;
      TextView tvChainBidSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChainBidSize == null) {
        break missingId;
      }

      id = R.id.tv_chain_open;
      TextView tvChainOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvChainOpen == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_implied_volatility;
      TextView tvImpliedVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvImpliedVolatility == null) {
        break missingId;
      }

      id = R.id.tv_latest_price;
      TextView tvLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // Last of the fifteen lookups; passing it means every required child exists.
      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOptionChainBinding((ConstraintLayout) rootView, ivCa, layoutStrike,
          scrollLayout, tvAmount, tvChainAskPrice, tvChainAskSize, tvChainBidPrice, tvChainBidSize,
          tvChainOpen, tvChange, tvImpliedVolatility, tvLatestPrice, tvRoc, tvStrikePrice,
          tvVolume);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
