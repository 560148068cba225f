/*
 * Wraps the item_cryptos_deal_grade layout, whose root is itself a CryptosDealGradeView, so the
 * binding exposes nothing but that root. Neither inflation nor bind performs any child lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptosDealGradeView;

public final class ItemCryptosDealGradeBinding implements ViewBinding {
  @NonNull
  private final CryptosDealGradeView root;

  private ItemCryptosDealGradeBinding(@NonNull CryptosDealGradeView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CryptosDealGradeView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCryptosDealGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptosDealGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cryptos_deal_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptosDealGradeBinding bind(@NonNull View rootView) {
    // The explicit null check gives a message naming the argument. Past it, the cast below throws
    // ClassCastException if the inflated root is any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CryptosDealGradeView root = (CryptosDealGradeView) rootView;
    return new ItemCryptosDealGradeBinding(root);
  }
}
