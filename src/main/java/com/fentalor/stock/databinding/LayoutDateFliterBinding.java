/*
 * Exposes the views of layout_date_fliter, whose FrameLayout root holds cancel and confirm
 * buttons, a DatePickView, a GridLayout and two TextViews for the from and to ends of a range. The
 * inflate overloads build the tree and delegate to bind. bind finds six children by id, reuses the
 * root as contentFrame, and throws naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DatePickView;

public final class LayoutDateFliterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * This refers to the same FrameLayout as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DatePickView datePicker;

  @NonNull
  public final GridLayout quickSelectGrid;

  @NonNull
  public final TextView rangeFromText;

  @NonNull
  public final TextView rangeToText;

  private LayoutDateFliterBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull FrameLayout contentFrame,
      @NonNull DatePickView datePicker, @NonNull GridLayout quickSelectGrid,
      @NonNull TextView rangeFromText, @NonNull TextView rangeToText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentFrame = contentFrame;
    this.datePicker = datePicker;
    this.quickSelectGrid = quickSelectGrid;
    this.rangeFromText = rangeFromText;
    this.rangeToText = rangeToText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so root is the layout root. parent, if given, supplies
    // layout params and receives the view only when attachToParent is true, in which case it must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_date_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateFliterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_cancel, btn_confirm, date_picker, quick_select, range_from,
    // range_to. A break leaves id on the first missing one; for example, an absent range_from ends
    // the block before range_to is ever checked.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // contentFrame is taken by cast rather than lookup, so it never enters the missing-view path
      // and leaves id unchanged between the surrounding lookups.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.date_picker;
      DatePickView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.quick_select;
      GridLayout quickSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (quickSelectGrid == null) {
        break missingId;
      }

      id = R.id.range_from;
      TextView rangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (rangeFromText == null) {
        break missingId;
      }

      id = R.id.range_to;
      TextView rangeToText = ViewBindings.findChildViewById(rootView, id);
      if (rangeToText == null) {
        break missingId;
      }

      // This is a second cast of the same root; both casts need the root to be a FrameLayout.
      return new LayoutDateFliterBinding((FrameLayout) rootView, cancelButton, confirmButton,
          contentFrame, datePicker, quickSelectGrid, rangeFromText, rangeToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
