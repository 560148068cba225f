/*
 * Binds the views of the activity_user_info layout to typed final fields, so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and passes its top view
 * to bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * seven child views by id in a fixed order and calls the private constructor only when every one
 * is found. An instance holds nothing beyond these references, all set once at construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.ProfileEditView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to LinearLayout, so a layout whose root has
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final View dividerView;

  /**
   * Looked up under R.id.iv_avatar, whose name does not match this field's, so search the layout
   * by that id.
   */
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final CommonNextItemView nicknameView;

  @NonNull
  public final ProfileEditView profileView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView arrowIv,
      @NonNull LinearLayout avatarLayout, @NonNull View dividerView,
      @NonNull ImageView avatarIv, @NonNull CommonNextItemView nicknameView,
      @NonNull ProfileEditView profileView, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.arrowIv = arrowIv;
    this.avatarLayout = avatarLayout;
    this.dividerView = dividerView;
    this.avatarIv = avatarIv;
    this.nicknameView = nicknameView;
    this.profileView = profileView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand; parent only
    // supplies layout params here, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run in a fixed order and stop at the first miss: if arrow_iv is found but
    // avatar_layout is not, id still holds R.id.avatar_layout when the block is left, so that name
    // is reported and later views are never looked up.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      CommonNextItemView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.profile_view;
      ProfileEditView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, arrowIv, avatarLayout,
          dividerView, avatarIv, nicknameView, profileView, titleBar);
    }
    // Reached only through a break, because a successful pass returns inside the block;
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
