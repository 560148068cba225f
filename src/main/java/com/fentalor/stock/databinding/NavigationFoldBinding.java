/*
 * Looks up the eight child views of the navigation_fold layout once and keeps them in final
 * fields, so callers can use them without searching again. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks each required child in a fixed order and builds
 * the object only if all are present; otherwise it throws. The root view must be a
 * ConstraintLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NavigationFoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewDot;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found;
   * that is why each public field is non-null.
   */
  private NavigationFoldBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView expandIv, @NonNull ImageView iconIv, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull View viewClick, @NonNull View viewDot) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.expandIv = expandIv;
    this.iconIv = iconIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.viewClick = viewClick;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationFoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and the caller must add
    // it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. parent is still passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.navigation_fold, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationFoldBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new NavigationFoldBinding((ConstraintLayout) rootView, dividerView, expandIv, iconIv,
          recyclerView, titleTv, viewClick, viewDot);
    }
    // Reached only through a break. For example, if icon_iv is absent, divider_view and expand_iv
    // are found, id becomes R.id.icon_iv, the lookup returns null, and the message names icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
