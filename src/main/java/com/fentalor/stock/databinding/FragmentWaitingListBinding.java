/*
 * Binds the fragment_waiting_list layout to typed fields. inflate builds the view tree from that
 * layout and always hands it to bind. bind looks up each required child by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. Each instance holds only final
 * references into one inflated tree, which callers reach through the public fields and getRoot. A
 * child missing from the tree makes bind throw instead of returning a partial binding.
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
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWaitingListBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the object passed to bind, cast to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issuePrice;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView minMoney;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvChg;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private FragmentWaitingListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView issuePrice, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView minMoney, @NonNull TextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvChg) {
    this.rootView = rootView;
    this.issuePrice = issuePrice;
    this.mRefreshLayout = mRefreshLayout;
    this.minMoney = minMoney;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvChg = tvChg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the parent only supplies layout
   * params. Attaching happens afterwards through addView, so bind sees the same root either way.
   * Passing attachToParent as true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_waiting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven ids in a fixed order and keeps the current one in id. The first lookup that
   * returns null breaks out of the labeled block, and that id becomes the resource name in the
   * exception message. For example, if both min_money and tv_chg are absent, only min_money is
   * reported, because it is checked first.
   */
  @NonNull
  public static FragmentWaitingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issue_price;
      TextView issuePrice = ViewBindings.findChildViewById(rootView, id);
      if (issuePrice == null) {
        break missingId;
      }

      id = R.id.m_refreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.min_money;
      TextView minMoney = ViewBindings.findChildViewById(rootView, id);
      if (minMoney == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      TextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new FragmentWaitingListBinding((LinearLayout) rootView, issuePrice, mRefreshLayout,
          minMoney, nameTv, recyclerView, stateLayout, tvChg);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
