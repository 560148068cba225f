/*
 * Binds the dialog_update_download layout, whose root is a LimitLinearLayout, to typed fields for
 * an image, a progress bar and two text views. Creation always runs from inflate to bind to the
 * private constructor. bind checks every required child before any field is set and throws a
 * NullPointerException naming the first absent ID, so a returned binding never holds a null view.
 * Nothing is cached or shared between instances, and each call builds a new object around the
 * given tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.update.view.LimitLinearLayout;

public final class DialogUpdateDownloadBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete LimitLinearLayout type, so callers can use that class's
   * own methods without casting.
   */
  @NonNull
  private final LimitLinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadLogo;

  @NonNull
  public final ProgressBar pbProgressbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateDownloadBinding(@NonNull LimitLinearLayout rootView,
      @NonNull ImageView ivDownloadLogo, @NonNull ProgressBar pbProgressbar,
      @NonNull TextView tvProgress, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDownloadLogo = ivDownloadLogo;
    this.pbProgressbar = pbProgressbar;
    this.tvProgress = tvProgress;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LimitLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller must add getRoot() to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs because it casts that root to LimitLinearLayout.
    View root = inflater.inflate(R.layout.dialog_update_download, parent, false);
    // Attachment happens only after inflation, so layout params already come from parent. This
    // call dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateDownloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in declaration order. If both iv_download_logo and pb_progressbar were absent,
      // only iv_download_logo would be reported.
      id = R.id.iv_download_logo;
      ImageView ivDownloadLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLogo == null) {
        break missingId;
      }

      id = R.id.pb_progressbar;
      // The result is cast to ProgressBar on assignment, so a different widget class under
      // pb_progressbar fails here with ClassCastException.
      ProgressBar pbProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. Changing the order of the checks
      // above changes which ID is reported but not which layouts succeed.
      return new DialogUpdateDownloadBinding((LimitLinearLayout) rootView, ivDownloadLogo,
          pbProgressbar, tvProgress, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
