/*
 * Holds typed references to layout_stock_quote_labels_expand: a root LinearLayout, a child View
 * and a RecyclerView. inflate builds the tree detached, attaches it only on request, and hands the
 * root to bind. bind casts the root and finds the two children by id, throwing on the first one
 * missing, so an instance always has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockQuoteLabelsExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by a child lookup.
   */
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final View spaceView;

  @NonNull
  public final RecyclerView labelsRecycler;

  private LayoutStockQuoteLabelsExpandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandLayout, @NonNull View spaceView,
      @NonNull RecyclerView labelsRecycler) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.spaceView = spaceView;
    this.labelsRecycler = labelsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockQuoteLabelsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteLabelsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the addView below attaches the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_quote_labels_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockQuoteLabelsExpandBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout; that failure
      // bypasses the missing-id message.
      LinearLayout expandLayout = (LinearLayout) rootView;

      // id is stored before each lookup so a break leaves the failing id in place: if space is
      // absent, the message names it and stock_labels_rv is never checked.
      id = R.id.space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.stock_labels_rv;
      // The view under stock_labels_rv must be a RecyclerView, or this assignment throws
      // ClassCastException instead of taking the break.
      RecyclerView labelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecycler == null) {
        break missingId;
      }

      return new LayoutStockQuoteLabelsExpandBinding((LinearLayout) rootView, expandLayout,
          spaceView, labelsRecycler);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
