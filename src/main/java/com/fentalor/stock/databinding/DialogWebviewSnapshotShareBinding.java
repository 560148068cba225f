/*
 * Inflates or wraps the dialog_webview_snapshot_share layout and exposes its RelativeLayout root
 * plus two required children, an ImageView and a FrameLayout. The two inflate overloads delegate
 * to bind. bind finds both children under the root and then constructs the binding, so neither
 * field can be null. If either child is absent, it throws a NullPointerException naming that
 * child's resource. Every call returns a new binding around the given tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogWebviewSnapshotShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final FrameLayout layoutShare;

  private DialogWebviewSnapshotShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSnapshot, @NonNull FrameLayout layoutShare) {
    this.rootView = rootView;
    this.ivSnapshot = ivSnapshot;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewSnapshotShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller places getRoot() into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewSnapshotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_webview_snapshot_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewSnapshotShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // With only two lookups, a layout missing both children reports iv_snapshot, since it is
      // checked first.
      id = R.id.iv_snapshot;
      ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = R.id.layout_share;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after both children are found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new DialogWebviewSnapshotShareBinding((RelativeLayout) rootView, ivSnapshot,
          layoutShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
