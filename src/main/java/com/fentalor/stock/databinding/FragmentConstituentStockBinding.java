/*
 * Wraps the fragment_constituent_stock layout. inflate builds the view tree and passes its root to
 * bind, which finds each required child by id and stops with an exception at the first one that is
 * absent. The root is a StateLayout, and the same object is returned by getRoot and held in the
 * stateLayout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Every view field is final and set once in the private constructor, so a binding never changes
 * which views it points at.
 */
public final class FragmentConstituentStockBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout ivToland;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SkinCompatTextView tvChg;

  @NonNull
  public final SkinCompatTextView tvPrice;

  private FragmentConstituentStockBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout ivToland, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull SkinCompatTextView tvChg,
      @NonNull SkinCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivToland = ivToland;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvChg = tvChg;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstituentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstituentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false even when attaching is asked for, so parent only supplies
    // the layout parameters. The view is then added by hand below, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_constituent_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstituentStockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first absent id ends the block. If both recycler_view
    // and tv_price are missing, only recycler_view is named.
    missingId: {
      id = R.id.iv_toland;
      FrameLayout ivToland = ViewBindings.findChildViewById(rootView, id);
      if (ivToland == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This one needs no lookup, because the root is itself the state layout. The cast throws
      // ClassCastException if bind is given a root of another type.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tv_chg;
      SkinCompatTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SkinCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragmentConstituentStockBinding((StateLayout) rootView, ivToland, recyclerView,
          stateLayout, tvChg, tvPrice);
    }
    // This line is reached only through a break, so id still holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
