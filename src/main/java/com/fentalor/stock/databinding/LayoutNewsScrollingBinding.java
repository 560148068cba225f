/*
 * Binds the layout_news_scrolling layout, whose root is a NestedScrollView containing a ViewPager.
 * bind checks only that single child by id and throws with its resource name if it is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;

public final class LayoutNewsScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Same object as root. bind casts rootView once for this field and again for root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewPager viewPager;

  private LayoutNewsScrollingBinding(@NonNull NestedScrollView root,
      @NonNull NestedScrollView scrollView, @NonNull ViewPager viewPager) {
    this.root = root;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewsScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation; attachment happens only through addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutNewsScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsScrollingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException before the missing-view check can run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutNewsScrollingBinding((NestedScrollView) rootView, scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
