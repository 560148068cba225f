/*
 * Binds the item_stock_news_header layout: a RelativeLayout root holding a header text view and an
 * image view stored as more. inflate creates the root, attaches it only when asked, and returns
 * bind's result for that root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView more;

  private ItemStockNewsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull ImageView more) {
    this.rootView = rootView;
    this.header = header;
    this.more = more;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than parent,
    // which is the view bind must receive. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_stock_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNewsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header_tv is checked first, so when both views are missing the exception names header_tv.
      id = R.id.header_tv;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both children have been found.
      return new ItemStockNewsHeaderBinding((RelativeLayout) rootView, header, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
