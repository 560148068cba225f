/*
 * Holds typed references to the views of the item_option_tchain row: a LinearLayout root, two
 * mirrored groups, and a middle group of caFlag, strikePrice and strikePriceView. Each mirrored
 * group, left and right, has eleven TextViews plus one LinearLayout. Both inflate overloads end in
 * bind, which looks up all 27 child views by id in a fixed order. It builds the binding only once
 * every one is found. A missing view stops the lookup and surfaces as a NullPointerException
 * naming that view's resource.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOptionTchainBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot; this is the view to
   * place in a parent or list.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left group: eleven TextViews found by the ids left_chain_* and left_implied_volatility. bind
   * requires every one of them.
   */
  @NonNull
  public final TextView leftChainAmount;

  @NonNull
  public final TextView leftChainAskPrice;

  @NonNull
  public final TextView leftChainAskSize;

  @NonNull
  public final TextView leftChainBidPrice;

  @NonNull
  public final TextView leftChainBidSize;

  @NonNull
  public final TextView leftChainChange;

  @NonNull
  public final TextView leftChainOpen;

  @NonNull
  public final TextView leftChainPrice;

  @NonNull
  public final TextView leftChainRoc;

  @NonNull
  public final TextView leftChainVolume;

  @NonNull
  public final TextView leftImpliedVolatility;

  /**
   * A LinearLayout found by id left_view, required by bind just like the TextViews.
   */
  @NonNull
  public final LinearLayout leftView;

  /**
   * The right group mirrors the left one name for name, using right_ ids. Adding a view to one
   * side of the layout does not add a field for the other side here.
   */
  @NonNull
  public final TextView rightChainAmount;

  @NonNull
  public final TextView rightChainAskPrice;

  @NonNull
  public final TextView rightChainAskSize;

  @NonNull
  public final TextView rightChainBidPrice;

  @NonNull
  public final TextView rightChainBidSize;

  @NonNull
  public final TextView rightChainChange;

  @NonNull
  public final TextView rightChainOpen;

  @NonNull
  public final TextView rightChainPrice;

  @NonNull
  public final TextView rightChainRoc;

  @NonNull
  public final TextView rightChainVolume;

  @NonNull
  public final TextView rightImpliedVolatility;

  @NonNull
  public final LinearLayout rightView;

  /**
   * caFlag and strikePrice come from the ids tv_ca_flag and tv_strike_price, so the field names
   * differ from the ids; search the layout by id, not by field name.
   */
  @NonNull
  public final TextView caFlag;

  @NonNull
  public final TextView strikePrice;

  /**
   * LinearLayout bound from the id view_strike_price.
   */
  @NonNull
  public final LinearLayout strikePriceView;

  /**
   * Private, so instances come only from bind, which passes a found view of the declared type for
   * every argument.
   */
  private ItemOptionTchainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftChainAmount, @NonNull TextView leftChainAskPrice,
      @NonNull TextView leftChainAskSize, @NonNull TextView leftChainBidPrice,
      @NonNull TextView leftChainBidSize, @NonNull TextView leftChainChange,
      @NonNull TextView leftChainOpen, @NonNull TextView leftChainPrice,
      @NonNull TextView leftChainRoc, @NonNull TextView leftChainVolume,
      @NonNull TextView leftImpliedVolatility, @NonNull LinearLayout leftView,
      @NonNull TextView rightChainAmount, @NonNull TextView rightChainAskPrice,
      @NonNull TextView rightChainAskSize, @NonNull TextView rightChainBidPrice,
      @NonNull TextView rightChainBidSize, @NonNull TextView rightChainChange,
      @NonNull TextView rightChainOpen, @NonNull TextView rightChainPrice,
      @NonNull TextView rightChainRoc, @NonNull TextView rightChainVolume,
      @NonNull TextView rightImpliedVolatility, @NonNull LinearLayout rightView,
      @NonNull TextView caFlag, @NonNull TextView strikePrice,
      @NonNull LinearLayout strikePriceView) {
    this.rootView = rootView;
    this.leftChainAmount = leftChainAmount;
    this.leftChainAskPrice = leftChainAskPrice;
    this.leftChainAskSize = leftChainAskSize;
    this.leftChainBidPrice = leftChainBidPrice;
    this.leftChainBidSize = leftChainBidSize;
    this.leftChainChange = leftChainChange;
    this.leftChainOpen = leftChainOpen;
    this.leftChainPrice = leftChainPrice;
    this.leftChainRoc = leftChainRoc;
    this.leftChainVolume = leftChainVolume;
    this.leftImpliedVolatility = leftImpliedVolatility;
    this.leftView = leftView;
    this.rightChainAmount = rightChainAmount;
    this.rightChainAskPrice = rightChainAskPrice;
    this.rightChainAskSize = rightChainAskSize;
    this.rightChainBidPrice = rightChainBidPrice;
    this.rightChainBidSize = rightChainBidSize;
    this.rightChainChange = rightChainChange;
    this.rightChainOpen = rightChainOpen;
    this.rightChainPrice = rightChainPrice;
    this.rightChainRoc = rightChainRoc;
    this.rightChainVolume = rightChainVolume;
    this.rightImpliedVolatility = rightImpliedVolatility;
    this.rightView = rightView;
    this.caFlag = caFlag;
    this.strikePrice = strikePrice;
    this.strikePriceView = strikePriceView;
  }

  /**
   * Declared as LinearLayout rather than View, which narrows the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and nothing is attached.
   */
  @NonNull
  public static ItemOptionTchainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionTchainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent still supplies layout
    // params and the returned view is the layout root rather than the parent. Attaching happens
    // below, before bind runs.
    View root = inflater.inflate(R.layout.item_option_tchain, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionTchainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names the view that was missing. For example, if left_chain_open and right_view are both
    // absent, the lookup stops at left_chain_open and the message names only it.
    missingId: {
      id = R.id.left_chain_amount;
      TextView leftChainAmount = ViewBindings.findChildViewById(rootView, id);
      if (leftChainAmount == null) {
        break missingId;
      }

      id = R.id.left_chain_ask_price;
      TextView leftChainAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftChainAskPrice == null) {
        break missingId;
      }

      id = R.id.left_chain_ask_size;
      TextView leftChainAskSize = ViewBindings.findChildViewById(rootView, id);
      if (leftChainAskSize == null) {
        break missingId;
      }

      id = R.id.left_chain_bid_price;
      TextView leftChainBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftChainBidPrice == null) {
        break missingId;
      }

      id = R.id.left_chain_bid_size;
      TextView leftChainBidSize = ViewBindings.findChildViewById(rootView, id);
      if (leftChainBidSize == null) {
        break missingId;
      }

      id = R.id.left_chain_change;
      TextView leftChainChange = ViewBindings.findChildViewById(rootView, id);
      if (leftChainChange == null) {
        break missingId;
      }

      id = R.id.left_chain_open;
      TextView leftChainOpen = ViewBindings.findChildViewById(rootView, id);
      if (leftChainOpen == null) {
        break missingId;
      }

      id = R.id.left_chain_price;
      TextView leftChainPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftChainPrice == null) {
        break missingId;
      }

      id = R.id.left_chain_roc;
      TextView leftChainRoc = ViewBindings.findChildViewById(rootView, id);
      if (leftChainRoc == null) {
        break missingId;
      }

      id = R.id.left_chain_volume;
      TextView leftChainVolume = ViewBindings.findChildViewById(rootView, id);
      if (leftChainVolume == null) {
        break missingId;
      }

      id = R.id.left_implied_volatility;
      TextView leftImpliedVolatility = ViewBindings.findChildViewById(rootView, id);
      if (leftImpliedVolatility == null) {
        break missingId;
      }

      // This lookup is typed LinearLayout. findChildViewById returns whatever type the variable
      // asks for, so a view with this id of another type fails with ClassCastException at the
      // assignment.
      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      // Right-side lookups run only after all twelve left-side views are found, in the same order
      // as the left side.
      id = R.id.right_chain_amount;
      TextView rightChainAmount = ViewBindings.findChildViewById(rootView, id);
      if (rightChainAmount == null) {
        break missingId;
      }

      id = R.id.right_chain_ask_price;
      TextView rightChainAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightChainAskPrice == null) {
        break missingId;
      }

      id = R.id.right_chain_ask_size;
      TextView rightChainAskSize = ViewBindings.findChildViewById(rootView, id);
      if (rightChainAskSize == null) {
        break missingId;
      }

      id = R.id.right_chain_bid_price;
      TextView rightChainBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightChainBidPrice == null) {
        break missingId;
      }

      id = R.id.right_chain_bid_size;
      TextView rightChainBidSize = ViewBindings.findChildViewById(rootView, id);
      if (rightChainBidSize == null) {
        break missingId;
      }

      id = R.id.right_chain_change;
      TextView rightChainChange = ViewBindings.findChildViewById(rootView, id);
      if (rightChainChange == null) {
        break missingId;
      }

      id = R.id.right_chain_open;
      TextView rightChainOpen = ViewBindings.findChildViewById(rootView, id);
      if (rightChainOpen == null) {
        break missingId;
      }

      id = R.id.right_chain_price;
      TextView rightChainPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightChainPrice == null) {
        break missingId;
      }

      id = R.id.right_chain_roc;
      TextView rightChainRoc = ViewBindings.findChildViewById(rootView, id);
      if (rightChainRoc == null) {
        break missingId;
      }

      id = R.id.right_chain_volume;
      TextView rightChainVolume = ViewBindings.findChildViewById(rootView, id);
      if (rightChainVolume == null) {
        break missingId;
      }

      id = R.id.right_implied_volatility;
      TextView rightImpliedVolatility = ViewBindings.findChildViewById(rootView, id);
      if (rightImpliedVolatility == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The three middle views are checked last, so a missing one is reported only if no left or
      // right view is missing.
      id = R.id.tv_ca_flag;
      TextView caFlag = ViewBindings.findChildViewById(rootView, id);
      if (caFlag == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView strikePrice = ViewBindings.findChildViewById(rootView, id);
      if (strikePrice == null) {
        break missingId;
      }

      id = R.id.view_strike_price;
      LinearLayout strikePriceView = ViewBindings.findChildViewById(rootView, id);
      if (strikePriceView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root is cast only here, so a root that has
      // every id but is not a LinearLayout throws ClassCastException at this point.
      return new ItemOptionTchainBinding((LinearLayout) rootView, leftChainAmount,
          leftChainAskPrice, leftChainAskSize, leftChainBidPrice, leftChainBidSize, leftChainChange,
          leftChainOpen, leftChainPrice, leftChainRoc, leftChainVolume, leftImpliedVolatility,
          leftView, rightChainAmount, rightChainAskPrice, rightChainAskSize, rightChainBidPrice,
          rightChainBidSize, rightChainChange, rightChainOpen, rightChainPrice, rightChainRoc,
          rightChainVolume, rightImpliedVolatility, rightView, caFlag, strikePrice, strikePriceView);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
