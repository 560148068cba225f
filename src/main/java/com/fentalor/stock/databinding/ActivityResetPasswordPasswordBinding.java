/*
 * Binds the activity_reset_password_password layout to an AuthInputView, a TextView, a Button and
 * a TitleBar, stored with the LinearLayout root. inflate creates the view tree and passes its root
 * to bind. bind checks the four IDs in order and throws a NullPointerException naming the first
 * one missing; otherwise it returns a binding whose fields are all set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityResetPasswordPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AuthInputView, so a password_et of an unrelated view type causes a ClassCastException
   * during the lookup.
   */
  @NonNull
  public final AuthInputView passwordEt;

  @NonNull
  public final TextView regularTipTv;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityResetPasswordPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView passwordEt, @NonNull TextView regularTipTv, @NonNull Button setBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.regularTipTv = regularTipTv;
    this.setBtn = setBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root, not the parent, is returned; the addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its ID when the view is missing.
    int id;
    // Example: if password_et and regular_tip_tv are found but set_btn is missing, id equals
    // R.id.set_btn when the break fires, title_bar is skipped, and the error names set_btn.
    missingId: {
      id = R.id.password_et;
      AuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.regular_tip_tv;
      TextView regularTipTv = ViewBindings.findChildViewById(rootView, id);
      if (regularTipTv == null) {
        break missingId;
      }

      id = R.id.set_btn;
      Button setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must still be a LinearLayout or the cast
      // throws a ClassCastException.
      return new ActivityResetPasswordPasswordBinding((LinearLayout) rootView, passwordEt,
          regularTipTv, setBtn, titleBar);
    }
    // The ID left in id after the break is turned into its resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
