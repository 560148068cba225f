/*
 * Binds the title row of the event notice list, an ImageView arrow and a TextView under a
 * ConstraintLayout root. inflate creates item_event_notice_title and passes the root to bind, and
 * bind also works on a view inflated elsewhere. The binding is built only when both children are
 * found by id.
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

public final class ItemEventNoticeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView dropDown;

  private ItemEventNoticeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView dropDown) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventNoticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the row is added to it by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_notice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNoticeTitleBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so a break leaves the missing id. If iv_arrow is absent,
    // tv_drop_down is never looked up and the message names iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_drop_down;
      TextView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // root.
      return new ItemEventNoticeTitleBinding((ConstraintLayout) rootView, arrow, dropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
