/*
 * Wraps the group_add_item layout: a FrameLayout root with one required LinearLayout child,
 * layoutAdd. inflate creates the view and passes it to bind, which finds layoutAdd by ID or throws
 * an exception that names it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class GroupAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * Private, so bind is the only way to create this object.
   */
  private GroupAddItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutAdd) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams and returns the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Kept in id so that the error message can name layout_add if it is absent.
      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a FrameLayout.
      return new GroupAddItemBinding((FrameLayout) rootView, layoutAdd);
    }
    // A failed lookup ends here with a NullPointerException naming the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
