/*
 * Binds the item_cs layout, a LinearLayout holding a title and a text view. bind first casts the
 * root, then resolves text_tv and title_tv in that order, throwing with the name of the first one
 * not found.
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

public final class ItemCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same object as root, because bind assigns the cast rootView to both; container
   * exposes the root LinearLayout under a public field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView titleText;

  private ItemCsBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView textText, @NonNull TextView titleText) {
    this.root = root;
    this.container = container;
    this.textText = textText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // If text_tv is absent, the block exits with id equal to text_tv and title_tv is never looked
    // up.
    missingId: {
      id = R.id.text_tv;
      TextView textText = ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCsBinding((LinearLayout) rootView, container, textText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
