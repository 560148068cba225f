/*
 * Binds the dialog_live_audience_right layout, a ConstraintLayout root with a close ImageView and
 * two TextViews. Either inflate overload builds the tree and calls bind. bind finds the three
 * children by id in order and throws NullPointerException with the resource name of the first one
 * absent. The result exposes the views as final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogLiveAudienceRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.live_close; rightText and upgradeText come from live_right and live_upgrade.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView upgradeText;

  private DialogLiveAudienceRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView rightText, @NonNull TextView upgradeText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rightText = rightText;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAudienceRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudienceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated ConstraintLayout instead of the parent. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_audience_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudienceRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.live_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.live_upgrade;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new DialogLiveAudienceRightBinding((ConstraintLayout) rootView, closeImage, rightText,
          upgradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
