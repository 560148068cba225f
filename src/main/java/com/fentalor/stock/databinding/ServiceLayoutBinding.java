/*
 * Binds service_layout, whose FrameLayout root holds one required LinearLayout child. inflate
 * creates the tree and bind looks up that child, failing with the child's resource name when it is
 * absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id under the root, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout serviceLayout;

  private ServiceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout serviceLayout) {
    this.rootView = rootView;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root stays this layout's FrameLayout; attachment, if
    // requested, happens next via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the child was
      // already found.
      return new ServiceLayoutBinding((FrameLayout) rootView, serviceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
