/*
 * Binds the activity_etf_composition_change layout to typed view references. It covers the same
 * recycler, refresh, state and title views as the plain composition screen, plus four text views.
 * `inflate` creates the tree and passes its root to `bind`. `bind` checks each of the eight ids in
 * a fixed order and builds the binding only when every one is found; otherwise it throws, naming
 * the first missing id. After a successful `bind`, every public field refers to a live view in
 * that tree.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEtfCompositionChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView changeCodeText;

  @NonNull
  public final TextView changeDateText;

  @NonNull
  public final TextView changeHoldAmountText;

  @NonNull
  public final TextView changeResultText;

  /**
   * Reachable only from `bind`, which passes views already checked to be non-null.
   */
  private ActivityEtfCompositionChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView changeCodeText, @NonNull TextView changeDateText,
      @NonNull TextView changeHoldAmountText, @NonNull TextView changeResultText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.changeCodeText = changeCodeText;
    this.changeDateText = changeDateText;
    this.changeHoldAmountText = changeHoldAmountText;
    this.changeResultText = changeResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the value passed to `bind` is the layout's own
    // root and not the parent. Attaching requires a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_etf_composition_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtfCompositionChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Returns null if no view under `rootView` carries this id; each null jumps past the
      // constructor call to the exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The four text views are checked after the shared views. If several ids are missing, only
      // the first in this order appears in the message.
      id = R.id.tv_change_code;
      TextView changeCodeText = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeText == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView changeDateText = ViewBindings.findChildViewById(rootView, id);
      if (changeDateText == null) {
        break missingId;
      }

      id = R.id.tv_change_hold_amount;
      TextView changeHoldAmountText = ViewBindings.findChildViewById(rootView, id);
      if (changeHoldAmountText == null) {
        break missingId;
      }

      id = R.id.tv_change_result;
      TextView changeResultText = ViewBindings.findChildViewById(rootView, id);
      if (changeResultText == null) {
        break missingId;
      }

      // Fails with `ClassCastException` if the layout's root element is not a `ConstraintLayout`,
      // even when all eight views were found.
      return new ActivityEtfCompositionChangeBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, stateLayout, titleBar, changeCodeText, changeDateText,
          changeHoldAmountText, changeResultText);
    }
    // Turns the numeric id into its resource name so the message points at the exact view id. For
    // example, a layout without `tv_change_date` reports that name after `tv_change_code` has
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
