/*
 * Binds the view_ipo_progress layout after inflating it into a caller's parent. It exposes a
 * RelativeLayout and a PurchaseProgressBar, a custom view from the quote module. bind searches
 * under the parent for both ids and builds the binding only if both are present; the first missing
 * one is reported in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;

public final class ViewIpoProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout ipoDetailLayout;

  /**
   * Typed as PurchaseProgressBar, so the view with purchase_progress_bar must be that class or a
   * subclass, or the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final PurchaseProgressBar purchaseProgressBar;

  private ViewIpoProgressBinding(@NonNull View rootView,
      @NonNull RelativeLayout ipoDetailLayout,
      @NonNull PurchaseProgressBar purchaseProgressBar) {
    this.rootView = rootView;
    this.ipoDetailLayout = ipoDetailLayout;
    this.purchaseProgressBar = purchaseProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time, because the parent is where both the layout and the lookups live.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent and the returned parent is not needed, so bind is
    // called on parent directly.
    inflater.inflate(R.layout.view_ipo_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIpoProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // ipo_detail_layout is checked first, so if both views are absent the error names it.
      id = R.id.ipo_detail_layout;
      RelativeLayout ipoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipoDetailLayout == null) {
        break missingId;
      }

      id = R.id.purchase_progress_bar;
      PurchaseProgressBar purchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither field can be null in the new binding.
      return new ViewIpoProgressBinding(rootView, ipoDetailLayout, purchaseProgressBar);
    }
    // The message gives the resource name, such as com.fentalor.stock:id/purchase_progress_bar,
    // for whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
