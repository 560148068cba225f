/*
 * Binds a layout in which a FrameLayout root holds one BullAndBearItemView. inflate creates the
 * root and optionally attaches it, then bind finds the child by id. If the child is absent, bind
 * fails with the child's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView;

public final class ItemBullBearListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BullAndBearItemView itemView;

  private ItemBullBearListBinding(@NonNull FrameLayout rootView,
      @NonNull BullAndBearItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBullBearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBullBearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation; with attachToParent true and parent null, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bull_bear_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBullBearListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.item_layout;
      BullAndBearItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding any other root type throws ClassCastException.
      return new ItemBullBearListBinding((FrameLayout) rootView, itemView);
    }
    // item_layout is the only lookup, so id here is its resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
