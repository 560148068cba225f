/*
 * Binds the marquee_market_account_view layout: two text views, tv_level_get and tv_no_permission,
 * under a ConstraintLayout root. Both inflate overloads create the layout and pass its root to
 * bind. Bind looks up each child by id and returns a binding holding both with the root, or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarqueeMarketAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLevelGet;

  @NonNull
  public final TextView tvNoPermission;

  private MarqueeMarketAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLevelGet, @NonNull TextView tvNoPermission) {
    this.rootView = rootView;
    this.tvLevelGet = tvLevelGet;
    this.tvNoPermission = tvNoPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeMarketAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeMarketAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the
    // inflated view. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.marquee_market_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeMarketAccountViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tv_level_get is checked first, so it is reported whenever it is missing, whatever the
      // state of tv_no_permission.
      id = R.id.tv_level_get;
      TextView tvLevelGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGet == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups and throws ClassCastException for any
      // other root type.
      return new MarqueeMarketAccountViewBinding((ConstraintLayout) rootView, tvLevelGet, tvNoPermission);
    }
    // The failed id becomes its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
