/*
 * Inflates or binds layout_stock_quote_no_permission and collects four TextViews and two
 * ImageViews beneath a LinearLayout root. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and passes it to bind. bind resolves the six ids in declaration order
 * before calling the private constructor.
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

/**
 * Binds the layout_stock_quote_no_permission layout. bind throws when a view is missing, so every field is non-null.
 */
public final class LayoutStockQuoteNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gfb;

  /**
   * permissionButton is typed as a TextView, so the view with this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView permissionButton;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final TextView permissionTipTv;

  @NonNull
  public final ImageView uqv;

  @NonNull
  public final TextView zkx;

  private LayoutStockQuoteNoPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView gfb,
      @NonNull TextView permissionButton, @NonNull ImageView permissionImage,
      @NonNull TextView permissionTipTv, @NonNull ImageView uqv, @NonNull TextView zkx) {
    this.rootView = rootView;
    this.gfb = gfb;
    this.permissionButton = permissionButton;
    this.permissionImage = permissionImage;
    this.permissionTipTv = permissionTipTv;
    this.uqv = uqv;
    this.zkx = zkx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockQuoteNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so no layout params come from a container and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the returned
    // view is always the layout root; with true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_stock_quote_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockQuoteNoPermissionBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the constructor with id still set to that lookup.
    // For example, a missing uqv leaves id as R.id.uqv after gfb through permission_tip_tv were
    // found.
    missingId: {
      id = R.id.gfb;
      TextView gfb = ViewBindings.findChildViewById(rootView, id);
      if (gfb == null) {
        break missingId;
      }

      id = R.id.permission_button;
      TextView permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.permission_image;
      // Each lookup's declared type is checked at assignment. If this id holds a widget that is
      // not an ImageView, it throws ClassCastException rather than reaching the missing-id path.
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.permission_tip_tv;
      TextView permissionTipTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTipTv == null) {
        break missingId;
      }

      id = R.id.uqv;
      ImageView uqv = ViewBindings.findChildViewById(rootView, id);
      if (uqv == null) {
        break missingId;
      }

      id = R.id.zkx;
      TextView zkx = ViewBindings.findChildViewById(rootView, id);
      if (zkx == null) {
        break missingId;
      }

      return new LayoutStockQuoteNoPermissionBinding((LinearLayout) rootView, gfb, permissionButton,
          permissionImage, permissionTipTv, uqv, zkx);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
