/*
 * Binds fragment_stock_detail_cryptos, which uses the same ids and view types as the stock detail
 * layout. It has a SmartRefreshLayout root with two dividers, the poweredTv text view, a TabLayout
 * and a NoSmoothViewPager. inflate produces the tree, and bind resolves each required child in
 * order. bind stops at the first null with a NullPointerException naming that resource.
 * refreshLayout is the root itself, so the two fields refer to one view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NoSmoothViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockDetailCryptosBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  /**
   * Looked up by R.id.divider_stock, the same id the stock detail layout uses for this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View poweredDivider;

  @NonNull
  public final TextView poweredTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout stockTabLayout;

  @NonNull
  public final NoSmoothViewPager stockViewPager;

  private FragmentStockDetailCryptosBinding(@NonNull SmartRefreshLayout root,
      @NonNull View divider, @NonNull View poweredDivider, @NonNull TextView poweredTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout stockTabLayout,
      @NonNull NoSmoothViewPager stockViewPager) {
    this.root = root;
    this.divider = divider;
    this.poweredDivider = poweredDivider;
    this.poweredTv = poweredTv;
    this.refreshLayout = refreshLayout;
    this.stockTabLayout = stockTabLayout;
    this.stockViewPager = stockViewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockDetailCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params unless attachToParent is true, in which case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentStockDetailCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_detail_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailCryptosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider_stock;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.powered_divider;
      View poweredDivider = ViewBindings.findChildViewById(rootView, id);
      if (poweredDivider == null) {
        break missingId;
      }

      id = R.id.powered_tv;
      TextView poweredTv = ViewBindings.findChildViewById(rootView, id);
      if (poweredTv == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is the refresh layout. A root of another type
      // throws ClassCastException here, before the tab and pager lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stock_tab_layout;
      TabLayout stockTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockTabLayout == null) {
        break missingId;
      }

      id = R.id.stock_view_pager;
      NoSmoothViewPager stockViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stockViewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field passed in is
      // non-null.
      return new FragmentStockDetailCryptosBinding((SmartRefreshLayout) rootView, divider,
          poweredDivider, poweredTv, refreshLayout, stockTabLayout, stockViewPager);
    }
    // The break leaves id at the failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
