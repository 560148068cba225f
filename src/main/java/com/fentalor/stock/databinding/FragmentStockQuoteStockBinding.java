/*
 * Binds the stock quote layout, whose root is an ObservableScrollView holding a FrameLayout
 * container. With only one lookup to make, bind checks that view directly and throws at once if it
 * is absent. The scrollView field is the root itself, not a separate view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView;

public final class FragmentStockQuoteStockBinding implements ViewBinding {
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final FrameLayout fragmentContainerAnalyze;

  @NonNull
  public final ObservableScrollView scrollView;

  private FragmentStockQuoteStockBinding(@NonNull ObservableScrollView rootView,
      @NonNull FrameLayout fragmentContainerAnalyze, @NonNull ObservableScrollView scrollView) {
    this.rootView = rootView;
    this.fragmentContainerAnalyze = fragmentContainerAnalyze;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQuoteStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQuoteStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_quote_stock, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQuoteStockBinding bind(@NonNull View rootView) {
    // fragment_container_analyze is the only view searched for. If it is absent, the exception
    // message names it through getResourceName.
    int id = R.id.fragment_container_analyze;
    FrameLayout fragmentContainerAnalyze = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerAnalyze == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // scrollView is the root itself, cast rather than searched for, so scrollView and getRoot
    // return the same object. A root of another type throws ClassCastException here, after the
    // lookup above has passed.
    ObservableScrollView scrollView = (ObservableScrollView) rootView;

    return new FragmentStockQuoteStockBinding((ObservableScrollView) rootView,
        fragmentContainerAnalyze, scrollView);
  }
}
