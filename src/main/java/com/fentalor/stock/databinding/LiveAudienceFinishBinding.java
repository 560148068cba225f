/*
 * Holds typed references to the four TextViews of a ConstraintLayout-rooted layout, so callers can
 * set their text without repeated id lookups. inflate builds the view tree and defers to bind.
 * bind resolves each child by id in a fixed order and either returns a fully populated binding or
 * throws, so no field is ever null.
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

public final class LiveAudienceFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveAudienceTextView;

  @NonNull
  public final TextView liveFinishTextView;

  @NonNull
  public final TextView liveFinishNumTextView;

  @NonNull
  public final TextView toDemandShowTextView;

  private LiveAudienceFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveAudienceTextView, @NonNull TextView liveFinishTextView,
      @NonNull TextView liveFinishNumTextView, @NonNull TextView toDemandShowTextView) {
    this.rootView = rootView;
    this.liveAudienceTextView = liveAudienceTextView;
    this.liveFinishTextView = liveFinishTextView;
    this.liveFinishNumTextView = liveFinishNumTextView;
    this.toDemandShowTextView = toDemandShowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudienceFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the view stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudienceFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_audience_finish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudienceFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so if this or a later view is absent, id still
      // names the exact view that failed. For example, if live_finish is missing, id holds
      // R.id.live_finish when the block is left.
      id = R.id.live_audience;
      TextView liveAudienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveAudienceTextView == null) {
        break missingId;
      }

      id = R.id.live_finish;
      TextView liveFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishTextView == null) {
        break missingId;
      }

      id = R.id.live_finish_num;
      TextView liveFinishNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishNumTextView == null) {
        break missingId;
      }

      id = R.id.to_demand_show_tv;
      TextView toDemandShowTextView = ViewBindings.findChildViewById(rootView, id);
      if (toDemandShowTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type raises
      // ClassCastException here.
      return new LiveAudienceFinishBinding((ConstraintLayout) rootView, liveAudienceTextView,
          liveFinishTextView, liveFinishNumTextView, toDemandShowTextView);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
