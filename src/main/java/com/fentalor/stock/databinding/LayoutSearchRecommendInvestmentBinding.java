/*
 * Binds the layout_search_recommend_investment tree to typed fields: a NestedScrollView root
 * containing a RecyclerView and two StockFlowLayout views. inflate turns the layout into views and
 * bind resolves each required child by id, in the order fund, history, popular, throwing
 * NullPointerException with the resource name of the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;

public final class LayoutSearchRecommendInvestmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView fundLayout;

  @NonNull
  public final StockFlowLayout historyLayout;

  @NonNull
  public final StockFlowLayout popularLayout;

  /**
   * Refers to the same NestedScrollView as rootView, so it and getRoot() return one object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private LayoutSearchRecommendInvestmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView fundLayout, @NonNull StockFlowLayout historyLayout,
      @NonNull StockFlowLayout popularLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.fundLayout = fundLayout;
    this.historyLayout = historyLayout;
    this.popularLayout = popularLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRecommendInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecommendInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; adding happens below when
    // attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_search_recommend_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecommendInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched, so the code after it can turn that id into a readable name; a successful pass
    // returns from inside and never reaches it.
    missingId: {
      id = R.id.layout_fund;
      RecyclerView fundLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundLayout == null) {
        break missingId;
      }

      id = R.id.layout_history;
      StockFlowLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.layout_popular;
      StockFlowLayout popularLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularLayout == null) {
        break missingId;
      }

      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new LayoutSearchRecommendInvestmentBinding((NestedScrollView) rootView, fundLayout,
          historyLayout, popularLayout, scrollView);
    }
    // getResourceName resolves the numeric id to its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
