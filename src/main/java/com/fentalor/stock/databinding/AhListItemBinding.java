/*
 * Wraps the ah_list_item layout in an object whose final fields hold its root ConstraintLayout,
 * eight TextViews and one LinearLayout, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, the only place an instance is created. bind looks up each child
 * by ID in a fixed order and either builds the binding or throws on the first missing view. The
 * fields are assigned once in the private constructor and never change afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class AhListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aPrice;

  @NonNull
  public final TextView aRoc;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView hPrice;

  @NonNull
  public final TextView hRoc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView relativeRoc;

  /**
   * Bound from v_code and the only child here typed LinearLayout, so the view with that ID must be
   * a LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout vCode;

  private AhListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aPrice,
      @NonNull TextView aRoc, @NonNull TextView code, @NonNull TextView delay,
      @NonNull TextView hPrice, @NonNull TextView hRoc, @NonNull TextView name,
      @NonNull TextView relativeRoc, @NonNull LinearLayout vCode) {
    this.rootView = rootView;
    this.aPrice = aPrice;
    this.aRoc = aRoc;
    this.code = code;
    this.delay = delay;
    this.hPrice = hPrice;
    this.hRoc = hRoc;
    this.name = name;
    this.relativeRoc = relativeRoc;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AhListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AhListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated view itself rather than parent, which
    // bind relies on; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.ah_list_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AhListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the view not found; if
    // tv_a_price and tv_a_roc are found but tv_code is not, the message is built from
    // R.id.tv_code.
    int id;
    missingId: {
      id = R.id.tv_a_price;
      TextView aPrice = ViewBindings.findChildViewById(rootView, id);
      if (aPrice == null) {
        break missingId;
      }

      id = R.id.tv_a_roc;
      TextView aRoc = ViewBindings.findChildViewById(rootView, id);
      if (aRoc == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.tv_h_price;
      TextView hPrice = ViewBindings.findChildViewById(rootView, id);
      if (hPrice == null) {
        break missingId;
      }

      id = R.id.tv_h_roc;
      TextView hRoc = ViewBindings.findChildViewById(rootView, id);
      if (hRoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_relative_roc;
      TextView relativeRoc = ViewBindings.findChildViewById(rootView, id);
      if (relativeRoc == null) {
        break missingId;
      }

      id = R.id.v_code;
      LinearLayout vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AhListItemBinding((ConstraintLayout) rootView, aPrice, aRoc, code, delay, hPrice,
          hRoc, name, relativeRoc, vCode);
    }
    // The resource name has the form package:id/entry, for example
    // "com.fentalor.stock:id/tv_code", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
