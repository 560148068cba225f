/*
 * Binds the stall_fragment layout, rooted at a NestedScrollView, to four required children, among
 * them a ViewStub and the app's own BrokerView and StateLayout. inflate builds the tree and
 * delegates to bind, which checks each id in order and throws on the first one it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView;
import com.fentalor.stock.views.state.StateLayout;

public final class StallFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BrokerView brokerLayout;

  /**
   * Refers to the stub, not its content. ViewStub removes itself from the tree when inflated, so
   * after that this field no longer points at a view in the hierarchy.
   */
  @NonNull
  public final ViewStub deepLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private StallFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BrokerView brokerLayout, @NonNull ViewStub deepLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.brokerLayout = brokerLayout;
    this.deepLayout = deepLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds LayoutParams to the root here. Any attach happens next through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.stall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.broker_layout;
      BrokerView brokerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerLayout == null) {
        break missingId;
      }

      id = R.id.deep_layout;
      // The stub must still be in the tree when bind runs; binding a root whose stub was already
      // inflated fails at this step.
      ViewStub deepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException for any other root, even after all
      // four ids were found.
      return new StallFragmentBinding((NestedScrollView) rootView, brokerLayout, deepLayout,
          recyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
