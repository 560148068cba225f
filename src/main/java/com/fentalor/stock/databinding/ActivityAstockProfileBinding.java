/*
 * Collects typed references to the many views of the activity_astock_profile layout: text fields,
 * three StateLayout wrappers, two RecyclerViews, a pie chart, a tab strip, a tag flow and the
 * title bar. Both inflate overloads create the hierarchy and pass its root to bind. bind looks up
 * every child id in a fixed order, stops at the first one absent and throws with that id's
 * resource name; otherwise it hands all the views to the private constructor. The root
 * LinearLayout is exposed twice, through getRoot and as the rootLayout field. Instances only hold
 * the references, and no view is changed here.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.TagFlowLayout;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Every public field is final and set from a non-null lookup once bind returns, so callers need no
 * null checks. A view absent from the layout shows up as an exception in bind, not as a null
 * field.
 */
public final class ActivityAstockProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout businessDataView;

  @NonNull
  public final TextView businessMoreTv;

  @NonNull
  public final TextView companyChairmanTv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TagFlowLayout conceptionLayout;

  @NonNull
  public final ImageView conceptionMoreIv;

  @NonNull
  public final LinearLayout conceptionView;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout. It is the same
   * object getRoot returns and can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout dividendLayout;

  @NonNull
  public final TextView dividendMoreTv;

  @NonNull
  public final RecyclerView dividendRecyclerView;

  @NonNull
  public final TextView holdingEachTv;

  @NonNull
  public final TextView holdsNumberTv;

  @NonNull
  public final TextView industryLabelTv;

  @NonNull
  public final TextView industryNameTv;

  /**
   * Field names need not match id names: arrowIv1 to arrowIv3 are bound to iv_arrow1 to iv_arrow3.
   * Renaming an id means editing its lookup in bind, not the field.
   */
  @NonNull
  public final ImageView arrowIv1;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  @NonNull
  public final TextView launchDateTv;

  @NonNull
  public final ExpandableTextView majorBusinessTv;

  @NonNull
  public final RecyclerView majorRecyclerView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView pledgeNumLabelTv;

  @NonNull
  public final TextView pledgeNumTv;

  @NonNull
  public final TextView profileRoc;

  @NonNull
  public final LinearLayout shareHolderView;

  /**
   * The three StateLayout fields are found like the plain views. The generic result of
   * findChildViewById is cast on assignment, so a view with this id but another class throws
   * ClassCastException in bind rather than being stored.
   */
  @NonNull
  public final StateLayout stateBusinessLayout;

  @NonNull
  public final StateLayout stateDividendLayout;

  @NonNull
  public final StateLayout stateShareLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView topHolderTv;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvDateMajor;

  @NonNull
  public final TextView tvFloatHolds;

  @NonNull
  public final TextView tvFloatHoldsLabel1;

  @NonNull
  public final TextView tvFloatHoldsLabel2;

  @NonNull
  public final TextView tvOrganHolds;

  @NonNull
  public final TextView tvOrganHoldsLabel1;

  @NonNull
  public final TextView tvOrganHoldsLabel2;

  @NonNull
  public final TextView tvStockHolder;

  @NonNull
  public final TextView tvStockHolderLabel1;

  @NonNull
  public final TextView tvStockHolderLabel2;

  @NonNull
  public final ConstraintLayout viewIndustry;

  @NonNull
  public final ConstraintLayout viewOrganHolds;

  @NonNull
  public final ConstraintLayout viewStockFloatHolder;

  @NonNull
  public final ConstraintLayout viewStockHolder;

  /**
   * Arguments are stored as given, with no checks, and bind passes them by position. Many
   * neighbouring parameters share the TextView type, so a swapped pair would still compile and
   * bind the wrong views.
   */
  private ActivityAstockProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessDataView, @NonNull TextView businessMoreTv,
      @NonNull TextView companyChairmanTv, @NonNull TextView companyNameTv,
      @NonNull TagFlowLayout conceptionLayout, @NonNull ImageView conceptionMoreIv,
      @NonNull LinearLayout conceptionView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout dividendLayout, @NonNull TextView dividendMoreTv,
      @NonNull RecyclerView dividendRecyclerView, @NonNull TextView holdingEachTv,
      @NonNull TextView holdsNumberTv, @NonNull TextView industryLabelTv,
      @NonNull TextView industryNameTv, @NonNull ImageView arrowIv1, @NonNull ImageView arrowIv2,
      @NonNull ImageView arrowIv3, @NonNull TextView launchDateTv,
      @NonNull ExpandableTextView majorBusinessTv, @NonNull RecyclerView majorRecyclerView,
      @NonNull PieChart pieChart, @NonNull TextView pledgeNumLabelTv, @NonNull TextView pledgeNumTv,
      @NonNull TextView profileRoc, @NonNull LinearLayout shareHolderView,
      @NonNull StateLayout stateBusinessLayout, @NonNull StateLayout stateDividendLayout,
      @NonNull StateLayout stateShareLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titlebar, @NonNull TextView topHolderTv, @NonNull TextView tvCurrencyType,
      @NonNull TextView tvDateMajor, @NonNull TextView tvFloatHolds,
      @NonNull TextView tvFloatHoldsLabel1, @NonNull TextView tvFloatHoldsLabel2,
      @NonNull TextView tvOrganHolds, @NonNull TextView tvOrganHoldsLabel1,
      @NonNull TextView tvOrganHoldsLabel2, @NonNull TextView tvStockHolder,
      @NonNull TextView tvStockHolderLabel1, @NonNull TextView tvStockHolderLabel2,
      @NonNull ConstraintLayout viewIndustry, @NonNull ConstraintLayout viewOrganHolds,
      @NonNull ConstraintLayout viewStockFloatHolder, @NonNull ConstraintLayout viewStockHolder) {
    this.rootView = rootView;
    this.businessDataView = businessDataView;
    this.businessMoreTv = businessMoreTv;
    this.companyChairmanTv = companyChairmanTv;
    this.companyNameTv = companyNameTv;
    this.conceptionLayout = conceptionLayout;
    this.conceptionMoreIv = conceptionMoreIv;
    this.conceptionView = conceptionView;
    this.rootLayout = rootLayout;
    this.dividendLayout = dividendLayout;
    this.dividendMoreTv = dividendMoreTv;
    this.dividendRecyclerView = dividendRecyclerView;
    this.holdingEachTv = holdingEachTv;
    this.holdsNumberTv = holdsNumberTv;
    this.industryLabelTv = industryLabelTv;
    this.industryNameTv = industryNameTv;
    this.arrowIv1 = arrowIv1;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.launchDateTv = launchDateTv;
    this.majorBusinessTv = majorBusinessTv;
    this.majorRecyclerView = majorRecyclerView;
    this.pieChart = pieChart;
    this.pledgeNumLabelTv = pledgeNumLabelTv;
    this.pledgeNumTv = pledgeNumTv;
    this.profileRoc = profileRoc;
    this.shareHolderView = shareHolderView;
    this.stateBusinessLayout = stateBusinessLayout;
    this.stateDividendLayout = stateDividendLayout;
    this.stateShareLayout = stateShareLayout;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.topHolderTv = topHolderTv;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDateMajor = tvDateMajor;
    this.tvFloatHolds = tvFloatHolds;
    this.tvFloatHoldsLabel1 = tvFloatHoldsLabel1;
    this.tvFloatHoldsLabel2 = tvFloatHoldsLabel2;
    this.tvOrganHolds = tvOrganHolds;
    this.tvOrganHoldsLabel1 = tvOrganHoldsLabel1;
    this.tvOrganHoldsLabel2 = tvOrganHoldsLabel2;
    this.tvStockHolder = tvStockHolder;
    this.tvStockHolderLabel1 = tvStockHolderLabel1;
    this.tvStockHolderLabel2 = tvStockHolderLabel2;
    this.viewIndustry = viewIndustry;
    this.viewOrganHolds = viewOrganHolds;
    this.viewStockFloatHolder = viewStockFloatHolder;
    this.viewStockHolder = viewStockHolder;
  }

  /**
   * Returns the same LinearLayout the constructor received, so getRoot() and rootLayout are
   * interchangeable.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML have no container to be
   * built against. Use the three-argument form when the views will sit inside one.
   */
  @NonNull
  public static ActivityAstockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to build the root's layout params. Attaching is done separately so
    // that bind always receives the inflated root and never the parent. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_astock_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below and whose own class is LinearLayout.
   * Views are searched beneath rootView, and a lookup that finds no match returns null, which
   * leads to the throw at the end.
   */
  @NonNull
  public static ActivityAstockProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups run in alphabetical order of the id names, so when several views are absent the
    // reported one is the first by name. id is declared outside the block so that after a break it
    // still holds the id whose lookup failed.
    missingId: {
      id = R.id.business_data_view;
      LinearLayout businessDataView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataView == null) {
        break missingId;
      }

      id = R.id.business_more_tv;
      TextView businessMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMoreTv == null) {
        break missingId;
      }

      id = R.id.company_chairman_tv;
      TextView companyChairmanTv = ViewBindings.findChildViewById(rootView, id);
      if (companyChairmanTv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.conception_layout;
      TagFlowLayout conceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptionLayout == null) {
        break missingId;
      }

      id = R.id.conception_more_iv;
      ImageView conceptionMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (conceptionMoreIv == null) {
        break missingId;
      }

      id = R.id.conception_view;
      LinearLayout conceptionView = ViewBindings.findChildViewById(rootView, id);
      if (conceptionView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this step cannot report a missing
      // id. The cast still throws ClassCastException if the root is another view type. That
      // happens only after the seven lookups above succeed; a missing id among them is reported
      // first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.dividend_layout;
      LinearLayout dividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividendLayout == null) {
        break missingId;
      }

      id = R.id.dividend_more_tv;
      TextView dividendMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (dividendMoreTv == null) {
        break missingId;
      }

      id = R.id.dividend_recycler_view;
      RecyclerView dividendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dividendRecyclerView == null) {
        break missingId;
      }

      id = R.id.holding_each_tv;
      TextView holdingEachTv = ViewBindings.findChildViewById(rootView, id);
      if (holdingEachTv == null) {
        break missingId;
      }

      id = R.id.holds_number_tv;
      TextView holdsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (holdsNumberTv == null) {
        break missingId;
      }

      // Worked example: with the first twelve ids found and industry_label_tv absent, the break
      // leaves id as R.id.industry_label_tv. The later lookups never run, so further missing ids
      // stay unreported until this one exists.
      id = R.id.industry_label_tv;
      TextView industryLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (industryLabelTv == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      TextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (industryNameTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView arrowIv1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView arrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv3 == null) {
        break missingId;
      }

      id = R.id.launch_date_tv;
      TextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      // majorBusinessTv is an ExpandableTextView, not a plain TextView, and the declared type here
      // decides the cast. Changing the view's class in the layout needs the field, the constructor
      // parameter and this local changed together.
      id = R.id.major_business_tv;
      ExpandableTextView majorBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (majorBusinessTv == null) {
        break missingId;
      }

      id = R.id.major_recycler_view;
      RecyclerView majorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (majorRecyclerView == null) {
        break missingId;
      }

      // PieChart comes from the charting library imported above; it is bound like any other child
      // and gets no setup in this class.
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pledge_num_label_tv;
      TextView pledgeNumLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumLabelTv == null) {
        break missingId;
      }

      id = R.id.pledge_num_tv;
      TextView pledgeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumTv == null) {
        break missingId;
      }

      id = R.id.profile_roc;
      TextView profileRoc = ViewBindings.findChildViewById(rootView, id);
      if (profileRoc == null) {
        break missingId;
      }

      id = R.id.share_holder_view;
      LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHolderView == null) {
        break missingId;
      }

      id = R.id.state_business_layout;
      StateLayout stateBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateBusinessLayout == null) {
        break missingId;
      }

      id = R.id.state_dividend_layout;
      StateLayout stateDividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateDividendLayout == null) {
        break missingId;
      }

      id = R.id.state_share_layout;
      StateLayout stateShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShareLayout == null) {
        break missingId;
      }

      // TabLayout and TitleBar are found through the same search under the root; nothing here sets
      // up tabs or titles.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_holder_tv;
      TextView topHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (topHolderTv == null) {
        break missingId;
      }

      id = R.id.tv_currency_type;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_date_major;
      TextView tvDateMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMajor == null) {
        break missingId;
      }

      // The stock-holder, float and organ groups are each bound as one value view plus two label
      // views, all separate lookups. Removing a single label from the layout makes bind throw even
      // when the value view is present.
      id = R.id.tv_float_holds;
      TextView tvFloatHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHolds == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label1;
      TextView tvFloatHoldsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHoldsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label2;
      TextView tvFloatHoldsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHoldsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds;
      TextView tvOrganHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHolds == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label1;
      TextView tvOrganHoldsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHoldsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label2;
      TextView tvOrganHoldsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHoldsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder;
      TextView tvStockHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolder == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label1;
      TextView tvStockHolderLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolderLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label2;
      TextView tvStockHolderLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolderLabel2 == null) {
        break missingId;
      }

      // The four ConstraintLayout containers come last in the order, so a missing container is
      // reported only when every earlier id was found.
      id = R.id.view_industry;
      ConstraintLayout viewIndustry = ViewBindings.findChildViewById(rootView, id);
      if (viewIndustry == null) {
        break missingId;
      }

      id = R.id.view_organ_holds;
      ConstraintLayout viewOrganHolds = ViewBindings.findChildViewById(rootView, id);
      if (viewOrganHolds == null) {
        break missingId;
      }

      id = R.id.view_stock_float_holder;
      ConstraintLayout viewStockFloatHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStockFloatHolder == null) {
        break missingId;
      }

      id = R.id.view_stock_holder;
      ConstraintLayout viewStockHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStockHolder == null) {
        break missingId;
      }

      // Every local is definitely assigned here because any failed lookup has already left the
      // block. Arguments follow the constructor's parameter list, with rootView first and
      // rootLayout, the same object, ninth.
      return new ActivityAstockProfileBinding((LinearLayout) rootView, businessDataView,
          businessMoreTv, companyChairmanTv, companyNameTv, conceptionLayout, conceptionMoreIv,
          conceptionView, rootLayout, dividendLayout, dividendMoreTv, dividendRecyclerView,
          holdingEachTv, holdsNumberTv, industryLabelTv, industryNameTv, arrowIv1, arrowIv2,
          arrowIv3, launchDateTv, majorBusinessTv, majorRecyclerView, pieChart, pledgeNumLabelTv,
          pledgeNumTv, profileRoc, shareHolderView, stateBusinessLayout, stateDividendLayout,
          stateShareLayout, tabLayout, titlebar, topHolderTv, tvCurrencyType, tvDateMajor,
          tvFloatHolds, tvFloatHoldsLabel1, tvFloatHoldsLabel2, tvOrganHolds, tvOrganHoldsLabel1,
          tvOrganHoldsLabel2, tvStockHolder, tvStockHolderLabel1, tvStockHolderLabel2, viewIndustry,
          viewOrganHolds, viewStockFloatHolder, viewStockHolder);
    }
    // Only reached through a break. getResourceName turns the stored id into a package:id/name
    // string, for example one ending in id/pie_chart when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
