/*
 * Binds the layout_hold_and_today_order layout to two typed fields. inflate builds the tree and
 * passes its root to bind, which checks both ids in turn and throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinPageSlidingTabLayout;

public final class LayoutHoldAndTodayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout marginContent;

  @NonNull
  public final SkinPageSlidingTabLayout tabLayout;

  /**
   * Only bind calls this, after both lookups succeeded, so root, marginContent and tabLayout are
   * never null.
   */
  private LayoutHoldAndTodayOrderBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout marginContent, @NonNull SkinPageSlidingTabLayout tabLayout) {
    this.root = root;
    this.marginContent = marginContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHoldAndTodayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldAndTodayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so that bind receives the layout's own
    // root; in that case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_hold_and_today_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldAndTodayOrderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup being tried, so if margin_content is absent the message names it and
    // tab_layout is never searched.
    missingId: {
      id = R.id.margin_content;
      FrameLayout marginContent = ViewBindings.findChildViewById(rootView, id);
      if (marginContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SkinPageSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutHoldAndTodayOrderBinding((LinearLayout) rootView, marginContent, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
