/*
 * Binds an item_us_stall row: a LinearLayout holding a CheckBox, a plain view and a text view.
 * bind looks up cb_stall, no_permission_view and tv_stall_name in that order and returns the
 * binding only if all three exist. inflate merely creates the tree and passes it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the item_us_stall layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ItemUsStallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment in bind casts the found view to CheckBox, so a different widget under cb_stall
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbStall;

  /**
   * Kept as View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View noPermissionView;

  @NonNull
  public final TextView tvStallName;

  private ItemUsStallBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStall,
      @NonNull View noPermissionView, @NonNull TextView tvStallName) {
    this.rootView = rootView;
    this.cbStall = cbStall;
    this.noPermissionView = noPermissionView;
    this.tvStallName = tvStallName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsStallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsStallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so the row root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.item_us_stall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsStallBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so a break leaves the missing view's id here. If
    // cb_stall is absent, the later two ids are never looked up.
    int id;
    missingId: {
      id = R.id.cb_stall;
      CheckBox cbStall = ViewBindings.findChildViewById(rootView, id);
      if (cbStall == null) {
        break missingId;
      }

      id = R.id.no_permission_view;
      View noPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.id.tv_stall_name;
      TextView tvStallName = ViewBindings.findChildViewById(rootView, id);
      if (tvStallName == null) {
        break missingId;
      }

      return new ItemUsStallBinding((LinearLayout) rootView, cbStall, noPermissionView, tvStallName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
