/*
 * Binds the layout_stock_adr_h_tips layout, a ConstraintLayout holding four required text views.
 * inflate parses the resource and delegates to bind. bind looks up the four IDs in order and
 * throws a NullPointerException naming the first that is missing. The binding keeps the root
 * twice, once as the private root and once as the public rootLayout.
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

public final class LayoutStockAdrHTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView changeRateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Set in bind by casting the root view itself, not by an ID lookup, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private LayoutStockAdrHTipsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView changeRateTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull TextView timeTv, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.changeRateTv = changeRateTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStockAdrHTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAdrHTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_adr_h_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAdrHTipsBinding bind(@NonNull View rootView) {
    // The field names differ from the layout IDs: changeRateTv, for example, comes from
    // tv_adr_h_change_rate. id is set before each lookup so it names the missing view after a
    // break. A layout lacking tv_adr_h_price exits at the third break with id equal to
    // R.id.tv_adr_h_price.
    int id;
    missingId: {
      id = R.id.tv_adr_h_change_rate;
      TextView changeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (changeRateTv == null) {
        break missingId;
      }

      id = R.id.tv_adr_h_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_adr_h_price;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_adr_h_time;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, here and in the constructor call. A root of
      // another type fails at this first cast with a ClassCastException.
      ConstraintLayout rootLayoutTv = (ConstraintLayout) rootView;

      return new LayoutStockAdrHTipsBinding((ConstraintLayout) rootView, changeRateTv, nameTv,
          priceTv, timeTv, rootLayoutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
