/*
 * Binds the marquee_stock_event layout, whose root is a single TextView. bind casts that root and
 * stores it as both the root and stockEventText, so the two are the same view. The inflate
 * overloads create the layout and pass it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class MarqueeStockEventBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stockEventText;

  private MarqueeStockEventBinding(@NonNull TextView rootView, @NonNull TextView stockEventText) {
    this.rootView = rootView;
    this.stockEventText = stockEventText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeStockEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeStockEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marquee_stock_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeStockEventBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, and the cast throws ClassCastException if the root is not a
    // TextView.
    TextView stockEventText = (TextView) rootView;
    return new MarqueeStockEventBinding((TextView) rootView, stockEventText);
  }
}
