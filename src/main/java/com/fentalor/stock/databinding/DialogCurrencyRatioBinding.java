/*
 * Holds typed references to the dialog_currency_ratio layout's views: a ConstraintLayout root plus
 * three ImageViews, nine TextViews and two plain Views. Either inflate method inflates the layout
 * and hands its root to bind, or a caller can pass an already inflated root to bind. bind looks up
 * each required child by id in a fixed order and builds the instance only when all fourteen are
 * found; otherwise it throws with the first missing id. The fields are final, so a binding always
 * points at the view tree it was built from.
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

public final class DialogCurrencyRatioBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBottomCurrency;

  @NonNull
  public final ImageView ivMiddleCurrency;

  @NonNull
  public final ImageView ivTopCurrency;

  @NonNull
  public final TextView tvBottomAmount;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMiddleAmount;

  @NonNull
  public final TextView tvMiddleDesc;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopAmount;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogCurrencyRatioBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBottomCurrency, @NonNull ImageView ivMiddleCurrency,
      @NonNull ImageView ivTopCurrency, @NonNull TextView tvBottomAmount,
      @NonNull TextView tvBottomDesc, @NonNull TextView tvConfirm,
      @NonNull TextView tvMiddleAmount, @NonNull TextView tvMiddleDesc,
      @NonNull TextView tvTipsText, @NonNull TextView tvTitle, @NonNull TextView tvTopAmount,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBottomCurrency = ivBottomCurrency;
    this.ivMiddleCurrency = ivMiddleCurrency;
    this.ivTopCurrency = ivTopCurrency;
    this.tvBottomAmount = tvBottomAmount;
    this.tvBottomDesc = tvBottomDesc;
    this.tvConfirm = tvConfirm;
    this.tvMiddleAmount = tvMiddleAmount;
    this.tvMiddleDesc = tvMiddleDesc;
    this.tvTipsText = tvTipsText;
    this.tvTitle = tvTitle;
    this.tvTopAmount = tvTopAmount;
    this.viewTop = viewTop;
  }

  /**
   * Returns the root that the children were looked up under, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and has no container to build layout params
   * from; the caller adds it somewhere itself.
   */
  @NonNull
  public static DialogCurrencyRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout root rather than the parent
    // and bind searches the right tree; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_currency_ratio, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break, id still holds the view that
    // was not found. For example, if divider is found but iv_bottom_currency is not, id equals
    // R.id.iv_bottom_currency and no later view is searched.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below rootView, not rootView itself, and returns null instead
      // of throwing when the id is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_bottom_currency;
      ImageView ivBottomCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCurrency == null) {
        break missingId;
      }

      id = R.id.iv_middle_currency;
      ImageView ivMiddleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleCurrency == null) {
        break missingId;
      }

      id = R.id.iv_top_currency;
      ImageView ivTopCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCurrency == null) {
        break missingId;
      }

      id = R.id.tv_bottom_amount;
      TextView tvBottomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAmount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_middle_amount;
      TextView tvMiddleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAmount == null) {
        break missingId;
      }

      id = R.id.tv_middle_desc;
      TextView tvMiddleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_amount;
      TextView tvTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAmount == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every constructor argument is
      // non-null.
      return new DialogCurrencyRatioBinding((ConstraintLayout) rootView, divider, ivBottomCurrency,
          ivMiddleCurrency, ivTopCurrency, tvBottomAmount, tvBottomDesc, tvConfirm, tvMiddleAmount,
          tvMiddleDesc, tvTipsText, tvTitle, tvTopAmount, viewTop);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
