/*
 * Binds the activity_register_phone layout to a Button, a PhoneInputView and a TitleBar, stored
 * beside its LinearLayout root. inflate creates the view tree and passes the layout root to bind.
 * bind looks each view up by ID and returns a binding only if all three are present; otherwise it
 * throws a NullPointerException naming the first missing one.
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

public final class ActivityRegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  /**
   * Typed as PhoneInputView, so a phone_number_et declared as an unrelated view type makes the
   * lookup throw a ClassCastException.
   */
  @NonNull
  public final PhoneInputView phoneNumberEt;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRegisterPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button nextBtn,
      @NonNull PhoneInputView phoneNumberEt, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.phoneNumberEt = phoneNumberEt;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does, so the binding wraps the layout root,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its ID when the view is missing.
    int id;
    // Lookups go next_btn, then phone_number_et, then title_bar; if next_btn is missing, the other
    // two are never searched for and only next_btn is reported.
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      PhoneInputView phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRegisterPhoneBinding((LinearLayout) rootView, nextBtn, phoneNumberEt,
          titleBar);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
