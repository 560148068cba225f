/*
 * Binds the layout_monitor_guide_view layout to typed fields for its root ConstraintLayout and its
 * two required text views, tv_empty and tv_refresh. Both inflate overloads pass the new root to
 * bind. A tree lacking either view therefore fails at once with an exception naming the missing
 * id, rather than yielding a null field.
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

public final class LayoutMonitorGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRefresh;

  private LayoutMonitorGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmpty, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout attributes are not turned into layout
   * parameters, and the view is attached nowhere.
   */
  @NonNull
  public static LayoutMonitorGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters without adding the view. bind
    // then runs on a detached tree, and attaching happens only when asked.
    View root = inflater.inflate(R.layout.layout_monitor_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorGuideViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMonitorGuideViewBinding((ConstraintLayout) rootView, tvEmpty, tvRefresh);
    }
    // The resource name is resolved only on this failure path, from whichever id was being looked
    // up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
