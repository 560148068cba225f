/*
 * Wraps the item_kline_info_cryptos layout, whose root is a KInfoView. The holder stores that root
 * and needs no child search. The inflate overloads create the tree from this layout and call bind.
 * bind rejects null, casts the root and builds the holder.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.KInfoView;

/**
 * This has the same shape as the quote K-line binding. The root and kInfo are one object.
 */
public final class ItemKlineInfoCryptosBinding implements ViewBinding {
  @NonNull
      private final KInfoView rootView;

  @NonNull
      public final KInfoView kInfo;

  private ItemKlineInfoCryptosBinding(@NonNull KInfoView rootView,
                                       @NonNull KInfoView kInfo) {
      this.rootView = rootView;
      this.kInfo = kInfo;
    }

    @Override
    @NonNull
    public KInfoView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemKlineInfoCryptosBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKlineInfoCryptosBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
      // With attach false, the call returns the KInfoView root itself rather than the parent; it
      // is added to parent only when attachToParent is true, and parent must then be non-null.
      View root = inflater.inflate(R.layout.item_kline_info_cryptos, parent, false);
      if (attachToParent) {
          parent.addView(root);
        }
      return bind(root);
    }

    @NonNull
    public static ItemKlineInfoCryptosBinding bind(@NonNull View rootView) {
      // Null is rejected here with a NullPointerException carrying the message "rootView", before
      // any cast is attempted.
      if (rootView == null) {
          throw new NullPointerException("rootView");
        }

      // If the view passed in is not a KInfoView, for example a root inflated from another layout,
      // this cast throws ClassCastException.
      KInfoView kInfo = (KInfoView) rootView;

      return new ItemKlineInfoCryptosBinding((KInfoView) rootView, kInfo);
    }
}
