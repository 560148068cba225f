/*
 * Binds the activity_reset_password_phone layout to a Button, a TextView, a PhoneInputView and a
 * TitleBar, kept beside its LinearLayout root. inflate creates the view tree and passes the layout
 * root to bind. bind looks up the four IDs in order and, on the first miss, throws a
 * NullPointerException with that view's resource name, so no partially filled binding is returned.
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
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityResetPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView phoneNoUse;

  /**
   * Typed as PhoneInputView, so the phone_number_et lookup throws a ClassCastException if the
   * layout declares an unrelated view type there.
   */
  @NonNull
  public final PhoneInputView phoneNumberEt;

  @NonNull
  public final TitleBar titleBar;

  private ActivityResetPasswordPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextBtn, @NonNull TextView phoneNoUse, @NonNull PhoneInputView phoneNumberEt,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.phoneNoUse = phoneNoUse;
    this.phoneNumberEt = phoneNumberEt;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back for bind; when attachToParent is
    // true, the addView below attaches it and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_reset_password_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its ID when the view is missing.
    int id;
    // Example: with next_btn present but phone_no_use missing, id is R.id.phone_no_use at the
    // break, phone_number_et and title_bar are not searched for, and the error names phone_no_use.
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_no_use;
      TextView phoneNoUse = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoUse == null) {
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

      // All four lookups succeeded by this point; a root other than LinearLayout still fails the
      // cast with a ClassCastException.
      return new ActivityResetPasswordPhoneBinding((LinearLayout) rootView, nextBtn, phoneNoUse,
          phoneNumberEt, titleBar);
    }
    // id keeps the failing lookup's ID after the break; getResourceName makes it readable for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
