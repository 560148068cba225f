/*
 * Inflates a layout with a ConstraintLayout root and binds five descendant views, including a
 * MultiKlineView and a StateLayout, to public final fields. inflate hands the new root to bind,
 * which resolves the IDs one by one and passes them to the private constructor, or throws a
 * NullPointerException naming the first ID that has no view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.MultiKlineView;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityMultiKlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the ImageView that bind finds under R.id.tv_back, not under an ID named after this
   * field.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiKlineView multiKlineView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvText;

  private ActivityMultiKlineBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBack, @NonNull MultiKlineView multiKlineView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.multiKlineView = multiKlineView;
    this.stateLayout = stateLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiKlineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in the order divider, multi_kline_view, state_layout, tv_back, tv_text, which
      // differs from the constructor's argument order; only the lookup order decides which ID the
      // error reports.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.multi_kline_view;
      MultiKlineView multiKlineView = ViewBindings.findChildViewById(rootView, id);
      if (multiKlineView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The view with this ID must be an ImageView or a subclass; findChildViewById returns it
      // through a generic cast, so a mismatched type fails with ClassCastException on this
      // assignment.
      id = R.id.tv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws.
      return new ActivityMultiKlineBinding((ConstraintLayout) rootView, divider, ivBack,
          multiKlineView, stateLayout, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
