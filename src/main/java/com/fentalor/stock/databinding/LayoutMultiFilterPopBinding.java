/*
 * Binds the views of the layout_multi_filter_pop layout to typed final fields, so callers reach
 * its sixteen child views without looking each one up by id. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up every required child under that root, stops at
 * the first one absent and throws with its resource name. If all are present, it builds the
 * binding through the private constructor. The root must be a ConstraintLayout because bind casts
 * it, and every field is final, set once per binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.FullGridView;
import com.fentalor.stock.module.quote.warrant.view.NumberInputView;

public final class LayoutMultiFilterPopBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is private so callers reach the layout root only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ranges (call price, conversion ratio, implied volatility, price) each use a low and
   * an up NumberInputView. All eight share one type, so only the constructor's argument order
   * keeps each bound in its own field.
   */
  @NonNull
  public final NumberInputView callPriceLowInput;

  @NonNull
  public final NumberInputView callPriceUpInput;

  @NonNull
  public final NumberInputView conversionRatioLowInput;

  @NonNull
  public final NumberInputView conversionRatioUpInput;

  /**
   * The four FullGridView fields (gearing, outstanding ratio, premium, price type) also share a
   * type and are assigned purely by position.
   */
  @NonNull
  public final FullGridView gearingGrid;

  @NonNull
  public final NumberInputView impliedVolatilityLowInput;

  @NonNull
  public final NumberInputView impliedVolatilityUpInput;

  @NonNull
  public final FullGridView outstandingRatioGrid;

  @NonNull
  public final NumberInputView priceLowInput;

  @NonNull
  public final FullGridView premiumGrid;

  @NonNull
  public final FullGridView priceTypeGrid;

  @NonNull
  public final NumberInputView priceUpInput;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after checking that every view was found. Parameters are positional, and
   * their order differs from the order in which bind looks the views up.
   */
  private LayoutMultiFilterPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberInputView callPriceLowInput, @NonNull NumberInputView callPriceUpInput,
      @NonNull NumberInputView conversionRatioLowInput,
      @NonNull NumberInputView conversionRatioUpInput, @NonNull FullGridView gearingGrid,
      @NonNull NumberInputView impliedVolatilityLowInput,
      @NonNull NumberInputView impliedVolatilityUpInput,
      @NonNull FullGridView outstandingRatioGrid, @NonNull NumberInputView priceLowInput,
      @NonNull FullGridView premiumGrid, @NonNull FullGridView priceTypeGrid,
      @NonNull NumberInputView priceUpInput, @NonNull ScrollView scrollLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull View vLine) {
    this.rootView = rootView;
    this.callPriceLowInput = callPriceLowInput;
    this.callPriceUpInput = callPriceUpInput;
    this.conversionRatioLowInput = conversionRatioLowInput;
    this.conversionRatioUpInput = conversionRatioUpInput;
    this.gearingGrid = gearingGrid;
    this.impliedVolatilityLowInput = impliedVolatilityLowInput;
    this.impliedVolatilityUpInput = impliedVolatilityUpInput;
    this.outstandingRatioGrid = outstandingRatioGrid;
    this.priceLowInput = priceLowInput;
    this.premiumGrid = premiumGrid;
    this.priceTypeGrid = priceTypeGrid;
    this.priceUpInput = priceUpInput;
    this.scrollLayout = scrollLayout;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and attaches by hand afterward. The parent, when given, still
    // supplies LayoutParams for the root, and the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_multi_filter_pop, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiFilterPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so after a break id names exactly the absent view and
    // later ids are never checked. For example, if et_price_low and tv_reset are both missing,
    // only et_price_low is reported, and tv_reset shows up on a later run once the first is
    // restored.
    missingId: {
      // Lookups run in id name order (et_, layout_, tv_, then v_), so which missing view is
      // reported first depends on id names, not on field order.
      id = R.id.et_call_price_low;
      // The result is typed by the variable it is assigned to. A view of another class under this
      // id would throw ClassCastException here rather than yield null.
      NumberInputView callPriceLowInput = ViewBindings.findChildViewById(rootView, id);
      if (callPriceLowInput == null) {
        break missingId;
      }

      id = R.id.et_call_price_up;
      NumberInputView callPriceUpInput = ViewBindings.findChildViewById(rootView, id);
      if (callPriceUpInput == null) {
        break missingId;
      }

      id = R.id.et_conversion_ratio_low;
      NumberInputView conversionRatioLowInput = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioLowInput == null) {
        break missingId;
      }

      id = R.id.et_conversion_ratio_up;
      NumberInputView conversionRatioUpInput = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioUpInput == null) {
        break missingId;
      }

      id = R.id.et_implied_volatility_low;
      NumberInputView impliedVolatilityLowInput = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityLowInput == null) {
        break missingId;
      }

      id = R.id.et_implied_volatility_up;
      NumberInputView impliedVolatilityUpInput = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityUpInput == null) {
        break missingId;
      }

      id = R.id.et_price_low;
      NumberInputView priceLowInput = ViewBindings.findChildViewById(rootView, id);
      if (priceLowInput == null) {
        break missingId;
      }

      id = R.id.et_price_up;
      NumberInputView priceUpInput = ViewBindings.findChildViewById(rootView, id);
      if (priceUpInput == null) {
        break missingId;
      }

      id = R.id.layout_gearing;
      FullGridView gearingGrid = ViewBindings.findChildViewById(rootView, id);
      if (gearingGrid == null) {
        break missingId;
      }

      id = R.id.layout_outstanding_ratio;
      FullGridView outstandingRatioGrid = ViewBindings.findChildViewById(rootView, id);
      if (outstandingRatioGrid == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      FullGridView premiumGrid = ViewBindings.findChildViewById(rootView, id);
      if (premiumGrid == null) {
        break missingId;
      }

      id = R.id.layout_price_type;
      FullGridView priceTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeGrid == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout, which no lookup checks, and arguments are passed in constructor order,
      // not lookup order.
      return new LayoutMultiFilterPopBinding((ConstraintLayout) rootView, callPriceLowInput,
          callPriceUpInput, conversionRatioLowInput, conversionRatioUpInput, gearingGrid,
          impliedVolatilityLowInput, impliedVolatilityUpInput, outstandingRatioGrid, priceLowInput,
          premiumGrid, priceTypeGrid, priceUpInput, scrollLayout, tvConfirm, tvReset, vLine);
    }
    // id still holds the value written just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException naming the resource, instead
    // of later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
