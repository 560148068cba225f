/*
 * Binds a layout whose only looked-up descendant is a TitleBar, returning the LinearLayout root
 * from getRoot. inflate builds the tree without attaching it, optionally adds it to a parent, and
 * then calls bind. If title_bar is absent, bind throws a NullPointerException carrying that id's
 * resource name.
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

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Binds the activity_fund_pwd_login layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ActivityFundPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFundPwdLoginBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fund_pwd_login, parent, false);
    // When attachToParent is true, parent must be non-null, because the attach happens here rather
    // than inside inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so id always equals R.id.title_bar whenever control reaches the
    // throw below.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the TitleBar is found among its
      // descendants.
      return new ActivityFundPwdLoginBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
