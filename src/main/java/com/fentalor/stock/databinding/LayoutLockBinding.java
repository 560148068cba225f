/*
 * Binds a ConstraintLayout-rooted layout with a logo image, a name text, a LinearLayout under
 * R.id.layout_biometric and a password-verification text. inflate builds the root detached and
 * adds it to parent if asked. bind finds all four views by ID before building the binding,
 * throwing with the resource name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout biometricLayout;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView verifyByPasswordTv;

  /**
   * Parameters take logoIv before biometricLayout, unlike the field order, and bind passes them in
   * this parameter order; because the two types differ, a mismatched call fails to compile.
   */
  private LayoutLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoIv,
      @NonNull LinearLayout biometricLayout, @NonNull TextView nameTv,
      @NonNull TextView verifyByPasswordTv) {
    this.rootView = rootView;
    this.biometricLayout = biometricLayout;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.verifyByPasswordTv = verifyByPasswordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, with parent used only for layout parameters; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run as iv_logo, layout_biometric, tv_name, tv_verify_by_password, which decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.iv_logo;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.layout_biometric;
      LinearLayout biometricLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_verify_by_password;
      TextView verifyByPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyByPasswordTv == null) {
        break missingId;
      }

      return new LayoutLockBinding((ConstraintLayout) rootView, logoIv, biometricLayout, nameTv,
          verifyByPasswordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
