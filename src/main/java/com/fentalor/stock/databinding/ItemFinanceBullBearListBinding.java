/*
 * Binds a list row whose only required child is a FinancialReportItemView, exposed alongside the
 * LinearLayout root. inflate builds the row and delegates to bind, which either returns the
 * binding or throws when that child is not found.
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
import com.fentalor.stock.module.quote.market.view.FinancialReportItemView;

public final class ItemFinanceBullBearListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FinancialReportItemView mFinancialReportItemView;

  /**
   * Only bind calls this, after confirming the single child is non-null.
   */
  private ItemFinanceBullBearListBinding(@NonNull LinearLayout rootView,
      @NonNull FinancialReportItemView mFinancialReportItemView) {
    this.rootView = rootView;
    this.mFinancialReportItemView = mFinancialReportItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceBullBearListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceBullBearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_finance_bull_bear_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceBullBearListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // With one required view, the only id the failure message can ever name is this one.
      id = R.id.mFinancialReportItemView;
      FinancialReportItemView mFinancialReportItemView = ViewBindings.findChildViewById(rootView, id);
      if (mFinancialReportItemView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup, so a root of another type fails with
      // ClassCastException instead.
      return new ItemFinanceBullBearListBinding((LinearLayout) rootView,
          mFinancialReportItemView);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
