/*
 * Binds shape_list_pop_window, a NewShadowContainer root with a single SkinRecyclerView child,
 * into a typed holder. Both inflate overloads end in bind, which can also be used on a tree that
 * is already built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class ShapeListPopWindowBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  /**
   * Found by id beneath the root; bind throws rather than leaving it null.
   */
  @NonNull
  public final SkinRecyclerView shapeList;

  private ShapeListPopWindowBinding(@NonNull NewShadowContainer rootView,
      @NonNull SkinRecyclerView shapeList) {
    this.rootView = rootView;
    this.shapeList = shapeList;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeListPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeListPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so inflate returns the container itself; the later addView
    // does the attaching and throws on a null parent.
    View root = inflater.inflate(R.layout.shape_list_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeListPopWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shape_list;
      SkinRecyclerView shapeList = ViewBindings.findChildViewById(rootView, id);
      if (shapeList == null) {
        break missingId;
      }

      // The cast needs the root to be a NewShadowContainer or a subclass of it; otherwise it
      // throws ClassCastException.
      return new ShapeListPopWindowBinding((NewShadowContainer) rootView, shapeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
