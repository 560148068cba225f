/*
 * Wraps an inflated trade_input_view_v2 layout and holds typed references to its ten named child
 * views plus its LinearLayout root. Both inflate overloads end in bind. bind looks up each child
 * once, casts it to the declared widget type and throws if any child is absent, so every public
 * field is non-null after construction. Callers either inflate and bind in one step or bind a view
 * that already exists, and then read the fields instead of searching the tree again.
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
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputViewV2Binding implements ViewBinding {
  /**
   * Same object as rootView_. It is kept private and returned through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TradeEditText edit;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final TextView priceTypeTv;

  /**
   * The root cast to LinearLayout, public so callers can reach it without calling getRoot.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final ImageView subLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout tradeAddLayout;

  @NonNull
  public final LinearLayout tradeSubLayout;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so only bind builds instances, and it does so only after every argument has been
   * found.
   */
  private TradeInputViewV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addLayout,
      @NonNull LinearLayout contentLayout, @NonNull TradeEditText edit,
      @NonNull LinearLayout layoutInput, @NonNull TextView priceTypeTv,
      @NonNull LinearLayout rootView_, @NonNull ImageView subLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout tradeAddLayout, @NonNull LinearLayout tradeSubLayout,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.contentLayout = contentLayout;
    this.edit = edit;
    this.layoutInput = layoutInput;
    this.priceTypeTv = priceTypeTv;
    this.rootView_ = rootView_;
    this.subLayout = subLayout;
    this.titleTv = titleTv;
    this.tradeAddLayout = tradeAddLayout;
    this.tradeSubLayout = tradeSubLayout;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInputViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInputViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.trade_input_view_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInputViewV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // For example, if content_layout is absent, id holds R.id.content_layout and the add_layout
    // match already made is discarded.
    missingId: {
      id = R.id.add_layout;
      ImageView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TradeEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is not updated here. A root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sub_layout;
      ImageView subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trade_add_layout;
      LinearLayout tradeAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddLayout == null) {
        break missingId;
      }

      id = R.id.trade_sub_layout;
      LinearLayout tradeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubLayout == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      return new TradeInputViewV2Binding((LinearLayout) rootView, addLayout, contentLayout, edit,
          layoutInput, priceTypeTv, rootView_, subLayout, titleTv, tradeAddLayout, tradeSubLayout,
          unitTv);
    }
    // Reached only by a break. getResourceName gives the name in package:type/entry form, ending
    // in id/content_layout in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
