/*
 * Binds the download_notification layout, a LinearLayout root with a logo ImageView and two
 * TextViews. The root is exposed both by getRoot and by the layoutContent field. The inflate
 * overloads delegate to bind. bind looks up the three children and takes layoutContent from the
 * root itself, so a returned binding has no null field. Any child not found ends the build with a
 * NullPointerException naming that resource.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DownloadNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same LinearLayout that layoutContent refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Assigned from the root view in bind rather than found by id, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  private DownloadNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvProgress,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false: no parent params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the layout root, because bind casts it to LinearLayout and stores
    // it twice.
    View root = inflater.inflate(R.layout.download_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // A direct cast of the root instead of a lookup, so id is not changed and this field is
      // never the one a missing-view error names. A wrong root type fails here only if iv_logo was
      // already found.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after iv_logo, tv_progress and tv_tips are all present. rootView and
      // layoutContent receive the same object.
      return new DownloadNotificationBinding((LinearLayout) rootView, ivLogo, layoutContent,
          tvProgress, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
