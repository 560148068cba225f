/*
 * Binds the activity_fund_account_forget_password layout to a confirm button, an account input and
 * a service text. `inflate` creates the tree and hands its root to `bind`. `bind` finds the three
 * views by id in order and returns a binding only when all exist; a missing one raises an
 * exception with that id's name.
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

public final class ActivityFundAccountForgetPasswordBinding implements ViewBinding {
  /**
   * Private; returned through `getRoot` as the `LinearLayout` that `bind` casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AuthInputView fundAccountInput;

  @NonNull
  public final TextView serviceText;

  /**
   * Only `bind` calls this, passing views it has already found.
   */
  private ActivityFundAccountForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull AuthInputView fundAccountInput,
      @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.fundAccountInput = fundAccountInput;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's root, not the parent, goes to `bind`; `attachToParent`
    // true needs a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_fund_account_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundAccountForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked first, so it is reported whenever it is missing, even if the other
      // two ids are absent too.
      id = R.id.confirm_btn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fund_account;
      AuthInputView fundAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountInput == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // Fails with `ClassCastException` if the layout's root element is not a `LinearLayout`.
      return new ActivityFundAccountForgetPasswordBinding((LinearLayout) rootView, confirmButton,
          fundAccountInput, serviceText);
    }
    // Names the failed id in the message. For example, a layout without `tv_service` passes
    // `confirm_btn` and `fund_account` and then reports `tv_service`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
