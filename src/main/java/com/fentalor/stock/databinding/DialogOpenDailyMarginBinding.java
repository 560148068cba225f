/*
 * Binds the dialog_open_daily_margin layout: a ConstraintLayout root holding thirteen child views.
 * These are three plain Views (two dots and a line), close and logo ImageViews, a nested
 * ConstraintLayout and seven TextViews. Both inflate overloads build the tree and call bind, which
 * resolves each child by id in field order and throws NullPointerException naming the first one
 * absent. Every field is final and non-null once a binding exists.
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

public final class DialogOpenDailyMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View from R.id.dot_1; only its presence is checked, so any View subclass in the layout
   * satisfies it.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * A nested ConstraintLayout under R.id.layout_update, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout updateLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView marginIntroText;

  /**
   * Bound from R.id.tv_msg. Field names differ from ids throughout, such as closeImage for
   * iv_close and titleText1 for tv_title_1.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView tradeText;

  @NonNull
  public final TextView updateText;

  /**
   * Arguments follow the same order as the fields and the lookups in bind. Reordering one without
   * the others could swap two views of the same type with no compile error.
   */
  private DialogOpenDailyMarginBinding(@NonNull ConstraintLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull ImageView closeImage, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout updateLayout, @NonNull View lineView,
      @NonNull TextView marginIntroText, @NonNull TextView messageText, @NonNull TextView openText,
      @NonNull TextView titleText1, @NonNull TextView titleText2, @NonNull TextView tradeText,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.updateLayout = updateLayout;
    this.lineView = lineView;
    this.marginIntroText = marginIntroText;
    this.messageText = messageText;
    this.openText = openText;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.tradeText = tradeText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenDailyMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDailyMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the layout root, which bind expects, rather than the
    // parent. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_daily_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDailyMarginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dot_1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The inferred result type inserts a cast on assignment, so a view under layout_update that
      // is not a ConstraintLayout throws ClassCastException here rather than failing the null
      // check.
      id = R.id.layout_update;
      ConstraintLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_margin_intro;
      TextView marginIntroText = ViewBindings.findChildViewById(rootView, id);
      if (marginIntroText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tradeText = ViewBindings.findChildViewById(rootView, id);
      if (tradeText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogOpenDailyMarginBinding((ConstraintLayout) rootView, dot1, dot2, closeImage,
          logoImage, updateLayout, lineView, marginIntroText, messageText, openText, titleText1,
          titleText2, tradeText, updateText);
    }
    // For instance, if dot_1 and dot_2 exist but iv_close does not, id is R.id.iv_close here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
