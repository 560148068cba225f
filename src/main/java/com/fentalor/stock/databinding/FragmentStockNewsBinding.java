/*
 * Binds the fragment_stock_news layout, whose root is a SkinCompatLinearLayout, to four typed view
 * fields. inflate builds the views and delegates to bind. bind looks up the four children in order
 * and returns a binding only if all are present; otherwise it throws naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.LanguageSelectionView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

public final class FragmentStockNewsBinding implements ViewBinding {
  @NonNull
  private final SkinCompatLinearLayout rootView;

  /**
   * The lookup assigns this field as a LanguageSelectionView, so a different class under that id
   * fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LanguageSelectionView languageSelectionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  /**
   * Called only from bind once every lookup has succeeded, so it stores the references as given.
   */
  private FragmentStockNewsBinding(@NonNull SkinCompatLinearLayout rootView,
      @NonNull LanguageSelectionView languageSelectionView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView) {
    this.rootView = rootView;
    this.languageSelectionView = languageSelectionView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public SkinCompatLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; any attachment
    // happens through addView below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so the code after the block can name whichever view was not
    // found.
    missingId: {
      id = R.id.language_selection_view;
      LanguageSelectionView languageSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Casts the root to SkinCompatLinearLayout; a root of another class throws
      // ClassCastException here even though all four children were found.
      return new FragmentStockNewsBinding((SkinCompatLinearLayout) rootView, languageSelectionView,
          recyclerView, refreshLayout, stateView);
    }
    // Converts the failing id to its resource name for the exception message; with refresh_layout
    // absent, for example, the name would end in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
