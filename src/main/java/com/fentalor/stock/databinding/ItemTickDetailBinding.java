/*
 * Keeps direct references to the views of the item_tick_detail layout so callers can fill in the
 * direction icon, date, deal type, exchange, price and volume without searching the tree again.
 * Both inflate overloads end in bind, which finds each child by id once and passes them to the
 * private constructor, the only place instances are made. The root must be a LinearLayout, and it
 * is reachable both through getRoot and through contentLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemTickDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDealType;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVolume;

  private ItemTickDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivDirection, @NonNull TextView tvDate, @NonNull TextView tvDealType,
      @NonNull TextView tvExchange, @NonNull TextView tvPrice, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivDirection = ivDirection;
    this.tvDate = tvDate;
    this.tvDealType = tvDealType;
    this.tvExchange = tvExchange;
    this.tvPrice = tvPrice;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced off, so the parent only shapes the layout params
    // and attaching is done by addView below; with attachToParent true and a null parent, that
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_tick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself fills content_layout, so this step neither searches nor updates id; a root
      // that is not a LinearLayout fails this cast with ClassCastException before any child is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deal_type;
      TextView tvDealType = ViewBindings.findChildViewById(rootView, id);
      if (tvDealType == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new ItemTickDetailBinding((LinearLayout) rootView, contentLayout, ivDirection, tvDate,
          tvDealType, tvExchange, tvPrice, tvVolume);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // layout lacking tv_price leaves id at R.id.tv_price, so the message names that resource and
    // the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
