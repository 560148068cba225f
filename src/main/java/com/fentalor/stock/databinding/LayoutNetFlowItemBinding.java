/*
 * Binds the twelve child views of layout_net_flow_item, whose root is a LinearLayout, to final
 * fields. The inflate overloads build the layout and pass its root to bind. bind finds each
 * required child under that root in id name order and throws naming the first one absent.
 * Otherwise it hands all twelve to the private constructor.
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

public final class LayoutNetFlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laoutStock;

  /**
   * Although named scrollLayout, this is bound as a LinearLayout, so the view with id
   * scroll_layout must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tvDelay;

  /**
   * tvPosLong, tvPosShort, tvSelected and the four tvType fields are all TextViews. Swapping two
   * of them in the constructor call would compile and silently exchange the fields.
   */
  @NonNull
  public final TextView tvPosLong;

  @NonNull
  public final TextView tvPosShort;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTypeBear;

  @NonNull
  public final TextView tvTypeBull;

  @NonNull
  public final TextView tvTypeCall;

  @NonNull
  public final TextView tvTypePut;

  /**
   * Parameters are positional. Here bind passes them in the same order as it looks them up, so
   * both lists read alike.
   */
  private LayoutNetFlowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laoutStock, @NonNull LinearLayout scrollLayout,
      @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv, @NonNull TextView tvDelay,
      @NonNull TextView tvPosLong, @NonNull TextView tvPosShort, @NonNull TextView tvSelected,
      @NonNull TextView tvTypeBear, @NonNull TextView tvTypeBull, @NonNull TextView tvTypeCall,
      @NonNull TextView tvTypePut) {
    this.rootView = rootView;
    this.laoutStock = laoutStock;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.tvDelay = tvDelay;
    this.tvPosLong = tvPosLong;
    this.tvPosShort = tvPosShort;
    this.tvSelected = tvSelected;
    this.tvTypeBear = tvTypeBear;
    this.tvTypeBull = tvTypeBull;
    this.tvTypeCall = tvTypeCall;
    this.tvTypePut = tvTypePut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only on request. The parent still shapes the root's
    // LayoutParams, and the inflated row is what gets bound.
    View root = inflater.inflate(R.layout.layout_net_flow_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFlowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: a layout lacking both tv_delay and tv_type_put fails on the fifth lookup, and
      // only tv_delay is named in the message.
      id = R.id.laout_stock;
      // A view of the wrong class under an id throws ClassCastException on assignment rather than
      // counting as missing.
      LinearLayout laoutStock = ViewBindings.findChildViewById(rootView, id);
      if (laoutStock == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_pos_long;
      TextView tvPosLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLong == null) {
        break missingId;
      }

      id = R.id.tv_pos_short;
      TextView tvPosShort = ViewBindings.findChildViewById(rootView, id);
      if (tvPosShort == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_type_bear;
      TextView tvTypeBear = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBear == null) {
        break missingId;
      }

      id = R.id.tv_type_bull;
      TextView tvTypeBull = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBull == null) {
        break missingId;
      }

      id = R.id.tv_type_call;
      TextView tvTypeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCall == null) {
        break missingId;
      }

      id = R.id.tv_type_put;
      TextView tvTypePut = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePut == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutNetFlowItemBinding((LinearLayout) rootView, laoutStock, scrollLayout,
          stockCodeTv, stockNameTv, tvDelay, tvPosLong, tvPosShort, tvSelected, tvTypeBear,
          tvTypeBull, tvTypeCall, tvTypePut);
    }
    // The message uses the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
