/*
 * Binds the fragment_rank_roc layout to typed references for its ConstraintLayout root and seven
 * child views. Both inflate overloads end in bind, and bind can also be given a root that is
 * already inflated. bind looks up each child by ID in a fixed order. It either returns a binding
 * with every field filled or throws an exception that names the first ID it could not find, so a
 * returned instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentRankRocBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's root element must be that type
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandTitleContainer container;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleStockAmount;

  @NonNull
  public final TextView titleStockRate;

  private FragmentRankRocBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandTitleContainer container, @NonNull ImageView ivSwitch,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateView,
      @NonNull TextView titleName, @NonNull TextView titleStockAmount,
      @NonNull TextView titleStockRate) {
    this.rootView = rootView;
    this.container = container;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.titleName = titleName;
    this.titleStockAmount = titleStockAmount;
    this.titleStockRate = titleStockRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentRankRocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankRocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit that parent without adding the view yet; the view is added below only when asked.
    View root = inflater.inflate(R.layout.fragment_rank_roc, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankRocBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was
    // missing; the block returns only after all seven lookups succeed.
    missingId: {
      id = R.id.container;
      LandTitleContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_stock_amount;
      TextView titleStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleStockAmount == null) {
        break missingId;
      }

      id = R.id.title_stock_rate;
      TextView titleStockRate = ViewBindings.findChildViewById(rootView, id);
      if (titleStockRate == null) {
        break missingId;
      }

      return new FragmentRankRocBinding((ConstraintLayout) rootView, container, ivSwitch,
          recyclerView, stateView, titleName, titleStockAmount, titleStockRate);
    }
    // Example: if container is found but iv_switch is not, id still holds R.id.iv_switch, so the
    // message ends with a resource name of the form package:id/iv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
