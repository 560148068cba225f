/*
 * Binds the views of the activity_verify_phone layout to typed final fields for direct access. The
 * inflate overloads inflate the layout and pass its top view to bind, which can also take a view
 * that is already inflated. bind looks up five child views by id in a fixed order and constructs
 * the binding only if all of them are present, otherwise it throws with the missing view's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind, so a different root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView phoneNoUse;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView resendTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootLayout,
      @NonNull GridPasswordView gridPasswordView, @NonNull TextView phoneNoUse,
      @NonNull TextView phoneNumberTv, @NonNull TextView resendTv, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.gridPasswordView = gridPasswordView;
    this.phoneNoUse = phoneNoUse;
    this.phoneNumberTv = phoneNumberTv;
    this.resendTv = resendTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Stops at the first miss: if grid_password_view and phone_no_use are found but
    // phone_number_tv is not, id holds R.id.phone_number_tv on exit and resend_tv and title_bar
    // are never looked up.
    missingId: {
      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.phone_no_use;
      TextView phoneNoUse = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoUse == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.resend_tv;
      TextView resendTv = ViewBindings.findChildViewById(rootView, id);
      if (resendTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Three arguments in a row are TextViews, so their order against the constructor is not
      // checked by the compiler.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, gridPasswordView, phoneNoUse,
          phoneNumberTv, resendTv, titleBar);
    }
    // Only reached by a break; the name reported is that of the id assigned just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
