/*
 * Holds typed references to the six TextViews and the root ConstraintLayout of
 * layout_stock_ah_tips. Both inflate overloads build the tree and pass its root to bind. bind
 * finds each child by id in a fixed order, casts the root and returns a binding whose fields never
 * change afterwards. The first id that cannot be found is reported through a NullPointerException
 * carrying its resource name, and no partial binding is returned.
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

public final class LayoutStockAhTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ahChangeText;

  @NonNull
  public final TextView ahChangeRateText;

  @NonNull
  public final TextView ahPriceText;

  @NonNull
  public final TextView ahTypeText;

  @NonNull
  public final TextView preiumText;

  @NonNull
  public final TextView preiumLabelText;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private LayoutStockAhTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ahChangeText, @NonNull TextView ahChangeRateText,
      @NonNull TextView ahPriceText, @NonNull TextView ahTypeText, @NonNull TextView preiumText,
      @NonNull TextView preiumLabelText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ahChangeText = ahChangeText;
    this.ahChangeRateText = ahChangeRateText;
    this.ahPriceText = ahPriceText;
    this.ahTypeText = ahTypeText;
    this.preiumText = preiumText;
    this.preiumLabelText = preiumLabelText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAhTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAhTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent, if given, only shapes the root's layout parameters; addView
    // below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_ah_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAhTipsBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the id that was not found.
    int id;
    // A break skips the constructor and drops to the error lines below. For example, if
    // tv_ah_price is absent, id holds R.id.tv_ah_price when the block exits, and the two ids
    // before it were already found.
    missingId: {
      id = R.id.tv_ah_change;
      TextView ahChangeText = ViewBindings.findChildViewById(rootView, id);
      if (ahChangeText == null) {
        break missingId;
      }

      id = R.id.tv_ah_change_rate;
      TextView ahChangeRateText = ViewBindings.findChildViewById(rootView, id);
      if (ahChangeRateText == null) {
        break missingId;
      }

      id = R.id.tv_ah_price;
      TextView ahPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ahPriceText == null) {
        break missingId;
      }

      id = R.id.tv_ah_type;
      TextView ahTypeText = ViewBindings.findChildViewById(rootView, id);
      if (ahTypeText == null) {
        break missingId;
      }

      id = R.id.tv_preium;
      TextView preiumText = ViewBindings.findChildViewById(rootView, id);
      if (preiumText == null) {
        break missingId;
      }

      id = R.id.tv_preium_label;
      TextView preiumLabelText = ViewBindings.findChildViewById(rootView, id);
      if (preiumLabelText == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LayoutStockAhTipsBinding((ConstraintLayout) rootView, ahChangeText,
          ahChangeRateText, ahPriceText, ahTypeText, preiumText, preiumLabelText, rootLayout);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
