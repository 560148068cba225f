/*
 * Binds the item_cryptos row layout, a ConstraintLayout carrying code, name, price and roc text
 * views plus an icon image. inflate obtains the view hierarchy and hands it to bind, which looks
 * up all five children in declaration order and builds the binding only when each is present. The
 * fields are final and public, so a holder can keep one instance per row and update its views
 * without repeated id searches.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rocText;

  private ItemCryptosBinding(@NonNull ConstraintLayout root, @NonNull TextView codeText,
      @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView rocText) {
    this.root = root;
    this.codeText = codeText;
    this.icon = icon;
    this.nameText = nameText;
    this.priceText = priceText;
    this.rocText = rocText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params matching the
    // parent. Attaching happens on the next line instead, and a null parent with attachToParent
    // true would fail there.
    View root = inflater.inflate(R.layout.item_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this labeled block with id still naming the missing view, so only
    // the first gap is reported. A layout without iv_icon reports iv_icon and never checks
    // tv_name, tv_price or tv_roc.
    missingId: {
      id = R.id.code_tv;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      return new ItemCryptosBinding((ConstraintLayout) rootView, codeText, icon, nameText,
          priceText, rocText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
