/*
 * Binds a buy/sell row whose LinearLayout root contains count, number and price text fields.
 * inflate builds the layout and optionally attaches it, then bind looks up the three text fields
 * by id in that order. The container field needs no lookup: it is the root itself, so it and
 * getRoot always refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemBuysellBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView priceText;

  /**
   * Same instance as rootView; bind assigns it from the root rather than searching children, so it
   * cannot trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private ItemBuysellBusinessBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView numberText, @NonNull TextView priceText,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.numberText = numberText;
    this.priceText = priceText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuysellBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuysellBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added to parent below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_buysell_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuysellBusinessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.buysell_count_tv;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.buysell_number_tv;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.buysell_price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a LinearLayout throws ClassCastException here,
      // after the three text lookups have already succeeded.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ItemBuysellBusinessBinding((LinearLayout) rootView, countText, numberText,
          priceText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
