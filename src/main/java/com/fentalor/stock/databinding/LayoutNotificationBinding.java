/*
 * Binds the layout_notification layout: a LinearLayout root with three ImageViews and a
 * MarqueeView. bind checks the three image ids first, then casts the root, then looks up the
 * marquee. The first id not found is reported by its resource name in a NullPointerException; if
 * none is missing, the binding holds all of them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivMarqueeClose;

  @NonNull
  public final ImageView ivMarqueeInfo;

  @NonNull
  public final ImageView ivMarqueeNext;

  /**
   * Same object as root, obtained by casting rootView rather than by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MarqueeView marqueeView;

  private LayoutNotificationBinding(@NonNull LinearLayout root, @NonNull ImageView ivMarqueeClose,
      @NonNull ImageView ivMarqueeInfo, @NonNull ImageView ivMarqueeNext,
      @NonNull LinearLayout rootLayout, @NonNull MarqueeView marqueeView) {
    this.root = root;
    this.ivMarqueeClose = ivMarqueeClose;
    this.ivMarqueeInfo = ivMarqueeInfo;
    this.ivMarqueeNext = ivMarqueeNext;
    this.rootLayout = rootLayout;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The close, info and next icons are checked in that order, so, for example, with info and
      // next both missing, the message names iv_marquee_info.
      id = R.id.iv_marquee_close;
      ImageView ivMarqueeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMarqueeClose == null) {
        break missingId;
      }

      id = R.id.iv_marquee_info;
      ImageView ivMarqueeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMarqueeInfo == null) {
        break missingId;
      }

      id = R.id.iv_marquee_next;
      ImageView ivMarqueeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMarqueeNext == null) {
        break missingId;
      }

      // A wrong root type throws ClassCastException here, after the three icon lookups but before
      // the marquee lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Found among the root's descendants. If only this view is missing, id is left at
      // marquee_view when the block is exited.
      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((LinearLayout) rootView, ivMarqueeClose, ivMarqueeInfo,
          ivMarqueeNext, rootLayout, marqueeView);
    }
    // Reached only by a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
