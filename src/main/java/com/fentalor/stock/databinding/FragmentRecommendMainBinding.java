/*
 * Binds the fragment_recommend_main layout, whose root is a FrameLayout, to a news RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a NewsTypeSelectionView. The inflate overloads load the
 * layout and pass its root to bind. bind finds the four children by ID and throws a
 * NullPointerException naming the first one that is absent. A returned binding therefore holds all
 * four views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecommendMainBinding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final NewsTypeSelectionView stickyLangSelectionView;

  private FragmentRecommendMainBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView newsRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull NewsTypeSelectionView stickyLangSelectionView) {
    this.rootView = rootView;
    this.newsRecyclerView = newsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stickyLangSelectionView = stickyLangSelectionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the layout params; attachToRoot stays false so that
    // attaching is controlled by attachToParent.
    View root = inflater.inflate(R.layout.fragment_recommend_main, parent, false);
    // A true attachToParent with a null parent makes addView fail with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label skips the constructor and goes to the throw with id naming the
    // absent view.
    missingId: {
      // The field newsRecyclerView is bound from the ID mNewsRecyclerView, so code that works with
      // the layout file must use that ID.
      id = R.id.mNewsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.sticky_lang_selection_view;
      NewsTypeSelectionView stickyLangSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (stickyLangSelectionView == null) {
        break missingId;
      }

      return new FragmentRecommendMainBinding((FrameLayout) rootView, newsRecyclerView, refreshLayout,
          stateLayout, stickyLangSelectionView);
    }
    // If, for example, state_layout is absent, the two lookups before it have succeeded, and the
    // message carries the resource name for state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
