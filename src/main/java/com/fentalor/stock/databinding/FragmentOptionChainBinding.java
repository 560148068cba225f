/*
 * Inflates the option chain layout, or wraps a view tree that is already inflated, and keeps
 * direct references to nine of its views so callers skip repeated lookups. Both inflate overloads
 * end in bind. bind looks up each required view by id, throws a NullPointerException naming the
 * first id it cannot find, and only then builds the holder. The root must be a ConstraintLayout
 * because bind casts it, and every public field is final and non-null once construction succeeds.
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
import com.fentalor.stock.views.state.StateLayout;
import com.fentalor.stock.views.svscroll.CVRecyclerView;
import com.fentalor.stock.views.svscroll.CVScrollLayout;
import com.fentalor.stock.views.svscroll.CVScrollView;

public final class FragmentOptionChainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so the holder's root stays fixed for its whole
   * lifetime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CVScrollView leftScrollView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView optionPutTitle;

  @NonNull
  public final TextView optionStrikePrice;

  @NonNull
  public final StateLayout optionTState;

  @NonNull
  public final CVRecyclerView recyclerView;

  @NonNull
  public final CVScrollView rightScrollView;

  @NonNull
  public final CVScrollLayout scrollLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes arguments only after
   * every lookup returned a view.
   */
  private FragmentOptionChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CVScrollView leftScrollView, @NonNull View lineCenter, @NonNull View lineTop,
      @NonNull TextView optionPutTitle, @NonNull TextView optionStrikePrice,
      @NonNull StateLayout optionTState, @NonNull CVRecyclerView recyclerView,
      @NonNull CVScrollView rightScrollView, @NonNull CVScrollLayout scrollLayout) {
    this.rootView = rootView;
    this.leftScrollView = leftScrollView;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.optionPutTitle = optionPutTitle;
    this.optionStrikePrice = optionStrikePrice;
    this.optionTState = optionTState;
    this.recyclerView = recyclerView;
    this.rightScrollView = rightScrollView;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here even when a parent is given. The parent only supplies layout
    // parameters, and the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_option_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOptionChainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id.
    int id;
    // Lookups run in the listed order, from left_scroll_view to scroll_layout, and only the first
    // missing view is reported even if later ones are absent too.
    missingId: {
      id = R.id.left_scroll_view;
      CVScrollView leftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollView == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.option_put_title;
      TextView optionPutTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionPutTitle == null) {
        break missingId;
      }

      id = R.id.option_strike_price;
      TextView optionStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (optionStrikePrice == null) {
        break missingId;
      }

      id = R.id.option_t_state;
      StateLayout optionTState = ViewBindings.findChildViewById(rootView, id);
      if (optionTState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CVRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_scroll_view;
      CVScrollView rightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      CVScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the given tree is not a
      // ConstraintLayout, even though all nine children were found.
      return new FragmentOptionChainBinding((ConstraintLayout) rootView, leftScrollView, lineCenter,
          lineTop, optionPutTitle, optionStrikePrice, optionTState, recyclerView, rightScrollView,
          scrollLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/line_top when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
