/*
 * Binds snapshot_stock_detail_contain_user, a ConstraintLayout root with two ImageViews and two
 * TextViews. Both inflate overloads build the tree without attaching it and add it to a parent
 * only on request. They then pass it to bind, which looks up the four children in order and
 * throws, naming the first one absent.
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

public final class SnapshotStockDetailContainUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Found through the mQrCode id, which SnapshotStockDetailCryptosBinding also looks up, so
   * renaming that id affects both bindings.
   */
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView tipsText;

  private SnapshotStockDetailContainUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView qrCodeImage,
      @NonNull TextView nickNameText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.qrCodeImage = qrCodeImage;
    this.nickNameText = nickNameText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotStockDetailContainUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotStockDetailContainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment comes from the addView call next, which
    // throws with a null parent.
    View root = inflater.inflate(R.layout.snapshot_stock_detail_contain_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotStockDetailContainUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order image_avatar, mQrCode, text_nick_name, text_tips decides the reported id; if
      // both mQrCode and text_tips are missing, the message names mQrCode.
      id = R.id.image_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mQrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.text_nick_name;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast happens after every child was found, so a root that is not a ConstraintLayout
      // throws ClassCastException only at this point.
      return new SnapshotStockDetailContainUserBinding((ConstraintLayout) rootView, avatarImage,
          qrCodeImage, nickNameText, tipsText);
    }
    // id here is the one assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
