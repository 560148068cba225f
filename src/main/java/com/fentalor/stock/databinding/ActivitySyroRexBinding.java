/*
 * Binds the activity_stock_picker layout, the resource it inflates, to six required views. These
 * are two images, two text views, a YxSlidingTabLayout and a ViewPager. inflate builds the tree
 * and passes its root to bind, which fills final fields in a fixed lookup order. A missing id
 * stops the lookups with a NullPointerException naming it. getRoot returns the ConstraintLayout at
 * the top of the layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivitySyroRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  /**
   * The tab layout and the ViewPager below are only looked up here, and nothing in this class
   * links them to each other.
   */
  @NonNull
  public final YxSlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so a binding exists only once bind has found all six views.
   */
  private ActivitySyroRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView introImage, @NonNull TextView actionText,
      @NonNull TextView titleText, @NonNull YxSlidingTabLayout slidingTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.introImage = introImage;
    this.actionText = actionText;
    this.titleText = titleText;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyroRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyroRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent. When attachToParent
    // is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_stock_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyroRexBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.picker_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // YxSlidingTabLayout is cast implicitly from the generic lookup, so a view of another class
      // with this id would throw a ClassCastException.
      YxSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout.
      return new ActivitySyroRexBinding((ConstraintLayout) rootView, backImage, introImage,
          actionText, titleText, slidingTabLayout, viewPager);
    }
    // For example, if picker_title were absent, iv_back, iv_introduction and picker_action would
    // have passed, id would be R.id.picker_title, and the exception would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
