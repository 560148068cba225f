/*
 * Collects the views of the warrant activity layout into one object, with a typed final field for
 * each required view. Callers either inflate the layout through inflate, which always ends in
 * bind, or pass an already inflated root to bind directly. bind looks up seven child ids in a
 * fixed order and builds the object only when every lookup finds a view. Otherwise it throws an
 * exception naming the first id that was not found. After construction no field changes.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.brirotix.support.widget.LanguageTextView;

public final class ActivityWarrantBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout, the same type bind
   * casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LanguageTextView ivBack;

  @NonNull
  public final TextView rbWarrant;

  @NonNull
  public final TextView rbWarrantInline;

  @NonNull
  public final TextView rbWarrantRatio;

  @NonNull
  public final ConstraintLayout rgTitle;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Private, so bind is the only place that creates an instance, and bind calls it only after all
   * seven lookups returned non-null.
   */
  private ActivityWarrantBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LanguageTextView ivBack,
      @NonNull TextView rbWarrant, @NonNull TextView rbWarrantInline,
      @NonNull TextView rbWarrantRatio, @NonNull ConstraintLayout rgTitle,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.rbWarrant = rbWarrant;
    this.rbWarrantInline = rbWarrantInline;
    this.rbWarrantRatio = rbWarrantRatio;
    this.rgTitle = rgTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, and the root is added by hand
    // afterwards. This way bind receives the inflated layout root, not the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the id that failed. For example, if container is found but iv_back is not, the exception
    // names iv_back and the five later ids are never checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LanguageTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_warrant;
      TextView rbWarrant = ViewBindings.findChildViewById(rootView, id);
      if (rbWarrant == null) {
        break missingId;
      }

      id = R.id.rb_warrant_inline;
      TextView rbWarrantInline = ViewBindings.findChildViewById(rootView, id);
      if (rbWarrantInline == null) {
        break missingId;
      }

      id = R.id.rb_warrant_ratio;
      TextView rbWarrantRatio = ViewBindings.findChildViewById(rootView, id);
      if (rbWarrantRatio == null) {
        break missingId;
      }

      id = R.id.rg_title;
      ConstraintLayout rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // after every lookup succeeded.
      return new ActivityWarrantBinding((LinearLayout) rootView, container, ivBack, rbWarrant,
          rbWarrantInline, rbWarrantRatio, rgTitle, viewPager);
    }
    // Reached only through a break, so only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
