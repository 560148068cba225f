/*
 * Binds R.layout.fragment_base_webview: a LinearLayout root holding a title area, a progress bar,
 * a refresh layout, a content frame and a YXWebView, each exposed as a final field. inflate builds
 * the tree and calls bind. bind reads the root directly, finds the seven children by id in
 * resource-name order, and throws on the first one that is absent. getRoot and baseLayout both
 * return the same LinearLayout.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.webview.YXWebView;

public final class FragmentBaseWebviewBinding implements ViewBinding {
  /**
   * Holds the same object as baseLayout; both are the LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final FrameLayout fragmentContentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final YXWebView webView;

  private FragmentBaseWebviewBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout baseLayout, @NonNull FrameLayout fragmentContentLayout,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull FrameLayout titleLayout, @NonNull TextView titleTv,
      @NonNull YXWebView webView) {
    this.rootLayout = rootLayout;
    this.baseLayout = baseLayout;
    this.fragmentContentLayout = fragmentContentLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the addView below attaches
    // only when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because findChildViewById searches only beneath
      // rootView. This cast runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even when every child id is present.
      LinearLayout baseLayout = (LinearLayout) rootView;
      // Each step sets id before its lookup, so a break leaves id on the failing view. For
      // example, a missing title_tv breaks after five successful lookups with id equal to
      // R.id.title_tv.
      id = R.id.fragment_content_layout;
      FrameLayout fragmentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentLayout == null) {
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

      // Arguments follow the constructor's positional order; rootView is cast again here and is
      // the same object as baseLayout.
      return new FragmentBaseWebviewBinding((LinearLayout) rootView, baseLayout,
          fragmentContentLayout, progressBar, refreshLayout, titleBar, titleLayout, titleTv,
          webView);
    }
    // Reached only through a break. The resource name makes the message name the view rather than
    // a bare int, and every missing view surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
