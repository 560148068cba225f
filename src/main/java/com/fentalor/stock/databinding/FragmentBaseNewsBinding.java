/*
 * Binds R.layout.fragment_base_news, whose root is a SmartRefreshLayout, together with its
 * AppbarRecyclerView child. The root is exposed twice: privately through getRoot and publicly as
 * refreshLayout. Creation follows the same path as the other bindings: inflate, an optional
 * addView, then bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBaseNewsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppbarRecyclerView recyclerView;

  private FragmentBaseNewsBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppbarRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBaseNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params, and
    // addView does any attaching.
    View root = inflater.inflate(R.layout.fragment_base_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseNewsBinding bind(@NonNull View rootView) {
    // Only the recycler view is looked up. The refresh layout is the root itself, which
    // findChildViewById does not match, so it comes from casting rootView. A missing recycler_view
    // ends in a NullPointerException naming its resource.
    AppbarRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The first two arguments are the same object. The cast throws ClassCastException if the
    // layout root is another type.
    return new FragmentBaseNewsBinding((SmartRefreshLayout) rootView,
         (SmartRefreshLayout) rootView, recyclerView);
  }
}
