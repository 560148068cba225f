/*
 * Inflates search_history_layout into a required parent and binds its clear-history ImageView and
 * RecyclerView, looking both up under that parent. bind stores whatever view it is given as the
 * root, without a cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the search_history_layout layout. Its root is a merge tag, so the views go straight into
 * the parent, which getRoot returns.
 */
public final class SearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchHistoryLayoutBinding(@NonNull View rootView, @NonNull ImageView ivClearHistory,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its children, so a null parent
    // is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, and the binding is then built on
    // parent itself rather than on an inflated root.
    inflater.inflate(R.layout.search_history_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the descendants of rootView and take the first match. Another view under the
    // same parent with iv_clear_history or recycler_view can therefore be found instead.
    missingId: {
      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new SearchHistoryLayoutBinding(rootView, ivClearHistory, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
