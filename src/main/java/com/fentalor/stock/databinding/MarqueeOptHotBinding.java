/*
 * Binds the marquee_opt_hot layout, two text views under a ConstraintLayout root. The inflate
 * overloads create the layout and pass its root to bind. Bind finds opt_hot_reason_tv and
 * opt_hot_stock_tv by id and either returns a binding that holds them with the root, or throws
 * naming the first absent view.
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

public final class MarqueeOptHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optHotReasonTv;

  @NonNull
  public final TextView optHotStockTv;

  private MarqueeOptHotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optHotReasonTv,
      @NonNull TextView optHotStockTv) {
    this.rootView = rootView;
    this.optHotReasonTv = optHotReasonTv;
    this.optHotStockTv = optHotStockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeOptHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeOptHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so the root remains the inflated view.
    // A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.marquee_opt_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeOptHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The reason view is looked up first, so it is the one named if both views are missing.
      id = R.id.opt_hot_reason_tv;
      TextView optHotReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (optHotReasonTv == null) {
        break missingId;
      }

      id = R.id.opt_hot_stock_tv;
      TextView optHotStockTv = ViewBindings.findChildViewById(rootView, id);
      if (optHotStockTv == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type throws
      // ClassCastException here.
      return new MarqueeOptHotBinding((ConstraintLayout) rootView, optHotReasonTv, optHotStockTv);
    }
    // id still names the lookup that broke out, and is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
