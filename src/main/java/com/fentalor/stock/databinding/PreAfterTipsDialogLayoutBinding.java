/*
 * Gives direct access to the views of the pre_after_tips_dialog_layout resource: a title, a body
 * text, a divider and the iKnowTv text view, under a LinearLayout root. inflate creates the tree
 * and passes the root to bind. bind looks up the four children in turn. It either builds the
 * binding or throws a NullPointerException naming the first missing id.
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

public final class PreAfterTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private PreAfterTipsDialogLayoutBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView iKnowTv, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.root = root;
    this.divider = divider;
    this.iKnowTv = iKnowTv;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreAfterTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so this path never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAfterTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_after_tips_dialog_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAfterTipsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. The return inside
    // the block runs only when all four views are found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i_know_tv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PreAfterTipsDialogLayoutBinding((LinearLayout) rootView, divider, iKnowTv, tvText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
