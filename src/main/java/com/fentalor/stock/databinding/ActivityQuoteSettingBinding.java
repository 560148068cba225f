/*
 * Binds the activity_quote_setting layout, whose root is a ConstraintLayout, to typed references
 * for a title bar and title text. It also exposes two parallel groups of an ImageView, a TextView
 * and a plain View, one for standard and one for traditional. inflate creates the detached tree,
 * attaches it to the given parent only on request, and passes it to bind. bind resolves eight ids
 * in declaration order and throws naming the first absent one. The resulting object holds only
 * final fields and no other state.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityQuoteSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icQuoteStandard;

  @NonNull
  public final ImageView ivQuoteTraditional;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvQuoteStandard;

  @NonNull
  public final TextView tvQuoteTraditional;

  /**
   * Declared as plain View, so the layout may use any view class under view_standard and
   * view_traditional. Callers get no widget-specific methods from these fields.
   */
  @NonNull
  public final View viewStandard;

  @NonNull
  public final View viewTraditional;

  private ActivityQuoteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icQuoteStandard, @NonNull ImageView ivQuoteTraditional,
      @NonNull TitleBar titleBar, @NonNull TextView titleTv, @NonNull TextView tvQuoteStandard,
      @NonNull TextView tvQuoteTraditional, @NonNull View viewStandard,
      @NonNull View viewTraditional) {
    this.rootView = rootView;
    this.icQuoteStandard = icQuoteStandard;
    this.ivQuoteTraditional = ivQuoteTraditional;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvQuoteStandard = tvQuoteStandard;
    this.tvQuoteTraditional = tvQuoteTraditional;
    this.viewStandard = viewStandard;
    this.viewTraditional = viewTraditional;
  }

  /**
   * Returns the ConstraintLayout type rather than View; the override may narrow the return type of
   * the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters from the XML are resolved against it,
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_quote_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Eight lookups run in this block. If only view_traditional is missing, seven views are found
    // first and the error names view_traditional, the last id checked.
    missingId: {
      id = R.id.ic_quote_standard;
      ImageView icQuoteStandard = ViewBindings.findChildViewById(rootView, id);
      if (icQuoteStandard == null) {
        break missingId;
      }

      id = R.id.iv_quote_traditional;
      ImageView ivQuoteTraditional = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteTraditional == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_quote_standard;
      TextView tvQuoteStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteStandard == null) {
        break missingId;
      }

      id = R.id.tv_quote_traditional;
      TextView tvQuoteTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTraditional == null) {
        break missingId;
      }

      id = R.id.view_standard;
      View viewStandard = ViewBindings.findChildViewById(rootView, id);
      if (viewStandard == null) {
        break missingId;
      }

      id = R.id.view_traditional;
      View viewTraditional = ViewBindings.findChildViewById(rootView, id);
      if (viewTraditional == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with a ClassCastException when handed
      // a tree with a different root type, even when all eight children exist.
      return new ActivityQuoteSettingBinding((ConstraintLayout) rootView, icQuoteStandard,
          ivQuoteTraditional, titleBar, titleTv, tvQuoteStandard, tvQuoteTraditional, viewStandard,
          viewTraditional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
