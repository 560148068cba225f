/*
 * Binds the four required child views of the activity_stock_quote layout, whose root must be a
 * ConstraintLayout, through the same inflate-then-bind path. inflate works without attaching and
 * adds the root to the parent only on request. bind then looks up each id in order and throws
 * naming the first one missing.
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
import com.fentalor.stock.module.quote.view.stockdetail.StockTitleView;

public final class ActivityStockQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, and this field
   * still points to the detached stub, not to the view it produced.
   */
  @NonNull
  public final ViewStub barBottomViewStub;

  /**
   * An AndroidX FragmentContainerView, the container type meant for hosting fragments.
   */
  @NonNull
  public final FragmentContainerView stockFragmentContainer;

  @NonNull
  public final ViewStub stockNoticeViewStub;

  /**
   * Typed as module.quote.view.stockdetail.StockTitleView. A same-named class from another package
   * does not match this field.
   */
  @NonNull
  public final StockTitleView stockTitle;

  private ActivityStockQuoteBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStockQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_stock_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      // Reached only after all four lookups succeed. The ConstraintLayout cast then throws a
      // ClassCastException if the root is of another type.
      return new ActivityStockQuoteBinding((ConstraintLayout) rootView, barBottomViewStub,
          stockFragmentContainer, stockNoticeViewStub, stockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
