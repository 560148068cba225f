/*
 * Binds the view_net_error layout, whose root is a ConstraintLayout holding an ImageView and a
 * reload TextView. Here inflate creates a new root rather than filling an existing parent, and
 * adds it to a parent only when asked. bind checks both children under that root, then casts the
 * root to ConstraintLayout for the binding.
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

public final class ViewNetErrorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can return the narrower type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvReload;

  private ViewNetErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from one and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so attaching happens only through addView and only when
    // requested.
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // iv_img is looked up before tv_reload, so only the first absent id is reported.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only when both children exist; otherwise the missing child is reported
      // first.
      return new ViewNetErrorBinding((ConstraintLayout) rootView, ivImg, tvReload);
    }
    // The id from the failed lookup becomes a name such as com.fentalor.stock:id/tv_reload for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
