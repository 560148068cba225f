/*
 * Holds typed references to the views of the fragment_stock_finance layout, whose root is a
 * NestedScrollView, so callers reach each view through a field instead of looking it up again.
 * Both inflate overloads inflate that layout and pass the root to bind, and bind is the only code
 * that calls the private constructor. bind looks up every required child by id in a fixed order.
 * It either returns a fully populated instance or throws, naming the first id it could not find.
 * The fields are final and set once, so a binding always refers to the view tree it was built
 * from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;
import com.fentalor.stock.views.TitleRadioGroup;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Every public field is non-null once an instance exists, because bind refuses to build one while
 * any of the views is missing.
 */
public final class FragmentStockFinanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView rather than a
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout businessDataView;

  @NonNull
  public final SkinCompatImageView businessMoreIv;

  @NonNull
  public final TitleRadioGroup financeRadioGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GridLayout gridIndicator;

  @NonNull
  public final FinanceChartView indicatorChart;

  @NonNull
  public final RecyclerView majorRecyclerView;

  /**
   * Holds the stub itself. A ViewStub removes itself from the hierarchy when inflated, and this
   * final field keeps referring to the stub rather than to the view that replaced it.
   */
  @NonNull
  public final ViewStub pieViewStub;

  @NonNull
  public final SkinCompatTextView profileMainLabel;

  @NonNull
  public final RadioButton radioCharts;

  @NonNull
  public final RadioButton radioList;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final TitleRadioGroup rgTitle;

  @NonNull
  public final StateLayout stateBusinessLayout;

  @NonNull
  public final StateLayout stateIndicatorLayout;

  @NonNull
  public final SkinCompatTextView tvChartLabel;

  @NonNull
  public final SkinCompatTextView tvCurrencyType;

  @NonNull
  public final SkinCompatTextView tvDateFilter;

  @NonNull
  public final SkinCompatTextView tvIndicator;

  @NonNull
  public final SkinCompatTextView tvIndicator1;

  @NonNull
  public final SkinCompatTextView tvIndicator2;

  @NonNull
  public final SkinCompatTextView tvPriceUnit;

  @NonNull
  public final SkinCompatTextView tvReportDate;

  /**
   * Private and called only from bind after every lookup has returned non-null. It stores the
   * references without checking them again, so the NonNull annotations depend on bind's checks.
   */
  private FragmentStockFinanceBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout businessDataView, @NonNull SkinCompatImageView businessMoreIv,
      @NonNull TitleRadioGroup financeRadioGroup, @NonNull FrameLayout frameLayout,
      @NonNull GridLayout gridIndicator, @NonNull FinanceChartView indicatorChart,
      @NonNull RecyclerView majorRecyclerView, @NonNull ViewStub pieViewStub,
      @NonNull SkinCompatTextView profileMainLabel, @NonNull RadioButton radioCharts,
      @NonNull RadioButton radioList, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull TitleRadioGroup rgTitle,
      @NonNull StateLayout stateBusinessLayout, @NonNull StateLayout stateIndicatorLayout,
      @NonNull SkinCompatTextView tvChartLabel, @NonNull SkinCompatTextView tvCurrencyType,
      @NonNull SkinCompatTextView tvDateFilter, @NonNull SkinCompatTextView tvIndicator,
      @NonNull SkinCompatTextView tvIndicator1, @NonNull SkinCompatTextView tvIndicator2,
      @NonNull SkinCompatTextView tvPriceUnit, @NonNull SkinCompatTextView tvReportDate) {
    this.rootView = rootView;
    this.businessDataView = businessDataView;
    this.businessMoreIv = businessMoreIv;
    this.financeRadioGroup = financeRadioGroup;
    this.frameLayout = frameLayout;
    this.gridIndicator = gridIndicator;
    this.indicatorChart = indicatorChart;
    this.majorRecyclerView = majorRecyclerView;
    this.pieViewStub = pieViewStub;
    this.profileMainLabel = profileMainLabel;
    this.radioCharts = radioCharts;
    this.radioList = radioList;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgTitle = rgTitle;
    this.stateBusinessLayout = stateBusinessLayout;
    this.stateIndicatorLayout = stateIndicatorLayout;
    this.tvChartLabel = tvChartLabel;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDateFilter = tvDateFilter;
    this.tvIndicator = tvIndicator;
    this.tvIndicator1 = tvIndicator1;
    this.tvIndicator2 = tvIndicator2;
    this.tvPriceUnit = tvPriceUnit;
    this.tvReportDate = tvReportDate;
  }

  /**
   * Meets the ViewBinding contract with a narrowed return type, so callers get the
   * NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing from which to build LayoutParams for the root, so the
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentStockFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is always false here, so the call returns the layout's own root rather than the parent,
    // which is what bind and its final cast need.
    View root = inflater.inflate(R.layout.fragment_stock_finance, parent, false);
    // If attachToParent is true and parent is null, execution reaches parent.addView and throws a
    // NullPointerException, so callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_stock_finance. Lookups search only the descendants of rootView,
   * so a view that is not a ViewGroup, or a root from another layout, fails at the first id.
   */
  @NonNull
  public static FragmentStockFinanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break on a null result leaves id naming that
    // view. The return inside the block is reached only when all 25 lookups succeed.
    missingId: {
      id = R.id.business_data_view;
      // The generic result is cast to the declared type on assignment, so a view that has the
      // right id but a different class throws ClassCastException instead of being reported as
      // missing.
      LinearLayout businessDataView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataView == null) {
        break missingId;
      }

      id = R.id.business_more_iv;
      SkinCompatImageView businessMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (businessMoreIv == null) {
        break missingId;
      }

      id = R.id.finance_radio_group;
      TitleRadioGroup financeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (financeRadioGroup == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grid_indicator;
      GridLayout gridIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gridIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_chart;
      FinanceChartView indicatorChart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorChart == null) {
        break missingId;
      }

      id = R.id.major_recycler_view;
      RecyclerView majorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (majorRecyclerView == null) {
        break missingId;
      }

      id = R.id.pie_view_stub;
      // The stub is found only while it is still in the tree, so binding a root whose stub has
      // already been inflated reports pie_view_stub as missing.
      ViewStub pieViewStub = ViewBindings.findChildViewById(rootView, id);
      if (pieViewStub == null) {
        break missingId;
      }

      id = R.id.profile_main_label;
      SkinCompatTextView profileMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLabel == null) {
        break missingId;
      }

      id = R.id.radio_charts;
      RadioButton radioCharts = ViewBindings.findChildViewById(rootView, id);
      if (radioCharts == null) {
        break missingId;
      }

      id = R.id.radio_list;
      RadioButton radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      // Lookups run in this order, and the first null result skips the rest. If both rb_1 and
      // tv_price_unit were absent, only rb_1 would be reported.
      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg_title;
      TitleRadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.state_business_layout;
      StateLayout stateBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateBusinessLayout == null) {
        break missingId;
      }

      id = R.id.state_indicator_layout;
      StateLayout stateIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_chart_label;
      SkinCompatTextView tvChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel == null) {
        break missingId;
      }

      id = R.id.tv_currency_type;
      SkinCompatTextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      SkinCompatTextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      SkinCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_indicator_1;
      SkinCompatTextView tvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator1 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_2;
      SkinCompatTextView tvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator2 == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      SkinCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      SkinCompatTextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      // Casts the root to the type the layout declares at its top. A root of any other class
      // throws ClassCastException here, after every lookup has already passed.
      return new FragmentStockFinanceBinding((NestedScrollView) rootView, businessDataView,
          businessMoreIv, financeRadioGroup, frameLayout, gridIndicator, indicatorChart,
          majorRecyclerView, pieViewStub, profileMainLabel, radioCharts, radioList, rb1, rb2, rb3,
          rgTitle, stateBusinessLayout, stateIndicatorLayout, tvChartLabel, tvCurrencyType,
          tvDateFilter, tvIndicator, tvIndicator1, tvIndicator2, tvPriceUnit, tvReportDate);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/rb_2 when
    // rb_2 was the first view missing, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
