/*
 * Binds a refresh header laid out in a LinearLayout, with two Lottie animation views and a status
 * TextView between them. inflate always builds the header detached, adds it to a parent only when
 * asked, and binds it. bind finds the three views in order and throws, naming the first missing
 * ID, so callers never receive a partly filled binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class YxRefreshHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pullLottie;

  @NonNull
  public final TextView refreshStatusTv;

  @NonNull
  public final LottieAnimationView refreshingLottie;

  private YxRefreshHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView pullLottie, @NonNull TextView refreshStatusTv,
      @NonNull LottieAnimationView refreshingLottie) {
    this.rootView = rootView;
    this.pullLottie = pullLottie;
    this.refreshStatusTv = refreshStatusTv;
    this.refreshingLottie = refreshingLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the header has no layout params from a parent, so whoever attaches it later
   * supplies them.
   */
  @NonNull
  public static YxRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YxRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so root stays the header itself. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.yx_refresh_header_view, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YxRefreshHeaderViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a failure can be reported by the ID that was being looked
    // for.
    int id;
    missingId: {
      id = R.id.pull_lottie;
      LottieAnimationView pullLottie = ViewBindings.findChildViewById(rootView, id);
      if (pullLottie == null) {
        break missingId;
      }

      id = R.id.refresh_status_tv;
      TextView refreshStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatusTv == null) {
        break missingId;
      }

      id = R.id.refreshing_lottie;
      LottieAnimationView refreshingLottie = ViewBindings.findChildViewById(rootView, id);
      if (refreshingLottie == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, since the cast throws ClassCastException for
      // any other type.
      return new YxRefreshHeaderViewBinding((LinearLayout) rootView, pullLottie, refreshStatusTv,
          refreshingLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
