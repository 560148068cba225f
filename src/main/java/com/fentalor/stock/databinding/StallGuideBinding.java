/*
 * Binds the stall_guide layout to its ConstraintLayout root and three required children, one image
 * view and two text views. Whether a caller starts from inflate or from bind, the ids are resolved
 * in the order iv_gif, tv_get, tv_guide, and any absent one stops binding with an exception.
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

public final class StallGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGuide;

  private StallGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGif,
      @NonNull TextView tvGet, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvGet = tvGet;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the layout_ attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stall_guide, parent, false);
    // Attaching is done here rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise a ClassCastException follows the three
      // successful lookups.
      return new StallGuideBinding((ConstraintLayout) rootView, ivGif, tvGet, tvGuide);
    }
    // With tv_get and tv_guide both absent, only the resource name of tv_get appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
