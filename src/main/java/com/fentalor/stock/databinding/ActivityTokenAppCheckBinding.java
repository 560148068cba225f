/*
 * Holds the code input, its container and the two action texts of the activity_token_app_check
 * layout, whose root is a LinearLayout. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind finds the four children by id in a
 * fixed order. It either builds the holder or throws NullPointerException naming the first child
 * not found.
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
import com.fentalor.stock.views.AuthInputView;

public final class ActivityTokenAppCheckBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView inputCode;

  @NonNull
  public final LinearLayout layoutCheckCode;

  @NonNull
  public final TextView tvCanNotVerify;

  @NonNull
  public final TextView tvCheckContinue;

  private ActivityTokenAppCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView inputCode, @NonNull LinearLayout layoutCheckCode,
      @NonNull TextView tvCanNotVerify, @NonNull TextView tvCheckContinue) {
    this.rootView = rootView;
    this.inputCode = inputCode;
    this.layoutCheckCode = layoutCheckCode;
    this.tvCanNotVerify = tvCanNotVerify;
    this.tvCheckContinue = tvCheckContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenAppCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenAppCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only for layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_token_app_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenAppCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.input_code;
      AuthInputView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.layout_check_code;
      LinearLayout layoutCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_can_not_verify;
      TextView tvCanNotVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotVerify == null) {
        break missingId;
      }

      id = R.id.tv_check_continue;
      TextView tvCheckContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContinue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a view inflated from this layout.
      return new ActivityTokenAppCheckBinding((LinearLayout) rootView, inputCode, layoutCheckCode,
          tvCanNotVerify, tvCheckContinue);
    }
    // getResourceName gives the full resource name that appears in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
