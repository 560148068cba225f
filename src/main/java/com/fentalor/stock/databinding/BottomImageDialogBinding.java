/*
 * Gives typed access to the bottom_image_dialog layout: a FrameLayout root with the TextViews
 * cancel_btn and tittle_tv, a plain divider_view and a RecyclerView. Callers reach it through
 * inflate, which always ends in bind, or by calling bind on a view they already have. bind checks
 * the four children in a fixed order and builds the object only when every one is present, so each
 * public field is non-null afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomImageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tittleTv;

  private BottomImageDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull View dividerView, @NonNull RecyclerView recyclerView, @NonNull TextView tittleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.tittleTv = tittleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomImageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path below can report exactly
      // which view was missing.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only found here; nothing in this class gives it an adapter or a layout
      // manager.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tittle_tv;
      TextView tittleTv = ViewBindings.findChildViewById(rootView, id);
      if (tittleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new BottomImageDialogBinding((FrameLayout) rootView, cancelBtn, dividerView,
          recyclerView, tittleTv);
    }
    // For example, if cancel_btn and divider_view are found but recycler_view is not, id is
    // R.id.recycler_view, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
