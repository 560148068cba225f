/*
 * Holds typed references to the views of the reset-trade-password layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind resolves the
 * password grid, the step text and the title bar, then builds the instance, or throws if any of
 * them is absent. Every field is final and set once by the private constructor, and getRoot
 * returns the root that bind was given.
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
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityResetTradePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityResetTradePwdBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView gridPasswordView, @NonNull TextView stepTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.gridPasswordView = gridPasswordView;
    this.stepTv = stepTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the container the
    // caller later adds it to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params while attaching
    // stays under attachToParent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_reset_trade_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetTradePwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityResetTradePwdBinding((LinearLayout) rootView, gridPasswordView, stepTv,
          titleBar);
    }
    // getResourceName yields a "package:id/entry" string. For example, a layout lacking step_tv
    // produces a message ending in id/step_tv, because id was set just before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
