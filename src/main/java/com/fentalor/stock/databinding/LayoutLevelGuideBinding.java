/*
 * Binds a layout whose root is a ConstraintLayout holding one required guide view. inflate creates
 * the layout, attaches it only on request and passes its root to bind, which throws if that view
 * is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;

public final class LayoutLevelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, because bind casts rootView to fill both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HKMarketAccountGuideView monitorAccountGuide;

  private LayoutLevelGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull HKMarketAccountGuideView monitorAccountGuide) {
    this.rootView = rootView;
    this.container = container;
    this.monitorAccountGuide = monitorAccountGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent only supplying layout parameters, so the caller's flag
    // alone decides attachment. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_level_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // The cast of rootView to ConstraintLayout has already run above, so a root of another type
    // throws ClassCastException before any ID is checked.
    missingId: {
      id = R.id.monitor_account_guide;
      HKMarketAccountGuideView monitorAccountGuide = ViewBindings.findChildViewById(rootView, id);
      if (monitorAccountGuide == null) {
        break missingId;
      }

      return new LayoutLevelGuideBinding((ConstraintLayout) rootView, container,
          monitorAccountGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
