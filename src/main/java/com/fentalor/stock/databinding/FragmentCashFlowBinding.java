/*
 * Looks up the views of the fragment_cash_flow layout once and keeps them as final fields, so
 * callers can read them directly instead of repeating findViewById. Callers come in through one of
 * the two inflate methods, which inflate the layout and pass its root to bind, or call bind alone
 * when the view tree already exists. bind finds every required child in a fixed order. It either
 * returns a binding that holds all of them or throws naming the first id that was not found, so a
 * constructed instance never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.turnover.CapFlowBarChart;
import com.fentalor.stock.module.quote.view.turnover.CapNetLineChart;

/**
 * Every field is set once in the private constructor, and only bind calls that constructor.
 */
public final class FragmentCashFlowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root to ConstraintLayout, so a layout with a
   * different root type fails there with a ClassCastException instead of reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chipLayout;

  @NonNull
  public final View dividerView;

  /**
   * inflowChart and outflowChart share the CapFlowBarChart type and are told apart only by their
   * ids, inflow_chart and outflow_chart.
   */
  @NonNull
  public final CapFlowBarChart inflowChart;

  @NonNull
  public final CapNetLineChart lineChart;

  @NonNull
  public final CapFlowBarChart outflowChart;

  @NonNull
  public final PieChart pieChart;

  /**
   * A ViewStub replaces itself in its parent when inflated, so after that this field still refers
   * to the stub, which is no longer in the tree. bind also needs a view with the stub_chip id
   * present, or it throws.
   */
  @NonNull
  public final ViewStub stubChip;

  @NonNull
  public final TextView tvInflow;

  @NonNull
  public final TextView tvInflowLabel;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvNetLabel;

  @NonNull
  public final TextView tvOutflow;

  @NonNull
  public final TextView tvOutflowLabel;

  @NonNull
  public final TextView tvTrend;

  @NonNull
  public final TextView tvTurnoverDistribution;

  private FragmentCashFlowBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout chipLayout,
      @NonNull View dividerView, @NonNull CapFlowBarChart inflowChart,
      @NonNull CapNetLineChart lineChart, @NonNull CapFlowBarChart outflowChart,
      @NonNull PieChart pieChart, @NonNull ViewStub stubChip, @NonNull TextView tvInflow,
      @NonNull TextView tvInflowLabel, @NonNull TextView tvNet, @NonNull TextView tvNetAmount,
      @NonNull TextView tvNetLabel, @NonNull TextView tvOutflow, @NonNull TextView tvOutflowLabel,
      @NonNull TextView tvTrend, @NonNull TextView tvTurnoverDistribution) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.dividerView = dividerView;
    this.inflowChart = inflowChart;
    this.lineChart = lineChart;
    this.outflowChart = outflowChart;
    this.pieChart = pieChart;
    this.stubChip = stubChip;
    this.tvInflow = tvInflow;
    this.tvInflowLabel = tvInflowLabel;
    this.tvNet = tvNet;
    this.tvNetAmount = tvNetAmount;
    this.tvNetLabel = tvNetLabel;
    this.tvOutflow = tvOutflow;
    this.tvOutflowLabel = tvOutflowLabel;
    this.tvTrend = tvTrend;
    this.tvTurnoverDistribution = tvTurnoverDistribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes from the XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters
    // here, and attaching is done in the next step, before bind runs.
    View root = inflater.inflate(R.layout.fragment_cash_flow, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind searches below root, so it works the same whether or not root was just added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCashFlowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, id still holds the id of
    // the view that was not found. For example, if tv_net is absent, the block exits with id equal
    // to R.id.tv_net, and the views found before it are discarded.
    missingId: {
      id = R.id.chip_layout;
      // findChildViewById searches the descendants of rootView, so the root itself can never
      // satisfy any of these ids.
      FrameLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.inflow_chart;
      CapFlowBarChart inflowChart = ViewBindings.findChildViewById(rootView, id);
      if (inflowChart == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CapNetLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.outflow_chart;
      CapFlowBarChart outflowChart = ViewBindings.findChildViewById(rootView, id);
      if (outflowChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.stub_chip;
      ViewStub stubChip = ViewBindings.findChildViewById(rootView, id);
      if (stubChip == null) {
        break missingId;
      }

      id = R.id.tv_inflow;
      TextView tvInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvInflow == null) {
        break missingId;
      }

      id = R.id.tv_inflow_label;
      TextView tvInflowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowLabel == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_label;
      TextView tvNetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetLabel == null) {
        break missingId;
      }

      id = R.id.tv_outflow;
      TextView tvOutflow = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflow == null) {
        break missingId;
      }

      id = R.id.tv_outflow_label;
      TextView tvOutflowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowLabel == null) {
        break missingId;
      }

      id = R.id.tv_trend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.tv_turnover_distribution;
      TextView tvTurnoverDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverDistribution == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast to ConstraintLayout happens
      // here, so a root of another type fails with a ClassCastException only after every child was
      // found.
      return new FragmentCashFlowBinding((ConstraintLayout) rootView, chipLayout, dividerView,
          inflowChart, lineChart, outflowChart, pieChart, stubChip, tvInflow, tvInflowLabel, tvNet,
          tvNetAmount, tvNetLabel, tvOutflow, tvOutflowLabel, tvTrend, tvTurnoverDistribution);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
