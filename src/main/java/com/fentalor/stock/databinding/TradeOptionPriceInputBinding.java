/*
 * Binds the trade_option_price_input layout, whose root is a ConstraintLayout, to ten typed child
 * fields, among them the TradeEditText input and the add and sub views. inflate builds the tree
 * and hands the root to bind. bind resolves the children in alphabetical id order and stops at the
 * first one not found. A returned instance therefore has every field set; otherwise construction
 * ends in a NullPointerException naming the absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeOptionPriceInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the LinearLayout-rooted bindings, this one has no public alias
   * field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView addTextTv;

  @NonNull
  public final TradeEditText inputEt;

  /**
   * A nested ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final TextView optionEntrustPriceTv;

  @NonNull
  public final TextView priceTypeTv;

  @NonNull
  public final ImageView subIv;

  @NonNull
  public final TextView subTextTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private TradeOptionPriceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIv, @NonNull TextView addTextTv, @NonNull TradeEditText inputEt,
      @NonNull ConstraintLayout layoutCustom, @NonNull TextView optionEntrustPriceTv,
      @NonNull TextView priceTypeTv, @NonNull ImageView subIv, @NonNull TextView subTextTv,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTextTv = addTextTv;
    this.inputEt = inputEt;
    this.layoutCustom = layoutCustom;
    this.optionEntrustPriceTv = optionEntrustPriceTv;
    this.priceTypeTv = priceTypeTv;
    this.subIv = subIv;
    this.subTextTv = subTextTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeOptionPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeOptionPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attaching is done separately below so that
    // the inflater returns the root instead of the parent.
    View root = inflater.inflate(R.layout.trade_option_price_input, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeOptionPriceInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if input_et is absent, the add_iv and add_text_tv lookups succeed, id is left at
    // R.id.input_et, and the break skips the remaining seven lookups.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_text_tv;
      TextView addTextTv = ViewBindings.findChildViewById(rootView, id);
      if (addTextTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      TradeEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      ConstraintLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.option_entrust_price_tv;
      TextView optionEntrustPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (optionEntrustPriceTv == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      id = R.id.sub_iv;
      ImageView subIv = ViewBindings.findChildViewById(rootView, id);
      if (subIv == null) {
        break missingId;
      }

      id = R.id.sub_text_tv;
      TextView subTextTv = ViewBindings.findChildViewById(rootView, id);
      if (subTextTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast succeeds only when the inflated or bound root is a ConstraintLayout. Any
      // other type throws ClassCastException after all lookups have passed.
      return new TradeOptionPriceInputBinding((ConstraintLayout) rootView, addIv, addTextTv,
          inputEt, layoutCustom, optionEntrustPriceTv, priceTypeTv, subIv, subTextTv, subTitleTv,
          titleTv);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
