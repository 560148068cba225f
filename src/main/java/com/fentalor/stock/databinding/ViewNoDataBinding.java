/*
 * Binds the view_no_data layout into a caller's parent and exposes four required views found under
 * it: a plain View and three TextViews. inflate attaches the layout to the parent and binds that
 * parent. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * one that has no view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewNoDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so a view of any type with id base_view is accepted.
   */
  @NonNull
  public final View baseView;

  /**
   * The field names drop the leading m of their ids: button comes from mButton, checkEndedPlanTv
   * from mCheckEndedPlanTv, and noDataDescribeTv from mNoDataDescribeTv.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView checkEndedPlanTv;

  @NonNull
  public final TextView noDataDescribeTv;

  private ViewNoDataBinding(@NonNull View rootView, @NonNull View baseView,
      @NonNull TextView button, @NonNull TextView checkEndedPlanTv,
      @NonNull TextView noDataDescribeTv) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.button = button;
    this.checkEndedPlanTv = checkEndedPlanTv;
    this.noDataDescribeTv = noDataDescribeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, since the parent both receives the views and is the view
    // searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The attached views become part of parent, whose children are all searched by the bind call
    // that follows.
    inflater.inflate(R.layout.view_no_data, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNoDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order is base_view, mButton, mCheckEndedPlanTv, mNoDataDescribeTv. For example, if only
    // the last two are missing, the error names mCheckEndedPlanTv.
    missingId: {
      id = R.id.base_view;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.mButton;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mCheckEndedPlanTv;
      TextView checkEndedPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (checkEndedPlanTv == null) {
        break missingId;
      }

      id = R.id.mNoDataDescribeTv;
      TextView noDataDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataDescribeTv == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view under rootView.
      return new ViewNoDataBinding(rootView, baseView, button, checkEndedPlanTv, noDataDescribeTv);
    }
    // Gives the resource name, for example com.fentalor.stock:id/mButton, so the message shows the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
