/*
 * Binds the three required views of the index quote layout, whose root is a CoordinatorLayout,
 * into final public fields. inflate builds the layout and passes its root to bind. bind checks the
 * app bar, the constituents container and the ETF text view in that order and throws on the first
 * one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentStockQuoteIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout fragmentContainerConstituents;

  @NonNull
  public final SkinCompatTextView textMarketEtf;

  private FragmentStockQuoteIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout fragmentContainerConstituents,
      @NonNull SkinCompatTextView textMarketEtf) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fragmentContainerConstituents = fragmentContainerConstituents;
    this.textMarketEtf = textMarketEtf;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQuoteIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQuoteIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_quote_index, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here. With false, the
      // root stays detached and the caller must add it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQuoteIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block, id
    // names the missing view. For example, if only the last lookup fails, the message names
    // text_market_etf.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container_constituents;
      FrameLayout fragmentContainerConstituents = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConstituents == null) {
        break missingId;
      }

      id = R.id.text_market_etf;
      SkinCompatTextView textMarketEtf = ViewBindings.findChildViewById(rootView, id);
      if (textMarketEtf == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type raises
      // ClassCastException instead of the missing view error.
      return new FragmentStockQuoteIndexBinding((CoordinatorLayout) rootView, appbarLayout,
          fragmentContainerConstituents, textMarketEtf);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
