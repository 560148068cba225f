/*
 * Exposes the children of layout_search_recommend_title through final fields: a RecyclerView and
 * two StockFlowLayout views inside a NestedScrollView root. Instances come only from inflate or
 * bind, since the constructor is private; bind checks the three children in order and throws on
 * the first absent one, so a returned binding has every field non-null.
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

public final class LayoutSearchRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView fundLayout;

  @NonNull
  public final StockFlowLayout historyLayout;

  @NonNull
  public final StockFlowLayout popularLayout;

  /**
   * Holds the root cast again, so scrollView == getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  private LayoutSearchRecommendTitleBinding(@NonNull NestedScrollView rootView,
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
  public static LayoutSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes layout params; addView below runs only when
    // attachToParent is true and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_search_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecommendTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_fund;
      // findChildViewById returns null when no view under rootView carries this id, which sends
      // control past the return to the throw below.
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

      // Casting happens only after every child lookup succeeded; a root of another type throws
      // ClassCastException rather than the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new LayoutSearchRecommendTitleBinding((NestedScrollView) rootView, fundLayout,
          historyLayout, popularLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
