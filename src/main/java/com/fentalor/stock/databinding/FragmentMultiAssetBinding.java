/*
 * Builds the typed view holder for fragment_multi_asset, a FrameLayout root containing an app bar,
 * a collapsing toolbar, a coordinator, a refresh container, a notification bar, a fragment
 * container and several text and image views. An included sub-layout is exposed as its own nested
 * binding, not as a plain view. inflate creates the tree and delegates to bind, which checks
 * twelve ids in declaration order. It returns the holder only when all of them resolve, and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMultiAssetBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view with id account_type_iv must be a TextView or subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull public final TextView accountTypeIv;

  @NonNull public final AppBarLayout appBar;

  /**
   * Wraps the included layout found under id assets_collapse; its own child views are reached
   * through this nested binding.
   */
  @NonNull public final LayoutMultiAssetsCollapseBinding assetsCollapse;

  @NonNull public final CoordinatorLayout coordinator;

  @NonNull public final ImageView cryptosAccountTypeIv;

  /**
   * Hosts a child fragment; this binding only locates the container and does not add or manage any
   * fragment in it.
   */
  @NonNull public final FragmentContainerView fragmentAccountList;

  @NonNull public final TextView fundAccountTv;

  @NonNull public final ImageView ivSwitchTradeAccount;

  @NonNull public final NotificationBar notificationBar;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TextView titleTv;

  @NonNull public final CollapsingToolbarLayout toolbarLayout;

  private FragmentMultiAssetBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView accountTypeIv,
      @NonNull AppBarLayout appBar,
      @NonNull LayoutMultiAssetsCollapseBinding assetsCollapse,
      @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView cryptosAccountTypeIv,
      @NonNull FragmentContainerView fragmentAccountList,
      @NonNull TextView fundAccountTv,
      @NonNull ImageView ivSwitchTradeAccount,
      @NonNull NotificationBar notificationBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleTv,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.accountTypeIv = accountTypeIv;
    this.appBar = appBar;
    this.assetsCollapse = assetsCollapse;
    this.coordinator = coordinator;
    this.cryptosAccountTypeIv = cryptosAccountTypeIv;
    this.fragmentAccountList = fragmentAccountList;
    this.fundAccountTv = fundAccountTv;
    this.ivSwitchTradeAccount = ivSwitchTradeAccount;
    this.notificationBar = notificationBar;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiAssetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent contributes only layout params; with attachToParent true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_multi_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiAssetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; twelve lookups share this variable so the failure path
    // can name whichever failed first.
    int id;
    missingId:
    {
      id = R.id.account_type_iv;
      TextView accountTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIv == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.assets_collapse;
      // Found as a plain View first, because the include's root can be any view type; its content
      // is resolved by the nested bind below.
      View assetsCollapse = ViewBindings.findChildViewById(rootView, id);
      if (assetsCollapse == null) {
        break missingId;
      }
      // The nested bind checks its own required children and can throw its own missing-view error
      // before the remaining ids here are examined.
      LayoutMultiAssetsCollapseBinding binding_assetsCollapse =
          LayoutMultiAssetsCollapseBinding.bind(assetsCollapse);

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cryptos_account_type_iv;
      ImageView cryptosAccountTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (cryptosAccountTypeIv == null) {
        break missingId;
      }

      id = R.id.fragment_account_list;
      FragmentContainerView fragmentAccountList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountList == null) {
        break missingId;
      }

      id = R.id.fund_account_tv;
      TextView fundAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountTv == null) {
        break missingId;
      }

      id = R.id.iv_switch_trade_account;
      ImageView ivSwitchTradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTradeAccount == null) {
        break missingId;
      }

      id = R.id.notification_bar;
      NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups and the nested bind succeeded; the FrameLayout cast
      // assumes the layout's root element type.
      return new FragmentMultiAssetBinding((FrameLayout) rootView, accountTypeIv, appBar,
          binding_assetsCollapse, coordinator, cryptosAccountTypeIv, fragmentAccountList, fundAccountTv,
          ivSwitchTradeAccount, notificationBar, refreshLayout, titleTv, toolbarLayout);
    }
    // The id at this point is the first lookup that returned null; for example, a missing
    // notification_bar ends the message with id/notification_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
