/*
 * Inflates or binds layout_stocks_deal_title, whose one required child is a DealLandTitleContainer
 * with id deal_bar under a LinearLayout root. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and delegates to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.DealLandTitleContainer;

/**
 * Binds the layout_stocks_deal_title layout. bind throws when a view is missing, so every field is non-null.
 */
public final class LayoutStocksDealTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealLandTitleContainer dealBar;

  private LayoutStocksDealTitleBinding(@NonNull LinearLayout rootView,
      @NonNull DealLandTitleContainer dealBar) {
    this.rootView = rootView;
    this.dealBar = dealBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksDealTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStocksDealTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_stocks_deal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStocksDealTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block either returns the binding or falls through to the
    // exception naming deal_bar.
    missingId: {
      id = R.id.deal_bar;
      DealLandTitleContainer dealBar = ViewBindings.findChildViewById(rootView, id);
      if (dealBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutStocksDealTitleBinding((LinearLayout) rootView, dealBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
