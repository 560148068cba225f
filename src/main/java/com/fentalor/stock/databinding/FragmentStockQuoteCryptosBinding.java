/*
 * Binds the crypto quote layout into one object whose public fields give typed access to each
 * named view. A caller either inflates the layout through inflate, which passes the new root to
 * bind, or hands an already inflated root straight to bind. bind looks up each required view below
 * the root in a fixed order and stops at the first one that is absent, turning its ID into a
 * resource name for the thrown exception. The bottom sheet gets its own nested binding, and eleven
 * of the twenty-one public fields are ViewStub placeholders rather than expanded content.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StallGuideView;
import com.fentalor.stock.cryptos.StockChartView;
import com.fentalor.stock.cryptos.StockFoundationView;
import com.fentalor.stock.cryptos.StockInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps the references found at bind time and must be rebuilt for a new root.
 */
public final class FragmentStockQuoteCryptosBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. It is kept private and exposed only through getRoot, as
   * the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the placeholder, not the layout it expands to. ViewStub.inflate replaces the stub in its
   * parent, so afterwards this field points at a detached stub and a second inflate call throws
   * IllegalStateException; keep the View that inflate returns instead. The same holds for every
   * ViewStub field below.
   */
  @NonNull
  public final ViewStub barBottomViewStub;

  /**
   * A nested binding over the included bottom sheet, built from the view with ID
   * bottom_sheet_view. The sheet's own views are reached through this object, not through fields
   * here.
   */
  @NonNull
  public final LayoutStockDetailBottomSheetBinding bottomSheet;

  @NonNull
  public final ViewStub containerCashFlow;

  @NonNull
  public final ViewStub containerLabels;

  @NonNull
  public final ViewStub crossInfoView;

  @NonNull
  public final ViewStub deepLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewStub noLoginLayout;

  @NonNull
  public final ViewStub noPermissionLayout;

  @NonNull
  public final ConstraintLayout quoteContainerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spaceAnchorCross;

  @NonNull
  public final StallGuideView stallGuide;

  @NonNull
  public final StockChartView stockChartView;

  @NonNull
  public final ViewStub stockExtView;

  @NonNull
  public final StockFoundationView stockFoundationView;

  @NonNull
  public final StockInfoView stockInfoView;

  @NonNull
  public final ViewStub stubChip;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewStub viewStubBroker;

  @NonNull
  public final ViewStub viewStubDeal;

  /**
   * Only stores the references. Every existence check happens in bind before this runs, which is
   * why each parameter can be marked non-null.
   */
  private FragmentStockQuoteCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub barBottomViewStub, @NonNull LayoutStockDetailBottomSheetBinding bottomSheet,
      @NonNull ViewStub containerCashFlow, @NonNull ViewStub containerLabels,
      @NonNull ViewStub crossInfoView, @NonNull ViewStub deepLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewStub noLoginLayout,
      @NonNull ViewStub noPermissionLayout, @NonNull ConstraintLayout quoteContainerLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space spaceAnchorCross,
      @NonNull StallGuideView stallGuide, @NonNull StockChartView stockChartView,
      @NonNull ViewStub stockExtView, @NonNull StockFoundationView stockFoundationView,
      @NonNull StockInfoView stockInfoView, @NonNull ViewStub stubChip, @NonNull View viewDivider,
      @NonNull ViewStub viewStubBroker, @NonNull ViewStub viewStubDeal) {
    this.rootView = rootView;
    this.barBottomViewStub = barBottomViewStub;
    this.bottomSheet = bottomSheet;
    this.containerCashFlow = containerCashFlow;
    this.containerLabels = containerLabels;
    this.crossInfoView = crossInfoView;
    this.deepLayout = deepLayout;
    this.nestedScrollView = nestedScrollView;
    this.noLoginLayout = noLoginLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.quoteContainerLayout = quoteContainerLayout;
    this.refreshLayout = refreshLayout;
    this.spaceAnchorCross = spaceAnchorCross;
    this.stallGuide = stallGuide;
    this.stockChartView = stockChartView;
    this.stockExtView = stockExtView;
    this.stockFoundationView = stockFoundationView;
    this.stockInfoView = stockInfoView;
    this.stubChip = stubChip;
    this.viewDivider = viewDivider;
    this.viewStubBroker = viewStubBroker;
    this.viewStubDeal = viewStubDeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root takes no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent while leaving the add to the check below. As a result the returned view is the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_stock_quote_cryptos, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQuoteCryptosBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress. After a break it still holds the ID whose lookup
    // came back null, and that is the ID the error message names.
    int id;
    // Any lookup that returns null leaves this block through break and skips the constructor. The
    // lookups run in field order, so only the first absent view is reported even when several are
    // missing.
    missingId: {
      id = R.id.bar_bottom_view_stub;
      ViewStub barBottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (barBottomViewStub == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_view;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // The nested binding is built only after its root view was found, so a missing bottom sheet
      // is reported here by its own ID.
      LayoutStockDetailBottomSheetBinding bottomSheet = LayoutStockDetailBottomSheetBinding.bind(bottomSheetView);

      id = R.id.container_cash_flow;
      ViewStub containerCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (containerCashFlow == null) {
        break missingId;
      }

      id = R.id.container_labels;
      ViewStub containerLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.cross_info_view;
      ViewStub crossInfoView = ViewBindings.findChildViewById(rootView, id);
      if (crossInfoView == null) {
        break missingId;
      }

      id = R.id.deep_layout;
      ViewStub deepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_login_layout;
      ViewStub noLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ViewStub noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.quote_container_layout;
      ConstraintLayout quoteContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space_anchor_cross;
      Space spaceAnchorCross = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnchorCross == null) {
        break missingId;
      }

      id = R.id.stall_guide;
      StallGuideView stallGuide = ViewBindings.findChildViewById(rootView, id);
      if (stallGuide == null) {
        break missingId;
      }

      id = R.id.stock_chart_view;
      StockChartView stockChartView = ViewBindings.findChildViewById(rootView, id);
      if (stockChartView == null) {
        break missingId;
      }

      id = R.id.stock_ext_view;
      ViewStub stockExtView = ViewBindings.findChildViewById(rootView, id);
      if (stockExtView == null) {
        break missingId;
      }

      id = R.id.stock_foundation_view;
      StockFoundationView stockFoundationView = ViewBindings.findChildViewById(rootView, id);
      if (stockFoundationView == null) {
        break missingId;
      }

      id = R.id.stock_info_view;
      StockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView == null) {
        break missingId;
      }

      id = R.id.stub_chip;
      ViewStub stubChip = ViewBindings.findChildViewById(rootView, id);
      if (stubChip == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_stub_broker;
      ViewStub viewStubBroker = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBroker == null) {
        break missingId;
      }

      id = R.id.view_stub_deal;
      ViewStub viewStubDeal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDeal == null) {
        break missingId;
      }

      // The root itself is never looked up. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException, not with the missing view message.
      return new FragmentStockQuoteCryptosBinding((ConstraintLayout) rootView, barBottomViewStub,
          bottomSheet, containerCashFlow, containerLabels, crossInfoView, deepLayout,
          nestedScrollView, noLoginLayout, noPermissionLayout, quoteContainerLayout, refreshLayout,
          spaceAnchorCross, stallGuide, stockChartView, stockExtView, stockFoundationView,
          stockInfoView, stubChip, viewDivider, viewStubBroker, viewStubDeal);
    }
    // For example, if only deep_layout is absent, the first five lookups succeed and id still
    // equals R.id.deep_layout at the break. getResourceName then turns it into a name of the form
    // package:id/deep_layout, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
