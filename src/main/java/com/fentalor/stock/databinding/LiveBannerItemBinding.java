/*
 * Gives typed access to the nine child views of a ConstraintLayout-rooted banner item: two images,
 * five text views, a Lottie animation view and a nested ConstraintLayout. inflate creates the tree
 * and hands it to bind, which resolves every child by id in declaration order. It builds the
 * binding only once all nine are found. A missing id stops the search and raises an exception
 * naming that id, so code holding a binding can use any field without null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class LiveBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorImageView;

  @NonNull
  public final TextView liveTagTextView;

  @NonNull
  public final TextView liveTitleTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final LottieAnimationView playingLottieView;

  @NonNull
  public final ImageView posterImageView;

  /**
   * A nested ConstraintLayout found by id like the leaf views, and distinct from the root layout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView datetimeTextView;

  @NonNull
  public final TextView tagTextView;

  private LiveBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorImageView, @NonNull TextView liveTagTextView,
      @NonNull TextView liveTitleTextView, @NonNull TextView nicknameTextView,
      @NonNull LottieAnimationView playingLottieView, @NonNull ImageView posterImageView,
      @NonNull ConstraintLayout tagLayout, @NonNull TextView datetimeTextView,
      @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.anchorImageView = anchorImageView;
    this.liveTagTextView = liveTagTextView;
    this.liveTitleTextView = liveTitleTextView;
    this.nicknameTextView = nicknameTextView;
    this.playingLottieView = playingLottieView;
    this.posterImageView = posterImageView;
    this.tagLayout = tagLayout;
    this.datetimeTextView = datetimeTextView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_banner_item, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup, so the value left in id on a break is the one that
      // failed. For instance, if anchor_iv exists but playing_lottie does not, id is
      // R.id.playing_lottie and poster_iv is never searched.
      id = R.id.anchor_iv;
      ImageView anchorImageView = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageView == null) {
        break missingId;
      }

      id = R.id.live_tag_tv;
      TextView liveTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagTextView == null) {
        break missingId;
      }

      id = R.id.live_title_tv;
      TextView liveTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTextView == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.playing_lottie;
      // findChildViewById is generic, so the result is typed as LottieAnimationView by assignment;
      // a view with this id of another type would fail here with ClassCastException.
      LottieAnimationView playingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (playingLottieView == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView datetimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (datetimeTextView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LiveBannerItemBinding((ConstraintLayout) rootView, anchorImageView, liveTagTextView,
          liveTitleTextView, nicknameTextView, playingLottieView, posterImageView, tagLayout,
          datetimeTextView, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
