/*
 * Binds the activity_k_compare_search layout, whose root is a ConstraintLayout, to nineteen typed
 * child references. These include two search and selection lists, a search field with its clear
 * icon, a MultiKlineView, a nested no-permission layout and a StateLayout. The inflate overloads
 * create the root and pass it to bind. bind walks the ids in a fixed order and constructs the
 * binding only after every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.MultiKlineView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityKCompareSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnTv;

  /**
   * Typed as plain View, so its lookup accepts a view of any class that carries the divider1 id;
   * divider2 works the same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Group is a View subclass from ConstraintLayout, so it is found by the same child-id lookup as
   * ordinary widgets.
   */
  @NonNull
  public final Group groupSelectedTitle;

  @NonNull
  public final ImageView ivToLand;

  @NonNull
  public final TitleBar kCompareTitleBar;

  @NonNull
  public final MultiKlineView multiKlineView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final RecyclerView rvStockSearch;

  @NonNull
  public final RecyclerView rvStockSelected;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView stockSelectedTitle;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after all nineteen references have been checked
   * non-null in the order the parameters are listed.
   */
  private ActivityKCompareSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView btnTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull Group groupSelectedTitle, @NonNull ImageView ivToLand,
      @NonNull TitleBar kCompareTitleBar, @NonNull MultiKlineView multiKlineView,
      @NonNull ConstraintLayout noPermissionLayout, @NonNull RecyclerView rvStockSearch,
      @NonNull RecyclerView rvStockSelected, @NonNull ImageView searchClearIv,
      @NonNull EditText searchKeyEt, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchResultTitle, @NonNull StateLayout stateLayout,
      @NonNull TextView stockSelectedTitle, @NonNull TextView tipsTv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupSelectedTitle = groupSelectedTitle;
    this.ivToLand = ivToLand;
    this.kCompareTitleBar = kCompareTitleBar;
    this.multiKlineView = multiKlineView;
    this.noPermissionLayout = noPermissionLayout;
    this.rvStockSearch = rvStockSearch;
    this.rvStockSelected = rvStockSelected;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
    this.searchLayout = searchLayout;
    this.searchResultTitle = searchResultTitle;
    this.stateLayout = stateLayout;
    this.stockSelectedTitle = stockSelectedTitle;
    this.tipsTv = tipsTv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout parameters from the layout file have no container to
   * be resolved against.
   */
  @NonNull
  public static ActivityKCompareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent only shapes the layout parameters.
   * Attaching is done afterwards with parent.addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityKCompareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_k_compare_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKCompareSearchBinding bind(@NonNull View rootView) {
    // id is declared before the label and set before each lookup, so a break leaves it holding
    // exactly the id that came back null.
    int id;
    // Every break jumps past the constructor call to the error path below; the only normal exit is
    // the return at the end of the block.
    missingId: {
      id = R.id.bg_iv;
      // Assigning to a typed local means a view with this id but the wrong class throws
      // ClassCastException here rather than breaking out.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Because the target type is View, the only way out of this step is a missing id; a class
      // mismatch cannot happen.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_selected_title;
      Group groupSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectedTitle == null) {
        break missingId;
      }

      id = R.id.iv_to_land;
      ImageView ivToLand = ViewBindings.findChildViewById(rootView, id);
      if (ivToLand == null) {
        break missingId;
      }

      id = R.id.k_compare_title_bar;
      TitleBar kCompareTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (kCompareTitleBar == null) {
        break missingId;
      }

      id = R.id.multi_kline_view;
      MultiKlineView multiKlineView = ViewBindings.findChildViewById(rootView, id);
      if (multiKlineView == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.rv_stock_search;
      RecyclerView rvStockSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvStockSearch == null) {
        break missingId;
      }

      id = R.id.rv_stock_selected;
      RecyclerView rvStockSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvStockSelected == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stock_selected_title;
      TextView stockSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // lookup has succeeded.
      return new ActivityKCompareSearchBinding((ConstraintLayout) rootView, bgIv, btnTv, divider1,
          divider2, groupSelectedTitle, ivToLand, kCompareTitleBar, multiKlineView,
          noPermissionLayout, rvStockSearch, rvStockSelected, searchClearIv, searchKeyEt,
          searchLayout, searchResultTitle, stateLayout, stockSelectedTitle, tipsTv, tvEmpty);
    }
    // Example: if bg_iv through search_layout are present but search_result_title is absent, id
    // still equals R.id.search_result_title. The message then ends with
    // package:id/search_result_title, and state_layout, stock_selected_title, tips_tv and tv_empty
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
