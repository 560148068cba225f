/*
 * Binds the views of the fragment_deal_statics_exchange layout to typed fields, so callers need no
 * lookups of their own. Either inflate overload produces the root view and passes it to bind. bind
 * can also be called on a view inflated elsewhere. It finds every required child by ID and hands
 * them all to the private constructor. The root must be a SmartRefreshLayout, and that one object
 * serves as both getRoot() and refreshLayout. If any required child is absent, bind throws rather
 * than returning a partly filled binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDealStaticsExchangeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Group groupUpgrade;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final HVSRecyclerView recyclerView;

  @NonNull
  public final HVScrollLayout recyclerViewTitle;

  /**
   * Not looked up by ID: bind fills this with the root itself, so it is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpgradeNow;

  @NonNull
  public final TextView tvUsUpgrade;

  @NonNull
  public final View viewShapeGuide;

  private FragmentDealStaticsExchangeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Group groupUpgrade, @NonNull HVScrolllView hvsTitleScrollview,
      @NonNull TextView nameTv, @NonNull HVSRecyclerView recyclerView,
      @NonNull HVScrollLayout recyclerViewTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpgradeNow, @NonNull TextView tvUsUpgrade,
      @NonNull View viewShapeGuide) {
    this.rootView = rootView;
    this.groupUpgrade = groupUpgrade;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpgradeNow = tvUpgradeNow;
    this.tvUsUpgrade = tvUsUpgrade;
    this.viewShapeGuide = viewShapeGuide;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout root gets LayoutParams that suit it. Attaching is left to
    // the next step so that inflate returns the layout root rather than the parent. When
    // attachToParent is true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_statics_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealStaticsExchangeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the labeled block it
    // still holds the missing ID. Views are checked in the order below, and only the first absent
    // one is reported.
    int id;
    missingId: {
      id = R.id.group_upgrade;
      Group groupUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (groupUpgrade == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      HVScrollLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the refresh layout, so a root of any other
      // type fails this cast with a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_now;
      TextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      id = R.id.tv_us_upgrade;
      TextView tvUsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUsUpgrade == null) {
        break missingId;
      }

      id = R.id.view_shape_guide;
      View viewShapeGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewShapeGuide == null) {
        break missingId;
      }

      return new FragmentDealStaticsExchangeBinding((SmartRefreshLayout) rootView, groupUpgrade,
          hvsTitleScrollview, nameTv, recyclerView, recyclerViewTitle, refreshLayout, tvUpdateTime,
          tvUpgradeNow, tvUsUpgrade, viewShapeGuide);
    }
    // Reached only through a break. getResourceName gives the full package:id/name form, so if
    // tv_upgrade_now is absent the message ends in that qualified name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
