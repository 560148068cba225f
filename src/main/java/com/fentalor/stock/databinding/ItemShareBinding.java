/*
 * Binds item_share, a LinearLayout with an icon, a nested LinearLayout and a name text view.
 * inflate builds the view without attaching through the inflater, attaches it with addView when
 * asked, then calls bind. bind resolves icon, liner_tie and name in that order and throws on the
 * first absent id, so a built instance has all three children.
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

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up by id like the other children, so liner_tie must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout linerTie;

  @NonNull
  public final TextView name;

  private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linerTie, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.linerTie = linerTie;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the item root. attachToParent true then relies
    // on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.liner_tie;
      LinearLayout linerTie = ViewBindings.findChildViewById(rootView, id);
      if (linerTie == null) {
        break missingId;
      }

      // Example: with icon and liner_tie present but no name view, id holds R.id.name at the break
      // and the message ends with that resource's name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemShareBinding((LinearLayout) rootView, icon, linerTie, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
