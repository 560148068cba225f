/*
 * Binds the fragment_sg_warrant layout, with a LinearLayout root, to two nested bindings, a
 * LinkRecyclerView, a StateLayout and a plain View. inflate loads the layout and calls bind. bind
 * finds the five children by ID in order and wraps layout_warrant_title and recycler_view_title in
 * their own binding classes once each is confirmed non-null. The first child that cannot be found
 * ends binding with a NullPointerException naming its ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentSgWarrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view with ID layout_warrant_title, not that view itself.
   */
  @NonNull
  public final ItemWarrantConditionBinding layoutWarrantTitle;

  @NonNull
  public final LinkRecyclerView recyclerView;

  /**
   * Despite its name, this is the binding built from the recycler_view_title view, not a
   * RecyclerView.
   */
  @NonNull
  public final LayoutSgWarrantTitleBinding recyclerViewTitle;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final View vLinePop;

  private FragmentSgWarrantBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWarrantConditionBinding layoutWarrantTitle,
      @NonNull LinkRecyclerView recyclerView,
      @NonNull LayoutSgWarrantTitleBinding recyclerViewTitle, @NonNull StateLayout stateView,
      @NonNull View vLinePop) {
    this.rootView = rootView;
    this.layoutWarrantTitle = layoutWarrantTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.stateView = stateView;
    this.vLinePop = vLinePop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are left to
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent then requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_sg_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgWarrantBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps to the throw with id holding the missing ID; earlier lookups that
    // succeeded are discarded.
    missingId: {
      id = R.id.layout_warrant_title;
      View layoutWarrantTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantTitle == null) {
        break missingId;
      }
      // Reached only with a non-null view, so the nested bind never receives null; its own
      // failures propagate to the caller.
      ItemWarrantConditionBinding binding_layoutWarrantTitle = ItemWarrantConditionBinding.bind(layoutWarrantTitle);

      id = R.id.recycler_view;
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Looked up as a plain View and given a type only by the nested binding created below.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Example: if the list is present but recycler_view_title is not, the break above fires
      // first, so this line is skipped and the message names recycler_view_title.
      LayoutSgWarrantTitleBinding binding_recyclerViewTitle = LayoutSgWarrantTitleBinding.bind(recyclerViewTitle);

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSgWarrantBinding((LinearLayout) rootView, binding_layoutWarrantTitle,
          recyclerView, binding_recyclerViewTitle, stateView, vLinePop);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
