/*
 * Binds the item_subscribe_tap layout, a LinearLayout root with one TextView child exposed as
 * itemText. inflate creates the layout and calls bind, which throws a NullPointerException naming
 * the id when that child is absent.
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

public final class ItemSubscribeTapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id tv_item; the field name does not follow the id.
   */
  @NonNull
  public final TextView itemText;

  private ItemSubscribeTapBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeTapBinding bind(@NonNull View rootView) {
    // With a single child, the id is passed directly and checked once, so no running id variable
    // is kept.
    TextView itemText = ViewBindings.findChildViewById(rootView, R.id.tv_item);
    if (itemText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a non-LinearLayout root that contains tv_item throws
    // ClassCastException here.
    return new ItemSubscribeTapBinding((LinearLayout) rootView, itemText);
  }
}
