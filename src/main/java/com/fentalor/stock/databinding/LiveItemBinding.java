/*
 * Resolves and holds the eight child views of a ConstraintLayout-rooted item layout: images, text
 * views, a LinearLayout and a Lottie animation view. Both inflate overloads build the view tree
 * and pass its root to bind, which checks the children one at a time in a fixed order. bind either
 * returns a binding with every field set or throws naming the first id it could not find, so
 * callers never see a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class LiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorImageView;

  @NonNull
  public final TextView liveTitleTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final LinearLayout playingLayout;

  @NonNull
  public final LottieAnimationView playingLottieView;

  @NonNull
  public final ImageView posterImageView;

  @NonNull
  public final TextView tag1TextView;

  @NonNull
  public final TextView tag2TextView;

  private LiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorImageView, @NonNull TextView liveTitleTextView,
      @NonNull TextView nicknameTextView, @NonNull LinearLayout playingLayout,
      @NonNull LottieAnimationView playingLottieView, @NonNull ImageView posterImageView,
      @NonNull TextView tag1TextView, @NonNull TextView tag2TextView) {
    // Fields are final and assigned once here, so a binding always refers to the same view objects
    // for as long as it lives.
    this.rootView = rootView;
    this.anchorImageView = anchorImageView;
    this.liveTitleTextView = liveTitleTextView;
    this.nicknameTextView = nicknameTextView;
    this.playingLayout = playingLayout;
    this.playingLottieView = playingLottieView;
    this.posterImageView = posterImageView;
    this.tag1TextView = tag1TextView;
    this.tag2TextView = tag2TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is done separately below, so
    // the root is added to parent at most once.
    View root = inflater.inflate(R.layout.live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the exception names anchor_iv.
      id = R.id.anchor_iv;
      ImageView anchorImageView = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageView == null) {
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

      // playing_layout and playing_lottie are looked up as separate ids, and both must be present,
      // since each missing one ends the search.
      id = R.id.playing_layout;
      LinearLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.playing_lottie;
      LottieAnimationView playingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (playingLottieView == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.tag1_tv;
      TextView tag1TextView = ViewBindings.findChildViewById(rootView, id);
      if (tag1TextView == null) {
        break missingId;
      }

      id = R.id.tag2_tv;
      TextView tag2TextView = ViewBindings.findChildViewById(rootView, id);
      if (tag2TextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LiveItemBinding((ConstraintLayout) rootView, anchorImageView, liveTitleTextView,
          nicknameTextView, playingLayout, playingLottieView, posterImageView, tag1TextView,
          tag2TextView);
    }
    // The numeric id is turned back into its resource name, so the message identifies the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
