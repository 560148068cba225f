/*
 * Binds the modify_trade_side_layout views: a LinearLayout root that must contain a
 * business_more_tv text view. inflate builds the tree and passes its root to bind, which throws a
 * NullPointerException naming business_more_tv if that child is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ModifyTradeSideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessMoreTv;

  /**
   * Same object as the root, set by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private ModifyTradeSideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessMoreTv, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.businessMoreTv = businessMoreTv;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyTradeSideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.business_more_tv;
      TextView businessMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMoreTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after the only id check has
      // already passed.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ModifyTradeSideLayoutBinding((LinearLayout) rootView, businessMoreTv,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModifyTradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own view; a given parent only provides its
    // LayoutParams, and attaching happens just below.
    View root = inflater.inflate(R.layout.modify_trade_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
