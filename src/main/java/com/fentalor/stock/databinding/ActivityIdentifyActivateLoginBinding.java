/*
 * Binds the activity_identify_activate_login layout to an object with a field per view. Its root
 * is a LinearLayout with a NumberFormatView, a login Button and a TitleBar. Both inflate overloads
 * reach bind, which finds all three views by id and throws, naming the first it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityIdentifyActivateLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberFormatView identifyEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityIdentifyActivateLoginBinding(@NonNull LinearLayout rootView,
      @NonNull NumberFormatView identifyEt, @NonNull Button loginBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.identifyEt = identifyEt;
    this.loginBtn = loginBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyActivateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyActivateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent true adds it through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_identify_activate_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyActivateLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go identify_et, login_btn, title_bar. id is set before each, so a null result breaks
    // out with the failing id still held.
    missingId: {
      id = R.id.identify_et;
      NumberFormatView identifyEt = ViewBindings.findChildViewById(rootView, id);
      if (identifyEt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIdentifyActivateLoginBinding((LinearLayout) rootView, identifyEt,
          loginBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
