/*
 * Binds the bind-phone layout: a next button, a PhoneInputView and a title bar under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds the three
 * children by ID and returns a binding, or throws a NullPointerException naming the first ID that
 * was not found.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final PhoneInputView phoneInput;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull PhoneInputView phoneInput, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.titleBar = titleBar;
  }

  /**
   * Covariant override: callers get the LinearLayout root with no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, because attaching during inflation would return the
    // parent instead of the layout root; addView below does it separately.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The checks run next_btn, phone_et, then title_bar, and only the first absent one is
    // reported; for example, if phone_et and title_bar are both missing, the message names
    // phone_et.
    missingId: {
      id = R.id.next_btn;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_et;
      PhoneInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, nextButton, phoneInput,
          titleBar);
    }
    // The views found so far were declared inside the block and are out of scope here; only id,
    // naming the failed lookup, survives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
