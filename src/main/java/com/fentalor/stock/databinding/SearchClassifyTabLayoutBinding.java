/*
 * Wraps the search_classify_tab_layout layout, whose root view is itself a SearchTabLayout, so
 * bind performs no child lookup. bind rejects a null view, casts it, and stores that same object
 * both as the root and as tabLayout. The inflate overloads create the view and pass it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.SearchTabLayout;

public final class SearchClassifyTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchTabLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final SearchTabLayout tabLayout;

  private SearchClassifyTabLayoutBinding(@NonNull SearchTabLayout rootView,
      @NonNull SearchTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SearchTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchClassifyTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchClassifyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_classify_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchClassifyTabLayoutBinding bind(@NonNull View rootView) {
    // The explicit check reports a null view as a NullPointerException named rootView. A non-null
    // view that is not a SearchTabLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SearchTabLayout tabLayout = (SearchTabLayout) rootView;

    return new SearchClassifyTabLayoutBinding((SearchTabLayout) rootView, tabLayout);
  }
}
