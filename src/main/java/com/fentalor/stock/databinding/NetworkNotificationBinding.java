/*
 * Binds the network_notification layout: a close image and a notice text under a RelativeLayout
 * root. The root is also exposed as a public field. As in the other bindings, inflate builds the
 * view tree and bind returns a complete binding or throws with the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NetworkNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind sets both from the one root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView mCloseIv;

  @NonNull
  public final TextView tvNetworkNotice;

  private NetworkNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView mCloseIv,
      @NonNull TextView tvNetworkNotice) {
    this.rootView = rootView;
    this.layout = layout;
    this.mCloseIv = mCloseIv;
    this.tvNetworkNotice = tvNetworkNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.network_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than searched for, so layout can never trigger the
      // missing-view error. A root of another type throws ClassCastException here, before any id
      // lookup.
      RelativeLayout layout = (RelativeLayout) rootView;

      // mCloseIv is the first id checked, so it is the one named when both children are absent.
      id = R.id.mCloseIv;
      ImageView mCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.tv_network_notice;
      TextView tvNetworkNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkNotice == null) {
        break missingId;
      }

      // Casts the same root a second time; the result matches layout.
      return new NetworkNotificationBinding((RelativeLayout) rootView, layout, mCloseIv,
          tvNetworkNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
