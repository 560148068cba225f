/*
 * Binds the search_fragment layout, a LinearLayout root holding three custom views: a
 * SearchHotStockView, a SearchHistoryView and a SearchETFStrategyView. Either inflate overload
 * creates the view and passes it to bind. bind resolves the ids hot_stock, search_history and
 * search_recommend in that order and returns a binding only when all three are found. Otherwise it
 * throws naming the first id that failed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.SearchETFStrategyView;
import com.fentalor.stock.module.quote.search.view.SearchHistoryView;
import com.fentalor.stock.module.quote.search.view.SearchHotStockView;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchHotStockView hotStockView;

  @NonNull
  public final SearchHistoryView searchHistoryView;

  /**
   * The field holds a SearchETFStrategyView, bound from the id search_recommend.
   */
  @NonNull
  public final SearchETFStrategyView searchRecommendView;

  private SearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHotStockView hotStockView, @NonNull SearchHistoryView searchHistoryView,
      @NonNull SearchETFStrategyView searchRecommendView) {
    this.rootView = rootView;
    this.hotStockView = hotStockView;
    this.searchHistoryView = searchHistoryView;
    this.searchRecommendView = searchRecommendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the optional addView does, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup exits the block at once. If hot_stock is absent, the other two lookups
    // never run and only hot_stock is reported.
    missingId: {
      id = R.id.hot_stock;
      SearchHotStockView hotStockView = ViewBindings.findChildViewById(rootView, id);
      if (hotStockView == null) {
        break missingId;
      }

      id = R.id.search_history;
      SearchHistoryView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.search_recommend;
      // The generic lookup casts to SearchETFStrategyView. A search_recommend child of another
      // type throws ClassCastException, not the missing-view error.
      SearchETFStrategyView searchRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new SearchFragmentBinding((LinearLayout) rootView, hotStockView, searchHistoryView,
          searchRecommendView);
    }
    // id still holds the id that failed, and it is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
