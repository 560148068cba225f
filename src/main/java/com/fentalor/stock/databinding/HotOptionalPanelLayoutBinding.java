/*
 * Binds the hot optional panel layout, exposing three TextViews under a ConstraintLayout root.
 * inflate creates the tree, optionally adds it to a parent, and calls bind. bind looks up
 * first_tab, second_tab and third_tab in that order and returns a binding only if all three exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the hot_optional_panel_layout layout. bind throws when a view is missing, so every field is non-null.
 */
public final class HotOptionalPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  /**
   * Only bind calls this, after it has found all three tabs.
   */
  private HotOptionalPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTab, @NonNull TextView secondTab, @NonNull TextView thirdTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotOptionalPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotOptionalPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes bind receive this layout's ConstraintLayout root. The
    // explicit addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hot_optional_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotOptionalPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id gets reported. For example, if first_tab is found
    // but second_tab is not, id is left as R.id.second_tab, and third_tab is never looked up.
    missingId: {
      id = R.id.first_tab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.third_tab;
      TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // Reached only when all three tabs were found. The root must be a ConstraintLayout or this
      // cast throws.
      return new HotOptionalPanelLayoutBinding((ConstraintLayout) rootView, firstTab, secondTab,
          thirdTab);
    }
    // Resolves the recorded id to its resource name, so the exception message identifies which tab
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
