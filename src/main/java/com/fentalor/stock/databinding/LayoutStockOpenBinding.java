/*
 * Binds layout_stock_open by inflating its views straight into a parent the caller supplies, then
 * finding two required children, a Button and a TextView, by id. Because bind receives the parent,
 * getRoot returns that parent rather than a view from the layout, and there is no inflate overload
 * without a parent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockOpenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dealGuideButton;

  @NonNull
  public final TextView dealGuideText;

  private LayoutStockOpenBinding(@NonNull View rootView, @NonNull Button dealGuideButton,
      @NonNull TextView dealGuideText) {
    this.rootView = rootView;
    this.dealGuideButton = dealGuideButton;
    this.dealGuideText = dealGuideText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockOpenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views go into it and it then becomes the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent itself, so no separate addView is
    // needed.
    inflater.inflate(R.layout.layout_stock_open, parent);
    // bind searches all of parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutStockOpenBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so the throw below names the first one missing:
      // deal_guide_tv if only the button is present.
      id = R.id.deal_guide_btn;
      Button dealGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideButton == null) {
        break missingId;
      }

      id = R.id.deal_guide_tv;
      TextView dealGuideText = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideText == null) {
        break missingId;
      }

      return new LayoutStockOpenBinding(rootView, dealGuideButton, dealGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
