/*
 * Binds the activity_hot_plate layout to an object with one public field per view. Its root is a
 * LinearLayout with a RecyclerView, a SmartRefreshLayout, a StateLayout, a TitleBar and two
 * TextViews. The inflate overloads create the view tree and hand its root to bind. bind resolves
 * all six views by id and throws, naming the first one it cannot find, so a binding object always
 * has every field set.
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

public final class ActivityHotPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvTLeadStock;

  @NonNull
  public final TextView tvTRoc;

  private ActivityHotPlateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateView, @NonNull TitleBar tbTitle, @NonNull TextView tvTLeadStock,
      @NonNull TextView tvTRoc) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tbTitle = tbTitle;
    this.tvTLeadStock = tvTLeadStock;
    this.tvTRoc = tvTRoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach. When attachToParent is true the root is added with
    // addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotPlateBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is reassigned, so a null result breaks out of this labelled block with
    // id naming that view. Views after it are not searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_t_lead_stock;
      TextView tvTLeadStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTLeadStock == null) {
        break missingId;
      }

      id = R.id.tv_t_roc;
      TextView tvTRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTRoc == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root type; a different root throws
      // ClassCastException.
      return new ActivityHotPlateBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          stateView, tbTitle, tvTLeadStock, tvTRoc);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
