/*
 * Gives typed access to the item_opt_hot layout: a ConstraintLayout root with one ImageView and
 * four TextViews. inflate creates the view tree and, if asked, adds it to a parent before handing
 * the root to bind. bind resolves the five ids in a fixed order and returns a binding only when
 * all five are found. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOptHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optHotLike;

  @NonNull
  public final TextView optHotName;

  @NonNull
  public final TextView optHotRoc;

  @NonNull
  public final TextView optHotStockReason;

  @NonNull
  public final TextView tvStockDelay;

  private ItemOptHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView optHotLike,
      @NonNull TextView optHotName, @NonNull TextView optHotRoc,
      @NonNull TextView optHotStockReason, @NonNull TextView tvStockDelay) {
    this.rootView = rootView;
    this.optHotLike = optHotLike;
    this.optHotName = optHotName;
    this.optHotRoc = optHotRoc;
    this.optHotStockReason = optHotStockReason;
    this.tvStockDelay = tvStockDelay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; with true
    // the inflater would return the parent instead. addView then attaches it separately.
    View root = inflater.inflate(R.layout.item_opt_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptHotBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each check breaks out as soon as a lookup returns null, so at most one missing id is
    // reported even if several views are absent.
    missingId: {
      id = R.id.opt_hot_like;
      ImageView optHotLike = ViewBindings.findChildViewById(rootView, id);
      if (optHotLike == null) {
        break missingId;
      }

      id = R.id.opt_hot_name;
      TextView optHotName = ViewBindings.findChildViewById(rootView, id);
      if (optHotName == null) {
        break missingId;
      }

      id = R.id.opt_hot_roc;
      TextView optHotRoc = ViewBindings.findChildViewById(rootView, id);
      if (optHotRoc == null) {
        break missingId;
      }

      id = R.id.opt_hot_stock_reason;
      TextView optHotStockReason = ViewBindings.findChildViewById(rootView, id);
      if (optHotStockReason == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      id = R.id.tv_stock_delay;
      TextView tvStockDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDelay == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to obtain an instance, and every field
      // is non-null once built.
      return new ItemOptHotBinding((ConstraintLayout) rootView, optHotLike, optHotName, optHotRoc,
          optHotStockReason, tvStockDelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
