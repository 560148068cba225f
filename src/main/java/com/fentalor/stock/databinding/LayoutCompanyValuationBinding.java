/*
 * Binds the company valuation layout: text views for labels, legends, history values and update
 * time, a radio group, three radio buttons, a StateLayout and a CompanyValuationView, all typed so
 * callers need no casts. inflate builds the tree from R.layout.layout_company_valuation and passes
 * the root to bind. bind finds the twenty-four children one after another, in the same order as
 * the constructor's parameters, and either returns a binding with every field non-null or throws
 * naming the first id it could not find. The root itself must be a ConstraintLayout.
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
import com.fentalor.stock.module.quote.view.CompanyValuationView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutCompanyValuationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get that
   * type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView companyValuationTv;

  /**
   * Unlike the other legend fields, legend1 is looked up as a plain View, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View legend1;

  /**
   * Field names drop the underscores of the ids they come from, so legend21 is bound from
   * R.id.legend_2_1 and legend24 from R.id.legend_2_4.
   */
  @NonNull
  public final SkinCompatTextView legend21;

  @NonNull
  public final SkinCompatTextView legend22;

  @NonNull
  public final SkinCompatTextView legend23;

  @NonNull
  public final SkinCompatTextView legend24;

  @NonNull
  public final SkinCompatTextView legend3;

  /**
   * Several fields are named in a different word order than their ids; currencyValuationTv comes
   * from R.id.tv_currency_valuation, so search the bind method, not the field name, when tracing
   * an id.
   */
  @NonNull
  public final SkinCompatTextView currencyValuationTv;

  @NonNull
  public final SkinCompatTextView currencyValuationLabelTv;

  @NonNull
  public final SkinCompatTextView historyMeanTv;

  @NonNull
  public final SkinCompatTextView historyMeanLabelTv;

  @NonNull
  public final SkinCompatTextView historyMeanTipsTv;

  @NonNull
  public final SkinCompatTextView tvLegend1;

  @NonNull
  public final SkinCompatTextView tvLegend2;

  @NonNull
  public final SkinCompatTextView tvLegend3;

  @NonNull
  public final SkinCompatTextView tvUpdateTime;

  @NonNull
  public final SkinCompatTextView valuationRationalLabelTv;

  @NonNull
  public final SkinCompatTextView valuationRationalValueTv;

  /**
   * The radio group and the pb, pe and ps radio buttons are separate fields, each found by its own
   * id under the root rather than through the group.
   */
  @NonNull
  public final SkinCompatRadioGroup valuationRadioGroup;

  @NonNull
  public final SkinCompatRadioButton pbRadioButton;

  @NonNull
  public final SkinCompatRadioButton peRadioButton;

  @NonNull
  public final SkinCompatRadioButton psRadioButton;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CompanyValuationView valuationView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutCompanyValuationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView companyValuationTv, @NonNull View legend1,
      @NonNull SkinCompatTextView legend21, @NonNull SkinCompatTextView legend22,
      @NonNull SkinCompatTextView legend23, @NonNull SkinCompatTextView legend24,
      @NonNull SkinCompatTextView legend3, @NonNull SkinCompatTextView currencyValuationTv,
      @NonNull SkinCompatTextView currencyValuationLabelTv,
      @NonNull SkinCompatTextView historyMeanTv, @NonNull SkinCompatTextView historyMeanLabelTv,
      @NonNull SkinCompatTextView historyMeanTipsTv, @NonNull SkinCompatTextView tvLegend1,
      @NonNull SkinCompatTextView tvLegend2, @NonNull SkinCompatTextView tvLegend3,
      @NonNull SkinCompatTextView tvUpdateTime,
      @NonNull SkinCompatTextView valuationRationalLabelTv,
      @NonNull SkinCompatTextView valuationRationalValueTv,
      @NonNull SkinCompatRadioGroup valuationRadioGroup,
      @NonNull SkinCompatRadioButton pbRadioButton, @NonNull SkinCompatRadioButton peRadioButton,
      @NonNull SkinCompatRadioButton psRadioButton, @NonNull StateLayout stateLayout,
      @NonNull CompanyValuationView valuationView) {
    this.rootView = rootView;
    this.companyValuationTv = companyValuationTv;
    this.legend1 = legend1;
    this.legend21 = legend21;
    this.legend22 = legend22;
    this.legend23 = legend23;
    this.legend24 = legend24;
    this.legend3 = legend3;
    this.currencyValuationTv = currencyValuationTv;
    this.currencyValuationLabelTv = currencyValuationLabelTv;
    this.historyMeanTv = historyMeanTv;
    this.historyMeanLabelTv = historyMeanLabelTv;
    this.historyMeanTipsTv = historyMeanTipsTv;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
    this.tvUpdateTime = tvUpdateTime;
    this.valuationRationalLabelTv = valuationRationalLabelTv;
    this.valuationRationalValueTv = valuationRationalValueTv;
    this.valuationRadioGroup = valuationRadioGroup;
    this.pbRadioButton = pbRadioButton;
    this.peRadioButton = peRadioButton;
    this.psRadioButton = psRadioButton;
    this.stateLayout = stateLayout;
    this.valuationView = valuationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyValuationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyValuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attaching lets it size the root's layout parameters, while
    // attaching happens at most once in the step below.
    View root = inflater.inflate(R.layout.layout_company_valuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyValuationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each block sets id before the lookup, so when a lookup returns null the break leaves id
    // holding exactly the view that was missing and the remaining lookups are skipped.
    missingId: {
      id = R.id.company_valuation_tv;
      SkinCompatTextView companyValuationTv = ViewBindings.findChildViewById(rootView, id);
      if (companyValuationTv == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so a view with this id anywhere in the subtree
      // satisfies it, not only a direct child.
      id = R.id.legend_1;
      View legend1 = ViewBindings.findChildViewById(rootView, id);
      if (legend1 == null) {
        break missingId;
      }

      id = R.id.legend_2_1;
      SkinCompatTextView legend21 = ViewBindings.findChildViewById(rootView, id);
      if (legend21 == null) {
        break missingId;
      }

      id = R.id.legend_2_2;
      SkinCompatTextView legend22 = ViewBindings.findChildViewById(rootView, id);
      if (legend22 == null) {
        break missingId;
      }

      id = R.id.legend_2_3;
      SkinCompatTextView legend23 = ViewBindings.findChildViewById(rootView, id);
      if (legend23 == null) {
        break missingId;
      }

      id = R.id.legend_2_4;
      SkinCompatTextView legend24 = ViewBindings.findChildViewById(rootView, id);
      if (legend24 == null) {
        break missingId;
      }

      id = R.id.legend_3;
      SkinCompatTextView legend3 = ViewBindings.findChildViewById(rootView, id);
      if (legend3 == null) {
        break missingId;
      }

      id = R.id.tv_currency_valuation;
      SkinCompatTextView currencyValuationTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyValuationTv == null) {
        break missingId;
      }

      id = R.id.tv_currency_valuation_label;
      SkinCompatTextView currencyValuationLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyValuationLabelTv == null) {
        break missingId;
      }

      // The history-mean views come as a value, a label and a tips text, each a separate required
      // id.
      id = R.id.tv_history_mean;
      SkinCompatTextView historyMeanTv = ViewBindings.findChildViewById(rootView, id);
      if (historyMeanTv == null) {
        break missingId;
      }

      id = R.id.tv_history_mean_label;
      SkinCompatTextView historyMeanLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (historyMeanLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_history_mean_tips;
      SkinCompatTextView historyMeanTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (historyMeanTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_legend_1;
      SkinCompatTextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_2;
      SkinCompatTextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_3;
      SkinCompatTextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      SkinCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_valuation_rational_label;
      SkinCompatTextView valuationRationalLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (valuationRationalLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_valuation_rational_value;
      SkinCompatTextView valuationRationalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (valuationRationalValueTv == null) {
        break missingId;
      }

      // A radio group found here is not checked for holding the three buttons below; each button
      // is looked up on its own.
      id = R.id.valuation_radio_group;
      SkinCompatRadioGroup valuationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (valuationRadioGroup == null) {
        break missingId;
      }

      id = R.id.valuation_radio_pb;
      SkinCompatRadioButton pbRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pbRadioButton == null) {
        break missingId;
      }

      id = R.id.valuation_radio_pe;
      SkinCompatRadioButton peRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (peRadioButton == null) {
        break missingId;
      }

      id = R.id.valuation_radio_ps;
      SkinCompatRadioButton psRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (psRadioButton == null) {
        break missingId;
      }

      // stateLayout is bound from R.id.valuation_state_layout, a name that differs from the
      // field's.
      id = R.id.valuation_state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-four children exist.
      id = R.id.valuation_view;
      CompanyValuationView valuationView = ViewBindings.findChildViewById(rootView, id);
      if (valuationView == null) {
        break missingId;
      }

      // Arguments follow the order of the lookups above; the cast of the root throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutCompanyValuationBinding((ConstraintLayout) rootView, companyValuationTv,
          legend1, legend21, legend22, legend23, legend24, legend3, currencyValuationTv,
          currencyValuationLabelTv, historyMeanTv, historyMeanLabelTv, historyMeanTipsTv,
          tvLegend1, tvLegend2, tvLegend3, tvUpdateTime, valuationRationalLabelTv,
          valuationRationalValueTv, valuationRadioGroup, pbRadioButton, peRadioButton,
          psRadioButton, stateLayout, valuationView);
    }
    // Example: if only tv_update_time is missing, every earlier lookup succeeds, id ends as
    // R.id.tv_update_time, and the message ends with its resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
