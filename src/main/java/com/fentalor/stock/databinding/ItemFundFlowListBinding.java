/*
 * Binds a list row whose only required child is a FundFlowItemView, exposed alongside the
 * LinearLayout root. inflate builds the row and calls bind, which returns the binding when that
 * child is found and throws when it is not.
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
import com.fentalor.stock.module.quote.market.view.FundFlowItemView;

public final class ItemFundFlowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FundFlowItemView mFundFlowItemView;

  /**
   * Private; bind constructs it only once the single child is non-null.
   */
  private ItemFundFlowListBinding(@NonNull LinearLayout rootView,
      @NonNull FundFlowItemView mFundFlowItemView) {
    this.rootView = rootView;
    this.mFundFlowItemView = mFundFlowItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.item_fund_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundFlowListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure message names this id.
      id = R.id.mFundFlowItemView;
      FundFlowItemView mFundFlowItemView = ViewBindings.findChildViewById(rootView, id);
      if (mFundFlowItemView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // check has passed.
      return new ItemFundFlowListBinding((LinearLayout) rootView, mFundFlowItemView);
    }
    // Resolves the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
