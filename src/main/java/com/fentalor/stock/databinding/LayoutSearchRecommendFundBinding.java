/*
 * Binds the layout_search_recommend_fund tree: a NestedScrollView root holding one RecyclerView
 * and two StockFlowLayout children, each exposed as a final field. Both inflate overloads build
 * the tree and pass it to bind, which looks the children up by id in a fixed order and either
 * returns a complete binding or throws naming the first missing view.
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

public final class LayoutSearchRecommendFundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView fundLayout;

  @NonNull
  public final StockFlowLayout historyLayout;

  @NonNull
  public final StockFlowLayout popularLayout;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private LayoutSearchRecommendFundBinding(@NonNull NestedScrollView rootView,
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
  public static LayoutSearchRecommendFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecommendFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent supply layout params while
    // attachToParent alone decides attachment; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_search_recommend_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecommendFundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; if
    // layout_fund and layout_history are found but layout_popular is not, the message names
    // layout_popular.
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

      // A root that is not a NestedScrollView throws ClassCastException here, after all three
      // children were found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new LayoutSearchRecommendFundBinding((NestedScrollView) rootView, fundLayout,
          historyLayout, popularLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
