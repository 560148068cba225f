/*
 * Binds the header layout layout_stocks_rotation_title, whose root is an HVScrollLayout. It keeps
 * 20 children: 18 SkinCompatTextView column titles, an HVScrolllView and a LandTitleContainer. The
 * inflate overloads create the tree and hand it to bind, which looks up every child in a fixed
 * order and builds an instance only when all of them are present. Otherwise it throws with the
 * first missing id. Many of its column ids, such as amount_tv, call_price_tv, roc_tv and
 * volume_tv, use the same names that the rotation row binding looks up.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutStocksRotationTitleBinding implements ViewBinding {
  /**
   * Root of the header, cast from the view given to bind only after every child has been found.
   * Callers get it through getRoot.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final SkinCompatTextView amountTv;

  @NonNull
  public final SkinCompatTextView callPriceTv;

  @NonNull
  public final SkinCompatTextView changeTv;

  @NonNull
  public final SkinCompatTextView conversionRatioTv;

  /**
   * This field is filled from the id degree_zaldavex, not from an id that matches its name.
   * Renaming that id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final SkinCompatTextView degreeTv;

  @NonNull
  public final SkinCompatTextView effectiveLeverageTv;

  @NonNull
  public final SkinCompatTextView exercisePriceTv;

  @NonNull
  public final SkinCompatTextView expiryDateTv;

  /**
   * Looked up by the id hvs_title_scrollview and typed as HVScrolllView. A different view type
   * under that id fails at the assignment in bind.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final SkinCompatTextView impliedVolatilityTv;

  @NonNull
  public final SkinCompatTextView leverageRatioTv;

  @NonNull
  public final SkinCompatTextView moneynessTv;

  @NonNull
  public final SkinCompatTextView nameTv;

  @NonNull
  public final SkinCompatTextView nowTv;

  @NonNull
  public final SkinCompatTextView outstandingRatioTv;

  @NonNull
  public final SkinCompatTextView premiumTv;

  @NonNull
  public final SkinCompatTextView rocTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final SkinCompatTextView toCallPriceTv;

  @NonNull
  public final SkinCompatTextView volumeTv;

  /**
   * Private, so every instance comes from bind with all 20 references already checked for
   * non-null.
   */
  private LayoutStocksRotationTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull SkinCompatTextView amountTv, @NonNull SkinCompatTextView callPriceTv,
      @NonNull SkinCompatTextView changeTv, @NonNull SkinCompatTextView conversionRatioTv,
      @NonNull SkinCompatTextView degreeTv, @NonNull SkinCompatTextView effectiveLeverageTv,
      @NonNull SkinCompatTextView exercisePriceTv, @NonNull SkinCompatTextView expiryDateTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull SkinCompatTextView impliedVolatilityTv,
      @NonNull SkinCompatTextView leverageRatioTv, @NonNull SkinCompatTextView moneynessTv,
      @NonNull SkinCompatTextView nameTv, @NonNull SkinCompatTextView nowTv,
      @NonNull SkinCompatTextView outstandingRatioTv, @NonNull SkinCompatTextView premiumTv,
      @NonNull SkinCompatTextView rocTv, @NonNull LandTitleContainer titleContainer,
      @NonNull SkinCompatTextView toCallPriceTv, @NonNull SkinCompatTextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.callPriceTv = callPriceTv;
    this.changeTv = changeTv;
    this.conversionRatioTv = conversionRatioTv;
    this.degreeTv = degreeTv;
    this.effectiveLeverageTv = effectiveLeverageTv;
    this.exercisePriceTv = exercisePriceTv;
    this.expiryDateTv = expiryDateTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.impliedVolatilityTv = impliedVolatilityTv;
    this.leverageRatioTv = leverageRatioTv;
    this.moneynessTv = moneynessTv;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.outstandingRatioTv = outstandingRatioTv;
    this.premiumTv = premiumTv;
    this.rocTv = rocTv;
    this.titleContainer = titleContainer;
    this.toCallPriceTv = toCallPriceTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksRotationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached, so the root's layout_* attributes
    // are not applied until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStocksRotationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build layout params while
    // inflate still returns the HVScrollLayout root, which bind needs.
    View root = inflater.inflate(R.layout.layout_stocks_rotation_title, parent, false);
    // Manual attachment here means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStocksRotationTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById is assigned to SkinCompatTextView variables here, so a title cell
      // declared as a plain TextView in the layout raises ClassCastException rather than the
      // missing-view exception.
      SkinCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.call_price_tv;
      SkinCompatTextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      SkinCompatTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.conversion_ratio_tv;
      SkinCompatTextView conversionRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioTv == null) {
        break missingId;
      }

      // The id searched here does not follow the <name>_tv pattern the other columns use. A
      // missing view is still reported through the same exception path.
      id = R.id.degree_zaldavex;
      SkinCompatTextView degreeTv = ViewBindings.findChildViewById(rootView, id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.effective_leverage_tv;
      SkinCompatTextView effectiveLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLeverageTv == null) {
        break missingId;
      }

      id = R.id.exercise_price_tv;
      SkinCompatTextView exercisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (exercisePriceTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      SkinCompatTextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.implied_volatility_tv;
      SkinCompatTextView impliedVolatilityTv = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityTv == null) {
        break missingId;
      }

      id = R.id.leverage_ratio_tv;
      SkinCompatTextView leverageRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageRatioTv == null) {
        break missingId;
      }

      id = R.id.moneyness_tv;
      SkinCompatTextView moneynessTv = ViewBindings.findChildViewById(rootView, id);
      if (moneynessTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      SkinCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      SkinCompatTextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.outstanding_ratio_tv;
      SkinCompatTextView outstandingRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (outstandingRatioTv == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      SkinCompatTextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      SkinCompatTextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.to_call_price_tv;
      SkinCompatTextView toCallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (toCallPriceTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      SkinCompatTextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Only after all 20 children are found is the root cast to HVScrollLayout. A root of another
      // type fails here.
      return new LayoutStocksRotationTitleBinding((HVScrollLayout) rootView, amountTv, callPriceTv,
          changeTv, conversionRatioTv, degreeTv, effectiveLeverageTv, exercisePriceTv,
          expiryDateTv, hvsTitleScrollview, impliedVolatilityTv, leverageRatioTv, moneynessTv,
          nameTv, nowTv, outstandingRatioTv, premiumTv, rocTv, titleContainer, toCallPriceTv,
          volumeTv);
    }
    // Example: if the header lacks title_container, the previous 16 lookups succeed, id holds
    // title_container's id, and the message ends with its package:id/title_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
