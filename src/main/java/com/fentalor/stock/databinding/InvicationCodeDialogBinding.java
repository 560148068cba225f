/*
 * Binds the invication_code_dialog layout: inflate builds the view tree and passes it to bind,
 * which finds contentTv and mRecommendCodeEt by id and stores them together with the LinearLayout
 * root. A missing child ends bind with a NullPointerException that names its id, so any instance
 * holds both views.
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

public final class InvicationCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * The element with id mRecommendCodeEt must be an AuthInputView or a subclass; any other type
   * fails with a ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final AuthInputView mRecommendCodeEt;

  private InvicationCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull AuthInputView mRecommendCodeEt) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.mRecommendCodeEt = mRecommendCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvicationCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvicationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invication_code_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvicationCodeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run content_tv first and then mRecommendCodeEt, so if both are missing, the
    // exception names content_tv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mRecommendCodeEt;
      AuthInputView mRecommendCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (mRecommendCodeEt == null) {
        break missingId;
      }

      return new InvicationCodeDialogBinding((LinearLayout) rootView, contentTv,
          mRecommendCodeEt);
    }
    // The message carries the full resource name from getResourceName, for example one ending in
    // id/content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
