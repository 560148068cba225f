/*
 * Binds a second refresh header layout that uses the same three view IDs and the same view types
 * as the standard header, but inflates yx_refresh_header_view_white. inflate always creates the
 * header detached, adds it to the parent only on request, and then binds it. bind checks the views
 * in a fixed order and throws, naming the first one that is missing.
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

public final class YxRefreshHeaderViewWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pullLottie;

  @NonNull
  public final TextView refreshStatusTv;

  @NonNull
  public final LottieAnimationView refreshingLottie;

  private YxRefreshHeaderViewWhiteBinding(@NonNull LinearLayout rootView,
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
   * Returns a detached header with no parent layout params. The caller attaches it wherever it is
   * needed.
   */
  @NonNull
  public static YxRefreshHeaderViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YxRefreshHeaderViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated header rather than the parent. parent, if non-null,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.yx_refresh_header_view_white, parent, false);
    // Calling addView here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YxRefreshHeaderViewWhiteBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so that the thrown message names the view that was missing.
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

      return new YxRefreshHeaderViewWhiteBinding((LinearLayout) rootView, pullLottie,
          refreshStatusTv, refreshingLottie);
    }
    // Reached only on a failed lookup. For instance, a missing refreshing_lottie gives a message
    // ending in id/refreshing_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
