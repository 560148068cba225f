/*
 * Wraps the item_constiuent_stock layout so its five text views can be reached as typed fields
 * after one round of lookups. Both inflate overloads end in bind, and bind also accepts a view
 * inflated elsewhere. It resolves each required child by id in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name; otherwise it sets every field once.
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

public final class ItemConstiuentStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chgText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView delayText;

  private ItemConstiuentStockBinding(@NonNull LinearLayout root, @NonNull TextView chgText,
      @NonNull TextView codeText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView delayText) {
    this.root = root;
    this.chgText = chgText;
    this.codeText = codeText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.delayText = delayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConstiuentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstiuentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_constiuent_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstiuentStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the id that failed. If stock_code_tv
    // is missing, the message names that resource and the name, price and delay lookups never run.
    missingId: {
      id = R.id.stock_chg_tv;
      TextView chgText = ViewBindings.findChildViewById(rootView, id);
      if (chgText == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.stock_price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delayText = ViewBindings.findChildViewById(rootView, id);
      if (delayText == null) {
        break missingId;
      }

      return new ItemConstiuentStockBinding((LinearLayout) rootView, chgText, codeText, nameText,
          priceText, delayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
