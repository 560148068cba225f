/*
 * Binds the dialog_set_trade_pwd_2fa layout to typed fields for a close icon, a GridPasswordView
 * and a title. inflate builds the tree and delegates to bind. bind requires all three ids under
 * the root and throws on the first one missing. Because the fields are final, a binding stays tied
 * to the one view tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.GridPasswordView;

public final class DialogSetTradePwd2faBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind, after the three children were found non-null.
   */
  private DialogSetTradePwd2faBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull GridPasswordView gridPasswordView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gridPasswordView = gridPasswordView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTradePwd2faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTradePwd2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached while still taking parent's layout
    // params. A caller passing attachToParent true must pass a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_set_trade_pwd_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTradePwd2faBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_iv, grid_password_view, title_tv. For example, if grid_password_view is
    // missing, id still holds its value at the break, and the message names it.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new DialogSetTradePwd2faBinding((FrameLayout) rootView, closeIv, gridPasswordView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
