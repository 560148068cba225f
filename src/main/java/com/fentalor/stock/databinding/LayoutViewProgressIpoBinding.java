/*
 * Wraps the layout_view_progress_ipo layout, whose root is an IpoProgressView. inflate builds the
 * view, adds it to parent only when asked and then calls bind. bind casts the root once and
 * returns a binding whose getRoot and progressView point at that same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public final class LayoutViewProgressIpoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView rootView;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView progressView;

  private LayoutViewProgressIpoBinding(
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView rootView,
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @androidx.annotation.NonNull
  public com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutViewProgressIpoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutViewProgressIpoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through the addView call below. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_view_progress_ipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutViewProgressIpoBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    // A root that is not an IpoProgressView fails here with ClassCastException.
    com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView progressView = (com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView) rootView;

    return new LayoutViewProgressIpoBinding((com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView) rootView, progressView);
  }
}
