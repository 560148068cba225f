/*
 * Binds the dialog_questionnaire_tip layout to final fields for a divider, two short labels and a
 * message text. inflate turns the layout into a view tree and hands its root to bind. bind checks
 * four child ids in a fixed order and throws on the first one it cannot find. Since the fields are
 * set only once in the private constructor, a binding always refers to the views of one inflated
 * tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogQuestionnaireTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods for this child.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMessage;

  private DialogQuestionnaireTipBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView tvBack, @NonNull TextView tvGo, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvBack = tvBack;
    this.tvGo = tvGo;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout params to the
    // root without attaching it. The addView below attaches it only when asked, so a null parent
    // is fine only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_questionnaire_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireTipBinding bind(@NonNull View rootView) {
    int id;
    // The checks run divider, tv_back, tv_go, tv_message. If both tv_go and tv_message are
    // missing, only tv_go is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogQuestionnaireTipBinding((FrameLayout) rootView, divider, tvBack, tvGo,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
