/*
 * Binds the hold_select_view layout, a LinearLayout with a title and four option TextViews, to
 * public fields. Each inflate overload builds the tree and passes the root to bind. bind resolves
 * the TextViews by id and reuses the root itself as container, so container and getRoot return the
 * same view. A missing TextView ends binding with a NullPointerException that names its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class HoldSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView hold21Tv;

  @NonNull
  public final TextView hold31Tv;

  @NonNull
  public final TextView hold41Tv;

  /**
   * The same object as rootView, not a separate child, so changes made through it apply to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleTv;

  private HoldSelectViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView hold21Tv, @NonNull TextView hold31Tv, @NonNull TextView hold41Tv,
      @NonNull LinearLayout container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.hold21Tv = hold21Tv;
    this.hold31Tv = hold31Tv;
    this.hold41Tv = hold41Tv;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hold_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldSelectViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      // The lookups for hold_21_tv, hold_31_tv and hold_41_tv run in that order, and the first
      // null among them decides which id the error names.
      id = R.id.hold_21_tv;
      TextView hold21Tv = ViewBindings.findChildViewById(rootView, id);
      if (hold21Tv == null) {
        break missingId;
      }

      id = R.id.hold_31_tv;
      TextView hold31Tv = ViewBindings.findChildViewById(rootView, id);
      if (hold31Tv == null) {
        break missingId;
      }

      id = R.id.hold_41_tv;
      TextView hold41Tv = ViewBindings.findChildViewById(rootView, id);
      if (hold41Tv == null) {
        break missingId;
      }

      // No lookup is done for container; the root is taken as is, and the cast throws
      // ClassCastException if the root is not a LinearLayout. id keeps its last value here, but no
      // break follows before it is reassigned.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HoldSelectViewBinding((LinearLayout) rootView, allTv, hold21Tv, hold31Tv,
          hold41Tv, container, titleTv);
    }
    // Example: with all_tv present but hold_21_tv absent, id holds R.id.hold_21_tv and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
