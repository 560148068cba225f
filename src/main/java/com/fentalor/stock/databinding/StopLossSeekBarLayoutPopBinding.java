/*
 * Binds the popup variant of the stop-loss seek bar layout, which uses the same view ids as the
 * non-popup layout but types the seek bar as YXSeekBar. inflate builds the tree from its own
 * layout resource and always hands the root to bind, which finds each child by id and passes them
 * to the private constructor, or throws naming the first id it could not find.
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
import com.fentalor.stock.module.trade.hold.view.YXSeekBar;

public final class StopLossSeekBarLayoutPopBinding implements ViewBinding {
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

  /**
   * Typed as YXSeekBar rather than the platform SeekBar, so code using this binding can call that
   * class's own methods without a cast.
   */
  @NonNull
  public final YXSeekBar stopLossSeekBar;

  private StopLossSeekBarLayoutPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxPercentTv, @NonNull TextView minPercentTv,
      @NonNull TextView percentTv, @NonNull TextView stopLossPercentTv,
      @NonNull TextView stopLossProgressTv, @NonNull YXSeekBar stopLossSeekBar) {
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
  public static StopLossSeekBarLayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopLossSeekBarLayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned, and attaches afterwards
    // only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stop_loss_seek_bar_layout_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopLossSeekBarLayoutPopBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order and each miss breaks to the throw with id naming the failed
    // lookup, for example stop_loss_seek_bar when every text view is present but the seek bar is
    // not.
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
      // The found view is cast to YXSeekBar, so a view with this id of any other class makes bind
      // throw ClassCastException instead of reporting a missing id.
      YXSeekBar stopLossSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (stopLossSeekBar == null) {
        break missingId;
      }

      return new StopLossSeekBarLayoutPopBinding((ConstraintLayout) rootView, maxPercentTv,
          minPercentTv, percentTv, stopLossPercentTv, stopLossProgressTv, stopLossSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
