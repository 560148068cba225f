/*
 * Holds the bottom_client_dialog layout's LinearLayout root, a TextView and a RecyclerView.
 * inflate creates the tree and hands it to bind, which looks up login_btn and then recycler_view
 * and returns the binding only if both exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomClientDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from login_btn but typed TextView, so any TextView subclass, such as Button, satisfies
   * the lookup.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomClientDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView loginBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomClientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomClientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated LinearLayout itself, which bind casts and
    // searches, rather than the parent.
    View root = inflater.inflate(R.layout.bottom_client_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomClientDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomClientDialogBinding((LinearLayout) rootView, loginBtn, recyclerView);
    }
    // If login_btn exists but recycler_view does not, id holds R.id.recycler_view here and the
    // thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
