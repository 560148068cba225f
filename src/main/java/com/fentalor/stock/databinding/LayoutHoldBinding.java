/*
 * Binds the layout_hold layout's list and two text views to final fields. inflate creates the tree
 * and hands its root to bind, which also works on a root inflated elsewhere.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutHoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * staringPlate and titleOpt are both plain TextView, so swapping them in the constructor call
   * would still compile; arguments must follow the parameter order.
   */
  @NonNull
  public final TextView staringPlate;

  @NonNull
  public final TextView titleOpt;

  private LayoutHoldBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull TextView staringPlate, @NonNull TextView titleOpt) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.staringPlate = staringPlate;
    this.titleOpt = titleOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent, which
    // the cast in bind needs.
    View root = inflater.inflate(R.layout.layout_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first missing id, checked in the order
    // recycler_view, staring_plate, title_opt.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.staring_plate;
      TextView staringPlate = ViewBindings.findChildViewById(rootView, id);
      if (staringPlate == null) {
        break missingId;
      }

      id = R.id.title_opt;
      TextView titleOpt = ViewBindings.findChildViewById(rootView, id);
      if (titleOpt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutHoldBinding((ConstraintLayout) rootView, recyclerView, staringPlate,
          titleOpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
