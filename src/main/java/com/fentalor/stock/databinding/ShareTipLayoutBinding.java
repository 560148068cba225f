/*
 * Binds share_tip_layout, a ConstraintLayout root with two TextViews and two ImageViews. inflate
 * builds the tree detached, optionally adds it to a parent, and passes it to bind. bind looks up
 * the four children in order and throws, naming the first one missing. contentLayout is not a
 * child but the root itself.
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

public final class ShareTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView ipoText;

  @NonNull
  public final ImageView logoShare;

  @NonNull
  public final TextView openAccountText;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Parameter order differs from field order, so arguments go by position: ipoText, qrCodeImage,
   * logoShare, openAccountText, then contentLayout.
   */
  private ShareTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ipoText, @NonNull ImageView qrCodeImage,
      @NonNull ImageView logoShare, @NonNull TextView openAccountText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ipoText = ipoText;
    this.logoShare = logoShare;
    this.openAccountText = openAccountText;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_tip_layout, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This order decides which id the error reports when several children are missing; ipo_tv is
      // checked first.
      id = R.id.ipo_tv;
      TextView ipoText = ViewBindings.findChildViewById(rootView, id);
      if (ipoText == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.logo_share;
      ImageView logoShare = ViewBindings.findChildViewById(rootView, id);
      if (logoShare == null) {
        break missingId;
      }

      id = R.id.open_account_tv;
      TextView openAccountText = ViewBindings.findChildViewById(rootView, id);
      if (openAccountText == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root of another type throws
      // ClassCastException only once every child was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ShareTipLayoutBinding((ConstraintLayout) rootView, ipoText, qrCodeImage,
          logoShare, openAccountText, contentLayout);
    }
    // getResourceName turns the stored integer id into its resource name for the message; id holds
    // whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
