/*
 * Binds the fragment_cryptos_quote layout, whose root is a NestedScrollView. It exposes a chart
 * view, a CryptoPankouView, two dividers, a Space and two ViewStubs. inflate creates the tree and
 * bind resolves each child by id below the root. scrollView is not looked up but taken from the
 * root, so it and getRoot return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptoPankouView;
import com.fentalor.stock.cryptos.CryptosChartView;

public final class FragmentCryptosQuoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This refers to the stub itself. Once a ViewStub is inflated it replaces itself in the
   * hierarchy, so this field never points at the inflated content.
   */
  @NonNull
  public final ViewStub cryptosCrossInfoView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceAnchorCross;

  @NonNull
  public final CryptosChartView stockChartView;

  @NonNull
  public final CryptoPankouView stockPankouView;

  /**
   * Like cryptosCrossInfoView, this keeps the stub. Content inflated from it must be reached
   * through the view that the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub viewStubDeal;

  private FragmentCryptosQuoteBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewStub cryptosCrossInfoView, @NonNull View dividerView,
      @NonNull View dividerView2, @NonNull NestedScrollView scrollView,
      @NonNull Space spaceAnchorCross, @NonNull CryptosChartView stockChartView,
      @NonNull CryptoPankouView stockPankouView, @NonNull ViewStub viewStubDeal) {
    this.rootView = rootView;
    this.cryptosCrossInfoView = cryptosCrossInfoView;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.scrollView = scrollView;
    this.spaceAnchorCross = spaceAnchorCross;
    this.stockChartView = stockChartView;
    this.stockPankouView = stockPankouView;
    this.viewStubDeal = viewStubDeal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptosQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptosQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cryptos_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptosQuoteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups go in field order, and the first null decides the reported id. A ViewStub that was
    // already inflated before bind runs is no longer in the tree, so its lookup fails here.
    missingId: {
      id = R.id.cryptos_cross_info_view;
      ViewStub cryptosCrossInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cryptosCrossInfoView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      // The root doubles as scrollView, and this cast throws ClassCastException if the top view is
      // not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.space_anchor_cross;
      Space spaceAnchorCross = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnchorCross == null) {
        break missingId;
      }

      id = R.id.stock_chart_view;
      CryptosChartView stockChartView = ViewBindings.findChildViewById(rootView, id);
      if (stockChartView == null) {
        break missingId;
      }

      id = R.id.stock_pankou_view;
      CryptoPankouView stockPankouView = ViewBindings.findChildViewById(rootView, id);
      if (stockPankouView == null) {
        break missingId;
      }

      id = R.id.view_stub_deal;
      ViewStub viewStubDeal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDeal == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as scrollView, so the
      // two fields hold the same object.
      return new FragmentCryptosQuoteBinding((NestedScrollView) rootView, cryptosCrossInfoView,
          dividerView, dividerView2, scrollView, spaceAnchorCross, stockChartView, stockPankouView,
          viewStubDeal);
    }
    // Because of the break, id holds the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
