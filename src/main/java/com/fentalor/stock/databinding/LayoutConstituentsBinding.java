/*
 * Gives typed access to the constituents layout: a FrameLayout container and a market text view.
 * inflate builds the tree from R.layout.layout_constituents and passes the root to bind, which
 * requires both children and a LinearLayout root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutConstituentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.fragment_container_constituents, whose name differs from the field's.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView marketEtfText;

  private LayoutConstituentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView marketEtfText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.marketEtfText = marketEtfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstituentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstituentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching depends on the flag below, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.layout_constituents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConstituentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only two lookups: if the container is missing, the text view is never searched and id names
    // the container in the error.
    missingId: {
      id = R.id.fragment_container_constituents;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.text_market_etf;
      TextView marketEtfText = ViewBindings.findChildViewById(rootView, id);
      if (marketEtfText == null) {
        break missingId;
      }

      // Reached once both children exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new LayoutConstituentsBinding((LinearLayout) rootView, fragmentContainer,
          marketEtfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
