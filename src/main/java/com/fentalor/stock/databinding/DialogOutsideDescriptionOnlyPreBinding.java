/*
 * Binds the dialog_outside_description_only_pre layout to the same fourteen views as
 * DialogOutsideDescriptionBinding, under the same names and in the same lookup order; only the
 * inflated layout resource differs. The top and bottom groups each hold a ConstraintLayout, an
 * ImageView and pre, regular and after text views, next to title, confirm and two tips text views.
 * Inflating leads to bind, which either returns an instance with every field non-null or throws a
 * NullPointerException naming the first view it could not find.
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

public final class DialogOutsideDescriptionOnlyPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomAfterTv;

  @NonNull
  public final ConstraintLayout bottomHoursLayout;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final TextView bottomPreTv;

  @NonNull
  public final TextView bottomRegularTv;

  @NonNull
  public final TextView topAfterTv;

  @NonNull
  public final ConstraintLayout topHoursLayout;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView topPreTv;

  @NonNull
  public final TextView topRegularTv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYesTips;

  private DialogOutsideDescriptionOnlyPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomAfterTv, @NonNull ConstraintLayout bottomHoursLayout,
      @NonNull ImageView bottomIv, @NonNull TextView bottomPreTv, @NonNull TextView bottomRegularTv,
      @NonNull TextView topAfterTv, @NonNull ConstraintLayout topHoursLayout,
      @NonNull ImageView topIv, @NonNull TextView topPreTv, @NonNull TextView topRegularTv,
      @NonNull TextView tvConfirm, @NonNull TextView tvNoTips, @NonNull TextView tvTitle,
      @NonNull TextView tvYesTips) {
    this.rootView = rootView;
    this.bottomAfterTv = bottomAfterTv;
    this.bottomHoursLayout = bottomHoursLayout;
    this.bottomIv = bottomIv;
    this.bottomPreTv = bottomPreTv;
    this.bottomRegularTv = bottomRegularTv;
    this.topAfterTv = topAfterTv;
    this.topHoursLayout = topHoursLayout;
    this.topIv = topIv;
    this.topPreTv = topPreTv;
    this.topRegularTv = topRegularTv;
    this.tvConfirm = tvConfirm;
    this.tvNoTips = tvNoTips;
    this.tvTitle = tvTitle;
    this.tvYesTips = tvYesTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutsideDescriptionOnlyPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutsideDescriptionOnlyPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false here, the inflater returns the layout root instead of parent, so
    // bind always inspects the right view; parent, if given, only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_outside_description_only_pre, parent, false);
    // The attach is done by hand after inflation; with a null parent and attachToParent true this
    // throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutsideDescriptionOnlyPreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result from any lookup leaves the block via break, so the return is skipped and the
    // code below reports id. Since ids are checked in order, a layout lacking both bottom_pre_tv
    // and tv_confirm fails with the bottom_pre_tv name.
    missingId: {
      id = R.id.bottom_after_tv;
      TextView bottomAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAfterTv == null) {
        break missingId;
      }

      id = R.id.bottom_hours_layout;
      ConstraintLayout bottomHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHoursLayout == null) {
        break missingId;
      }

      id = R.id.bottom_iv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.bottom_pre_tv;
      TextView bottomPreTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreTv == null) {
        break missingId;
      }

      id = R.id.bottom_regular_tv;
      TextView bottomRegularTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRegularTv == null) {
        break missingId;
      }

      id = R.id.top_after_tv;
      TextView topAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (topAfterTv == null) {
        break missingId;
      }

      id = R.id.top_hours_layout;
      ConstraintLayout topHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHoursLayout == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.top_pre_tv;
      TextView topPreTv = ViewBindings.findChildViewById(rootView, id);
      if (topPreTv == null) {
        break missingId;
      }

      id = R.id.top_regular_tv;
      TextView topRegularTv = ViewBindings.findChildViewById(rootView, id);
      if (topRegularTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_tips;
      TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes_tips;
      TextView tvYesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYesTips == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout.
      return new DialogOutsideDescriptionOnlyPreBinding((ConstraintLayout) rootView,
          bottomAfterTv, bottomHoursLayout, bottomIv, bottomPreTv, bottomRegularTv, topAfterTv,
          topHoursLayout, topIv, topPreTv, topRegularTv, tvConfirm, tvNoTips, tvTitle, tvYesTips);
    }
    // Reached only through a break; getResourceName turns id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
