/*
 * Inflates or wraps the dialog_window_manager layout and binds its LinearLayout root and five
 * required TextViews to final public fields. Both inflate overloads delegate to bind. bind looks
 * up cancel_tv, goto_open_tv, no_remind_tv, tv_content and tv_title in that order. It constructs
 * the binding only when all five are found, so callers can use every field without null checks. A
 * missing child stops construction with a NullPointerException that names its resource.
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

import com.fentalor.stock.R;

public final class DialogWindowManagerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the four TextView fields after it are assigned once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView gotoOpenTv;

  @NonNull
  public final TextView noRemindTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogWindowManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView gotoOpenTv, @NonNull TextView noRemindTv, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.gotoOpenTv = gotoOpenTv;
    this.noRemindTv = noRemindTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind's LinearLayout cast
    // applies to the right view whether or not a parent is given.
    View root = inflater.inflate(R.layout.dialog_window_manager, parent, false);
    // parent is dereferenced only on this branch, so a null parent is acceptable whenever
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The order of these five lookups decides which ID the error names when several are missing.
      // With cancel_tv and tv_title both absent, cancel_tv is reported.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.goto_open_tv;
      TextView gotoOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoOpenTv == null) {
        break missingId;
      }

      id = R.id.no_remind_tv;
      TextView noRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (noRemindTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast confirms the root is a LinearLayout only after all five children exist.
      return new DialogWindowManagerBinding((LinearLayout) rootView, cancelTv, gotoOpenTv,
          noRemindTv, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string, which is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
