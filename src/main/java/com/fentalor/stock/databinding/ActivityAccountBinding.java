/*
 * Binds the activity_account layout. Its LinearLayout root holds a title area, a collapsing app
 * bar inside a coordinator, a refresh layout, a recycler view, a tab strip and a pager. inflate
 * passes the inflated root to bind. bind resolves ten child views by id, reuses the root itself as
 * contentLayout, and throws a NullPointerException naming the first id it cannot find. The
 * resulting holder exposes every view as a non-null final field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.NewAssetsBasicLayout;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.skin.SkinRecyclerView;
import com.fentalor.stock.views.skin.SkinSmartRefreshLayout;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as rootView. bind casts the root to fill both fields, so no separate
   * child view exists for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NewAssetsBasicLayout layoutAssetBasic;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final NotificationBar noticeBar;

  @NonNull
  public final SkinSmartRefreshLayout refreshLayout;

  @NonNull
  public final SkinRecyclerView rvOperation;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * The parameters come in a different order from the field declarations: coordinator and
   * layoutAssetBasic come before contentLayout. A caller must follow this parameter order, or
   * views of the same type, such as the two LinearLayouts, would be swapped silently.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull NewAssetsBasicLayout layoutAssetBasic,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout layoutTitle,
      @NonNull NotificationBar noticeBar, @NonNull SkinSmartRefreshLayout refreshLayout,
      @NonNull SkinRecyclerView rvOperation, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.layoutAssetBasic = layoutAssetBasic;
    this.layoutTitle = layoutTitle;
    this.noticeBar = noticeBar;
    this.refreshLayout = refreshLayout;
    this.rvOperation = rvOperation;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance as contentLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned is the layout's own LinearLayout and not
    // the parent. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. Breaking out of this block leaves id at the
    // view that was missing, which the error path then reports.
    missingId: {
      @NonNull AppBarLayout appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      @NonNull CoordinatorLayout coordinator;
      id = R.id.coordinator;
      coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      @NonNull NewAssetsBasicLayout layoutAssetBasic;
      id = R.id.layout_asset_basic;
      layoutAssetBasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetBasic == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. The cast comes after three lookups, so a missing app_bar is reported before a
      // wrong root type would surface as a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      @NonNull LinearLayout layoutTitle;
      id = R.id.layout_title;
      layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      @NonNull NotificationBar noticeBar;
      id = R.id.notice_bar;
      noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      @NonNull SkinSmartRefreshLayout refreshLayout;
      id = R.id.refresh_layout;
      refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      @NonNull SkinRecyclerView rvOperation;
      id = R.id.rv_operation;
      rvOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOperation == null) {
        break missingId;
      }

      @NonNull YxSlidingTabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      @NonNull TitleBar titleBar;
      // This view is looked up under R.id.titleBar, which is a different resource from the
      // title_bar id that the other bindings here use.
      id = R.id.titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      @NonNull CollapsingToolbarLayout toolbarLayout;
      id = R.id.toolbar_layout;
      toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      @NonNull ScrollViewPager viewPager;
      id = R.id.view_pager;
      viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // contentLayout is passed twice: first as the root, then as the contentLayout field.
      return new ActivityAccountBinding(contentLayout, appBar, coordinator, layoutAssetBasic,
          contentLayout, layoutTitle, noticeBar, refreshLayout, rvOperation, tabLayout, titleBar,
          toolbarLayout, viewPager);
    }
    // Only the first missing view is named. Later lookups never run, so several absent views show
    // up one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
