/*
 * Binds the dialog_optional_stock_item layout to typed references for its container, three line
 * views and four text views. Both inflate overloads build the view tree and pass its root to bind.
 * Bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent; otherwise it returns an instance whose fields are never null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogOptionalStockItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStick;

  @NonNull
  public final TextView tvUpdateGroup;

  /**
   * Private, so bind is the only creator, and bind calls this only after every lookup has returned
   * non-null.
   */
  private DialogOptionalStockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvStick, @NonNull TextView tvUpdateGroup) {
    this.rootView = rootView;
    this.container = container;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvStick = tvStick;
    this.tvUpdateGroup = tvUpdateGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root rather than the
    // parent and bind gets the right view; parent then only shapes layout params. The attach is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_optional_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalStockItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on the missing view; if
    // both tv_edit and tv_stick were absent, the message would name tv_edit because it is checked
    // first.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_stick;
      TextView tvStick = ViewBindings.findChildViewById(rootView, id);
      if (tvStick == null) {
        break missingId;
      }

      id = R.id.tv_update_group;
      TextView tvUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogOptionalStockItemBinding((RelativeLayout) rootView, container, line1, line2,
          line3, tvDelete, tvEdit, tvStick, tvUpdateGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
