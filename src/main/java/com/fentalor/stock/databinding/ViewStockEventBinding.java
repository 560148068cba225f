/*
 * Binds the children of the view_stock_event layout to typed fields, so callers reach the close
 * icon, the marquee and the event icon without repeated lookups. inflate adds the layout's views
 * into the caller's parent and then passes that same parent to bind, so the parent becomes the
 * root that getRoot returns. bind looks up each required child in a fixed order and either builds
 * the binding or throws an error naming the first id it could not find.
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
 * Layout binding for {@code view_stock_event} layout resource.
 */
public final class ViewStockEventBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView eventCloseIv;

  @NonNull
  public final MarqueeView marqueeStockEvent;

  @NonNull
  public final ImageView stockEventIc;

  private ViewStockEventBinding(@NonNull View rootView, @NonNull ImageView eventCloseIv,
      @NonNull MarqueeView marqueeStockEvent, @NonNull ImageView stockEventIc) {
    this.rootView = rootView;
    this.eventCloseIv = eventCloseIv;
    this.marqueeStockEvent = marqueeStockEvent;
    this.stockEventIc = stockEventIc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull annotations are not checked at runtime, so a null parent is rejected here with a
    // plain message before inflate could try to attach views to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_event, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockEventBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.event_close_iv;
      ImageView eventCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (eventCloseIv == null) {
        break missingId;
      }

      id = R.id.marquee_stock_event;
      MarqueeView marqueeStockEvent = ViewBindings.findChildViewById(rootView, id);
      if (marqueeStockEvent == null) {
        break missingId;
      }

      id = R.id.stock_event_ic;
      ImageView stockEventIc = ViewBindings.findChildViewById(rootView, id);
      if (stockEventIc == null) {
        break missingId;
      }

      return new ViewStockEventBinding(rootView, eventCloseIv, marqueeStockEvent, stockEventIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
