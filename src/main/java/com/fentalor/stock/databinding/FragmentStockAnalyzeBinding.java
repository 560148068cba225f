/*
 * Wraps the fragment_stock_analyze view tree, rooted at a NestedScrollView, and exposes its
 * content container and six ViewStubs as final fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id in a fixed order and fails on
 * the first one missing. The private constructor stores the references only after every lookup
 * succeeds, so one instance is tied to one inflated tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

public final class FragmentStockAnalyzeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final SkinCompatLinearLayout contentLayout;

  /**
   * Each ViewStub field keeps pointing at the stub itself. Once a stub is inflated, Android
   * removes it from the hierarchy, so callers need the view that ViewStub.inflate returns rather
   * than this field.
   */
  @NonNull
  public final ViewStub stubBroker;

  @NonNull
  public final ViewStub stubEmpty;

  @NonNull
  public final ViewStub stubGgt;

  @NonNull
  public final ViewStub stubSellingRatio;

  @NonNull
  public final ViewStub stubValuation;

  @NonNull
  public final ViewStub usStubSellingRatio;

  private FragmentStockAnalyzeBinding(@NonNull NestedScrollView root,
      @NonNull SkinCompatLinearLayout contentLayout, @NonNull ViewStub stubBroker,
      @NonNull ViewStub stubEmpty, @NonNull ViewStub stubGgt, @NonNull ViewStub stubSellingRatio,
      @NonNull ViewStub stubValuation, @NonNull ViewStub usStubSellingRatio) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.stubBroker = stubBroker;
    this.stubEmpty = stubEmpty;
    this.stubGgt = stubGgt;
    this.stubSellingRatio = stubSellingRatio;
    this.stubValuation = stubValuation;
    this.usStubSellingRatio = usStubSellingRatio;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentStockAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so parent still
   * supplies layout params. When attachToParent is true, parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static FragmentStockAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all seven child views are found. rootView must itself be a
   * NestedScrollView, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentStockAnalyzeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that view, which
    // skips the remaining lookups and the return.
    missingId: {
      id = R.id.content_layout;
      SkinCompatLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stub_broker;
      ViewStub stubBroker = ViewBindings.findChildViewById(rootView, id);
      if (stubBroker == null) {
        break missingId;
      }

      id = R.id.stub_empty;
      ViewStub stubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stubEmpty == null) {
        break missingId;
      }

      id = R.id.stub_ggt;
      ViewStub stubGgt = ViewBindings.findChildViewById(rootView, id);
      if (stubGgt == null) {
        break missingId;
      }

      id = R.id.stub_selling_ratio;
      ViewStub stubSellingRatio = ViewBindings.findChildViewById(rootView, id);
      if (stubSellingRatio == null) {
        break missingId;
      }

      id = R.id.stub_valuation;
      ViewStub stubValuation = ViewBindings.findChildViewById(rootView, id);
      if (stubValuation == null) {
        break missingId;
      }

      id = R.id.us_stub_selling_ratio;
      ViewStub usStubSellingRatio = ViewBindings.findChildViewById(rootView, id);
      if (usStubSellingRatio == null) {
        break missingId;
      }

      return new FragmentStockAnalyzeBinding((NestedScrollView) rootView, contentLayout, stubBroker,
          stubEmpty, stubGgt, stubSellingRatio, stubValuation, usStubSellingRatio);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
