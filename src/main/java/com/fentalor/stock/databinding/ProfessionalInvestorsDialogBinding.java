/*
 * Holds the views of the professional_investors_dialog layout: a close image, a title text and a
 * content text under a LinearLayout root. inflate inflates the root, optionally attaches it and
 * passes it to bind. bind finds the three children in turn and returns a binding only if all are
 * present. Otherwise it throws a NullPointerException with the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ProfessionalInvestorsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up by close_iv. contentTv and titleTv below come from the ids mContentTv and mTitleTv.
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  private ProfessionalInvestorsDialogBinding(@NonNull LinearLayout root,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.root = root;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfessionalInvestorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionalInvestorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.professional_investors_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalInvestorsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that view's id, so the code after the block
    // reports the first missing view. If both mContentTv and mTitleTv are absent, only mContentTv
    // is named.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.mContentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three views are found. The cast assumes the layout's top view is a
      // LinearLayout.
      return new ProfessionalInvestorsDialogBinding((LinearLayout) rootView, closeIv, contentTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
