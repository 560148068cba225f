/*
 * Binds the dialog_share_option_no_market_permission layout, a LinearLayout with three text views
 * named for cancel, deposit and website. The inflate overloads create the tree and pass its root
 * to bind. bind looks up the three ids in order, then builds the binding, or throws naming the
 * first id it could not find. Every field is final and non-null once construction succeeds.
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

public final class DialogShareOptionNoMarketPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textGoToDeposit;

  @NonNull
  public final TextView textGoToWebsite;

  private DialogShareOptionNoMarketPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textGoToDeposit,
      @NonNull TextView textGoToWebsite) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textGoToDeposit = textGoToDeposit;
    this.textGoToWebsite = textGoToWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOptionNoMarketPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOptionNoMarketPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the next step when
    // requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_option_no_market_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOptionNoMarketPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the label break always carries the missing one. For
    // example, if text_go_to_deposit and text_go_to_website are both absent, only
    // text_go_to_deposit is reported.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_go_to_deposit;
      TextView textGoToDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textGoToDeposit == null) {
        break missingId;
      }

      id = R.id.text_go_to_website;
      TextView textGoToWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textGoToWebsite == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new DialogShareOptionNoMarketPermissionBinding((LinearLayout) rootView, textCancel,
          textGoToDeposit, textGoToWebsite);
    }
    // getResourceName gives the full name, of the form package:id/text_cancel, which is appended
    // to the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
