/*
 * Binds the order record layout, whose root is a LinearLayout, to eleven public views. Ten are
 * looked up by id, and one, containerLayout, is the root itself. They include nested linear and
 * frame layouts, a state layout, a pull-to-refresh container, a RecyclerView and three
 * SkinCompatTextView labels. inflate hands the new tree to bind, which resolves children by id in
 * a fixed order and throws a NullPointerException naming the first absent one.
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

public final class FragmentOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root here, so this is the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Looked up under layout_header, where the words come in the reverse order of the field name.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Looked up under layout_state.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final FrameLayout stockLayout;

  /**
   * The lookup result is assigned to SkinCompatTextView, so a view of another type under tv_date
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final SkinCompatTextView tvDate;

  @NonNull
  public final SkinCompatTextView tvStatus;

  @NonNull
  public final SkinCompatTextView tvStock;

  private FragmentOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout selectLayout, @NonNull StateLayout stateLayout,
      @NonNull FrameLayout statusLayout, @NonNull FrameLayout stockLayout,
      @NonNull SkinCompatTextView tvDate, @NonNull SkinCompatTextView tvStatus,
      @NonNull SkinCompatTextView tvStock) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectLayout = selectLayout;
    this.stateLayout = stateLayout;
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
  public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout parameters. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id.
    int id;
    // Views are checked in the order layout_header, layout_state, recycler_view, refresh_layout,
    // select_layout, status_layout, stock_layout, tv_date, tv_status, tv_stock.
    missingId: {
      id = R.id.layout_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Cast between the second and third lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after header and state have already been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The root is cast a second time for rootView, so containerLayout and getRoot return one
      // object.
      return new FragmentOrderRecordBinding((LinearLayout) rootView, containerLayout, headerLayout,
          recyclerView, refreshLayout, selectLayout, stateLayout, statusLayout, stockLayout, tvDate,
          tvStatus, tvStock);
    }
    // Converts the last assigned id into its resource name for the message; for example, when only
    // tv_status is missing, that name ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
