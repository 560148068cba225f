/*
 * Binds layout_trend_signal_container, whose content is inflated directly into a caller-supplied
 * parent that then serves as the root. Six children, including a YxSlidingTabLayout and a
 * CustomViewPager, are looked up in declaration order. The first absent one ends binding with an
 * exception naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CustomViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class LayoutTrendSignalContainerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is stored without a
   * cast, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomViewPager viewPager;

  private LayoutTrendSignalContainerBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull View topDivider, @NonNull View topLine,
      @NonNull TextView tvTitle, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tabLayout = tabLayout;
    this.topDivider = topDivider;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendSignalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This layout is always inflated into a parent, so a null parent fails here with the message
    // "parent" instead of deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the content at once, so bind must search the parent
    // for these ids.
    inflater.inflate(R.layout.layout_trend_signal_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTrendSignalContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For instance, if view_pager is absent, the five earlier lookups succeed and id stays
    // R.id.view_pager when the break jumps to the throw.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView goes in without a cast, so the holder's root is exactly the view bind was given.
      return new LayoutTrendSignalContainerBinding(rootView, bottomLine, tabLayout, topDivider,
          topLine, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
