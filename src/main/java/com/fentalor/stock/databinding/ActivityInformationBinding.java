/*
 * Binds the activity_information layout to an object holding one field per view. Its root is a
 * LinearLayout with a SlidingTabLayout, a NotificationBar, three TextViews and a ViewPager. The
 * inflate overloads inflate the layout and pass the root to bind, which also accepts a root
 * inflated elsewhere. bind resolves all six views in declaration order and returns only once every
 * one is found; otherwise it throws with the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout newsTab;

  @NonNull
  public final NotificationBar noticeBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightLeft;

  @NonNull
  public final ViewPager viewPager;

  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout newsTab, @NonNull NotificationBar noticeBar,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRightLeft,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.newsTab = newsTab;
    this.noticeBar = noticeBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightLeft = tvRightLeft;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true it is added by addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out of this labelled block on a null
    // result leaves it naming the absent view. The remaining lookups are skipped.
    missingId: {
      id = R.id.news_tab;
      SlidingTabLayout newsTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTab == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_left;
      TextView tvRightLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLeft == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new ActivityInformationBinding((LinearLayout) rootView, newsTab, noticeBar, tvLeft,
          tvRight, tvRightLeft, viewPager);
    }
    // Resolves the id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
