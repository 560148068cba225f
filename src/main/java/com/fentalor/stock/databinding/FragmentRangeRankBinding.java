/*
 * Binds the fragment_range_rank layout, whose ConstraintLayout root holds two dividers, a switch
 * image, a rank area, an HVSRecyclerView list with a title row, a refresh container, a state
 * layout, a RecyclerView named tabLayout and a title frame. inflate hands the inflated root to
 * bind. bind runs ten lookups in a fixed order and stops at the first one that fails. The title
 * row is not stored as a view; it is wrapped in a nested title binding. Every field is final and
 * set once by the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRangeRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds the nested binding built from the recycler_view_title view, not the view itself.
   */
  @NonNull
  public final LayoutStocksRangeRankTitleBinding titleBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Called only from bind once all ten lookups have succeeded, so none of these arguments is null.
   */
  private FragmentRangeRankBinding(@NonNull ConstraintLayout root, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView switchImage, @NonNull ConstraintLayout rankLayout,
      @NonNull HVSRecyclerView recyclerView, @NonNull LayoutStocksRangeRankTitleBinding titleBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView tabLayout, @NonNull FrameLayout titleLayout) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.switchImage = switchImage;
    this.rankLayout = rankLayout;
    this.recyclerView = recyclerView;
    this.titleBinding = titleBinding;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRangeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it while attach stays false,
    // which keeps the return value the layout root.
    View root = inflater.inflate(R.layout.fragment_range_rank, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup sets id first and breaks out on null, so the id left behind is always the first
    // absent one. For example, if rank_layout is absent, the three lookups before it succeed, id
    // becomes rank_layout's id, and the break leaves it there for the message.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // The title row must itself be found under recycler_view_title before it can be wrapped; an
      // absent row breaks out like any other view.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The nested binding is built immediately, so the constructor receives the wrapper and not
      // the raw title view.
      LayoutStocksRangeRankTitleBinding binding_titleBinding = LayoutStocksRangeRankTitleBinding.bind(titleBinding);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout; any other
      // type throws a ClassCastException.
      return new FragmentRangeRankBinding((ConstraintLayout) rootView, divider1, divider2,
          switchImage, rankLayout, recyclerView, binding_titleBinding, refreshLayout, stateLayout,
          tabLayout, titleLayout);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
