/*
 * Gives typed access to the children of the R.layout.layout_us_etf_profile view tree, so callers
 * can use them without repeated id lookups. Both inflate overloads end in bind, which looks up
 * thirty-five required child ids in a fixed order. The binding is built only when every one of
 * those ids resolves; the first absent id stops the walk with a NullPointerException that names
 * it. Each instance holds nothing besides the root and these final view references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and is set exactly once.
 */
public final class LayoutUsEtfProfileBinding implements ViewBinding {
  /**
   * This is the inflated top-level view itself. bind casts it to ConstraintLayout only after every
   * child is found, so a root of another class fails with ClassCastException rather than with the
   * missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type is the type its lookup result is assigned to in bind, so a view of
   * a different class under that id fails there with ClassCastException.
   */
  @NonNull
  public final RecyclerView changeRecyclerView;

  /**
   * Lookups go by id alone, so the binding records no nesting between this view and
   * changeRecyclerView; the same holds for the composition pair below.
   */
  @NonNull
  public final StateLayout changeStateLayout;

  @NonNull
  public final RecyclerView compositionRecyclerView;

  @NonNull
  public final StateLayout compositionStateLayout;

  @NonNull
  public final SkinCompatView divider1;

  @NonNull
  public final SkinCompatView divider2;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imageCircle;

  /**
   * This is a ConstraintLayout separate from the root and carries its own id, R.id.layout_wiki.
   */
  @NonNull
  public final ConstraintLayout layoutWiki;

  @NonNull
  public final SkinCompatTextView textSlogan;

  @NonNull
  public final SkinCompatTextView tvChangeCode;

  @NonNull
  public final SkinCompatTextView tvChangeDate;

  @NonNull
  public final SkinCompatTextView tvChangeHoldAmount;

  @NonNull
  public final SkinCompatTextView tvCompositionChange;

  @NonNull
  public final SkinCompatTextView tvCompositionStock;

  @NonNull
  public final SkinCompatTextView tvCustodian;

  @NonNull
  public final SkinCompatTextView tvCustodianLabel;

  /**
   * This is the only field typed as ExpandableTextView; every other text field here is a
   * SkinCompatTextView.
   */
  @NonNull
  public final ExpandableTextView tvEtfIntroduction;

  @NonNull
  public final SkinCompatTextView tvEtfIntroductionLabel;

  @NonNull
  public final SkinCompatTextView tvEtfIssuerLabel;

  @NonNull
  public final SkinCompatTextView tvEtfType;

  @NonNull
  public final SkinCompatTextView tvEtfTypeLabel;

  @NonNull
  public final SkinCompatTextView tvFiscalEnd;

  @NonNull
  public final SkinCompatTextView tvFiscalEndLabel;

  @NonNull
  public final SkinCompatTextView tvIssueDate;

  @NonNull
  public final SkinCompatTextView tvIssueDateLabel;

  @NonNull
  public final SkinCompatTextView tvLeverage;

  @NonNull
  public final SkinCompatTextView tvLeverageLabel;

  @NonNull
  public final SkinCompatTextView tvRateFrequency;

  @NonNull
  public final SkinCompatTextView tvRateFrequencyLabel;

  @NonNull
  public final SkinCompatTextView tvTargetIndex;

  @NonNull
  public final SkinCompatTextView tvTitle;

  @NonNull
  public final SkinCompatTextView tvTradeUnit;

  @NonNull
  public final SkinCompatTextView tvTradeUnitLabel;

  @NonNull
  public final SkinCompatView viewDividerWiki;

  private LayoutUsEtfProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView changeRecyclerView, @NonNull StateLayout changeStateLayout,
      @NonNull RecyclerView compositionRecyclerView, @NonNull StateLayout compositionStateLayout,
      @NonNull SkinCompatView divider1, @NonNull SkinCompatView divider2,
      @NonNull ImageView imageArrowRight, @NonNull ImageView imageCircle,
      @NonNull ConstraintLayout layoutWiki, @NonNull SkinCompatTextView textSlogan,
      @NonNull SkinCompatTextView tvChangeCode, @NonNull SkinCompatTextView tvChangeDate,
      @NonNull SkinCompatTextView tvChangeHoldAmount,
      @NonNull SkinCompatTextView tvCompositionChange,
      @NonNull SkinCompatTextView tvCompositionStock, @NonNull SkinCompatTextView tvCustodian,
      @NonNull SkinCompatTextView tvCustodianLabel,
      @NonNull ExpandableTextView tvEtfIntroduction,
      @NonNull SkinCompatTextView tvEtfIntroductionLabel,
      @NonNull SkinCompatTextView tvEtfIssuerLabel, @NonNull SkinCompatTextView tvEtfType,
      @NonNull SkinCompatTextView tvEtfTypeLabel, @NonNull SkinCompatTextView tvFiscalEnd,
      @NonNull SkinCompatTextView tvFiscalEndLabel, @NonNull SkinCompatTextView tvIssueDate,
      @NonNull SkinCompatTextView tvIssueDateLabel, @NonNull SkinCompatTextView tvLeverage,
      @NonNull SkinCompatTextView tvLeverageLabel,
      @NonNull SkinCompatTextView tvRateFrequency,
      @NonNull SkinCompatTextView tvRateFrequencyLabel,
      @NonNull SkinCompatTextView tvTargetIndex, @NonNull SkinCompatTextView tvTitle,
      @NonNull SkinCompatTextView tvTradeUnit, @NonNull SkinCompatTextView tvTradeUnitLabel,
      @NonNull SkinCompatView viewDividerWiki) {
    this.rootView = rootView;
    this.changeRecyclerView = changeRecyclerView;
    this.changeStateLayout = changeStateLayout;
    this.compositionRecyclerView = compositionRecyclerView;
    this.compositionStateLayout = compositionStateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageArrowRight = imageArrowRight;
    this.imageCircle = imageCircle;
    this.layoutWiki = layoutWiki;
    this.textSlogan = textSlogan;
    this.tvChangeCode = tvChangeCode;
    this.tvChangeDate = tvChangeDate;
    this.tvChangeHoldAmount = tvChangeHoldAmount;
    this.tvCompositionChange = tvCompositionChange;
    this.tvCompositionStock = tvCompositionStock;
    this.tvCustodian = tvCustodian;
    this.tvCustodianLabel = tvCustodianLabel;
    this.tvEtfIntroduction = tvEtfIntroduction;
    this.tvEtfIntroductionLabel = tvEtfIntroductionLabel;
    this.tvEtfIssuerLabel = tvEtfIssuerLabel;
    this.tvEtfType = tvEtfType;
    this.tvEtfTypeLabel = tvEtfTypeLabel;
    this.tvFiscalEnd = tvFiscalEnd;
    this.tvFiscalEndLabel = tvFiscalEndLabel;
    this.tvIssueDate = tvIssueDate;
    this.tvIssueDateLabel = tvIssueDateLabel;
    this.tvLeverage = tvLeverage;
    this.tvLeverageLabel = tvLeverageLabel;
    this.tvRateFrequency = tvRateFrequency;
    this.tvRateFrequencyLabel = tvRateFrequencyLabel;
    this.tvTargetIndex = tvTargetIndex;
    this.tvTitle = tvTitle;
    this.tvTradeUnit = tvTradeUnit;
    this.tvTradeUnitLabel = tvTradeUnitLabel;
    this.viewDividerWiki = viewDividerWiki;
  }

  /**
   * Returns the same ConstraintLayout given at construction, with the narrowed return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent. The root's layout_ attributes then get no parent
   * LayoutParams, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutUsEtfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout_ attributes become LayoutParams of
   * the parent's type. attachToRoot is always false, so inflate returns the layout's own root and
   * never parent, which is what bind needs.
   */
  @NonNull
  public static LayoutUsEtfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_us_etf_profile, parent, false);
    // Passing attachToParent as true requires a non-null parent; with a null parent, addView
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUsEtfProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labelled block and skips the return, so control falls to the error code
    // with id still holding the lookup that failed.
    missingId: {
      // Worked case: if tv_custodian is absent, the first sixteen lookups succeed and the
      // seventeenth sets id to R.id.tv_custodian and then breaks.
      id = R.id.change_recycler_view;
      RecyclerView changeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (changeRecyclerView == null) {
        break missingId;
      }

      id = R.id.change_state_layout;
      StateLayout changeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeStateLayout == null) {
        break missingId;
      }

      id = R.id.composition_recycler_view;
      RecyclerView compositionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compositionRecyclerView == null) {
        break missingId;
      }

      id = R.id.composition_state_layout;
      StateLayout compositionStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (compositionStateLayout == null) {
        break missingId;
      }

      id = R.id.divider_1;
      SkinCompatView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      SkinCompatView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.image_circle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.layout_wiki;
      ConstraintLayout layoutWiki = ViewBindings.findChildViewById(rootView, id);
      if (layoutWiki == null) {
        break missingId;
      }

      id = R.id.text_slogan;
      SkinCompatTextView textSlogan = ViewBindings.findChildViewById(rootView, id);
      if (textSlogan == null) {
        break missingId;
      }

      id = R.id.tv_change_code;
      SkinCompatTextView tvChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCode == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      SkinCompatTextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_change_hold_amount;
      SkinCompatTextView tvChangeHoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHoldAmount == null) {
        break missingId;
      }

      id = R.id.tv_composition_change;
      SkinCompatTextView tvCompositionChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionChange == null) {
        break missingId;
      }

      id = R.id.tv_composition_stock;
      SkinCompatTextView tvCompositionStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionStock == null) {
        break missingId;
      }

      id = R.id.tv_custodian;
      SkinCompatTextView tvCustodian = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodian == null) {
        break missingId;
      }

      id = R.id.tv_custodian_label;
      SkinCompatTextView tvCustodianLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodianLabel == null) {
        break missingId;
      }

      // This lookup is typed as ExpandableTextView, so a plain text view under tv_etf_introduction
      // would throw ClassCastException here.
      id = R.id.tv_etf_introduction;
      ExpandableTextView tvEtfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_etf_introduction_label;
      SkinCompatTextView tvEtfIntroductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfIntroductionLabel == null) {
        break missingId;
      }

      id = R.id.tv_etf_issuer_label;
      SkinCompatTextView tvEtfIssuerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfIssuerLabel == null) {
        break missingId;
      }

      id = R.id.tv_etf_type;
      SkinCompatTextView tvEtfType = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfType == null) {
        break missingId;
      }

      id = R.id.tv_etf_type_label;
      SkinCompatTextView tvEtfTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_fiscal_end;
      SkinCompatTextView tvFiscalEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFiscalEnd == null) {
        break missingId;
      }

      id = R.id.tv_fiscal_end_label;
      SkinCompatTextView tvFiscalEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFiscalEndLabel == null) {
        break missingId;
      }

      id = R.id.tv_issue_date;
      SkinCompatTextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_issue_date_label;
      SkinCompatTextView tvIssueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      SkinCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_leverage_label;
      SkinCompatTextView tvLeverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_rate_frequency;
      SkinCompatTextView tvRateFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFrequency == null) {
        break missingId;
      }

      id = R.id.tv_rate_frequency_label;
      SkinCompatTextView tvRateFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_target_index;
      SkinCompatTextView tvTargetIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_unit;
      SkinCompatTextView tvTradeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeUnit == null) {
        break missingId;
      }

      id = R.id.tv_trade_unit_label;
      SkinCompatTextView tvTradeUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeUnitLabel == null) {
        break missingId;
      }

      // This is the last of the thirty-five checks; passing it means every field can be assigned.
      id = R.id.view_divider_wiki;
      SkinCompatView viewDividerWiki = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWiki == null) {
        break missingId;
      }

      // The root cast happens here, after all children are found, so the missing-id error takes
      // priority over a wrong root class.
      return new LayoutUsEtfProfileBinding((ConstraintLayout) rootView, changeRecyclerView,
          changeStateLayout, compositionRecyclerView, compositionStateLayout, divider1, divider2,
          imageArrowRight, imageCircle, layoutWiki, textSlogan, tvChangeCode, tvChangeDate,
          tvChangeHoldAmount, tvCompositionChange, tvCompositionStock, tvCustodian, tvCustodianLabel,
          tvEtfIntroduction, tvEtfIntroductionLabel, tvEtfIssuerLabel, tvEtfType, tvEtfTypeLabel,
          tvFiscalEnd, tvFiscalEndLabel, tvIssueDate, tvIssueDateLabel, tvLeverage,
          tvLeverageLabel, tvRateFrequency, tvRateFrequencyLabel, tvTargetIndex, tvTitle,
          tvTradeUnit, tvTradeUnitLabel, viewDividerWiki);
    }
    // This is reached only through a break. The label and this local share a name without
    // clashing, because Java keeps labels and variables apart. getResourceName yields a string of
    // the form package:id/tv_custodian.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example "Missing
    // required view with ID: package:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
