/*
 * Binds the fragment_economic_percent layout, whose root is itself a StateLayout, to typed fields
 * for a count label, a list and an update-time label. inflate builds the tree and passes it to
 * bind. bind looks up three children by id, reuses the root as the stateLayout field, and throws
 * naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentEconomicPercentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView rvPercent;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView time;

  private FragmentEconomicPercentBinding(@NonNull StateLayout rootView, @NonNull TextView count,
      @NonNull RecyclerView rvPercent, @NonNull StateLayout stateLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.count = count;
    this.rvPercent = rvPercent;
    this.stateLayout = stateLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEconomicPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEconomicPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout parameters. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_economic_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEconomicPercentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvPercent = ViewBindings.findChildViewById(rootView, id);
      if (rvPercent == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so the state layout can never be
      // reported as missing. A root that is not a StateLayout raises ClassCastException instead.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.update_time_tv;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FragmentEconomicPercentBinding((StateLayout) rootView, count, rvPercent,
          stateLayout, time);
    }
    // id still holds whichever of count_tv, recycler_view or update_time_tv was not found, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
