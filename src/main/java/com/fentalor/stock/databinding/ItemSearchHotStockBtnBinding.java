/*
 * Binds the item_search_hot_stock_btn layout: a LinearLayout root with a single required
 * ImageView. Both inflate overloads end in bind, which looks up iv_orientation and throws if it is
 * absent, so an instance always carries a non-null icon alongside its root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSearchHotStockBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orientationIcon;

  private ItemSearchHotStockBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orientationIcon) {
    this.rootView = rootView;
    this.orientationIcon = orientationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotStockBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotStockBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated LinearLayout rather than
    // parent. addView then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_hot_stock_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotStockBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_orientation;
      ImageView orientationIcon = ViewBindings.findChildViewById(rootView, id);
      if (orientationIcon == null) {
        break missingId;
      }

      return new ItemSearchHotStockBtnBinding((LinearLayout) rootView, orientationIcon);
    }
    // This line is reached only when iv_orientation was not found, so id always holds that
    // resource here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
