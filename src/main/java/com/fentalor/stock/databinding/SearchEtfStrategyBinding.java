/*
 * Binds the search_etf_strategy layout: a FrameLayout root holding an AutoMeasureHeightViewPager.
 * The inflate overloads create the view and hand it to bind. bind requires the pager to be present
 * under view_pager and throws naming that id otherwise.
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
import com.fentalor.stock.module.quote.search.view.AutoMeasureHeightViewPager;

public final class SearchEtfStrategyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoMeasureHeightViewPager viewPager;

  private SearchEtfStrategyBinding(@NonNull FrameLayout rootView,
      @NonNull AutoMeasureHeightViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEtfStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEtfStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes the layout params. The single attach
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_etf_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEtfStrategyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.view_pager;
      // The generic lookup casts to AutoMeasureHeightViewPager. A view_pager child of another type
      // throws ClassCastException rather than the missing-view error.
      AutoMeasureHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new SearchEtfStrategyBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of view_pager, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
