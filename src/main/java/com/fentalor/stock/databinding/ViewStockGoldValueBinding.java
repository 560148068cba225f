/*
 * Binds the two children of the view_stock_gold_value layout, a close icon and a marquee, to typed
 * fields. inflate attaches the layout to the caller's parent and binds that parent. bind throws
 * with the missing child's resource name if either lookup fails.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

/**
 * Layout binding for {@code view_stock_gold_value} layout resource.
 */
public final class ViewStockGoldValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView marqueeCloseIv;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Private, so instances come from bind alone, after every child has been found non-null.
   */
  private ViewStockGoldValueBinding(@NonNull View rootView, @NonNull ImageView marqueeCloseIv,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.marqueeCloseIv = marqueeCloseIv;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockGoldValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_gold_value, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockGoldValueBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.marquee_close_iv;
      ImageView marqueeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (marqueeCloseIv == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      return new ViewStockGoldValueBinding(rootView, marqueeCloseIv, marqueeView);
    }
    // For example, if marquee_close_iv is found but marquee_view is not, id was last set to
    // R.id.marquee_view, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
