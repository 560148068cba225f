/*
 * Gives typed access to the children of a layout_index_warrant_type_selected tree: a text view, a
 * plain view and four ItemWarrantTypeSelectedView items under a LinearLayout root. inflate builds
 * the tree and hands it to bind, which looks up ad_tips, ad_tips_divider, bear_item, bull_item,
 * call_item and put_item in that order. bind constructs the binding only if all six are present;
 * otherwise it reports the first missing id in a NullPointerException.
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
import com.fentalor.stock.module.quote.market.view.ItemWarrantTypeSelectedView;

/**
 * Binds the layout_index_warrant_type_selected layout. bind throws when a view is missing, so every field is non-null.
 */
public final class LayoutIndexWarrantTypeSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTips;

  @NonNull
  public final View adTipsDivider;

  /**
   * The lookup is cast to ItemWarrantTypeSelectedView on assignment, so a different widget under
   * bear_item throws ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final ItemWarrantTypeSelectedView bearItem;

  @NonNull
  public final ItemWarrantTypeSelectedView bullItem;

  @NonNull
  public final ItemWarrantTypeSelectedView callItem;

  @NonNull
  public final ItemWarrantTypeSelectedView putItem;

  /**
   * The four item parameters share one type, so misordering bear, bull, call and put still
   * compiles; bind passes them in declaration order.
   */
  private LayoutIndexWarrantTypeSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adTips, @NonNull View adTipsDivider, @NonNull ItemWarrantTypeSelectedView bearItem,
      @NonNull ItemWarrantTypeSelectedView bullItem, @NonNull ItemWarrantTypeSelectedView callItem,
      @NonNull ItemWarrantTypeSelectedView putItem) {
    this.rootView = rootView;
    this.adTips = adTips;
    this.adTipsDivider = adTipsDivider;
    this.bearItem = bearItem;
    this.bullItem = bullItem;
    this.callItem = callItem;
    this.putItem = putItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexWarrantTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexWarrantTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the LinearLayout root; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_index_warrant_type_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexWarrantTypeSelectedBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.ad_tips;
      TextView adTips = ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_tips_divider;
      View adTipsDivider = ViewBindings.findChildViewById(rootView, id);
      if (adTipsDivider == null) {
        break missingId;
      }

      id = R.id.bear_item;
      ItemWarrantTypeSelectedView bearItem = ViewBindings.findChildViewById(rootView, id);
      if (bearItem == null) {
        break missingId;
      }

      id = R.id.bull_item;
      ItemWarrantTypeSelectedView bullItem = ViewBindings.findChildViewById(rootView, id);
      if (bullItem == null) {
        break missingId;
      }

      id = R.id.call_item;
      ItemWarrantTypeSelectedView callItem = ViewBindings.findChildViewById(rootView, id);
      if (callItem == null) {
        break missingId;
      }

      id = R.id.put_item;
      ItemWarrantTypeSelectedView putItem = ViewBindings.findChildViewById(rootView, id);
      if (putItem == null) {
        break missingId;
      }

      return new LayoutIndexWarrantTypeSelectedBinding((LinearLayout) rootView, adTips, adTipsDivider, bearItem,
          bullItem, callItem, putItem);
    }
    // getResourceName runs only on this failure path, turning the id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
