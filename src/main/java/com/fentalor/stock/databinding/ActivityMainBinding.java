/*
 * Binds the activity_main layout: a root FrameLayout, a FrameLayout named content, and a
 * bottom_tab view wrapped in its own LayoutMainBottomBarTabBinding. bind finds bottom_tab first
 * and hands it to the nested binding's bind, then looks up content. The nested binding is built
 * before content is checked, so its lookup runs even when content turns out to be missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutMainBottomBarTabBinding bottomTab;

  @NonNull
  public final FrameLayout content;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMainBottomBarTabBinding bottomTab, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_tab;
      // Looked up as a plain View because only the nested binding's bind needs it, and that method
      // takes a View.
      View bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }
      // The caller receives this nested binding, not the raw bottom_tab view, so the tab's
      // children are reached through bottomTab.
      LayoutMainBottomBarTabBinding bindingBottomTab = LayoutMainBottomBarTabBinding.bind(bottomTab);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching the declared type of getRoot.
      return new ActivityMainBinding((FrameLayout) rootView, bindingBottomTab, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
