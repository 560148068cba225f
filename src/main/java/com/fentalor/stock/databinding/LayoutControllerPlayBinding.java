/*
 * Binds the playback controller layout: current and total duration texts, a control Group,
 * full-screen and play-pause images, a bottom mask view, a seek bar, a PlaySpeed view and a speed
 * text. Unlike the other bindings, it has no parentless inflate: inflate needs a parent, inflates
 * the layout straight into it, and then binds the parent itself, so the parent becomes the root.
 * bind finds the ten children in constructor order and throws naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.views.PlaySpeed;

public final class LayoutControllerPlayBinding implements ViewBinding {
  /**
   * A plain View rather than a specific layout type, because it is whatever view was given to
   * bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentDurationTv;

  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView playPauseCenterButton;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final PlaySpeed speedLayout;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView totalDurationTv;

  private LayoutControllerPlayBinding(@NonNull View rootView, @NonNull TextView currentDurationTv,
      @NonNull Group controlGroup, @NonNull ImageView fullScreenButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView playPauseCenterButton,
      @NonNull View bottomMask, @NonNull SeekBar seekBar, @NonNull PlaySpeed speedLayout,
      @NonNull TextView speedTv, @NonNull TextView totalDurationTv) {
    this.rootView = rootView;
    this.currentDurationTv = currentDurationTv;
    this.controlGroup = controlGroup;
    this.fullScreenButton = fullScreenButton;
    this.playPauseButton = playPauseButton;
    this.playPauseCenterButton = playPauseCenterButton;
    this.bottomMask = bottomMask;
    this.seekBar = seekBar;
    this.speedLayout = speedLayout;
    this.speedTv = speedTv;
    this.totalDurationTv = totalDurationTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard despite the annotation, so a null parent fails here with the message "parent"
    // rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and the return value is not needed.
    inflater.inflate(R.layout.layout_controller_play, parent);
    // Binding the parent, not a separate root, means getRoot returns the parent and the lookups
    // search everything under it.
    return bind(parent);
  }

  @NonNull
  public static LayoutControllerPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null; for example, if seek_bar is absent, speed_layout, speed_tv
    // and total_duration_tv are not searched and the error names seek_bar.
    missingId: {
      id = R.id.current_duration_tv;
      TextView currentDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDurationTv == null) {
        break missingId;
      }

      id = R.id.group_control;
      Group controlGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlGroup == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_center;
      ImageView playPauseCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseCenterButton == null) {
        break missingId;
      }

      id = R.id.mask_bottom;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      PlaySpeed speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.total_duration_tv;
      TextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTv == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, so this binding accepts any View type as its
      // root.
      return new LayoutControllerPlayBinding(rootView, currentDurationTv, controlGroup,
          fullScreenButton, playPauseButton, playPauseCenterButton, bottomMask, seekBar,
          speedLayout, speedTv, totalDurationTv);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
