/*
 * Binds the tree from R.layout.layout_simple_float, a ConstraintLayout root with a HandicapView
 * and a TextView, to typed final fields. inflate builds the tree, attaches it to parent only on
 * request, and hands the root to bind. bind resolves both children by id before any binding is
 * created.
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
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

public final class LayoutSimpleFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandicapView handicapView;

  @NonNull
  public final TextView timeView;

  private LayoutSimpleFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandicapView handicapView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.handicapView = handicapView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root take layout parameters suited to
   * parent. A true attachToParent then requires a non-null parent for addView.
   */
  @NonNull
  public static LayoutSimpleFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports that id.
    int id;
    // break leaves the block with id still set to the lookup that failed. If time_handicap_view is
    // found but tv_time is not, id is R.id.tv_time at the throw.
    missingId: {
      id = R.id.time_handicap_view;
      HandicapView handicapView = ViewBindings.findChildViewById(rootView, id);
      if (handicapView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new LayoutSimpleFloatBinding((ConstraintLayout) rootView, handicapView, timeView);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
