/*
 * Gives typed access to the views of the fragment_fund_open_account layout. Both inflate overloads
 * inflate that layout and end in bind, and bind can also wrap a root that is already inflated.
 * bind checks every required child before the private constructor runs, so a binding it returns
 * has no null field. The root LinearLayout is not looked up like the children: it is stored both
 * as the private root and as the public rootLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.webview.YXWebView;

public final class FragmentFundOpenAccountBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is the method ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentLayout;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments; it
   * is never searched for as a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final YXWebView webView;

  /**
   * Private, so instances come only from bind, after all eight child lookups have succeeded.
   */
  private FragmentFundOpenAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContentLayout, @NonNull StateLayout layoutState,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootLayout, @NonNull TitleBar titleBar,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleTv, @NonNull YXWebView webView) {
    this.rootView = rootView;
    this.fragmentContentLayout = fragmentContentLayout;
    this.layoutState = layoutState;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the inflated root, and bind would then be handed the wrong view. The parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fund_open_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws ClassCastException before any child
   * is checked. Lookups run in the order shown, so when several views are missing, the error names
   * the first one in this list.
   */
  @NonNull
  public static FragmentFundOpenAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.fragment_content_layout;
      // findChildViewById searches below rootView, not rootView itself. It returns null when no
      // view matches, and the check after it catches that null.
      FrameLayout fragmentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      YXWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. Returning leaves the labeled block, so
      // the code after it runs only after a break.
      return new FragmentFundOpenAccountBinding((LinearLayout) rootView, fragmentContentLayout,
          layoutState, progressBar, refreshLayout, rootLayout, titleBar, titleLayout, titleTv,
          webView);
    }
    // getResourceName returns "package:type/entry", for example com.fentalor.stock:id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required id fail at bind time, not later at the
    // first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
