/*
 * Connects a LinearLayout-rooted header holding two LottieAnimationView fields and a TextView to
 * typed fields. Both inflate overloads go through bind. bind finds the three views by id in order
 * and throws a NullPointerException naming the first one missing; otherwise it builds the binding
 * with the root cast to LinearLayout.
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

public final class IndexHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pullLottie;

  @NonNull
  public final TextView refreshStatusTv;

  @NonNull
  public final LottieAnimationView refreshingLottie;

  private IndexHeaderViewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static IndexHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes get no LayoutParams until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static IndexHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, not parent, so bind searches
    // and casts the right view.
    View root = inflater.inflate(R.layout.index_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all three ids; the lookup order fixes which missing id is
   * reported first.
   */
  @NonNull
  public static IndexHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // Reached only when all three lookups succeeded. The cast throws a ClassCastException for a
      // root of another type.
      return new IndexHeaderViewBinding((LinearLayout) rootView, pullLottie, refreshStatusTv,
          refreshingLottie);
    }
    // Reports the first missing view by name, e.g. "com.fentalor.stock:id/pull_lottie".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
