/*
 * Binds the activity_login_bind_phone layout, whose root is a LinearLayout, to three children: a
 * next Button, a PhoneInputView and a TitleBar. Both inflate overloads end in bind. bind checks
 * next_btn, phone_et and title_bar in that order and constructs the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final PhoneInputView phoneEt;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the sole constructor caller, and it passes only references it has already
   * checked for null.
   */
  private ActivityLoginBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button nextBtn,
      @NonNull PhoneInputView phoneEt, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.phoneEt = phoneEt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and, if attachToParent is true, added through
   * parent.addView, so that path requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the first view that came back null.
    int id;
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      // The typed assignment throws ClassCastException if the phone_et view is not a
      // PhoneInputView.
      PhoneInputView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even with all three children
      // present.
      return new ActivityLoginBindPhoneBinding((LinearLayout) rootView, nextBtn, phoneEt,
          titleBar);
    }
    // Example: if next_btn is found but phone_et is not, the message ends with
    // package:id/phone_et, and title_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
