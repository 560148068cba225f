/*
 * Binds the subscribe layout, a FrameLayout root with an avatar image, a nickname, a description
 * and a subscribe control. inflate builds the view tree and always passes it to bind, which finds
 * the four children by id in field order and builds the binding through the private constructor,
 * or throws naming the first id that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Typed as TextView, so the layout's subscribe_btn view must be a TextView or subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final TextView subscribeDescTv;

  private SubscribeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView nicknameTv, @NonNull TextView subscribeBtn,
      @NonNull TextView subscribeDescTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nicknameTv = nicknameTv;
    this.subscribeBtn = subscribeBtn;
    this.subscribeDescTv = subscribeDescTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what comes back; attaching afterwards on request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A miss breaks to the throw with id unchanged; for example, when avatar_iv and nickname_tv
    // are found but subscribe_btn is not, the message names subscribe_btn.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_desc_tv;
      TextView subscribeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescTv == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a FrameLayout.
      return new SubscribeLayoutBinding((FrameLayout) rootView, avatarIv, nicknameTv, subscribeBtn,
          subscribeDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
