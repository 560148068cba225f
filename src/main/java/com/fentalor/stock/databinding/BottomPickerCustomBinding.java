/*
 * Gives typed access to the bottom_picker_custom layout: a ConstraintLayout root with eight
 * children, among them two AppCompatEditText fields, place_from and place_to, and the TextViews
 * diy_hint, diy_label, picker_confirm and title_tv. The inflate overloads only turn the layout
 * into a view and then defer to bind, which resolves all eight children in a fixed order. One
 * missing child makes bind throw, so callers never get a partly bound object. Reading or changing
 * the views' contents is left to whoever holds this object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomPickerCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diyHint;

  @NonNull
  public final TextView diyLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView pickerConfirm;

  /**
   * place_from is bound as AppCompatEditText, so the view with that id must be of that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText placeFrom;

  @NonNull
  public final AppCompatEditText placeTo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewDivider;

  private BottomPickerCustomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView diyHint,
      @NonNull TextView diyLabel, @NonNull ImageView ivClose, @NonNull TextView pickerConfirm,
      @NonNull AppCompatEditText placeFrom, @NonNull AppCompatEditText placeTo,
      @NonNull TextView titleTv, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.diyHint = diyHint;
    this.diyLabel = diyLabel;
    this.ivClose = ivClose;
    this.pickerConfirm = pickerConfirm;
    this.placeFrom = placeFrom;
    this.placeTo = placeTo;
    this.titleTv = titleTv;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true; parent
    // then must not be null, or addView fails.
    View root = inflater.inflate(R.layout.bottom_picker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // id is written before each lookup; after a break, it is the id of the first child not
      // found.
      id = R.id.diy_hint;
      TextView diyHint = ViewBindings.findChildViewById(rootView, id);
      if (diyHint == null) {
        break missingId;
      }

      id = R.id.diy_label;
      TextView diyLabel = ViewBindings.findChildViewById(rootView, id);
      if (diyLabel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker_confirm;
      TextView pickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pickerConfirm == null) {
        break missingId;
      }

      // Children found so far live only in locals, so if, say, view_divider is missing, the seven
      // views already found are dropped and nothing is built.
      id = R.id.place_from;
      AppCompatEditText placeFrom = ViewBindings.findChildViewById(rootView, id);
      if (placeFrom == null) {
        break missingId;
      }

      id = R.id.place_to;
      AppCompatEditText placeTo = ViewBindings.findChildViewById(rootView, id);
      if (placeTo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new BottomPickerCustomBinding((ConstraintLayout) rootView, diyHint, diyLabel, ivClose,
          pickerConfirm, placeFrom, placeTo, titleTv, viewDivider);
    }
    // getResourceName turns the stored id into its package-qualified name, so a missing place_to
    // is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
