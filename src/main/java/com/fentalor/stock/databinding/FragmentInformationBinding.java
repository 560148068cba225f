/*
 * Holds typed references to seven children of the fragment_information layout: three ImageViews, a
 * FrameLayout, a NotificationBar, a YxSlidingTabLayout and a ViewPager. Both inflate overloads
 * inflate that layout and return bind's result, and bind can also wrap a root that is already
 * inflated. bind looks the children up in a fixed order and throws, naming the first absent id, so
 * a returned binding never has a null field. tabLayout and viewPager are only stored side by side
 * here; nothing in this class connects them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentInformationBinding implements ViewBinding {
  /**
   * Not looked up; bind casts the view it is given and stores it here, reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private FragmentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarIv, @NonNull FrameLayout container, @NonNull ImageView messageIv,
      @NonNull NotificationBar notificationBar, @NonNull ImageView searchIv,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.container = container;
    this.messageIv = messageIv;
    this.notificationBar = notificationBar;
    this.searchIv = searchIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned for bind. With true, the parent
    // would come back instead.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // A view with this id but a different class throws ClassCastException at this assignment
      // rather than reaching the null check.
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.notification_bar;
      NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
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

      // Reached only when every lookup succeeded; returning skips the throw after the labeled
      // block.
      return new FragmentInformationBinding((LinearLayout) rootView, avatarIv, container, messageIv,
          notificationBar, searchIv, tabLayout, viewPager);
    }
    // The message names the id as, for example, "Missing required view with ID:
    // com.fentalor.stock:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
