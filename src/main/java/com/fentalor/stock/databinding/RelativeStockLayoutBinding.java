/*
 * Binds the relative_stock_layout layout: a LinearLayout root holding a nested LinearLayout and
 * six TextViews, including a quote type, a track quote title, a name, a current price, a change
 * and a roc value. Either inflate overload creates the view and hands it to bind. bind resolves
 * all seven ids in declaration order and builds the binding only when every lookup succeeds; the
 * first missing id is turned into a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class RelativeStockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quoteTypeTv;

  @NonNull
  public final TextView relativeChangeTv;

  @NonNull
  public final TextView relativeNowPriceTv;

  @NonNull
  public final TextView relativeRocTv;

  /**
   * This nested LinearLayout is a separate child found by its own id, distinct from the root
   * returned by getRoot. bind requires it as strictly as the text views.
   */
  @NonNull
  public final LinearLayout relativeStockLayout;

  @NonNull
  public final TextView relativeStockNameTv;

  @NonNull
  public final TextView trackQuoteTitleTv;

  private RelativeStockLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView quoteTypeTv,
      @NonNull TextView relativeChangeTv, @NonNull TextView relativeNowPriceTv,
      @NonNull TextView relativeRocTv, @NonNull LinearLayout relativeStockLayout,
      @NonNull TextView relativeStockNameTv, @NonNull TextView trackQuoteTitleTv) {
    this.rootView = rootView;
    this.quoteTypeTv = quoteTypeTv;
    this.relativeChangeTv = relativeChangeTv;
    this.relativeNowPriceTv = relativeNowPriceTv;
    this.relativeRocTv = relativeRocTv;
    this.relativeStockLayout = relativeStockLayout;
    this.relativeStockNameTv = relativeStockNameTv;
    this.trackQuoteTitleTv = trackQuoteTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params; the optional addView
    // performs the one attach. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.relative_stock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeStockLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and each null breaks out immediately. For example, if
    // relative_now_price_tv is absent, the roc, nested layout, name and title lookups never run,
    // and the error names relative_now_price_tv.
    missingId: {
      id = R.id.quote_type_tv;
      TextView quoteTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTypeTv == null) {
        break missingId;
      }

      id = R.id.relative_change_tv;
      TextView relativeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeTv == null) {
        break missingId;
      }

      id = R.id.relative_now_price_tv;
      TextView relativeNowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeNowPriceTv == null) {
        break missingId;
      }

      id = R.id.relative_roc_tv;
      TextView relativeRocTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeRocTv == null) {
        break missingId;
      }

      id = R.id.relative_stock_layout;
      // findChildViewById is generic, so the declared local type drives the cast. A child with
      // this id that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout relativeStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockLayout == null) {
        break missingId;
      }

      id = R.id.relative_stock_name_tv;
      TextView relativeStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockNameTv == null) {
        break missingId;
      }

      id = R.id.track_quote_title_tv;
      TextView trackQuoteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (trackQuoteTitleTv == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; another type fails with
      // ClassCastException.
      return new RelativeStockLayoutBinding((LinearLayout) rootView, quoteTypeTv, relativeChangeTv,
          relativeNowPriceTv, relativeRocTv, relativeStockLayout, relativeStockNameTv,
          trackQuoteTitleTv);
    }
    // The numeric id is resolved to its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
