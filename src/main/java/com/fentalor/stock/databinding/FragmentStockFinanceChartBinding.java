/*
 * Gives typed access to the views of the fragment_stock_finance_chart layout, which has a
 * ConstraintLayout root. inflate turns the layout into views and hands the root to bind. bind
 * finds all 20 required children in a fixed order, then builds the binding through the private
 * constructor. If any lookup fails, bind stops at the first missing id and throws an exception
 * naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;

/**
 * Instances exist only through bind, so a caller never holds a binding with a null field.
 */
public final class FragmentStockFinanceChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * div1 to div3 and the other plain View fields are looked up as View, so any view class under
   * those ids is accepted.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View lineProfit;

  /**
   * Declared as ConstraintLayout, so the view under ll_title must be one, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvOne;

  /**
   * tv_price_unit and tv_report_date are also used in fragment_stock_finance. Lookups are limited
   * to the root passed to bind, so each binding gets the view from its own layout and the two do
   * not clash.
   */
  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvReportDateMore;

  @NonNull
  public final TextView tvReportSelect;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final TextView tvTitleTwo;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View viewBlue;

  /**
   * The only custom view in this layout, and the only field here whose lookup checks for a class
   * other than View, TextView or ConstraintLayout.
   */
  @NonNull
  public final FinanceChartView viewChart;

  @NonNull
  public final View viewDark;

  @NonNull
  public final View viewRed;

  /**
   * Assigns each reference once and does no checks of its own; the non-null guarantee comes from
   * bind, its only caller.
   */
  private FragmentStockFinanceChartBinding(@NonNull ConstraintLayout rootView, @NonNull View div1,
      @NonNull View div2, @NonNull View div3, @NonNull View lineProfit,
      @NonNull ConstraintLayout llTitle, @NonNull TextView tvOne, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvReportDate, @NonNull TextView tvReportDateMore,
      @NonNull TextView tvReportSelect, @NonNull TextView tvThree, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleOne, @NonNull TextView tvTitleThree, @NonNull TextView tvTitleTwo,
      @NonNull TextView tvTwo, @NonNull View viewBlue, @NonNull FinanceChartView viewChart,
      @NonNull View viewDark, @NonNull View viewRed) {
    this.rootView = rootView;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.lineProfit = lineProfit;
    this.llTitle = llTitle;
    this.tvOne = tvOne;
    this.tvPriceUnit = tvPriceUnit;
    this.tvReportDate = tvReportDate;
    this.tvReportDateMore = tvReportDateMore;
    this.tvReportSelect = tvReportSelect;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTwo = tvTwo;
    this.viewBlue = viewBlue;
    this.viewChart = viewChart;
    this.viewDark = viewDark;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockFinanceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockFinanceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. With true it would
    // return the parent, and the cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_stock_finance_chart, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockFinanceChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the id that failed.
    missingId: {
      id = R.id.div1;
      // Searches only the children of rootView and their descendants, never rootView itself, so an
      // id placed on the root would read as missing.
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.line_profit;
      View lineProfit = ViewBindings.findChildViewById(rootView, id);
      if (lineProfit == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_report_date_more;
      TextView tvReportDateMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDateMore == null) {
        break missingId;
      }

      id = R.id.tv_report_select;
      TextView tvReportSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSelect == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.view_chart;
      FinanceChartView viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      id = R.id.view_dark;
      View viewDark = ViewBindings.findChildViewById(rootView, id);
      if (viewDark == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here, after all 20 lookups have passed.
      return new FragmentStockFinanceChartBinding((ConstraintLayout) rootView, div1, div2, div3,
          lineProfit, llTitle, tvOne, tvPriceUnit, tvReportDate, tvReportDateMore, tvReportSelect,
          tvThree, tvTitle, tvTitleOne, tvTitleThree, tvTitleTwo, tvTwo, viewBlue, viewChart,
          viewDark, viewRed);
    }
    // If view_red, for example, were the only view absent, every earlier lookup would pass, and id
    // would hold R.id.view_red. The message would then end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
