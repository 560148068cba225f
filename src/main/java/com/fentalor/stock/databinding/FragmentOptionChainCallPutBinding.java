/*
 * Holds the five views of the call/put option chain layout, obtained either by inflating that
 * layout or by binding a tree that already exists. The inflate overloads delegate to bind, which
 * resolves each id in turn and throws a NullPointerException naming the first one not found. bind
 * also casts the root to ConstraintLayout. Once the holder is built, all its references are final
 * and non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentOptionChainCallPutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkHorizontalScrollView hvsTitleScrollView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinkRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvStrikePrice;

  private FragmentOptionChainCallPutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkHorizontalScrollView hvsTitleScrollView, @NonNull View lineTop,
      @NonNull LinkRecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvStrikePrice) {
    this.rootView = rootView;
    this.hvsTitleScrollView = hvsTitleScrollView;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvStrikePrice = tvStrikePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionChainCallPutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionChainCallPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits for the addView below. Passing attachToParent true with a null parent fails
    // there with a NullPointerException, before bind is reached.
    View root = inflater.inflate(R.layout.fragment_option_chain_call_put, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionChainCallPutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id.
    int id;
    // Views are checked in the order hvs_title_scrollview, line_top, recycler_view, state_layout,
    // tv_strike_price. If both the first and the last are absent, only hvs_title_scrollview is
    // named in the error.
    missingId: {
      id = R.id.hvs_title_scrollview;
      LinkHorizontalScrollView hvsTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollView == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, so every constructor argument is non-null as its
      // annotation requires.
      return new FragmentOptionChainCallPutBinding((ConstraintLayout) rootView,
          hvsTitleScrollView, lineTop, recyclerView, stateLayout, tvStrikePrice);
    }
    // Resolves the id stored just before the failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
