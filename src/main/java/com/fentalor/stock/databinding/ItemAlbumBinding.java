/*
 * Binds an album item layout whose root is a FrameLayout holding a SquareImgView and an ImageView.
 * inflate builds the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up both children by id and throws an exception naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SquareImgView;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImgView ivImage;

  @NonNull
  public final ImageView ivState;

  private ItemAlbumBinding(@NonNull FrameLayout rootView, @NonNull SquareImgView ivImage,
      @NonNull ImageView ivState) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivState = ivState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens explicitly
    // afterward and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // iv_image is checked before iv_state, so if both are missing the message names iv_image.
    missingId: {
      id = R.id.iv_image;
      SquareImgView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Otherwise it throws ClassCastException
      // even when both children were found.
      return new ItemAlbumBinding((FrameLayout) rootView, ivImage, ivState);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
