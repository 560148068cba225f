/*
 * Binds the layout_hot_news_entrance layout, whose ConstraintLayout root holds a LinearLayout for
 * indicators and a RecyclerView for entrance items. inflate creates the view tree, optionally adds
 * it to a parent, and passes the root to bind. bind requires both children to be present and
 * throws with the name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutHotNewsEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerIndicator;

  /**
   * A RecyclerView still needs its adapter and layout manager set by the caller. The binding only
   * locates the view.
   */
  @NonNull
  public final RecyclerView squareEntranceRv;

  private LayoutHotNewsEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerIndicator, @NonNull RecyclerView squareEntranceRv) {
    this.rootView = rootView;
    this.containerIndicator = containerIndicator;
    this.squareEntranceRv = squareEntranceRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotNewsEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotNewsEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView below, so the
    // returned root is always the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_hot_news_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotNewsEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.square_entrance_rv;
      // Checked after containerIndicator, so when both IDs are missing, the error names
      // container_indicator.
      RecyclerView squareEntranceRv = ViewBindings.findChildViewById(rootView, id);
      if (squareEntranceRv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout ties this binding to layouts whose top element is
      // that class. Any other root type fails with ClassCastException.
      return new LayoutHotNewsEntranceBinding((ConstraintLayout) rootView, containerIndicator,
          squareEntranceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
