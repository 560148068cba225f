/*
 * Binds the activity_end_order layout, whose root is a LinearLayout, to typed fields: a
 * RecyclerView, a SmartRefreshLayout, a StateLayout, two containers, a title bar and five text
 * views. bind searches eleven ids in order. The first missing one ends the search with an
 * exception naming it; otherwise the found views and the cast root go to the private constructor.
 * Several field names differ from their layout ids, so the lookups in bind are the reference for
 * which id feeds which field.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEndOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; any other top element fails that
   * cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutMessage;

  /**
   * Filled from the id mRecyclerView, not from an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like recyclerView, this field and stateLayout come from ids with an m prefix: mRefreshLayout
   * and mStateLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Filled from the id tb_title.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSettleAccount;

  @NonNull
  public final TextView tvSettleDate;

  @NonNull
  public final TextView tvSettleDeadline;

  private ActivityEndOrderBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutMessage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout selectLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvLookOrder, @NonNull TextView tvMessage,
      @NonNull TextView tvSettleAccount, @NonNull TextView tvSettleDate,
      @NonNull TextView tvSettleDeadline) {
    this.root = root;
    this.layoutMessage = layoutMessage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.selectLayout = selectLayout;
    this.titleBar = titleBar;
    this.tvLookOrder = tvLookOrder;
    this.tvMessage = tvMessage;
    this.tvSettleAccount = tvSettleAccount;
    this.tvSettleDate = tvSettleDate;
    this.tvSettleDeadline = tvSettleDeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEndOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, or it would return parent instead of the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_end_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports the first missing view. Example: if
    // tb_title is absent, id is R.id.tb_title at the break and the five later text views are not
    // searched.
    missingId: {
      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // Renaming this id in the layout means changing it here too, since the field name does not
      // reveal it.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mStateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_settle_account;
      TextView tvSettleAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAccount == null) {
        break missingId;
      }

      id = R.id.tv_settle_date;
      TextView tvSettleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleDate == null) {
        break missingId;
      }

      id = R.id.tv_settle_deadline;
      TextView tvSettleDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleDeadline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEndOrderBinding((LinearLayout) rootView, layoutMessage, recyclerView,
          refreshLayout, stateLayout, selectLayout, titleBar, tvLookOrder, tvMessage,
          tvSettleAccount, tvSettleDate, tvSettleDeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; throwing here keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
