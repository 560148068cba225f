/*
 * Binds the views of the layout_hk_etf_profile layout to typed, final fields, so callers can reach
 * each child without calling findViewById themselves. There are two ways to build one. The inflate
 * methods build the view tree and pass its root to bind. A caller can also pass a root it inflated
 * itself straight to bind. bind looks up the 34 child ids in a fixed order and either returns a
 * binding with every field non-null or throws, naming the first id it could not find.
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
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from; another tree needs a fresh inflate or bind.
 */
public final class LayoutHkEtfProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type comes from the cast in bind, which
   * throws ClassCastException if the layout's root is some other type.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * divider1, divider2 and viewDividerWiki are all SkinCompatView. bind only checks that each id
   * exists somewhere below the root, not where it sits.
   */
  @NonNull
  public final SkinCompatView divider1;

  @NonNull
  public final SkinCompatView divider2;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imageCircle;

  /**
   * incomeRecyclerView and incomeStateLayout come from separate id lookups, so bind confirms that
   * both exist but not that one is nested inside the other.
   */
  @NonNull
  public final RecyclerView incomeRecyclerView;

  @NonNull
  public final StateLayout incomeStateLayout;

  /**
   * Same type as the root but a different view, found by its own id below the root.
   */
  @NonNull
  public final ConstraintLayout layoutWiki;

  @NonNull
  public final SkinCompatTextView textSlogan;

  /**
   * tvDividendPolicy and tvInvestmentObjectiveContent are the only two ExpandableTextView fields;
   * every other text field is a SkinCompatTextView.
   */
  @NonNull
  public final ExpandableTextView tvDividendPolicy;

  /**
   * Most text fields come in pairs, a value view and a view whose id ends in _label, each bound by
   * its own lookup; a missing label fails bind just as a missing value does.
   */
  @NonNull
  public final SkinCompatTextView tvDividendPolicyLabel;

  @NonNull
  public final SkinCompatTextView tvEtfType;

  @NonNull
  public final SkinCompatTextView tvEtfTypeLabel;

  @NonNull
  public final SkinCompatTextView tvFeeRatio;

  @NonNull
  public final SkinCompatTextView tvFeeRatioLabel;

  @NonNull
  public final SkinCompatTextView tvFundManager;

  @NonNull
  public final SkinCompatTextView tvFundManagerLabel;

  @NonNull
  public final SkinCompatTextView tvFundScale;

  @NonNull
  public final SkinCompatTextView tvFundScaleLabel;

  @NonNull
  public final SkinCompatTextView tvIncomeRange;

  @NonNull
  public final ExpandableTextView tvInvestmentObjectiveContent;

  @NonNull
  public final SkinCompatTextView tvInvestmentObjectiveLabel;

  @NonNull
  public final SkinCompatTextView tvListingDate;

  @NonNull
  public final SkinCompatTextView tvListingDateLabel;

  @NonNull
  public final SkinCompatTextView tvNetAsset;

  @NonNull
  public final SkinCompatTextView tvNetAssetLabel;

  @NonNull
  public final SkinCompatTextView tvPublisher;

  @NonNull
  public final SkinCompatTextView tvPublisherLabel;

  @NonNull
  public final SkinCompatTextView tvReturnIncome;

  @NonNull
  public final SkinCompatTextView tvStockName;

  @NonNull
  public final SkinCompatTextView tvTargetIndex;

  @NonNull
  public final SkinCompatTextView tvTargetIndexLabel;

  @NonNull
  public final SkinCompatTextView tvTargetName;

  @NonNull
  public final SkinCompatTextView tvTitle;

  @NonNull
  public final SkinCompatView viewDividerWiki;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 34
   * lookups returned non-null. The arguments in bind must follow this parameter order exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private LayoutHkEtfProfileBinding(@NonNull ConstraintLayout root, @NonNull SkinCompatView divider1,
      @NonNull SkinCompatView divider2, @NonNull ImageView imageArrowRight,
      @NonNull ImageView imageCircle, @NonNull RecyclerView incomeRecyclerView,
      @NonNull StateLayout incomeStateLayout, @NonNull ConstraintLayout layoutWiki,
      @NonNull SkinCompatTextView textSlogan, @NonNull ExpandableTextView tvDividendPolicy,
      @NonNull SkinCompatTextView tvDividendPolicyLabel, @NonNull SkinCompatTextView tvEtfType,
      @NonNull SkinCompatTextView tvEtfTypeLabel, @NonNull SkinCompatTextView tvFeeRatio,
      @NonNull SkinCompatTextView tvFeeRatioLabel, @NonNull SkinCompatTextView tvFundManager,
      @NonNull SkinCompatTextView tvFundManagerLabel, @NonNull SkinCompatTextView tvFundScale,
      @NonNull SkinCompatTextView tvFundScaleLabel, @NonNull SkinCompatTextView tvIncomeRange,
      @NonNull ExpandableTextView tvInvestmentObjectiveContent,
      @NonNull SkinCompatTextView tvInvestmentObjectiveLabel,
      @NonNull SkinCompatTextView tvListingDate, @NonNull SkinCompatTextView tvListingDateLabel,
      @NonNull SkinCompatTextView tvNetAsset, @NonNull SkinCompatTextView tvNetAssetLabel,
      @NonNull SkinCompatTextView tvPublisher, @NonNull SkinCompatTextView tvPublisherLabel,
      @NonNull SkinCompatTextView tvReturnIncome, @NonNull SkinCompatTextView tvStockName,
      @NonNull SkinCompatTextView tvTargetIndex, @NonNull SkinCompatTextView tvTargetIndexLabel,
      @NonNull SkinCompatTextView tvTargetName, @NonNull SkinCompatTextView tvTitle,
      @NonNull SkinCompatView viewDividerWiki) {
    // Plain reference assignments, so the fields point at the live views in the tree.
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageArrowRight = imageArrowRight;
    this.imageCircle = imageCircle;
    this.incomeRecyclerView = incomeRecyclerView;
    this.incomeStateLayout = incomeStateLayout;
    this.layoutWiki = layoutWiki;
    this.textSlogan = textSlogan;
    this.tvDividendPolicy = tvDividendPolicy;
    this.tvDividendPolicyLabel = tvDividendPolicyLabel;
    this.tvEtfType = tvEtfType;
    this.tvEtfTypeLabel = tvEtfTypeLabel;
    this.tvFeeRatio = tvFeeRatio;
    this.tvFeeRatioLabel = tvFeeRatioLabel;
    this.tvFundManager = tvFundManager;
    this.tvFundManagerLabel = tvFundManagerLabel;
    this.tvFundScale = tvFundScale;
    this.tvFundScaleLabel = tvFundScaleLabel;
    this.tvIncomeRange = tvIncomeRange;
    this.tvInvestmentObjectiveContent = tvInvestmentObjectiveContent;
    this.tvInvestmentObjectiveLabel = tvInvestmentObjectiveLabel;
    this.tvListingDate = tvListingDate;
    this.tvListingDateLabel = tvListingDateLabel;
    this.tvNetAsset = tvNetAsset;
    this.tvNetAssetLabel = tvNetAssetLabel;
    this.tvPublisher = tvPublisher;
    this.tvPublisherLabel = tvPublisherLabel;
    this.tvReturnIncome = tvReturnIncome;
    this.tvStockName = tvStockName;
    this.tvTargetIndex = tvTargetIndex;
    this.tvTargetIndexLabel = tvTargetIndexLabel;
    this.tvTargetName = tvTargetName;
    this.tvTitle = tvTitle;
    this.viewDividerWiki = viewDividerWiki;
  }

  /**
   * Returns the root stored at construction. If inflate ran with attachToParent false, the caller
   * must add this view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is passed, so the root's layout_ attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static LayoutHkEtfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHkEtfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters for the root, while the explicit addView below does any attaching, so bind always
    // gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_hk_etf_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout and holds every
   * required id below it.
   */
  @NonNull
  public static LayoutHkEtfProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break jumps past the return to the error path below; the block can only be left by
    // returning or by a break.
    missingId: {
      // The lookups stop at the first miss, so only that id is reported. Example: if divider_1 and
      // tv_title were both absent, id would still be R.id.divider_1 when the break fires, and
      // tv_title would never be searched.
      id = R.id.divider_1;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null rather than throwing when the id is absent.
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

      id = R.id.income_recycler_view;
      RecyclerView incomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.income_state_layout;
      StateLayout incomeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeStateLayout == null) {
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

      id = R.id.tv_dividend_policy;
      // The view's type is inferred from the variable, so a view with this id but a different
      // class fails here with ClassCastException, not through the missing-id path.
      ExpandableTextView tvDividendPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendPolicy == null) {
        break missingId;
      }

      id = R.id.tv_dividend_policy_label;
      SkinCompatTextView tvDividendPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendPolicyLabel == null) {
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

      id = R.id.tv_fee_ratio;
      SkinCompatTextView tvFeeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRatio == null) {
        break missingId;
      }

      id = R.id.tv_fee_ratio_label;
      SkinCompatTextView tvFeeRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRatioLabel == null) {
        break missingId;
      }

      id = R.id.tv_fund_manager;
      SkinCompatTextView tvFundManager = ViewBindings.findChildViewById(rootView, id);
      if (tvFundManager == null) {
        break missingId;
      }

      id = R.id.tv_fund_manager_label;
      SkinCompatTextView tvFundManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFundManagerLabel == null) {
        break missingId;
      }

      id = R.id.tv_fund_scale;
      SkinCompatTextView tvFundScale = ViewBindings.findChildViewById(rootView, id);
      if (tvFundScale == null) {
        break missingId;
      }

      id = R.id.tv_fund_scale_label;
      SkinCompatTextView tvFundScaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFundScaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_income_range;
      SkinCompatTextView tvIncomeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRange == null) {
        break missingId;
      }

      id = R.id.tv_investment_objective_content;
      ExpandableTextView tvInvestmentObjectiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentObjectiveContent == null) {
        break missingId;
      }

      id = R.id.tv_investment_objective_label;
      SkinCompatTextView tvInvestmentObjectiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentObjectiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_listing_date;
      SkinCompatTextView tvListingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListingDate == null) {
        break missingId;
      }

      id = R.id.tv_listing_date_label;
      SkinCompatTextView tvListingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListingDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_net_asset;
      SkinCompatTextView tvNetAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAsset == null) {
        break missingId;
      }

      id = R.id.tv_net_asset_label;
      SkinCompatTextView tvNetAssetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAssetLabel == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      SkinCompatTextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_publisher_label;
      SkinCompatTextView tvPublisherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherLabel == null) {
        break missingId;
      }

      id = R.id.tv_return_income;
      SkinCompatTextView tvReturnIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnIncome == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      SkinCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_target_index;
      SkinCompatTextView tvTargetIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetIndex == null) {
        break missingId;
      }

      id = R.id.tv_target_index_label;
      SkinCompatTextView tvTargetIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetIndexLabel == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      SkinCompatTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds are all locals non-null and the binding built.
      id = R.id.view_divider_wiki;
      SkinCompatView viewDividerWiki = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWiki == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, which the missing-id path does not
      // handle.
      return new LayoutHkEtfProfileBinding((ConstraintLayout) rootView, divider1, divider2,
          imageArrowRight, imageCircle, incomeRecyclerView, incomeStateLayout, layoutWiki,
          textSlogan, tvDividendPolicy, tvDividendPolicyLabel, tvEtfType, tvEtfTypeLabel, tvFeeRatio,
          tvFeeRatioLabel, tvFundManager, tvFundManagerLabel, tvFundScale, tvFundScaleLabel,
          tvIncomeRange, tvInvestmentObjectiveContent, tvInvestmentObjectiveLabel, tvListingDate,
          tvListingDateLabel, tvNetAsset, tvNetAssetLabel, tvPublisher, tvPublisherLabel,
          tvReturnIncome, tvStockName, tvTargetIndex, tvTargetIndexLabel, tvTargetName, tvTitle,
          viewDividerWiki);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A view tree lacking any required id therefore fails at bind time, rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
