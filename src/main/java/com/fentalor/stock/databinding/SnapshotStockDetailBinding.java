/*
 * Binds snapshot_stock_detail, a FrameLayout root holding two ViewStubs. inflate builds the tree
 * detached and optionally adds it to a parent. bind then resolves both stubs; contentLayout is the
 * root itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SnapshotStockDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Holds the stub found at bind time; once a ViewStub is inflated it removes itself from its
   * parent, so this reference then no longer sits in the tree.
   */
  @NonNull
  public final ViewStub noUserStub;

  @NonNull
  public final ViewStub userStub;

  private SnapshotStockDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ViewStub noUserStub,
      @NonNull ViewStub userStub) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noUserStub = noUserStub;
    this.userStub = userStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as this FrameLayout; addView below throws if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.snapshot_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotStockDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type throws ClassCastException before
      // the stubs are checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // bind must run before either stub is inflated; an inflated stub is gone from the tree, so
      // its lookup here would break out with this id.
      id = R.id.view_stub_no_user;
      ViewStub noUserStub = ViewBindings.findChildViewById(rootView, id);
      if (noUserStub == null) {
        break missingId;
      }

      id = R.id.view_stub_user;
      ViewStub userStub = ViewBindings.findChildViewById(rootView, id);
      if (userStub == null) {
        break missingId;
      }

      return new SnapshotStockDetailBinding((FrameLayout) rootView, contentLayout, noUserStub,
          userStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
