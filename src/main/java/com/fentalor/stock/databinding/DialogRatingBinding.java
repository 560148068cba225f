/*
 * Gives typed access to the dialog_rating layout: one header image and four text views named for
 * title, close, confirm and feedback. Instances come from inflate, which builds the view tree from
 * the layout and delegates to bind, or from bind on a tree inflated elsewhere. bind succeeds only
 * when all five ids are found under the root, which is what backs the @NonNull promise on every
 * public field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ratingTop;

  @NonNull
  public final TextView tvRatingClose;

  @NonNull
  public final TextView tvRatingConfirm;

  @NonNull
  public final TextView tvRatingFeedback;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Private, so the only way in is bind, after every child has been checked for null.
   */
  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ratingTop,
      @NonNull TextView tvRatingClose, @NonNull TextView tvRatingConfirm,
      @NonNull TextView tvRatingFeedback, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.ratingTop = ratingTop;
    this.tvRatingClose = tvRatingClose;
    this.tvRatingConfirm = tvRatingConfirm;
    this.tvRatingFeedback = tvRatingFeedback;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at this point and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run rating_top, then the four text views. id always holds the id being searched,
    // so a break reports the first missing one. For example, if tv_rating_feedback is absent, the
    // exception names it even when tv_rating_title is also missing.
    missingId: {
      id = R.id.rating_top;
      ImageView ratingTop = ViewBindings.findChildViewById(rootView, id);
      if (ratingTop == null) {
        break missingId;
      }

      id = R.id.tv_rating_close;
      TextView tvRatingClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingClose == null) {
        break missingId;
      }

      id = R.id.tv_rating_confirm;
      TextView tvRatingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rating_feedback;
      TextView tvRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFeedback == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A tree with a different root type found all its ids
      // and still fails here with ClassCastException.
      return new DialogRatingBinding((LinearLayout) rootView, ratingTop, tvRatingClose,
          tvRatingConfirm, tvRatingFeedback, tvRatingTitle);
    }
    // getResourceName turns the int id into its full name, so the message reads like
    // package:id/tv_rating_close rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
