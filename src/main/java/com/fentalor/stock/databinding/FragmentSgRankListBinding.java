/*
 * Binds the fragment_sg_rank_list layout, whose root is a ConstraintLayout. Two of its children
 * are wrapped in their own binding classes and the rest are held as plain views. bind finds each
 * child by ID in a fixed order. For layout_dlcs_condition and layout_scroll_title it checks the
 * found view for null and then passes it to the matching nested bind. Any child that is not found
 * aborts with a NullPointerException naming its ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentSgRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * This holds a nested binding built from the view with ID layout_dlcs_condition, not that view
   * itself; its own fields give access to the inner views.
   */
  @NonNull
  public final ItemDlcsConditionBinding layoutDlcsCondition;

  @NonNull
  public final LayoutSgRankTitleDlcsBinding layoutScrollTitle;

  @NonNull
  public final LinkRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateView;

  /**
   * Kept as a plain View because only its presence and ID are required, not a specific subclass.
   */
  @NonNull
  public final View vLinePop;

  private FragmentSgRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull ItemDlcsConditionBinding layoutDlcsCondition,
      @NonNull LayoutSgRankTitleDlcsBinding layoutScrollTitle,
      @NonNull LinkRecyclerView recyclerView, @NonNull StateLayout stateView,
      @NonNull View vLinePop) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.layoutDlcsCondition = layoutDlcsCondition;
    this.layoutScrollTitle = layoutScrollTitle;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.vLinePop = vLinePop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params; attaching happens only through the branch below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sg_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgRankListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so if, for example, both layout_scroll_title and v_line_pop
    // are missing, only layout_scroll_title is reported.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_dlcs_condition;
      // The view is looked up as a plain View because its type is checked by the nested binding,
      // not here.
      View layoutDlcsCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutDlcsCondition == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view; any
      // exception it throws for its own children propagates out of this method.
      ItemDlcsConditionBinding binding_layoutDlcsCondition = ItemDlcsConditionBinding.bind(layoutDlcsCondition);

      id = R.id.layout_scroll_title;
      View layoutScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollTitle == null) {
        break missingId;
      }
      LayoutSgRankTitleDlcsBinding binding_layoutScrollTitle = LayoutSgRankTitleDlcsBinding.bind(layoutScrollTitle);

      id = R.id.recycler_view;
      // The RecyclerView under this ID must be a LinkRecyclerView, or the assignment throws
      // ClassCastException.
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.v_line_pop;
      View vLinePop = ViewBindings.findChildViewById(rootView, id);
      if (vLinePop == null) {
        break missingId;
      }

      // The nested bindings are stored in place of their root views, so callers reach the included
      // views through them.
      return new FragmentSgRankListBinding((ConstraintLayout) rootView, ivSwitch,
          binding_layoutDlcsCondition, binding_layoutScrollTitle, recyclerView, stateView,
          vLinePop);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
