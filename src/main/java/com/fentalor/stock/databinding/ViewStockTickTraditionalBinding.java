/*
 * Binds the six views of the traditional tick layout to typed fields: a text container, a
 * ConstraintLayout, a more-records text, a FixItemLayout, a label and a plain background view.
 * inflate attaches the layout into the parent and binds against it, so getRoot returns that
 * parent. bind checks the views in order and returns a binding only when all six are found. The
 * first missing one is named in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;

public final class ViewStockTickTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ConstraintLayout tickDetailLayout;

  @NonNull
  public final TextView recordMore;

  @NonNull
  public final FixItemLayout tickView;

  @NonNull
  public final TextView tickLabel;

  /**
   * Declared as a plain View, so any view type under view_tick_bg satisfies the lookup.
   */
  @NonNull
  public final View tickBackground;

  /**
   * All arguments come from bind's successful lookups, so the fields set here are non-null for the
   * life of the binding.
   */
  private ViewStockTickTraditionalBinding(@NonNull View rootView,
      @NonNull LinearLayout textLayout, @NonNull ConstraintLayout tickDetailLayout,
      @NonNull TextView recordMore, @NonNull FixItemLayout tickView, @NonNull TextView tickLabel,
      @NonNull View tickBackground) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.tickDetailLayout = tickDetailLayout;
    this.recordMore = recordMore;
    this.tickView = tickView;
    this.tickLabel = tickLabel;
    this.tickBackground = tickBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockTickTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent before any inflation, because the children are attached into it and
    // bind searches it afterwards.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_tick_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockTickTraditionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.layout_tick_detail_delay;
      ConstraintLayout tickDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickDetailLayout == null) {
        break missingId;
      }

      id = R.id.text_tick_record_more;
      TextView recordMore = ViewBindings.findChildViewById(rootView, id);
      if (recordMore == null) {
        break missingId;
      }

      id = R.id.tick_view;
      // Typed as FixItemLayout through the generic lookup; a different view type under tick_view
      // would fail with a cast error at this assignment.
      FixItemLayout tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      id = R.id.tv_tick_label;
      TextView tickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tickLabel == null) {
        break missingId;
      }

      id = R.id.view_tick_bg;
      View tickBackground = ViewBindings.findChildViewById(rootView, id);
      if (tickBackground == null) {
        break missingId;
      }

      return new ViewStockTickTraditionalBinding(rootView, textLayout, tickDetailLayout, recordMore,
          tickView, tickLabel, tickBackground);
    }
    // id still holds the last identifier tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
