/*
 * Gives typed access to the thirty-one child views of the dialog_chart_setting layout, from
 * ConstraintLayout helpers and cards to check boxes and radio buttons. Both inflate overloads end
 * in bind, which looks each view up by id under the root in a fixed order and stops at the first
 * one missing. Only when every lookup succeeds does bind call the private constructor, which
 * stores the views in final public fields along with the root. The root is kept private and
 * exposed through getRoot as a ConstraintLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogChartSettingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a visible widget; changing its visibility
   * changes that of each view it references in the layout.
   */
  @NonNull
  public final Group adjustGroup;

  /**
   * A Barrier takes its position from the views it references, so views constrained to it move as
   * those views resize.
   */
  @NonNull
  public final Barrier barrierCards;

  @NonNull
  public final CardView cardChip;

  @NonNull
  public final CardView cardCompare;

  @NonNull
  public final CardView cardDraw;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final TextView chartChipDistribution;

  @NonNull
  public final TextView chartDraw;

  @NonNull
  public final TextView chartKCompare;

  @NonNull
  public final TextView chartSetting;

  /**
   * Despite its name this field is bound to the view with id check_time_sharing_avg_price, so a
   * search of the layout for an id matching the field name will not find it.
   */
  @NonNull
  public final CheckBox checkSeltaLixAvgPrice;

  @NonNull
  public final CheckBox checkTsFiveType;

  @NonNull
  public final ImageView ivAvgPriceAbout;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final TextView klineTech;

  @NonNull
  public final ConstraintLayout klineTechView;

  @NonNull
  public final ConstraintLayout layoutTsAvgPrice;

  @NonNull
  public final RadioButton powerFormerRadio;

  @NonNull
  public final RadioButton powerNoRadio;

  @NonNull
  public final RadioButton powerRightRadio;

  @NonNull
  public final TextView resetTv;

  /**
   * Typed as ConstraintLayout, not as a RadioGroup, so callers get only layout methods from this
   * field.
   */
  @NonNull
  public final ConstraintLayout rgAdjust;

  @NonNull
  public final CheckBox rgCompanyAct;

  @NonNull
  public final RadioButton rgFill;

  @NonNull
  public final CheckBox rgLinePrice;

  @NonNull
  public final ConstraintLayout rgShape;

  @NonNull
  public final RadioButton rgStroke;

  @NonNull
  public final RadioButton rgUsLine;

  @NonNull
  public final Group shapeGroup;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvShape;

  /**
   * Parameters follow the same order as the lookups in bind, and bind passes them positionally, so
   * adding a view means changing the field, this signature and the call in bind together.
   */
  private DialogChartSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Group adjustGroup,
      @NonNull Barrier barrierCards, @NonNull CardView cardChip, @NonNull CardView cardCompare,
      @NonNull CardView cardDraw, @NonNull CardView cardSetting,
      @NonNull TextView chartChipDistribution, @NonNull TextView chartDraw,
      @NonNull TextView chartKCompare, @NonNull TextView chartSetting,
      @NonNull CheckBox checkSeltaLixAvgPrice, @NonNull CheckBox checkTsFiveType,
      @NonNull ImageView ivAvgPriceAbout, @NonNull ImageView ivFullScreen,
      @NonNull TextView klineTech, @NonNull ConstraintLayout klineTechView,
      @NonNull ConstraintLayout layoutTsAvgPrice, @NonNull RadioButton powerFormerRadio,
      @NonNull RadioButton powerNoRadio, @NonNull RadioButton powerRightRadio,
      @NonNull TextView resetTv, @NonNull ConstraintLayout rgAdjust,
      @NonNull CheckBox rgCompanyAct, @NonNull RadioButton rgFill, @NonNull CheckBox rgLinePrice,
      @NonNull ConstraintLayout rgShape, @NonNull RadioButton rgStroke,
      @NonNull RadioButton rgUsLine, @NonNull Group shapeGroup, @NonNull TextView tvAdjust,
      @NonNull TextView tvShape) {
    this.rootView = rootView;
    this.adjustGroup = adjustGroup;
    this.barrierCards = barrierCards;
    this.cardChip = cardChip;
    this.cardCompare = cardCompare;
    this.cardDraw = cardDraw;
    this.cardSetting = cardSetting;
    this.chartChipDistribution = chartChipDistribution;
    this.chartDraw = chartDraw;
    this.chartKCompare = chartKCompare;
    this.chartSetting = chartSetting;
    this.checkSeltaLixAvgPrice = checkSeltaLixAvgPrice;
    this.checkTsFiveType = checkTsFiveType;
    this.ivAvgPriceAbout = ivAvgPriceAbout;
    this.ivFullScreen = ivFullScreen;
    this.klineTech = klineTech;
    this.klineTechView = klineTechView;
    this.layoutTsAvgPrice = layoutTsAvgPrice;
    this.powerFormerRadio = powerFormerRadio;
    this.powerNoRadio = powerNoRadio;
    this.powerRightRadio = powerRightRadio;
    this.resetTv = resetTv;
    this.rgAdjust = rgAdjust;
    this.rgCompanyAct = rgCompanyAct;
    this.rgFill = rgFill;
    this.rgLinePrice = rgLinePrice;
    this.rgShape = rgShape;
    this.rgStroke = rgStroke;
    this.rgUsLine = rgUsLine;
    this.shapeGroup = shapeGroup;
    this.tvAdjust = tvAdjust;
    this.tvShape = tvShape;
  }

  /**
   * Returns the instance stored by the constructor, the same view passed to bind or produced by
   * inflate, never a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; a non-null
    // parent only supplies layout params, and the add below does the attaching.
    View root = inflater.inflate(R.layout.dialog_chart_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere; that view must contain every id
   * below and be a ConstraintLayout itself.
   */
  @NonNull
  public static DialogChartSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null one breaks out, so when several views are
      // missing only the earliest in this order is reported.
      id = R.id.adjust_group;
      // findChildViewById returns an unchecked generic type, so if the view under this id is not a
      // Group the assignment itself throws ClassCastException rather than yielding null.
      Group adjustGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustGroup == null) {
        break missingId;
      }

      id = R.id.barrier_cards;
      Barrier barrierCards = ViewBindings.findChildViewById(rootView, id);
      if (barrierCards == null) {
        break missingId;
      }

      id = R.id.card_chip;
      CardView cardChip = ViewBindings.findChildViewById(rootView, id);
      if (cardChip == null) {
        break missingId;
      }

      id = R.id.card_compare;
      CardView cardCompare = ViewBindings.findChildViewById(rootView, id);
      if (cardCompare == null) {
        break missingId;
      }

      id = R.id.card_draw;
      CardView cardDraw = ViewBindings.findChildViewById(rootView, id);
      if (cardDraw == null) {
        break missingId;
      }

      id = R.id.card_setting;
      CardView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.chart_chip_distribution;
      TextView chartChipDistribution = ViewBindings.findChildViewById(rootView, id);
      if (chartChipDistribution == null) {
        break missingId;
      }

      id = R.id.chart_draw;
      TextView chartDraw = ViewBindings.findChildViewById(rootView, id);
      if (chartDraw == null) {
        break missingId;
      }

      id = R.id.chart_k_compare;
      TextView chartKCompare = ViewBindings.findChildViewById(rootView, id);
      if (chartKCompare == null) {
        break missingId;
      }

      id = R.id.chart_setting;
      TextView chartSetting = ViewBindings.findChildViewById(rootView, id);
      if (chartSetting == null) {
        break missingId;
      }

      id = R.id.check_time_sharing_avg_price;
      CheckBox checkSeltaLixAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkSeltaLixAvgPrice == null) {
        break missingId;
      }

      id = R.id.check_ts_five_type;
      CheckBox checkTsFiveType = ViewBindings.findChildViewById(rootView, id);
      if (checkTsFiveType == null) {
        break missingId;
      }

      id = R.id.iv_avg_price_about;
      ImageView ivAvgPriceAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgPriceAbout == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.kline_tech;
      TextView klineTech = ViewBindings.findChildViewById(rootView, id);
      if (klineTech == null) {
        break missingId;
      }

      id = R.id.kline_tech_view;
      ConstraintLayout klineTechView = ViewBindings.findChildViewById(rootView, id);
      if (klineTechView == null) {
        break missingId;
      }

      id = R.id.layout_ts_avg_price;
      ConstraintLayout layoutTsAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTsAvgPrice == null) {
        break missingId;
      }

      // The three power radio buttons are separate references; nothing in this class links them or
      // enforces a single checked button.
      id = R.id.power_former_radio;
      RadioButton powerFormerRadio = ViewBindings.findChildViewById(rootView, id);
      if (powerFormerRadio == null) {
        break missingId;
      }

      id = R.id.power_no_radio;
      RadioButton powerNoRadio = ViewBindings.findChildViewById(rootView, id);
      if (powerNoRadio == null) {
        break missingId;
      }

      id = R.id.power_right_radio;
      RadioButton powerRightRadio = ViewBindings.findChildViewById(rootView, id);
      if (powerRightRadio == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      ConstraintLayout rgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rgAdjust == null) {
        break missingId;
      }

      id = R.id.rg_company_act;
      CheckBox rgCompanyAct = ViewBindings.findChildViewById(rootView, id);
      if (rgCompanyAct == null) {
        break missingId;
      }

      // rg_fill and rg_stroke are RadioButtons while rg_company_act and rg_line_price are
      // CheckBoxes, so each lookup's target type must match the layout's widget or the assignment
      // fails.
      id = R.id.rg_fill;
      RadioButton rgFill = ViewBindings.findChildViewById(rootView, id);
      if (rgFill == null) {
        break missingId;
      }

      id = R.id.rg_line_price;
      CheckBox rgLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (rgLinePrice == null) {
        break missingId;
      }

      id = R.id.rg_shape;
      ConstraintLayout rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.rg_stroke;
      RadioButton rgStroke = ViewBindings.findChildViewById(rootView, id);
      if (rgStroke == null) {
        break missingId;
      }

      id = R.id.rg_us_line;
      RadioButton rgUsLine = ViewBindings.findChildViewById(rootView, id);
      if (rgUsLine == null) {
        break missingId;
      }

      id = R.id.shape_group;
      Group shapeGroup = ViewBindings.findChildViewById(rootView, id);
      if (shapeGroup == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which needs the layout's top view to be one; the
      // thirty-one child references are known non-null at this point.
      return new DialogChartSettingBinding((ConstraintLayout) rootView, adjustGroup, barrierCards,
          cardChip, cardCompare, cardDraw, cardSetting, chartChipDistribution, chartDraw,
          chartKCompare, chartSetting, checkSeltaLixAvgPrice, checkTsFiveType, ivAvgPriceAbout,
          ivFullScreen, klineTech, klineTechView, layoutTsAvgPrice, powerFormerRadio, powerNoRadio,
          powerRightRadio, resetTv, rgAdjust, rgCompanyAct, rgFill, rgLinePrice, rgShape, rgStroke,
          rgUsLine, shapeGroup, tvAdjust, tvShape);
    }
    // Only reached by a break; id still holds the failed lookup, so if all views up to rg_fill
    // exist but rg_line_price does not, the message names rg_line_price.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a resource error, carrying the full resource
    // name in package:type/entry form from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
