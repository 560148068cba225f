/*
 * Binds the fragment_stock_detail layout, a SmartRefreshLayout root holding a TabLayout, a
 * NoSmoothViewPager, two dividers and a text view. bind checks five child ids in order and reuses
 * the root itself as refreshLayout, so that field and getRoot return the same object. An absent
 * child aborts with a NullPointerException that names it. Otherwise the private constructor stores
 * all the references once.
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

public final class FragmentStockDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  /**
   * Filled from R.id.divider_stock, not from an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View poweredDivider;

  @NonNull
  public final TextView poweredTv;

  /**
   * Same object as root, obtained by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout stockTabLayout;

  @NonNull
  public final NoSmoothViewPager stockViewPager;

  private FragmentStockDetailBinding(@NonNull SmartRefreshLayout root, @NonNull View divider,
      @NonNull View poweredDivider, @NonNull TextView poweredTv,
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
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is a separate step after inflating with attachToRoot false. parent must be non-null
   * when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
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

      // There is no lookup or null check here because the root is the refresh layout. id stays at
      // powered_tv, and a root of the wrong type surfaces as a ClassCastException instead of the
      // missing-view message.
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

      return new FragmentStockDetailBinding((SmartRefreshLayout) rootView, divider, poweredDivider,
          poweredTv, refreshLayout, stockTabLayout, stockViewPager);
    }
    // Reached only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
