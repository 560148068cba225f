/*
 * Binds the views that R.layout.layout_sound_float places into a caller's parent. inflate adds the
 * layout's content directly to parent and then runs bind on parent itself, so the binding's root
 * is that parent rather than a new view. bind finds three ImageViews and a plain View by id and
 * creates the binding only when all four exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutSoundFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final View viewFloatBg;

  private LayoutSoundFloatBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlayClose, @NonNull ImageView ivPlayPause,
      @NonNull View viewFloatBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlayClose = ivPlayClose;
    this.ivPlayPause = ivPlayPause;
    this.viewFloatBg = viewFloatBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException named "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so parent
    // is what bind receives.
    inflater.inflate(R.layout.layout_sound_float, parent);
    // If an earlier child of parent already holds a view with one of these ids, that view is found
    // instead of the newly added one, because children are searched in order.
    return bind(parent);
  }

  @NonNull
  public static LayoutSoundFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports that id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_close;
      ImageView ivPlayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.view_float_bg;
      // Bound as a plain View, so a view of any type with this id is accepted.
      View viewFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatBg == null) {
        break missingId;
      }

      return new LayoutSoundFloatBinding(rootView, ivCover, ivPlayClose, ivPlayPause, viewFloatBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
