/*
 * Collects the 22 child views of the layout_stocks_rotation_item row, 20 TextViews and 2
 * LinearLayouts, into final public fields so callers can reach every cell without calling
 * findViewById again. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each required child in a fixed order
 * and creates an instance only when all of them are found. If one is absent, it throws and names
 * the first missing id. An instance never changes after construction and holds only references to
 * views in the hierarchy.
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

public final class LayoutStocksRotationItemBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the row. It is the same object given to bind, cast only after
   * every child lookup has succeeded, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView callPriceTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView conversionRatioTv;

  @NonNull
  public final TextView effectiveLeverageTv;

  @NonNull
  public final TextView exercisePriceTv;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final TextView impliedVolatilityTv;

  @NonNull
  public final TextView itemScoreTv;

  @NonNull
  public final TextView leverageRatioTv;

  @NonNull
  public final TextView moneynessTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView premiumTv;

  @NonNull
  public final TextView rocTv;

  /**
   * bind reads this into a LinearLayout variable, so if the layout gives scroll_layout to a view
   * that is not a LinearLayout, bind fails with ClassCastException instead of the missing-view
   * exception; stock_info works the same way.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final LinearLayout stockInfo;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView streetCurrencyTv;

  @NonNull
  public final TextView toCallPriceTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView volumeTv;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after it has checked every view for null.
   */
  private LayoutStocksRotationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView callPriceTv, @NonNull TextView changeTv,
      @NonNull TextView conversionRatioTv, @NonNull TextView effectiveLeverageTv,
      @NonNull TextView exercisePriceTv, @NonNull TextView expiryDateTv,
      @NonNull TextView impliedVolatilityTv, @NonNull TextView itemScoreTv,
      @NonNull TextView leverageRatioTv, @NonNull TextView moneynessTv, @NonNull TextView nowTv,
      @NonNull TextView premiumTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout,
      @NonNull TextView stockCodeTv, @NonNull LinearLayout stockInfo,
      @NonNull TextView stockNameTv, @NonNull TextView streetCurrencyTv,
      @NonNull TextView toCallPriceTv, @NonNull TextView tvDelay, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.callPriceTv = callPriceTv;
    this.changeTv = changeTv;
    this.conversionRatioTv = conversionRatioTv;
    this.effectiveLeverageTv = effectiveLeverageTv;
    this.exercisePriceTv = exercisePriceTv;
    this.expiryDateTv = expiryDateTv;
    this.impliedVolatilityTv = impliedVolatilityTv;
    this.itemScoreTv = itemScoreTv;
    this.leverageRatioTv = leverageRatioTv;
    this.moneynessTv = moneynessTv;
    this.nowTv = nowTv;
    this.premiumTv = premiumTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockInfo = stockInfo;
    this.stockNameTv = stockNameTv;
    this.streetCurrencyTv = streetCurrencyTv;
    this.toCallPriceTv = toCallPriceTv;
    this.tvDelay = tvDelay;
    this.volumeTv = volumeTv;
  }

  /**
   * When the one-argument inflate was used, the caller must add this view to a parent itself,
   * because that overload leaves the tree detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout_* attributes have no effect until the caller adds the view to a container.
   */
  @NonNull
  public static LayoutStocksRotationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStocksRotationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build the root's layout
    // params while the returned view is still the row root, not the parent, so bind gets the view
    // it expects.
    View root = inflater.inflate(R.layout.layout_stocks_rotation_item, parent, false);
    // The view is attached by hand after inflation, so when attachToParent is true the caller has
    // to pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order below. Each step writes its resource id into id before the
   * search, so a null result can simply break out and leave id set to the view that failed.
   */
  @NonNull
  public static LayoutStocksRotationItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its value is still available after a break.
    int id;
    // Each break skips the constructor call and falls through to the throw below. Reaching the
    // return therefore means all 22 lookups returned non-null.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.call_price_tv;
      TextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.conversion_ratio_tv;
      TextView conversionRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioTv == null) {
        break missingId;
      }

      id = R.id.effective_leverage_tv;
      TextView effectiveLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLeverageTv == null) {
        break missingId;
      }

      id = R.id.exercise_price_tv;
      TextView exercisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (exercisePriceTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.implied_volatility_tv;
      TextView impliedVolatilityTv = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityTv == null) {
        break missingId;
      }

      id = R.id.item_score_tv;
      TextView itemScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreTv == null) {
        break missingId;
      }

      id = R.id.leverage_ratio_tv;
      TextView leverageRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageRatioTv == null) {
        break missingId;
      }

      id = R.id.moneyness_tv;
      TextView moneynessTv = ViewBindings.findChildViewById(rootView, id);
      if (moneynessTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      TextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_info;
      LinearLayout stockInfo = ViewBindings.findChildViewById(rootView, id);
      if (stockInfo == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.street_currency_tv;
      TextView streetCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (streetCurrencyTv == null) {
        break missingId;
      }

      id = R.id.to_call_price_tv;
      TextView toCallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (toCallPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type causes
      // ClassCastException here even though all children were found.
      return new LayoutStocksRotationItemBinding((ConstraintLayout) rootView, amountTv, callPriceTv,
          changeTv, conversionRatioTv, effectiveLeverageTv, exercisePriceTv, expiryDateTv,
          impliedVolatilityTv, itemScoreTv, leverageRatioTv, moneynessTv, nowTv, premiumTv, rocTv,
          scrollLayout, stockCodeTv, stockInfo, stockNameTv, streetCurrencyTv, toCallPriceTv,
          tvDelay, volumeTv);
    }
    // Example: if amount_tv is found but call_price_tv is not, id still holds call_price_tv's id,
    // and getResourceName gives a string of the form package:id/call_price_tv, which ends the
    // message. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
