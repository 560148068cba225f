/*
 * Holds typed references to the root ConstraintLayout and six TextViews of layout_stock_info, so
 * callers reach them without their own id lookups. A caller gets an instance either from inflate,
 * which builds the view tree and hands its root to bind, or from bind on a tree that already
 * exists. bind is the only caller of the private constructor, so an instance exists only after
 * every field has been found and filled.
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

public final class LayoutStockInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so the
   * root is exposed under this name too.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rocText;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  private LayoutStockInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView changeText,
      @NonNull TextView delayText, @NonNull TextView priceText, @NonNull TextView rocText,
      @NonNull TextView stockCodeText, @NonNull TextView stockNameText) {
    this.rootView = rootView;
    this.layout = layout;
    this.changeText = changeText;
    this.delayText = delayText;
    this.priceText = priceText;
    this.rocText = rocText;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params and the view stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is off lets the inflater build layout params suited to
    // parent; the addView below attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout; that failure
      // does not go through the missing-id report below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so after a break it holds the one that failed: if
      // tv_change is found but tv_delay is not, the message names tv_delay and the later ids are
      // never checked.
      id = R.id.tv_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delayText = ViewBindings.findChildViewById(rootView, id);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      return new LayoutStockInfoBinding((ConstraintLayout) rootView, layout, changeText, delayText,
          priceText, rocText, stockCodeText, stockNameText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
