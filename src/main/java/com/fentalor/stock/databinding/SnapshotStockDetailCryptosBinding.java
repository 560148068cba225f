/*
 * Binds snapshot_stock_detail_cryptos, a ConstraintLayout root with one ImageView and one
 * TextView. inflate creates the tree detached and hands it to bind, which finds both children and
 * throws with the name of the first missing id. contentLayout is the root itself.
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

public final class SnapshotStockDetailCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView shareLogoText;

  /**
   * The constructor takes qrCodeImage before contentLayout, unlike the field order, and bind
   * passes them in that positional order.
   */
  private SnapshotStockDetailCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrCodeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView shareLogoText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.qrCodeImage = qrCodeImage;
    this.shareLogoText = shareLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotStockDetailCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotStockDetailCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.snapshot_stock_detail_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotStockDetailCryptosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mQrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type throws ClassCastException
      // after mQrCode is found but before tv_share_logo is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_share_logo;
      TextView shareLogoText = ViewBindings.findChildViewById(rootView, id);
      if (shareLogoText == null) {
        break missingId;
      }

      return new SnapshotStockDetailCryptosBinding((ConstraintLayout) rootView, qrCodeImage,
          contentLayout, shareLogoText);
    }
    // id names the lookup that failed; for example, tv_share_logo if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
