/*
 * Binds the views of the layout_stall_tick_land layout to typed fields. inflate parses the layout
 * resource and hands its root to bind. bind looks up seven required descendant views by ID in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The binding
 * holds no other state, so callers reach the views through the public final fields and getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutStallTickLandBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root view to LinearLayout, so a layout whose
   * top-level view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ChangeAnimLayout animationLayout;

  @NonNull
  public final AppbarRecyclerView fivestallRecyclerView;

  /**
   * The group and both radio buttons are each looked up by ID on their own, so nothing here checks
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioFallTick;

  @NonNull
  public final RadioButton radioStall;

  @NonNull
  public final RadioButton radioTick;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppbarRecyclerView tickRecyclerView;

  private LayoutStallTickLandBinding(@NonNull LinearLayout root,
      @NonNull ChangeAnimLayout animationLayout,
      @NonNull AppbarRecyclerView fivestallRecyclerView, @NonNull RadioGroup radioFallTick,
      @NonNull RadioButton radioStall, @NonNull RadioButton radioTick,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppbarRecyclerView tickRecyclerView) {
    this.root = root;
    this.animationLayout = animationLayout;
    this.fivestallRecyclerView = fivestallRecyclerView;
    this.radioFallTick = radioFallTick;
    this.radioStall = radioStall;
    this.radioTick = radioTick;
    this.refreshLayout = refreshLayout;
    this.tickRecyclerView = tickRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStallTickLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStallTickLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root. Attaching is
    // left to addView below, and a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_stall_tick_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStallTickLandBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before the lookup. When a lookup returns null and breaks out
    // of the labelled block, id still names the missing view. For example, if animation_layout is
    // found but fivestall_recycler_view is not, the second break leaves id at
    // R.id.fivestall_recycler_view and the exception reports that name.
    int id;
    missingId: {
      id = R.id.animation_layout;
      ChangeAnimLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.fivestall_recycler_view;
      AppbarRecyclerView fivestallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fivestallRecyclerView == null) {
        break missingId;
      }

      id = R.id.radio_fall_tick;
      RadioGroup radioFallTick = ViewBindings.findChildViewById(rootView, id);
      if (radioFallTick == null) {
        break missingId;
      }

      id = R.id.radio_stall;
      RadioButton radioStall = ViewBindings.findChildViewById(rootView, id);
      if (radioStall == null) {
        break missingId;
      }

      id = R.id.radio_tick;
      RadioButton radioTick = ViewBindings.findChildViewById(rootView, id);
      if (radioTick == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tick_recycler_view;
      AppbarRecyclerView tickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tickRecyclerView == null) {
        break missingId;
      }

      return new LayoutStallTickLandBinding((LinearLayout) rootView, animationLayout,
          fivestallRecyclerView, radioFallTick, radioStall, radioTick, refreshLayout,
          tickRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
