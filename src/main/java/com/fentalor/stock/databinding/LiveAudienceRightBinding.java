/*
 * Binds a ConstraintLayout-rooted layout with two required TextViews, resolving them once so
 * callers work with fields instead of lookups. Both inflate overloads end in bind, which checks
 * the views in order and throws on the first one absent, so a returned binding never carries a
 * null view.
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

public final class LiveAudienceRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveRightTextView;

  @NonNull
  public final TextView liveUpgradeTextView;

  private LiveAudienceRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveRightTextView, @NonNull TextView liveUpgradeTextView) {
    this.rootView = rootView;
    this.liveRightTextView = liveRightTextView;
    this.liveUpgradeTextView = liveUpgradeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudienceRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudienceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the layout params derived from parent
    // while adding the root at most once; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_audience_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudienceRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in order, live_right then live_upgrade. If both are missing, the exception
      // names live_right, since the block is left at the first failure.
      id = R.id.live_right;
      TextView liveRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveRightTextView == null) {
        break missingId;
      }

      id = R.id.live_upgrade;
      TextView liveUpgradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveUpgradeTextView == null) {
        break missingId;
      }

      return new LiveAudienceRightBinding((ConstraintLayout) rootView, liveRightTextView,
          liveUpgradeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
