/*
 * Exposes the four image views of the item_custom_quality_check_box layout, whose root is a
 * TableLayout. inflate creates the hierarchy and delegates to bind, which resolves cb_cash,
 * cb_hold, cb_max and cb_short in that order. It returns a binding only if every one of them is
 * found; otherwise it throws naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemCustomQualityCheckBoxBinding implements ViewBinding {
  @NonNull
  private final TableLayout root;

  @NonNull
  public final ImageView cashBox;

  @NonNull
  public final ImageView holdBox;

  @NonNull
  public final ImageView maxBox;

  @NonNull
  public final ImageView shortBox;

  private ItemCustomQualityCheckBoxBinding(@NonNull TableLayout root, @NonNull ImageView cashBox,
      @NonNull ImageView holdBox, @NonNull ImageView maxBox, @NonNull ImageView shortBox) {
    this.root = root;
    this.cashBox = cashBox;
    this.holdBox = holdBox;
    this.maxBox = maxBox;
    this.shortBox = shortBox;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomQualityCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomQualityCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation but never receives the view from the
    // inflater. The addView below attaches it when requested, so a null parent is only valid with
    // attachToParent false.
    View root = inflater.inflate(R.layout.item_custom_quality_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomQualityCheckBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it identifies the failing view. With
    // cb_max missing, cash and hold are found, the message names cb_max, and cb_short is not
    // searched.
    missingId: {
      id = R.id.cb_cash;
      ImageView cashBox = ViewBindings.findChildViewById(rootView, id);
      if (cashBox == null) {
        break missingId;
      }

      id = R.id.cb_hold;
      ImageView holdBox = ViewBindings.findChildViewById(rootView, id);
      if (holdBox == null) {
        break missingId;
      }

      id = R.id.cb_max;
      ImageView maxBox = ViewBindings.findChildViewById(rootView, id);
      if (maxBox == null) {
        break missingId;
      }

      id = R.id.cb_short;
      ImageView shortBox = ViewBindings.findChildViewById(rootView, id);
      if (shortBox == null) {
        break missingId;
      }

      return new ItemCustomQualityCheckBoxBinding((TableLayout) rootView, cashBox, holdBox, maxBox,
          shortBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
