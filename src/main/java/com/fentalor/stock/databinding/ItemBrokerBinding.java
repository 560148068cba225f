/*
 * Wraps the broker row layout so callers reach its seven child views through typed final fields
 * instead of repeated lookups. inflate adds the layout's content directly into a required parent
 * and then binds against that parent, so the parent itself becomes the root. bind resolves each
 * child by id in a fixed order and builds the instance only when all of them are present. The
 * first absent child ends the search and is reported by its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemBrokerBinding implements ViewBinding {
  /**
   * The view the children were looked up under; after inflate this is the parent group passed in,
   * not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView askIdText;

  @NonNull
  public final TextView askNameText;

  @NonNull
  public final TextView bidIdText;

  @NonNull
  public final TextView bidNameText;

  @NonNull
  public final View centerHolder;

  @NonNull
  public final FrameLayout buyLayout;

  @NonNull
  public final FrameLayout sellLayout;

  private ItemBrokerBinding(@NonNull View rootView, @NonNull TextView askIdText,
      @NonNull TextView askNameText, @NonNull TextView bidIdText, @NonNull TextView bidNameText,
      @NonNull View centerHolder, @NonNull FrameLayout buyLayout, @NonNull FrameLayout sellLayout) {
    this.rootView = rootView;
    this.askIdText = askIdText;
    this.askNameText = askNameText;
    this.bidIdText = bidIdText;
    this.bidNameText = bidNameText;
    this.centerHolder = centerHolder;
    this.buyLayout = buyLayout;
    this.sellLayout = sellLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here before
    // any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, which is why bind searches parent rather than a separate returned
    // view.
    inflater.inflate(R.layout.item_broker, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBrokerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.broker_ask_id_tv;
      TextView askIdText = ViewBindings.findChildViewById(rootView, id);
      if (askIdText == null) {
        break missingId;
      }

      id = R.id.broker_ask_name_tv;
      TextView askNameText = ViewBindings.findChildViewById(rootView, id);
      if (askNameText == null) {
        break missingId;
      }

      id = R.id.broker_bid_id_tv;
      TextView bidIdText = ViewBindings.findChildViewById(rootView, id);
      if (bidIdText == null) {
        break missingId;
      }

      id = R.id.broker_bid_name_tv;
      TextView bidNameText = ViewBindings.findChildViewById(rootView, id);
      if (bidNameText == null) {
        break missingId;
      }

      id = R.id.center_holder;
      View centerHolder = ViewBindings.findChildViewById(rootView, id);
      if (centerHolder == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      FrameLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      FrameLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; any null earlier breaks out of the
      // block before this line.
      return new ItemBrokerBinding(rootView, askIdText, askNameText, bidIdText, bidNameText,
          centerHolder, buyLayout, sellLayout);
    }
    // Reaching here means a break left id at the missing view; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
