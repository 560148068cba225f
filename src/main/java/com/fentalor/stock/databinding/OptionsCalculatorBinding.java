/*
 * Binds the options_calculator layout, a ConstraintLayout root with a separate content_layout
 * ConstraintLayout among its descendants. bind resolves twenty-nine children by id in alphabetical
 * field order and holds them in final fields. They are title and value TextViews plus three
 * EditText inputs, ivInputEt, priceInputEt and rateInputEt. Every lookup must succeed; the first
 * absent id ends binding with a NullPointerException naming its resource. The root is cast only
 * after all lookups pass, so a root of the wrong type is reported last.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionsCalculatorBinding implements ViewBinding {
  /**
   * Unlike the list-item bindings, the root here is a distinct object from contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id, so content_layout must be a descendant of the root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateTv;

  /**
   * defaultDateTv and defaultRateTv are separate views from dateTv and rateTv, and bind requires
   * all four to exist.
   */
  @NonNull
  public final TextView defaultDateTv;

  @NonNull
  public final TextView defaultRateTv;

  @NonNull
  public final TextView deltaTitle;

  @NonNull
  public final TextView deltaTv;

  @NonNull
  public final TextView expiredDateTv;

  @NonNull
  public final TextView gammaTitle;

  @NonNull
  public final TextView gammaTv;

  @NonNull
  public final TextView greeksTitle;

  /**
   * ivInputEt, priceInputEt and rateInputEt are the only EditText fields; every other child is
   * bound as a TextView.
   */
  @NonNull
  public final EditText ivInputEt;

  @NonNull
  public final TextView ivTitle;

  /**
   * latestIvTv and latestPriceTv are plain TextViews, distinct from the ivInputEt and priceInputEt
   * inputs.
   */
  @NonNull
  public final TextView latestIvTv;

  @NonNull
  public final TextView latestPriceTv;

  @NonNull
  public final EditText priceInputEt;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final EditText rateInputEt;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView rhoTitle;

  @NonNull
  public final TextView rhoTv;

  @NonNull
  public final TextView thetaTitle;

  @NonNull
  public final TextView thetaTv;

  @NonNull
  public final TextView titleTv;

  /**
   * underlyingPriceTitle and greeksTitle have no field sharing their prefix; the other title
   * fields have at least one.
   */
  @NonNull
  public final TextView underlyingPriceTitle;

  @NonNull
  public final TextView vegaTitle;

  @NonNull
  public final TextView vegaTv;

  /**
   * Arguments are positional and follow field order, so adding a view means changing this
   * signature and the call at the end of bind in the same order.
   */
  private OptionsCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateTitle,
      @NonNull TextView dateTv, @NonNull TextView defaultDateTv, @NonNull TextView defaultRateTv,
      @NonNull TextView deltaTitle, @NonNull TextView deltaTv, @NonNull TextView expiredDateTv,
      @NonNull TextView gammaTitle, @NonNull TextView gammaTv, @NonNull TextView greeksTitle,
      @NonNull EditText ivInputEt, @NonNull TextView ivTitle, @NonNull TextView latestIvTv,
      @NonNull TextView latestPriceTv, @NonNull EditText priceInputEt, @NonNull TextView priceTitle,
      @NonNull TextView priceTv, @NonNull EditText rateInputEt, @NonNull TextView rateTitle,
      @NonNull TextView rateTv, @NonNull TextView rhoTitle, @NonNull TextView rhoTv,
      @NonNull TextView thetaTitle, @NonNull TextView thetaTv, @NonNull TextView titleTv,
      @NonNull TextView underlyingPriceTitle, @NonNull TextView vegaTitle,
      @NonNull TextView vegaTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateTitle = dateTitle;
    this.dateTv = dateTv;
    this.defaultDateTv = defaultDateTv;
    this.defaultRateTv = defaultRateTv;
    this.deltaTitle = deltaTitle;
    this.deltaTv = deltaTv;
    this.expiredDateTv = expiredDateTv;
    this.gammaTitle = gammaTitle;
    this.gammaTv = gammaTv;
    this.greeksTitle = greeksTitle;
    this.ivInputEt = ivInputEt;
    this.ivTitle = ivTitle;
    this.latestIvTv = latestIvTv;
    this.latestPriceTv = latestPriceTv;
    this.priceInputEt = priceInputEt;
    this.priceTitle = priceTitle;
    this.priceTv = priceTv;
    this.rateInputEt = rateInputEt;
    this.rateTitle = rateTitle;
    this.rateTv = rateTv;
    this.rhoTitle = rhoTitle;
    this.rhoTv = rhoTv;
    this.thetaTitle = thetaTitle;
    this.thetaTv = thetaTv;
    this.titleTv = titleTv;
    this.underlyingPriceTitle = underlyingPriceTitle;
    this.vegaTitle = vegaTitle;
    this.vegaTv = vegaTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; inflation never attaches, and the
    // branch below does.
    View root = inflater.inflate(R.layout.options_calculator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsCalculatorBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can read the last id tried.
    int id;
    missingId: {
      // contentLayout is the first lookup here, whereas the list-item bindings cast the root
      // instead.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.default_date_tv;
      TextView defaultDateTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultDateTv == null) {
        break missingId;
      }

      id = R.id.default_rate_tv;
      TextView defaultRateTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultRateTv == null) {
        break missingId;
      }

      id = R.id.delta_title;
      TextView deltaTitle = ViewBindings.findChildViewById(rootView, id);
      if (deltaTitle == null) {
        break missingId;
      }

      id = R.id.delta_tv;
      TextView deltaTv = ViewBindings.findChildViewById(rootView, id);
      if (deltaTv == null) {
        break missingId;
      }

      id = R.id.expired_date_tv;
      TextView expiredDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateTv == null) {
        break missingId;
      }

      id = R.id.gamma_title;
      TextView gammaTitle = ViewBindings.findChildViewById(rootView, id);
      if (gammaTitle == null) {
        break missingId;
      }

      id = R.id.gamma_tv;
      TextView gammaTv = ViewBindings.findChildViewById(rootView, id);
      if (gammaTv == null) {
        break missingId;
      }

      id = R.id.greeks_title;
      TextView greeksTitle = ViewBindings.findChildViewById(rootView, id);
      if (greeksTitle == null) {
        break missingId;
      }

      // If the view under iv_input_et is not an EditText, the assignment throws ClassCastException
      // rather than reaching the missing-id message.
      id = R.id.iv_input_et;
      EditText ivInputEt = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEt == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.latest_iv_tv;
      TextView latestIvTv = ViewBindings.findChildViewById(rootView, id);
      if (latestIvTv == null) {
        break missingId;
      }

      id = R.id.latest_price_tv;
      TextView latestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (latestPriceTv == null) {
        break missingId;
      }

      id = R.id.price_input_et;
      EditText priceInputEt = ViewBindings.findChildViewById(rootView, id);
      if (priceInputEt == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // rateInputEt is the third and last EditText lookup; the same class rule as for iv_input_et
      // applies.
      id = R.id.rate_input_et;
      EditText rateInputEt = ViewBindings.findChildViewById(rootView, id);
      if (rateInputEt == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.rho_title;
      TextView rhoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rhoTitle == null) {
        break missingId;
      }

      id = R.id.rho_tv;
      TextView rhoTv = ViewBindings.findChildViewById(rootView, id);
      if (rhoTv == null) {
        break missingId;
      }

      id = R.id.theta_title;
      TextView thetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (thetaTitle == null) {
        break missingId;
      }

      id = R.id.theta_tv;
      TextView thetaTv = ViewBindings.findChildViewById(rootView, id);
      if (thetaTv == null) {
        break missingId;
      }

      // title_tv is looked up after the five Greek-named rows' theta pair, keeping the
      // alphabetical order that decides which missing id is reported first.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.underlying_price_title;
      TextView underlyingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (underlyingPriceTitle == null) {
        break missingId;
      }

      id = R.id.vega_title;
      TextView vegaTitle = ViewBindings.findChildViewById(rootView, id);
      if (vegaTitle == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups; reaching it means all twenty-eight before it succeeded.
      id = R.id.vega_tv;
      TextView vegaTv = ViewBindings.findChildViewById(rootView, id);
      if (vegaTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, unlike OptionalStockItemBinding, which
      // casts first; a non-ConstraintLayout root therefore fails only once every child was found.
      return new OptionsCalculatorBinding((ConstraintLayout) rootView, contentLayout, dateTitle,
          dateTv, defaultDateTv, defaultRateTv, deltaTitle, deltaTv, expiredDateTv, gammaTitle,
          gammaTv, greeksTitle, ivInputEt, ivTitle, latestIvTv, latestPriceTv, priceInputEt,
          priceTitle, priceTv, rateInputEt, rateTitle, rateTv, rhoTitle, rhoTv, thetaTitle, thetaTv,
          titleTv, underlyingPriceTitle, vegaTitle, vegaTv);
    }
    // For example, if rho_tv is absent, binding stops there: theta_title and the later lookups
    // never run, and the message ends with the resource name of rho_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
