/*
 * Binds the item_live_chat layout: a ConstraintLayout root holding one ImageView and five
 * TextViews. The inflate overloads create the tree and call bind. bind resolves all six children
 * in order before building the holder. The first child it cannot find ends the search, and its
 * id's name goes into the thrown exception.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView textOperation;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTag;

  private ItemLiveChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView textOperation, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.textOperation = textOperation;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the item root as the return value and sizes
    // it by the parent's layout params. attachToParent then adds it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatBinding bind(@NonNull View rootView) {
    // Lookups run in the order iv_avatar, text_operation, tv_comment, tv_name, tv_question,
    // tv_tag. id is updated before each one so a break leaves the failing id behind.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The view under iv_avatar must be an ImageView or a subclass; each TextView field likewise
      // needs a TextView at its id.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.text_operation;
      TextView textOperation = ViewBindings.findChildViewById(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All six lookups succeeded. The layout root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemLiveChatBinding((ConstraintLayout) rootView, ivAvatar, textOperation,
          tvComment, tvName, tvQuestion, tvTag);
    }
    // For example, if the first four children exist but tv_question does not, id is
    // R.id.tv_question. tv_tag is never searched, and the message names tv_question even if tv_tag
    // is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
