/*
 * Binds a chat row whose LinearLayout root holds a content label, an inner text container, an
 * anchor label and an operation label. inflate creates the layout, attaches it only on request,
 * and passes it to bind. bind resolves the four children in order and stops at the first absent
 * one. The text container is a child found by id, not the root itself.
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

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * A nested LinearLayout located among the root's children by id, separate from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView anchorText;

  @NonNull
  public final TextView operationText;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout textLayout, @NonNull TextView anchorText,
      @NonNull TextView operationText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.textLayout = textLayout;
    this.anchorText = anchorText;
    this.operationText = operationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching, then added to parent only when attachToParent is
    // true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its resource id in id.
    int id;
    // The four lookups run in the order their fields are declared, so the error names the first
    // one missing even if later ones are absent too.
    missingId: {
      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_anchor;
      TextView anchorText = ViewBindings.findChildViewById(rootView, id);
      if (anchorText == null) {
        break missingId;
      }

      id = R.id.text_operation;
      TextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, contentText, textLayout, anchorText,
          operationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
