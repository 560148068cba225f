/*
 * Turns the snapshot_stock_detail_no_user layout into typed references. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id and passes them to the
 * private constructor. A returned binding therefore has every field set, and its ConstraintLayout
 * root doubles as containerLayout.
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

public final class SnapshotStockDetailNoUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logoDescIv;

  @NonNull
  public final ImageView qrCodeIv;

  /**
   * Same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView yxShareLogoIv;

  private SnapshotStockDetailNoUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logoDescIv, @NonNull ImageView qrCodeIv,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView yxShareLogoIv) {
    this.rootView = rootView;
    this.logoDescIv = logoDescIv;
    this.qrCodeIv = qrCodeIv;
    this.containerLayout = containerLayout;
    this.yxShareLogoIv = yxShareLogoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotStockDetailNoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotStockDetailNoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams for the root from
    // parent. Attaching, when asked for, is done by hand on the next line, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.snapshot_stock_detail_no_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotStockDetailNoUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logo_desc_iv;
      TextView logoDescIv = ViewBindings.findChildViewById(rootView, id);
      if (logoDescIv == null) {
        break missingId;
      }

      id = R.id.mQrCode;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root of another type throws
      // ClassCastException here, before yx_share_logo_iv is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.yx_share_logo_iv;
      ImageView yxShareLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (yxShareLogoIv == null) {
        break missingId;
      }

      return new SnapshotStockDetailNoUserBinding((ConstraintLayout) rootView, logoDescIv, qrCodeIv,
          containerLayout, yxShareLogoIv);
    }
    // With both mQrCode and yx_share_logo_iv absent, the message names only mQrCode, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
