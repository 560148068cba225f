/*
 * Binds the layout_stocks_selection_title header, keeping an HVScrolllView, a name TextView and a
 * LandTitleContainer under an HVScrollLayout root. inflate builds the tree and passes it to bind.
 * bind checks all three children and throws with the first missing id.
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

public final class LayoutStocksSelectionTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private LayoutStocksSelectionTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksSelectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStocksSelectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params, but the view is attached
    // separately, so the HVScrollLayout root is what bind receives.
    View root = inflater.inflate(R.layout.layout_stocks_selection_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStocksSelectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if name_tv is absent, id holds its id and
    // title_container is never searched.
    missingId: {
      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to HVScrollLayout only when all three children exist. Any other root type
      // throws ClassCastException here.
      return new LayoutStocksSelectionTitleBinding((HVScrollLayout) rootView, hvsTitleScrollview,
          nameTv, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
