/*
 * Binds the fragment_stock_notice layout, whose root is itself a SmartRefreshLayout, so
 * refreshLayout and getRoot return the same object. bind searches for one child, the RecyclerView,
 * and throws naming it if it is absent. Otherwise bind casts the root for both the root and
 * refreshLayout and builds the binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockNoticeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentStockNoticeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the SmartRefreshLayout root; with true the
    // inflater would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_stock_notice, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // recycler_view is the only id checked, so it is the only name the exception below can
      // report.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root and would never return the root itself.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // A root that is not a SmartRefreshLayout throws ClassCastException at the cast above, after
      // the child lookup has already passed.
      return new FragmentStockNoticeBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
