/*
 * Binds the views of the activity_stock_profile layout to typed final fields, so callers reach
 * them without casts or repeated lookups. Both inflate variants inflate the layout with
 * attachToRoot false, add the root to a parent by hand only when asked, and pass the root to bind.
 * bind looks up 39 child ids in a fixed order. It returns a new binding only when every id is
 * found, and otherwise throws naming the first missing id. The root itself must be a LinearLayout,
 * because bind casts it after the lookups succeed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Holds one reference per required child view plus the root. The constructor is private, so
 * instances come only from bind, directly or through inflate, and every field has therefore passed
 * the null check there.
 */
public final class ActivityStockProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot. It is stored after a cast
   * to LinearLayout, so a root of any other type makes bind fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field takes the child with the matching snake_case id, for example
   * business_data_view for businessDataView. Each is assigned once in the constructor and is never
   * null once bind has returned.
   */
  @NonNull
  public final LinearLayout businessDataView;

  @NonNull
  public final TextView businessMoreTv;

  @NonNull
  public final TextView companyChairmanTv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout dividendLayout;

  @NonNull
  public final TextView dividendMoreTv;

  @NonNull
  public final RecyclerView dividendRecyclerView;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView industryNameTv;

  @NonNull
  public final TextView launchDateTv;

  /**
   * legalRecyclerView is the only list field typed as the project's HVSRecyclerView. The other
   * four list fields are plain RecyclerView.
   */
  @NonNull
  public final HVSRecyclerView legalRecyclerView;

  /**
   * Typed as the project's ExpandableTextView rather than TextView, so its own methods can be
   * called on this field without a cast.
   */
  @NonNull
  public final ExpandableTextView majorBusinessTv;

  @NonNull
  public final RecyclerView majorRecyclerView;

  @NonNull
  public final TextView nameTv;

  /**
   * PieChart comes from the MPAndroidChart library and is the only chart view in this binding.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView profileRoc;

  @NonNull
  public final HVScrollLayout recyclerViewTitle;

  @NonNull
  public final LinearLayout repurchaseLayout;

  @NonNull
  public final TextView repurchaseMoreTv;

  @NonNull
  public final RecyclerView repurchaseRecyclerView;

  @NonNull
  public final LinearLayout shareHolderView;

  @NonNull
  public final TextView shareholdersMoreTv;

  @NonNull
  public final LinearLayout splitJoinLayout;

  @NonNull
  public final TextView splitJoinMoreTv;

  @NonNull
  public final RecyclerView splitJoinRecyclerView;

  /**
   * This is the first of five StateLayout fields, each bound to an id of the form state_*_layout.
   * Like every other field, all five must exist in the layout or bind throws.
   */
  @NonNull
  public final StateLayout stateBusinessLayout;

  @NonNull
  public final StateLayout stateDividendLayout;

  @NonNull
  public final StateLayout stateRepurchaseLayout;

  @NonNull
  public final StateLayout stateShareLayout;

  @NonNull
  public final StateLayout stateSplitJoinLayout;

  /**
   * TabLayout from Material Components.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvDateMajor;

  @NonNull
  public final TextView tvInfoSource;

  @NonNull
  public final TextView tvLegendLabel4;

  @NonNull
  public final TextView tvLegendTitle;

  @NonNull
  public final TextView tvRepurchaseCurrency;

  /**
   * Takes the root followed by the 39 child views, in the same order bind passes them. Many
   * adjacent parameters share the TextView type, so reordering either list still compiles but
   * wires views to the wrong fields.
   */
  private ActivityStockProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessDataView, @NonNull TextView businessMoreTv,
      @NonNull TextView companyChairmanTv, @NonNull TextView companyNameTv,
      @NonNull NestedScrollView container, @NonNull LinearLayout dividendLayout,
      @NonNull TextView dividendMoreTv, @NonNull RecyclerView dividendRecyclerView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView industryNameTv,
      @NonNull TextView launchDateTv, @NonNull HVSRecyclerView legalRecyclerView,
      @NonNull ExpandableTextView majorBusinessTv, @NonNull RecyclerView majorRecyclerView,
      @NonNull TextView nameTv, @NonNull PieChart pieChart, @NonNull TextView profileRoc,
      @NonNull HVScrollLayout recyclerViewTitle, @NonNull LinearLayout repurchaseLayout,
      @NonNull TextView repurchaseMoreTv, @NonNull RecyclerView repurchaseRecyclerView,
      @NonNull LinearLayout shareHolderView, @NonNull TextView shareholdersMoreTv,
      @NonNull LinearLayout splitJoinLayout, @NonNull TextView splitJoinMoreTv,
      @NonNull RecyclerView splitJoinRecyclerView, @NonNull StateLayout stateBusinessLayout,
      @NonNull StateLayout stateDividendLayout, @NonNull StateLayout stateRepurchaseLayout,
      @NonNull StateLayout stateShareLayout, @NonNull StateLayout stateSplitJoinLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titlebar, @NonNull TextView tvCurrencyType,
      @NonNull TextView tvDateMajor, @NonNull TextView tvInfoSource,
      @NonNull TextView tvLegendLabel4, @NonNull TextView tvLegendTitle,
      @NonNull TextView tvRepurchaseCurrency) {
    // The constructor only assigns and does no null checks. The non-null guarantee comes from
    // bind, its sole caller.
    this.rootView = rootView;
    this.businessDataView = businessDataView;
    this.businessMoreTv = businessMoreTv;
    this.companyChairmanTv = companyChairmanTv;
    this.companyNameTv = companyNameTv;
    this.container = container;
    this.dividendLayout = dividendLayout;
    this.dividendMoreTv = dividendMoreTv;
    this.dividendRecyclerView = dividendRecyclerView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.industryNameTv = industryNameTv;
    this.launchDateTv = launchDateTv;
    this.legalRecyclerView = legalRecyclerView;
    this.majorBusinessTv = majorBusinessTv;
    this.majorRecyclerView = majorRecyclerView;
    this.nameTv = nameTv;
    this.pieChart = pieChart;
    this.profileRoc = profileRoc;
    this.recyclerViewTitle = recyclerViewTitle;
    this.repurchaseLayout = repurchaseLayout;
    this.repurchaseMoreTv = repurchaseMoreTv;
    this.repurchaseRecyclerView = repurchaseRecyclerView;
    this.shareHolderView = shareHolderView;
    this.shareholdersMoreTv = shareholdersMoreTv;
    this.splitJoinLayout = splitJoinLayout;
    this.splitJoinMoreTv = splitJoinMoreTv;
    this.splitJoinRecyclerView = splitJoinRecyclerView;
    this.stateBusinessLayout = stateBusinessLayout;
    this.stateDividendLayout = stateDividendLayout;
    this.stateRepurchaseLayout = stateRepurchaseLayout;
    this.stateShareLayout = stateShareLayout;
    this.stateSplitJoinLayout = stateSplitJoinLayout;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDateMajor = tvDateMajor;
    this.tvInfoSource = tvInfoSource;
    this.tvLegendLabel4 = tvLegendLabel4;
    this.tvLegendTitle = tvLegendTitle;
    this.tvRepurchaseCurrency = tvRepurchaseCurrency;
  }

  /**
   * Returns the same view bind received, narrowed from View to LinearLayout by this covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
   * LayoutParams from the root element's layout_ attributes, so a caller that adds the root
   * somewhere must supply LayoutParams itself.
   */
  @NonNull
  public static ActivityStockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityStockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from parent while leaving it detached. inflate then returns the layout's own top view rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_stock_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means the attached and detached paths both hand the
      // layout's own root to bind.
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind. When attachToParent is
    // true, the root has already been added to parent by that point and stays there.
    return bind(root);
  }

  /**
   * bind inflates nothing itself. It works on a root inflated elsewhere, as long as that root is a
   * LinearLayout containing every required id.
   */
  @NonNull
  public static ActivityStockProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only the first missing id is reported, because a break skips every later lookup. If both
    // pie_chart and titlebar were absent, the error would name pie_chart, since it is checked
    // earlier.
    missingId: {
      // id is set before each lookup rather than after. That is what keeps it holding the failing
      // id when the following null check breaks out.
      id = R.id.business_data_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns its result unchecked as the declared type, so a view with this id but
      // another class fails here with a ClassCastException instead of reaching the missing-view
      // path.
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

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      TextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (industryNameTv == null) {
        break missingId;
      }

      id = R.id.launch_date_tv;
      TextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      id = R.id.legal_recycler_view;
      HVSRecyclerView legalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legalRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.profile_roc;
      TextView profileRoc = ViewBindings.findChildViewById(rootView, id);
      if (profileRoc == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      HVScrollLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.repurchase_layout;
      LinearLayout repurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseLayout == null) {
        break missingId;
      }

      id = R.id.repurchase_more_tv;
      TextView repurchaseMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseMoreTv == null) {
        break missingId;
      }

      id = R.id.repurchase_recycler_view;
      RecyclerView repurchaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.share_holder_view;
      LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHolderView == null) {
        break missingId;
      }

      id = R.id.shareholders_more_tv;
      TextView shareholdersMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (shareholdersMoreTv == null) {
        break missingId;
      }

      id = R.id.split_join_layout;
      LinearLayout splitJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitJoinLayout == null) {
        break missingId;
      }

      id = R.id.split_join_more_tv;
      TextView splitJoinMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (splitJoinMoreTv == null) {
        break missingId;
      }

      id = R.id.split_join_recycler_view;
      RecyclerView splitJoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (splitJoinRecyclerView == null) {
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

      id = R.id.state_repurchase_layout;
      StateLayout stateRepurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRepurchaseLayout == null) {
        break missingId;
      }

      id = R.id.state_share_layout;
      StateLayout stateShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShareLayout == null) {
        break missingId;
      }

      id = R.id.state_split_join_layout;
      StateLayout stateSplitJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSplitJoinLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_info_source;
      TextView tvInfoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSource == null) {
        break missingId;
      }

      id = R.id.tv_legend_label4;
      TextView tvLegendLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_legend_title;
      TextView tvLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle == null) {
        break missingId;
      }

      id = R.id.tv_repurchase_currency;
      TextView tvRepurchaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRepurchaseCurrency == null) {
        break missingId;
      }

      // This cast runs only after all 39 lookups succeed. A root that is not a LinearLayout
      // therefore passes every lookup before failing here.
      return new ActivityStockProfileBinding((LinearLayout) rootView, businessDataView,
          businessMoreTv, companyChairmanTv, companyNameTv, container, dividendLayout,
          dividendMoreTv, dividendRecyclerView, hvsTitleScrollview, industryNameTv, launchDateTv,
          legalRecyclerView, majorBusinessTv, majorRecyclerView, nameTv, pieChart, profileRoc,
          recyclerViewTitle, repurchaseLayout, repurchaseMoreTv, repurchaseRecyclerView,
          shareHolderView, shareholdersMoreTv, splitJoinLayout, splitJoinMoreTv,
          splitJoinRecyclerView, stateBusinessLayout, stateDividendLayout, stateRepurchaseLayout,
          stateShareLayout, stateSplitJoinLayout, tabLayout, titlebar, tvCurrencyType, tvDateMajor,
          tvInfoSource, tvLegendLabel4, tvLegendTitle, tvRepurchaseCurrency);
    }
    // Converts the numeric id to a resource name in the package:type/entry form. For a missing
    // tv_legend_title, the message would end with id/tv_legend_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException. bind and both inflate
    // methods therefore declare nothing, and the failure propagates to whoever asked for the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
