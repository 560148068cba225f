/*
 * Binds the option chain list layout, whose root is itself a StateLayout, to its one required
 * child, a RecyclerView. inflate delegates to bind. bind throws a NullPointerException naming
 * recycler_view when that child is absent, and a ClassCastException when the root is not a
 * StateLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentOptionChainListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root, so getRoot and stateLayout return one instance.
   */
  @NonNull
  public final StateLayout stateLayout;

  private FragmentOptionChainListBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionChainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added explicitly, so a given parent supplies layout parameters
    // whether or not attaching is requested.
    View root = inflater.inflate(R.layout.fragment_option_chain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionChainListBinding bind(@NonNull View rootView) {
    // With only one child to find, the missing id is reported directly and the labeled block used
    // elsewhere is not needed.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast rather than looked up by id, because the state layout is the root view itself. The cast
    // fails for any other root type.
    StateLayout stateLayout = (StateLayout) rootView;

    return new FragmentOptionChainListBinding((StateLayout) rootView, recyclerView, stateLayout);
  }
}
