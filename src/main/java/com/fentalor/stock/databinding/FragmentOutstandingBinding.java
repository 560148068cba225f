/*
 * Gives callers typed references to the views of the fragment_outstanding layout, so they can use
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up fifteen required children by id in a fixed order and builds the
 * binding only when every one is found. The binding keeps no state beyond these final references,
 * which the private constructor sets once, so it can only be created through inflate or bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PercentRatioBar;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentOutstandingBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PercentRatioBar percentBar;

  @NonNull
  public final TextView bearText;

  @NonNull
  public final TextView cowText;

  @NonNull
  public final TextView duoDateText;

  @NonNull
  public final TextView priceRangeText;

  @NonNull
  public final TextView ratioTitleText;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final View bearView;

  @NonNull
  public final View bullView;

  @NonNull
  public final View linePopView;

  @NonNull
  public final TextView warrantSearchText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null and
   * no field is reassigned later.
   */
  private FragmentOutstandingBinding(@NonNull CoordinatorLayout root,
      @NonNull Guideline centerLine, @NonNull ConstraintLayout filterLayout,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView listView,
      @NonNull PercentRatioBar percentBar, @NonNull TextView bearText, @NonNull TextView cowText,
      @NonNull TextView duoDateText, @NonNull TextView priceRangeText,
      @NonNull TextView ratioTitleText, @NonNull TextView updateTimeText, @NonNull View bearView,
      @NonNull View bullView, @NonNull View linePopView, @NonNull TextView warrantSearchText) {
    this.root = root;
    this.centerLine = centerLine;
    this.filterLayout = filterLayout;
    this.stateLayout = stateLayout;
    this.listView = listView;
    this.percentBar = percentBar;
    this.bearText = bearText;
    this.cowText = cowText;
    this.duoDateText = duoDateText;
    this.priceRangeText = priceRangeText;
    this.ratioTitleText = ratioTitleText;
    this.updateTimeText = updateTimeText;
    this.bearView = bearView;
    this.bullView = bullView;
    this.linePopView = linePopView;
    this.warrantSearchText = warrantSearchText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, with attach set
    // to false, so the returned view is always the layout root; attaching, when asked for, happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_outstanding, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutstandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and its
    // final return is reached only when all fifteen views were found. id is set before each
    // lookup, so after a break it still holds the failing view's id. If both center_line and
    // list_view are absent, the checks stop at center_line and only that id is reported.
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.percent_bar;
      PercentRatioBar percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.tv_bear;
      TextView bearText = ViewBindings.findChildViewById(rootView, id);
      if (bearText == null) {
        break missingId;
      }

      id = R.id.tv_cow;
      TextView cowText = ViewBindings.findChildViewById(rootView, id);
      if (cowText == null) {
        break missingId;
      }

      id = R.id.tv_duo_date;
      TextView duoDateText = ViewBindings.findChildViewById(rootView, id);
      if (duoDateText == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      TextView priceRangeText = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeText == null) {
        break missingId;
      }

      id = R.id.tv_ratio_title;
      TextView ratioTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ratioTitleText == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      id = R.id.v_bear;
      View bearView = ViewBindings.findChildViewById(rootView, id);
      if (bearView == null) {
        break missingId;
      }

      id = R.id.v_bull;
      View bullView = ViewBindings.findChildViewById(rootView, id);
      if (bullView == null) {
        break missingId;
      }

      id = R.id.v_line_pop;
      View linePopView = ViewBindings.findChildViewById(rootView, id);
      if (linePopView == null) {
        break missingId;
      }

      id = R.id.warrant_search_tv;
      TextView warrantSearchText = ViewBindings.findChildViewById(rootView, id);
      if (warrantSearchText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a CoordinatorLayout
      // fails here with a ClassCastException.
      return new FragmentOutstandingBinding((CoordinatorLayout) rootView, centerLine, filterLayout,
          stateLayout, listView, percentBar, bearText, cowText, duoDateText, priceRangeText,
          ratioTitleText, updateTimeText, bearView, bullView, linePopView, warrantSearchText);
    }
    // Turns the numeric id back into its resource name, so the message shows the id as written in
    // the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
