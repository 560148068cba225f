/*
 * Builds the typed view holder for the layout fragment_monitor_base, whose root is a StateLayout
 * holding a tab strip, a view stub and a pager. Callers either inflate the layout through one of
 * the inflate overloads or hand an already inflated root to bind. bind looks up each required
 * child by id and returns the holder only when all of them are found. If one is absent it throws a
 * NullPointerException naming that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.MonitorScrollViewPager;
import com.fentalor.stock.module.quote.monitor.view.MonitorSlidingTabLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentMonitorBaseBinding implements ViewBinding {
  @NonNull private final StateLayout rootView;

  @NonNull public final MonitorSlidingTabLayout monitorTab;

  /**
   * Not a child view: bind fills this with the root itself, so it and getRoot return the same
   * object.
   */
  @NonNull public final StateLayout stateLayout;

  @NonNull public final ViewStub stubLevelTip;

  @NonNull public final MonitorScrollViewPager viewPager;

  private FragmentMonitorBaseBinding(
      @NonNull StateLayout rootView,
      @NonNull MonitorSlidingTabLayout monitorTab,
      @NonNull StateLayout stateLayout,
      @NonNull ViewStub stubLevelTip,
      @NonNull MonitorScrollViewPager viewPager) {
    this.rootView = rootView;
    this.monitorTab = monitorTab;
    this.stateLayout = stateLayout;
    this.stubLevelTip = stubLevelTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets parent supply the layout params, and the root is
    // then added by hand; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_monitor_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBaseBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, so the code after the labeled block can report
    // exactly which view was missing.
    int id;
    missingId:
    {
      id = R.id.monitor_tab;
      MonitorSlidingTabLayout monitorTab = ViewBindings.findChildViewById(rootView, id);
      if (monitorTab == null) {
        break missingId;
      }

      // The root is cast rather than searched; a layout whose root is not a StateLayout fails here
      // with ClassCastException instead of the missing-view error.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.stub_level_tip;
      ViewStub stubLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (stubLevelTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MonitorScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMonitorBaseBinding(
          (StateLayout) rootView, monitorTab, stateLayout, stubLevelTip, viewPager);
    }
    // Reached only through a break, with id left at the first lookup that failed; getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
