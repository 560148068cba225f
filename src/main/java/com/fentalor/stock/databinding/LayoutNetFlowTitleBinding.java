/*
 * Binds the three named children of layout_net_flow_title to fields, with an HVScrollLayout as the
 * root. inflate passes the new root to bind. bind looks up the scroll view, the name text and the
 * title container in that order, and throws naming the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutNetFlowTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final HVScrolllView titleScrollview;

  /**
   * Parameter order (nameTv, titleContainer, titleScrollview) differs from bind's lookup order.
   */
  private LayoutNetFlowTitleBinding(@NonNull HVScrollLayout rootView, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer, @NonNull HVScrolllView titleScrollview) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.titleScrollview = titleScrollview;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_net_flow_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFlowTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first because its id hvs_title_scrollview sorts first, yet passed last to the
      // constructor.
      id = R.id.hvs_title_scrollview;
      HVScrolllView titleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      // A view of another class under title_container throws ClassCastException here instead of
      // yielding null.
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the root to be an HVScrollLayout, and the arguments are reordered from
      // lookup order to constructor order.
      return new LayoutNetFlowTitleBinding((HVScrollLayout) rootView, nameTv, titleContainer,
          titleScrollview);
    }
    // id holds whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
