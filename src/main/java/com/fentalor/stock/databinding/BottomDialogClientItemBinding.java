/*
 * Gives typed access to the bottom_dialog_client_item layout, whose root is a LinearLayout holding
 * two TextViews, text_tv and text_tv_desc. Both inflate overloads end in bind, and callers may
 * also pass an already inflated view straight to bind. bind looks up each child once, and the
 * instance then only holds those references.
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

public final class BottomDialogClientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView textTvDesc;

  private BottomDialogClientItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textTv,
      @NonNull TextView textTvDesc) {
    this.rootView = rootView;
    this.textTv = textTv;
    this.textTvDesc = textTvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is this
    // layout's root and not the parent. When attachToParent is true, parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.bottom_dialog_client_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogClientItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.text_tv_desc;
      TextView textTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (textTvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new BottomDialogClientItemBinding((LinearLayout) rootView, textTv, textTvDesc);
    }
    // For example, if text_tv is found but text_tv_desc is not, id still holds R.id.text_tv_desc,
    // and the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
