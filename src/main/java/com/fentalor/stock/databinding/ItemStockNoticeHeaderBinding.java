/*
 * Binds the item_stock_notice_header layout: a RelativeLayout root with a single required text
 * view stored as dropDown.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNoticeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dropDown;

  private ItemStockNoticeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dropDown) {
    this.rootView = rootView;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers with no container. It behaves like passing a null parent and
    // false, so the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_notice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNoticeHeaderBinding bind(@NonNull View rootView) {
    // With only one lookup, the labelled block can break only on tv_drop_down. The error path
    // below therefore always reports that id.
    int id;
    missingId: {
      id = R.id.tv_drop_down;
      TextView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException, after the
      // drop-down view has been found.
      return new ItemStockNoticeHeaderBinding((RelativeLayout) rootView, dropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
