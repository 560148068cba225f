/*
 * Binds the views of layout_stock_adr_tips to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * can also be called on a tree inflated elsewhere: it looks up four TextViews by id, casts the
 * root to ConstraintLayout and builds a holder whose fields never change. If a required child is
 * missing, bind throws a NullPointerException naming the first id it did not find.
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

public final class LayoutStockAdrTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adrChangeText;

  @NonNull
  public final TextView adrChangeRateText;

  @NonNull
  public final TextView conversionPriceText;

  @NonNull
  public final TextView conversionPriceLabelText;

  /**
   * This is the same object as rootView, because bind casts the root once more instead of looking
   * up a child. getRoot() and rootLayout therefore always match.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private LayoutStockAdrTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adrChangeText, @NonNull TextView adrChangeRateText,
      @NonNull TextView conversionPriceText, @NonNull TextView conversionPriceLabelText,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.adrChangeText = adrChangeText;
    this.adrChangeRateText = adrChangeRateText;
    this.conversionPriceText = conversionPriceText;
    this.conversionPriceLabelText = conversionPriceLabelText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAdrTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAdrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters for the new root.
    // Attaching, when asked for, is done separately with addView before binding.
    View root = inflater.inflate(R.layout.layout_stock_adr_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAdrTipsBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the id that was not found.
    int id;
    // Lookups run in field order and stop at the first null. For example, if tv_adr_change is
    // present but tv_adr_change_rate is missing, id ends as R.id.tv_adr_change_rate and only that
    // name is reported.
    missingId: {
      id = R.id.tv_adr_change;
      TextView adrChangeText = ViewBindings.findChildViewById(rootView, id);
      if (adrChangeText == null) {
        break missingId;
      }

      id = R.id.tv_adr_change_rate;
      TextView adrChangeRateText = ViewBindings.findChildViewById(rootView, id);
      if (adrChangeRateText == null) {
        break missingId;
      }

      id = R.id.tv_conversion_price;
      TextView conversionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (conversionPriceText == null) {
        break missingId;
      }

      id = R.id.tv_conversion_price_label;
      TextView conversionPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (conversionPriceLabelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a ConstraintLayout; the
      // missing-view error is not used for this case.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LayoutStockAdrTipsBinding((ConstraintLayout) rootView, adrChangeText,
          adrChangeRateText, conversionPriceText, conversionPriceLabelText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
