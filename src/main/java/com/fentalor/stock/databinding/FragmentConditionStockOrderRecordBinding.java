/*
 * Binds the fragment_condition_stock_order_record layout, a LinearLayout root whose children
 * include a refresh layout, a state layout, a RecyclerView, a LinearLayout, two FrameLayouts and
 * three text views. inflate passes the new tree to bind. bind looks up all nine children in order
 * and either returns a binding holding each of them or throws naming the first id not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentConditionStockOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the bindings whose root is the refresh layout, this SmartRefreshLayout is a descendant
   * found by the layout_refresh id, so it is a different object from getRoot().
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * Found by R.id.layout_state, the same id that fragment_condition_order uses for its field
   * stateLayout.
   */
  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final RecyclerView rv;

  /**
   * selectLayout, statusLayout and stockLayout are view groups. The three SkinCompatTextView
   * fields are looked up on their own, so code reaching those text views does not have to search
   * inside these groups.
   */
  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final FrameLayout stockLayout;

  @NonNull
  public final SkinCompatTextView tvDate;

  @NonNull
  public final SkinCompatTextView tvStatus;

  @NonNull
  public final SkinCompatTextView tvStock;

  private FragmentConditionStockOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull StateLayout layoutState,
      @NonNull RecyclerView rv, @NonNull LinearLayout selectLayout,
      @NonNull FrameLayout statusLayout, @NonNull FrameLayout stockLayout,
      @NonNull SkinCompatTextView tvDate, @NonNull SkinCompatTextView tvStatus,
      @NonNull SkinCompatTextView tvStock) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.layoutState = layoutState;
    this.rv = rv;
    this.selectLayout = selectLayout;
    this.statusLayout = statusLayout;
    this.stockLayout = stockLayout;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionStockOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionStockOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters; attaching is done in the next step so that it
    // happens before bind.
    View root = inflater.inflate(R.layout.fragment_condition_stock_order_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionStockOrderRecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each step assigns id before searching, so the thrown message names the first missing view.
    // With tv_status absent, id is R.id.tv_status at the break, and tv_stock is never searched.
    missingId: {
      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      FrameLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SkinCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      SkinCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      SkinCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentConditionStockOrderRecordBinding((LinearLayout) rootView, layoutRefresh,
          layoutState, rv, selectLayout, statusLayout, stockLayout, tvDate, tvStatus, tvStock);
    }
    // Turns the id left in id into its resource name, so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
