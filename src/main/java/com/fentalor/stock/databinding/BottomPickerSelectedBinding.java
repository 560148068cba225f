/*
 * Gives typed access to the bottom_picker_selected layout: a ConstraintLayout root with the plain
 * views bg_content, bg_title and bg_transparent, an iv_close ImageView, a picker_clear TextView
 * and a picker_rv RecyclerView. The inflate overloads create the view and call bind, which looks
 * up the six children in a fixed order and builds the object only when all are found. The instance
 * just keeps those references for later use by its holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomPickerSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three bg_ fields are typed as plain View, so the lookup accepts any view class under those
   * ids.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final View bgTransparent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView pickerClear;

  @NonNull
  public final RecyclerView pickerRv;

  private BottomPickerSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgContent, @NonNull View bgTitle, @NonNull View bgTransparent,
      @NonNull ImageView ivClose, @NonNull TextView pickerClear, @NonNull RecyclerView pickerRv) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgTitle = bgTitle;
    this.bgTransparent = bgTransparent;
    this.ivClose = ivClose;
    this.pickerClear = pickerClear;
    this.pickerRv = pickerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; with attachToParent true, addView is called on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_picker_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // id changes before every lookup, so it always names the child currently being searched for.
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.bg_transparent;
      View bgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (bgTransparent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker_clear;
      TextView pickerClear = ViewBindings.findChildViewById(rootView, id);
      if (pickerClear == null) {
        break missingId;
      }

      id = R.id.picker_rv;
      // The RecyclerView is only looked up here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView pickerRv = ViewBindings.findChildViewById(rootView, id);
      if (pickerRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new BottomPickerSelectedBinding((ConstraintLayout) rootView, bgContent, bgTitle,
          bgTransparent, ivClose, pickerClear, pickerRv);
    }
    // For example, if the first five children are found and picker_rv is not, id is
    // R.id.picker_rv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
