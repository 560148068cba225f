/*
 * Wraps the views of the fragment_tick_detail layout in typed final fields so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required child by id, casts the root to StateLayout, and constructs the binding
 * only when every view was found; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentTickDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind fills it and stateLayout from the same object, so both refer to
   * one view.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ChangeAnimLayout animationLayout;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * Not found by a child lookup: bind casts the root itself to StateLayout for this field, so it
   * is the same view that getRoot returns.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tickDetailRecyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVolume;

  private FragmentTickDetailBinding(@NonNull StateLayout rootView,
      @NonNull ChangeAnimLayout animationLayout, @NonNull LinearLayout dateLayout,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView tickDetailRecyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvDirection, @NonNull TextView tvExchange,
      @NonNull TextView tvPrice, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.dateLayout = dateLayout;
    this.stateLayout = stateLayout;
    this.tickDetailRecyclerView = tickDetailRecyclerView;
    this.tvDate = tvDate;
    this.tvDirection = tvDirection;
    this.tvExchange = tvExchange;
    this.tvPrice = tvPrice;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so its
    // layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_tick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTickDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this labelled block with id still naming that view;
    // lookups run in id-name order, so if tv_date and tv_price are both absent only tv_date is
    // reported.
    missingId: {
      id = R.id.animation_layout;
      ChangeAnimLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root is taken by cast; a root that is
      // not a StateLayout throws ClassCastException here, but only after the two lookups above
      // succeeded.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tick_detail_recyclerview;
      RecyclerView tickDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tickDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new FragmentTickDetailBinding((StateLayout) rootView, animationLayout, dateLayout,
          stateLayout, tickDetailRecyclerView, tvDate, tvDirection, tvExchange, tvPrice, tvVolume);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message ends in something like id/tv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
