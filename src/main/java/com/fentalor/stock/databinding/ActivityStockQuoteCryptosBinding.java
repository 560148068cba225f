/*
 * Binds the four required child views of the activity_stock_quote_cryptos layout to final fields
 * under a ConstraintLayout root. inflate works without attaching, adds the root to the parent only
 * on request, and passes it to bind. bind checks bar_bottom_view_stub, stock_fragment_container,
 * stock_notice_view_stub and stock_title in that order.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockTitleView;

/**
 * Same shape as ActivityStockQuoteBinding, but for activity_stock_quote_cryptos and typed with
 * com.fentalor.stock.cryptos.StockTitleView. The two bindings are not interchangeable.
 */
public final class ActivityStockQuoteCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The stub stays referenced here after inflation, when it has already left the hierarchy. The
   * view it produces is the one ViewStub.inflate returns, not this field.
   */
  @NonNull
  public final ViewStub barBottomViewStub;

  @NonNull
  public final FragmentContainerView stockFragmentContainer;

  @NonNull
  public final ViewStub stockNoticeViewStub;

  /**
   * Resolved from the cryptos package, so the stock_title view in this layout must be that class.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final StockTitleView stockTitle;

  private ActivityStockQuoteCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub barBottomViewStub,
      @NonNull FragmentContainerView stockFragmentContainer,
      @NonNull ViewStub stockNoticeViewStub, @NonNull StockTitleView stockTitle) {
    this.rootView = rootView;
    this.barBottomViewStub = barBottomViewStub;
    this.stockFragmentContainer = stockFragmentContainer;
    this.stockNoticeViewStub = stockNoticeViewStub;
    this.stockTitle = stockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.activity_stock_quote_cryptos. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_stock_quote_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteCryptosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // stock_title is checked last, so a layout missing it still runs three successful lookups
    // before the error names stock_title.
    missingId: {
      id = R.id.bar_bottom_view_stub;
      ViewStub barBottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (barBottomViewStub == null) {
        break missingId;
      }

      id = R.id.stock_fragment_container;
      FragmentContainerView stockFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stock_notice_view_stub;
      ViewStub stockNoticeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (stockNoticeViewStub == null) {
        break missingId;
      }

      id = R.id.stock_title;
      StockTitleView stockTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTitle == null) {
        break missingId;
      }

      return new ActivityStockQuoteCryptosBinding((ConstraintLayout) rootView, barBottomViewStub,
          stockFragmentContainer, stockNoticeViewStub, stockTitle);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry. For example,
    // the name ends in id/stock_notice_view_stub when that stub is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
