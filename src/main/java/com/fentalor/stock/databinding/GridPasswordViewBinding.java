/*
 * Binds the single DeleteEditText with id inputView inside a container the caller supplies;
 * inflate attaches grid_password_view to that parent and binds the parent itself, so it serves as
 * the binding root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DeleteEditText;

public final class GridPasswordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DeleteEditText inputView;

  private GridPasswordViewBinding(@NonNull View rootView, @NonNull DeleteEditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.grid_password_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GridPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing inputView is the only way to break out, and the exception
      // then names it.
      id = R.id.inputView;
      DeleteEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new GridPasswordViewBinding(rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
