/*
 * Binds the fragment_condition_order layout, a LinearLayout root with a StateLayout and a
 * RecyclerView below it. inflate passes the new tree to bind, which returns the binding or throws
 * naming whichever of the two ids is missing first.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentConditionOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.layout_state, so the field name and the id differ.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentConditionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens separately in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_condition_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionOrderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // layout_state is checked before rv, so when both are missing the error names layout_state.
    missingId: {
      id = R.id.layout_state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after both children were found, and it
      // throws a ClassCastException for any other root type.
      return new FragmentConditionOrderBinding((LinearLayout) rootView, stateLayout, rv);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
