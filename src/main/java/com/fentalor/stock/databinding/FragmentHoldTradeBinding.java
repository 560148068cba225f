/*
 * Binds the fragment_hold_trade layout. It holds a StateLayout, an HVSRecyclerView and an included
 * header, wrapped in a LayoutHoldRecordTitleBinding, under a LinearLayout root that also serves as
 * rootLayout. Both inflate overloads inflate the layout and end in bind. bind checks the three
 * children in order and wraps the header view in its own binding before building this one. Callers
 * reach the header's views through recyclerViewTitle's fields.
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
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentHoldTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * This is a nested binding, not a view. Its root is the view that bind finds under
   * recycler_view_title.
   */
  @NonNull
  public final LayoutHoldRecordTitleBinding recyclerViewTitle;

  /**
   * The same object as rootView: bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentHoldTradeBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout layoutState, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutHoldRecordTitleBinding recyclerViewTitle, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_hold_trade, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the first cast throws ClassCastException before any
   * lookup. A missing view is reported in lookup order: layout_state, then recycler_view, then
   * recycler_view_title.
   */
  @NonNull
  public static FragmentHoldTradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Typed as a plain View because it is only passed on to LayoutHoldRecordTitleBinding.bind.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything that bind
      // throws passes straight out of this method.
      LayoutHoldRecordTitleBinding binding_recyclerViewTitle = LayoutHoldRecordTitleBinding.bind(recyclerViewTitle);

      return new FragmentHoldTradeBinding((LinearLayout) rootView, layoutState, recyclerView,
          binding_recyclerViewTitle, rootLayout);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.fentalor.stock:id/recycler_view_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
