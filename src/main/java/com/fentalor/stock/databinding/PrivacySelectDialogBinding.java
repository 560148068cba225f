/*
 * Binds the privacy_select_dialog layout: a LinearLayout root with one content text view and four
 * check boxes. inflate inflates the layout and hands the root to bind. bind resolves the text view
 * first and then the check boxes. It either returns a binding holding all five views or throws a
 * NullPointerException naming the first id not found. The checked state lives in the CheckBox
 * views; the binding only holds references to them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PrivacySelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  /**
   * Looked up by the id mEmailCb; this field drops the id's leading m. The same holds for mailCb,
   * messageCb and phoneCb.
   */
  @NonNull
  public final CheckBox emailCb;

  @NonNull
  public final CheckBox mailCb;

  @NonNull
  public final CheckBox messageCb;

  @NonNull
  public final CheckBox phoneCb;

  private PrivacySelectDialogBinding(@NonNull LinearLayout root, @NonNull TextView contentTv,
      @NonNull CheckBox emailCb, @NonNull CheckBox mailCb, @NonNull CheckBox messageCb,
      @NonNull CheckBox phoneCb) {
    this.root = root;
    this.contentTv = contentTv;
    this.emailCb = emailCb;
    this.mailCb = mailCb;
    this.messageCb = messageCb;
    this.phoneCb = phoneCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the dialog root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.privacy_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before testing the result. A break therefore leaves id pointing at
    // the missing check box or text view, and the message after the block uses it.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mEmailCb;
      CheckBox emailCb = ViewBindings.findChildViewById(rootView, id);
      if (emailCb == null) {
        break missingId;
      }

      id = R.id.mMailCb;
      CheckBox mailCb = ViewBindings.findChildViewById(rootView, id);
      if (mailCb == null) {
        break missingId;
      }

      id = R.id.mMessageCb;
      CheckBox messageCb = ViewBindings.findChildViewById(rootView, id);
      if (messageCb == null) {
        break missingId;
      }

      id = R.id.mPhoneCb;
      CheckBox phoneCb = ViewBindings.findChildViewById(rootView, id);
      if (phoneCb == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed. A wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new PrivacySelectDialogBinding((LinearLayout) rootView, contentTv, emailCb, mailCb,
          messageCb, phoneCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
