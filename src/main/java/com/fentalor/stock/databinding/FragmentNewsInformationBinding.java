/*
 * Builds the typed view holder for fragment_news_information, a LinearLayout root with a sliding
 * tab strip, an included title layout and a pager. The root itself is also exposed as
 * contentLayout. inflate creates the tree and delegates to bind, which resolves three ids in order
 * and wraps the title include in its own binding. Any absent id ends bind with a
 * NullPointerException naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentNewsInformationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root to this field, so contentLayout and getRoot refer
   * to the same view.
   */
  @NonNull public final LinearLayout contentLayout;

  @NonNull public final YxSlidingTabLayout slidingTabLayout;

  /**
   * Nested binding for the included title layout, giving access to that layout's own child views.
   */
  @NonNull public final QuoteTitleLayoutBinding titleLayout;

  @NonNull public final ViewPager viewPager;

  private FragmentNewsInformationBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull YxSlidingTabLayout slidingTabLayout,
      @NonNull QuoteTitleLayoutBinding titleLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes parent's layout params without being added; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsInformationBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
    // before any missing-id check runs.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId:
    {
      id = R.id.sliding_tab_layout;
      YxSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind checks the include's own required children and may throw first, before the
      // pager lookup below runs.
      QuoteTitleLayoutBinding binding_titleLayout = QuoteTitleLayoutBinding.bind(titleLayout);

      // Uses the camel-case id viewPager, which differs in style from the other ids here, so the
      // layout must declare exactly that name.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewsInformationBinding(
          (LinearLayout) rootView, contentLayout, slidingTabLayout, binding_titleLayout, viewPager);
    }
    // Only reached via break; id names the first of sliding_tab_layout, title_layout or viewPager
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
