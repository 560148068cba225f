/*
 * Gives typed access to the bottom_dialog_item layout: a FrameLayout root with a plain
 * divider_view and the TextViews hint_tv and text_tv. Both inflate overloads end in bind, which
 * looks up all three children under the root and fails on the first one absent. Views are found
 * once and then read from the public fields, so a caller that recycles the root can keep this
 * object and skip further lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView textTv;

  private BottomDialogItemBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull TextView hintTv, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.hintTv = hintTv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately by addView, so the
    // result is always this layout's root. A null parent with attachToParent true makes addView
    // fail.
    View root = inflater.inflate(R.layout.bottom_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // divider_view is bound as a plain View, so any view class with that id satisfies the
      // lookup.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BottomDialogItemBinding((FrameLayout) rootView, dividerView, hintTv, textTv);
    }
    // The id still holds the last one tried, so if only hint_tv is absent, the message names
    // hint_tv and text_tv is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
