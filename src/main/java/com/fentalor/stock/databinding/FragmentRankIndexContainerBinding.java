/*
 * Binds the fragment_rank_index_container layout, whose NestedScrollView root wraps a
 * LinearLayout, a YxSlidingTabLayout and a ViewPager. inflate builds the tree and passes its root
 * to bind. bind looks the three children up in turn and builds the binding only when all of them
 * exist; otherwise it throws, naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentRankIndexContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * The refresh_layout element is bound as a LinearLayout. If the layout declares it as a type
   * that is not a LinearLayout, assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRankIndexContainerBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout refreshLayout, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRankIndexContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankIndexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; when attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_rank_index_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankIndexContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each of the three lookups, so a break leaves it naming the first child that
    // was not found.
    missingId: {
      id = R.id.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView and throws a
      // ClassCastException otherwise.
      return new FragmentRankIndexContainerBinding((NestedScrollView) rootView, refreshLayout,
          tabLayout, viewPager);
    }
    // Reports the failing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
