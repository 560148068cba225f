/*
 * Binds the stop-loss seek bar layout to typed fields: inflate builds the view tree from the
 * layout resource, bind finds each required child by id, and the private constructor stores what
 * was found. Both inflate overloads end in bind, so every entry point shares the same lookup and
 * failure rules, and a returned binding never has a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StopLossSeekBarLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its static type is ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxPercentTv;

  @NonNull
  public final TextView minPercentTv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView stopLossPercentTv;

  @NonNull
  public final TextView stopLossProgressTv;

  @NonNull
  public final SeekBar stopLossSeekBar;

  private StopLossSeekBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxPercentTv, @NonNull TextView minPercentTv,
      @NonNull TextView percentTv, @NonNull TextView stopLossPercentTv,
      @NonNull TextView stopLossProgressTv, @NonNull SeekBar stopLossSeekBar) {
    this.rootView = rootView;
    this.maxPercentTv = maxPercentTv;
    this.minPercentTv = minPercentTv;
    this.percentTv = percentTv;
    this.stopLossPercentTv = stopLossPercentTv;
    this.stopLossProgressTv = stopLossProgressTv;
    this.stopLossSeekBar = stopLossSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopLossSeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopLossSeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while attach stays
    // false so the inflated root itself is returned; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.stop_loss_seek_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopLossSeekBarLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below with id still set to the
    // id that failed; if the first two text views are found but percent_tv is not, the message
    // names percent_tv. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.max_percent_tv;
      TextView maxPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (maxPercentTv == null) {
        break missingId;
      }

      id = R.id.min_percent_tv;
      TextView minPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (minPercentTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.stop_loss_percent_tv;
      TextView stopLossPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPercentTv == null) {
        break missingId;
      }

      id = R.id.stop_loss_progress_tv;
      TextView stopLossProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (stopLossProgressTv == null) {
        break missingId;
      }

      id = R.id.stop_loss_seek_bar;
      SeekBar stopLossSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stopLossSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StopLossSeekBarLayoutBinding((ConstraintLayout) rootView, maxPercentTv,
          minPercentTv, percentTv, stopLossPercentTv, stopLossProgressTv, stopLossSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
